/*
 * Loads punctuality data for one station and shows it as tabbed lists. onCreate reads the station
 * from the arguments, builds a request and sends it through the horario presenter. The result
 * comes back on the event bus either as a HorarioEvent, which builds a new pager adapter whose
 * pages read the schedule field, or as a MessageEvent, which shows a retry panel. Both handlers
 * touch view fields, so they rely on onCreateView and onViewCreated having bound them. Child list
 * pages call refreshData to send the same request again, and the selected tab is saved in
 * currentPage and restored when the next schedule arrives.
 */
package com.garsanor.renfehorarios.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.models.PunctualityTrainBean;
import com.garsanor.renfehorarios.models.PunctualityTrainInBean;
import com.garsanor.renfehorarios.models.PunctualityTrainOutBean;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.presenter.HorarioEvents;
import com.garsanor.renfehorarios.presenter.MessageEvents;

import java.util.ArrayList;
import java.util.HashMap;

public class PunctualityFragment extends EventBusFragment {

    public static final String TAG = PunctualityFragment.class.getSimpleName();
    /**
     * Built once in onCreate and sent unchanged by every refreshData call.
     */
    private PunctualityTrainInBean request;
    /**
     * The view last passed to onViewCreated; onEvent looks up the tabs and pager inside it, and a
     * non-null value on entry to onViewCreated means a view is being made again.
     */
    private View rootView;
    private LinearLayout loadingLayout;
    private LinearLayout retryLayout;
    private Button retryButton;
    /**
     * Last delivered result; the page adapter's getItem reads it when building a page, so it must
     * be set before the adapter is attached.
     */
    private PunctualityTrainOutBean schedule;
    private ViewPager pager;
    /**
     * Tab index to show after a reload; refreshData saves it from the pager and onEvent reapplies
     * it, so a user on tab 1 who refreshes lands back on tab 1.
     */
    private int currentPage = 0;
    private Station station;
    private TextView errorText;
    private boolean isOrigin;

    private View inflatedView;

    private ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public static PunctualityFragment newInstance() {
        return new PunctualityFragment();
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.action_title_puntualidad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // newInstance attaches no arguments, so the caller must set a Bundle with both keys before
        // onCreate; getArguments() is dereferenced without a check.
        isOrigin = args.getBoolean("BUNDLE_PUNTUALIDAD_IS_ORIGIN");
        station = (Station) args.getSerializable("BUNDLE_PUNTUALIDAD_LISTA");
        // Only the station code varies per instance; the other values come from the application
        // singleton, and the trailing four fields are left null.
        request = new PunctualityTrainInBean("YOUR_APP_ID", GarsanorTrenesAplication.getInstance().getAppVersionData(),
                GarsanorTrenesAplication.getInstance().getLocationBean(), "VMH", GarsanorTrenesAplication.getInstance().getSession(),
                station.getCode(), null, null, null, null);
        // The first request goes out here, before any view exists, so its result can arrive before
        // onViewCreated. setRetainInstance(true) keeps this instance across configuration changes,
        // so onCreate does not run again: the new view shows the schedule held (see onViewCreated).
        refreshData();
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once per view lifetime (onDestroyView drops it, as it holds its
        // activity) and the field references are bound to it. The loading panel starts visible.
        if (inflatedView == null) {
            inflatedView = inflater.inflate(R.layout.pager, container, false);
            loadingLayout = (LinearLayout) inflatedView.findViewById(R.id.lyCargandoPuntualidad);
            retryLayout = (LinearLayout) inflatedView.findViewById(R.id.lyReintentarPuntualidad);
            retryButton = (Button) inflatedView.findViewById(R.id.btnReintentarPuntualidad);
            errorText = (TextView) inflatedView.findViewById(R.id.txtError);
            loadingLayout.setVisibility(View.VISIBLE);

        }
        return inflatedView;
    }

    public void onEvent(HorarioEvents.HorarioEvent event) {
        schedule = event.getHorario();
        // rootView is set in onViewCreated, so this handler needs the view to have been made
        // first.
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        // When the result or its punctuality part is null, the generic error goes through the
        // busqueda presenter and the loading and retry panels are left as they are.
        if (schedule != null && schedule.getPunctuality() != null) {
            tabs.setVisibility(View.VISIBLE);
            pager = (ViewPager) rootView.findViewById(R.id.pager);
            // A new adapter is built for every delivered schedule; its getItem reads the schedule
            // field, so pages made by it show the latest data.
            PunctualityPagerAdapter adapter = new PunctualityPagerAdapter(getChildFragmentManager());
            pager.setAdapter(adapter);
            tabs.setViewPager(pager);
            pager.setCurrentItem(currentPage);
            loadingLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
        } else GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarError(getString(R.string.error_generico));
    }

    /**
     * On resume, drawer entry 1 is checked and the screen is reported to analytics with the
     * station description, so station must already be set by onCreate.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).getNavigationDrawerFragment().getDrawerListView().setItemChecked(1, true);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("a.estacion", station.getDescription());
        com.adobe.mobile.Analytics.trackState("Consulta puntualidad", data);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again for this retained instance shows the schedule it holds, else asks again.
        boolean again = rootView != null;
        rootView = view;
        setupActionBar();
        if (schedule != null && schedule.getPunctuality() != null) onEvent(new HorarioEvents().new HorarioEvent(schedule));
        else if (again) refreshData();
    }

    @Override
    public void onDestroyView() {
        inflatedView = null;
        super.onDestroyView();
    }

    public void refreshData() {
        // remember the selected tab so it can be restored after reloading
        if (pager != null) currentPage = pager.getCurrentItem();
        // Reuses the same request; the answer arrives later through one of the two onEvent
        // handlers.
        GarsanorTrenesAplication.getInstance().getHorarioPresenter().buscar(request);
    }

    public void onEvent(MessageEvents.MessageEvent event) {
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        errorText.setText(event.getMensaje());
        errorText.setTextColor(Color.GRAY);
        // The listener is replaced on every error; a click resends the request and swaps back to
        // the loading panel until the next event.
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refreshData();
                loadingLayout.setVisibility(View.VISIBLE);
                retryLayout.setVisibility(View.GONE);
            }
        });
    }

    public class PunctualityPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Its length sets the page count, so a third entry would produce a page with a null list
         * through the default branch.
         */
        private final String[] titles = getResources().getStringArray(R.array.opciones_menu_deslizable_punt);

        public PunctualityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f;
            // Positions 0 and 1 get the stops that obtenerParadasPorSentido picks from the
            // schedule for that index. Any other position gets a null list, which
            // PunctualityListFragment leaves without an adapter. The index goes in as both section
            // number and position.
            switch (position) {
                case 0:
                    ArrayList<PunctualityTrainBean> arrivals = GarsanorTrenesAplication.getInstance().getHorarioPresenter().obtenerParadasPorSentido(schedule, position);
                    f = PunctualityListFragment.newInstance(PunctualityFragment.this, position, station,
                            arrivals, position);
                    break;
                case 1:
                    ArrayList<PunctualityTrainBean> departures = GarsanorTrenesAplication.getInstance().getHorarioPresenter().obtenerParadasPorSentido(schedule, position);
                    f = PunctualityListFragment.newInstance(PunctualityFragment.this, position, station,
                            departures, position);
                    break;
                default:
                    f = PunctualityListFragment.newInstance(PunctualityFragment.this, position, station,
                            null, position);
            }
            return f;
        }
    }


}
