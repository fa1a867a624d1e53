/*
 * Shows one page of punctuality trains for a station as a list, with pull-to-refresh and a
 * favourite toggle in the options menu. newInstance stores the page index, station and train list
 * in the arguments and the owner in a field, and onCreate reads them back. onCreateView inflates
 * the layout once and sets the list adapter. A swipe asks the owning PunctualityFragment to
 * reload, and new data reaches the list through the pages that owner builds when its next result
 * arrives.
 */
package com.garsanor.renfehorarios.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.adapter.PunctualityListAdapter;
import com.garsanor.renfehorarios.models.PunctualityTrainBean;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.util.FavoritesStorage;

import java.util.ArrayList;
import java.util.List;

import favorites.Favorite;

public class PunctualityListFragment extends ListFragment implements OnRefreshListener {
	public static final String ARG_POSITION = "position";
	private int position;
	/**
	 * Rebuilt by every showTrains call from the current train list.
	 */
	ArrayAdapter<PunctualityTrainBean> adapter;
	TextView emptyText;
	private View rootView;
	private SwipeRefreshLayout refreshLayout;
	private Station station;
	/**
	 * Taken from the arguments; null leaves the list without an adapter.
	 */
	private List<PunctualityTrainBean> trains;
	private PunctualityFragment owner;
	private boolean pendingRefresh;

	private void showTrains(List<PunctualityTrainBean> trains) {

		adapter = new PunctualityListAdapter(GarsanorTrenesAplication.getInstance(), R.layout.item_puntualidad, trains, position);
		adapter.notifyDataSetChanged();
		setListAdapter(adapter);
	}

	private ActionBar getActionBar() {
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	/**
	 * owner lives in a field, not in the Bundle; a page that the fragment manager rebuilds takes
	 * its parent fragment as owner in onCreate. onRefresh depends on it being set.
	 */
	public static PunctualityListFragment newInstance(PunctualityFragment owner, int sectionNumber, Station station, ArrayList<PunctualityTrainBean> trains, int position) {
		PunctualityListFragment fragment = new PunctualityListFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, position);
		args.putSerializable("BUNDLE_STATION_PUNTUALIDAD", station);
		// Stored as Serializable, which is why the parameter is an ArrayList; it is null for pages
		// beyond index 1.
		args.putSerializable("BUNDLE_PUNTUALIDAD_LISTA", trains);
		fragment.setArguments(args);
		fragment.setOwner(owner);
		return fragment;
	}

	private void setupActionBar() {

		final ActionBar actionBar = getActionBar();

		actionBar.setDisplayShowTitleEnabled(true);
		if (station != null) actionBar.setTitle(station.getDescription());

	}

	public PunctualityFragment getOwner() {
		return owner;
	}

	public void setOwner(PunctualityFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		// Needs owner set, either by newInstance or by the fallback in onCreate; the spinner
		// started by the swipe is only cleared in onCreateView.
		owner.refreshData();
	}

	public PunctualityListFragment() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		position = args.getInt(ARG_POSITION);
		station = (Station) args.getSerializable("BUNDLE_STATION_PUNTUALIDAD");
		trains = (List<PunctualityTrainBean>) args.getSerializable("BUNDLE_PUNTUALIDAD_LISTA");
		if (owner == null) {
			owner = (PunctualityFragment) getParentFragment();
		}
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The favourite action is taken to be the first menu item; its icon reflects whether the
        // station is already stored.
        getActivity().getMenuInflater().inflate(R.menu.favoritos, menu);
        final Favorite favorite = new Favorite(station);
        final boolean isFavorite = FavoritesStorage.isFavorite(getActivity(), favorite);
        menu.getItem(0).setIcon(FavoritesStorage.getFavoriteIcon(isFavorite));
        // Replaces the title PunctualityFragment set with the station description when a station
        // is present.
        setupActionBar();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view and its refresh listener are set up once per instance; later calls reuse
		// rootView and only refresh the list and the spinner.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.fragment_puntualidad, container, false);
			setHasOptionsMenu(true);
			refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_puntualidad);
			refreshLayout.setColorSchemeResources(R.color.renfetrenes_color);
			refreshLayout.setOnRefreshListener(this);

		}

		if (trains != null) showTrains(trains);
		if (refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}

		return rootView;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_fav) {
            final Favorite favorite = new Favorite(station);
            final boolean isFavorite = FavoritesStorage.isFavorite(getActivity(), favorite);
            // Toggles the stored state; only additions are reported to analytics, and the icon is
            // set to the new state without reading storage again.
            if (isFavorite) {
                FavoritesStorage.removeFavorite(getActivity(), favorite);
            } else {
				com.adobe.mobile.Analytics.trackState("Añade favorito estación", null);
                FavoritesStorage.addFavorite(getActivity(), favorite);
            }
            item.setIcon(FavoritesStorage.getFavoriteIcon(!isFavorite));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
	public void onStart() {
		super.onStart();

	}

}
