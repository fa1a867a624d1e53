/*
 * Shows the notices in an expandable list that is filled by events. onCreate asks the notices
 * presenter to load, and the answer arrives through one of the two onEvent methods. A notices
 * event builds the adapter and hides both panels; a message event shows the retry panel with its
 * text. The retry button brings back the loading panel and requests the load again.
 */
package com.garsanor.renfehorarios.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.adobe.mobile.Analytics;
import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.adapter.AvisoExpandableAdapter;
import com.garsanor.renfehorarios.admin.AppConstants;
import com.garsanor.renfehorarios.models.avisos.Aviso;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.presenter.AvisosEvents;
import com.garsanor.renfehorarios.presenter.MessageEvents;
import com.garsanor.renfehorarios.util.FragmentTransactionHelper;

/**
 * Lists the notices grouped by category. A tap on a notice opens WarningDetailFragment; an error
 * shows the retry panel.
 */
public class WarningListFragment extends EventBusFragment {

	/**
	 * Kept across onCreateView calls, so coming back from the detail screen reuses the same views
	 * and the list already set on them.
	 */
	private View rootView;
	private ExpandableListView noticesList;
	private LinearLayout loadingLayout;
	private LinearLayout retryLayout;
	private TextView errorText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The load is requested in onCreate, once per fragment instance, so returning from a
		// notice on the back stack does not load again.
		GarsanorTrenesAplication.getInstance().getAvisosPresenter().cargarAvisos();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_lista_avisos, container, false);
			noticesList = (ExpandableListView) rootView.findViewById(R.id.listaAvisos);
			loadingLayout = (LinearLayout) rootView.findViewById(R.id.lyCargandoAvisos);
			retryLayout = (LinearLayout) rootView.findViewById(R.id.lyReintentarAvisos);
			errorText = (TextView) rootView.findViewById(R.id.txtError);
			Button retryButton = (Button) rootView.findViewById(R.id.btnReintentarAvisos);
			retryButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The panels are reset to the loading state before the request, matching the
					// state a first load starts from.
					loadingLayout.setVisibility(View.VISIBLE);
					retryLayout.setVisibility(View.GONE);
					GarsanorTrenesAplication.getInstance().getAvisosPresenter().cargarAvisos();
				}
			});
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set on every resume, so the title and analytics state return when the user comes back
		// from the detail screen.
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(R.string.warnings);
		Analytics.trackState(AppConstants.TITLE_NOTICES_QUERY, null);
	}

	public void onEvent(AvisosEvents.AvisosListEvent event) {
		// A new adapter is built for each notices event, so a retry replaces the whole list rather
		// than adding to it.
		final AvisoExpandableAdapter adapter = new AvisoExpandableAdapter(getActivity(), event.getAvisos());
		noticesList.setAdapter(adapter);
		noticesList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The notice is put into the Bundle that newInstance created. The index counts
				// within its group only: the second notice of any category gives 1.
				WarningDetailFragment detail = WarningDetailFragment.newInstance(childPosition);
				detail.getArguments().putSerializable(AppConstants.BUNDLE_AVISOS_AVISO,
						(Aviso) adapter.getChild(groupPosition, childPosition));
				detail.getArguments().putInt(AppConstants.BUNDLE_AVISOS_AVISO_SELECTED, childPosition);
				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
				FragmentTransactionHelper.prepareTransaction(transaction);
				transaction.replace(R.id.container, detail, AppConstants.FRAGMENT_NOTICE_DETAIL);
				// It goes on the back stack under the same tag, so Back returns to this list with
				// its views kept.
				transaction.addToBackStack(AppConstants.FRAGMENT_NOTICE_DETAIL);
				transaction.commit();
				return true;
			}
		});
		loadingLayout.setVisibility(View.GONE);
		retryLayout.setVisibility(View.GONE);
	}

	public void onEvent(MessageEvents.MessageEvent event) {
		loadingLayout.setVisibility(View.GONE);
		retryLayout.setVisibility(View.VISIBLE);
		// The retry panel shows the event's message so the user sees why the load failed.
		errorText.setText(event.getMensaje());
	}
}
