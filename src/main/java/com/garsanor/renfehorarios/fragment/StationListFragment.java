/*
 * Lets the user pick a station in one of two modes read from the arguments. In selection mode a
 * tap stores the station as origin or destination on the application object and pops the back
 * stack. In punctuality mode stations of type "0" are hidden, and a tap marks the station as
 * favorite and opens PunctualityFragment. The list starts with stored favorites, or with recent
 * stations when there are none, and the search box swaps in presenter results as the text changes.
 * onCreate loads the data, onCreateView builds the views that onCreateOptionsMenu later uses, and
 * each MessageEvent shows as an alert.
 */
package com.garsanor.renfehorarios.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.adapter.StationListAdapter;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.presenter.MessageEvents;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.renfehorarios.util.FragmentTransactionHelper;

import java.util.Iterator;
import java.util.List;

public class StationListFragment extends EventBusPauseFragment {
    public static final String POSITION_ARG = "position";
    /**
     * Replaced by a new adapter on every updateList call.
     */
    ArrayAdapter<Station> adapter;

    private View rootView;
    private TextView introText;
    private SearchView searchView;
    /**
     * Recent stations from the station DAO. They also decide whether the keyboard opens in
     * onCreateView.
     */
    private List<Station> recentStations;
    /**
     * Favorites from FavoritesStorage. When non-empty they take precedence over recents for the
     * default list and intro text.
     */
    private List<Station> favoriteStations;
    private int position;
    /**
     * True fills the origin and false the destination. Consulted only outside punctuality mode.
     */
    private boolean isOrigin;
    /**
     * Selects punctuality mode. It is false when the argument is absent, because Bundle.getBoolean
     * defaults to false.
     */
    private boolean toPunctuality;

    public StationListFragment() {
    }

    private void updateList(List<Station> availableStations) {
        List<Station> shownStations = null;

        // For example, with toPunctuality true and stations of types "1", "0" and "2", the adapter
        // gets only the first and third.
        if (toPunctuality) {
            shownStations = removeUnavailable(availableStations);
        } else {
            shownStations = availableStations;
        }

        // Builds a new adapter on the application context for each call, with the list passed in
        // as its data.
        adapter = new StationListAdapter(GarsanorTrenesAplication.getInstance(),
                    R.layout.item_lista_estaciones, shownStations);
        adapter.notifyDataSetChanged();
        setListAdapter(adapter);
    }

    // Drops the stations marked with "0", which have no punctuality data
    private List<Station> removeUnavailable(List<Station> availableStations) {
        // Removes through the iterator, which avoids ConcurrentModificationException. The caller's
        // list itself shrinks, so filtering favoriteStations also trims that field.
        Iterator<Station> it = availableStations.iterator();
        while (it.hasNext()) {
            Station station = it.next();
            // getStationType must not return null here, since equals is called on its result.
            if (station.getStationType().equals("0")) {
                it.remove();
            }
        }

        return availableStations;
    }

    private ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * @return A new instance of fragment StationListFragment
     */
    public static StationListFragment newInstance(int position) {
        StationListFragment fragment = new StationListFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_ARG, position);
        fragment.setArguments(args);
        return fragment;
    }

    private void selectStation(Station station) {
        // Stores the choice on the application singleton, then returns to the previous screen by
        // popping the back stack.
        if (isOrigin) {
            GarsanorTrenesAplication.getInstance().setCurrentStationOrigin(station);
        } else {
            GarsanorTrenesAplication.getInstance().setCurrentStationDestination(station);
        }
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Setup the action bar
     */
    private void setupActionBar() {
        ActionBar actionBarSupport = getSupportActionBar();

        actionBarSupport.setDisplayShowTitleEnabled(true);
        actionBarSupport.setTitle(R.string.action_title_estaciones);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created with arguments, as
        // newInstance does.
        position = getArguments().getInt(POSITION_ARG);

        Bundle args = getArguments();
        isOrigin = args.getBoolean("BUNDLE_STATIONS_IS_ORIGIN");
        toPunctuality = args.getBoolean("BUNDLE_STATIONS_TO_PUNCTUALITY");

        // Both lists load before the view exists, because onCreateView uses recentStations to
        // decide whether the keyboard opens.
        recentStations = GarsanorTrenesAplication.getInstance().getStationDao().getFavoriteStations();
        favoriteStations = FavoritesStorage.getFavorites(GarsanorTrenesAplication.getInstance()
                .getApplicationContext()).getStations();
        // For example, 2 favorites and 10 recents show the 2 favorites, while 0 favorites show the
        // 10 recents.
        if (favoriteStations != null && !favoriteStations.isEmpty()) {
            updateList(favoriteStations);
        } else {
            updateList(recentStations);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater inflaterMenu = getActivity().getMenuInflater();
        // Uses the global menu. searchView and introText were set in onCreateView, which runs
        // before the options menu is created.
        inflaterMenu.inflate(R.menu.global, menu);

        // Setup ActionBar
        setupActionBar();

        // Set hint
        searchView.setQueryHint(getResources().getString(R.string.search_hint_station));

        // Get the text view
        SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);

        // Set the text color
        searchText.setTextColor(getResources().getColor(android.R.color.black));

        // Adding listener for text search
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Returning false leaves submit to SearchView's default handling. Results already
            // follow each keystroke in onQueryTextChange.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Runs on every text change. Empty text restores the default list and intro text, and
            // any other text asks the presenter for matches, passing toPunctuality so the search
            // can filter for that mode.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equals("")) {
                    if (favoriteStations != null && !favoriteStations.isEmpty()) {
                        introText.setText(R.string.favoriteStations);
                    } else if (recentStations != null && recentStations.size() < 0) {
                        introText.setText(R.string.recentStations);
                    } else if (recentStations != null && recentStations.size() > 0) {
                        introText.setText(R.string.recentStations);
                    } else {
                        introText.setText(R.string.noRecentStations);
                    }

                    if (favoriteStations != null && !favoriteStations.isEmpty()) {
                    	updateList(favoriteStations);
                    } else {
                    	updateList(recentStations);
                    }
                } else {
                    // Typing "a" and then "ab" runs two searches, and each one replaces the
                    // adapter.
                    introText.setText(R.string.searchResults);
                    List<Station> stations = GarsanorTrenesAplication.getInstance().getBusquedaPresenter()
                            .buscarEstaciones(newText, toPunctuality);
                    updateList(stations);
                }
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated once. Later calls return the cached view with its existing intro text.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lista_estaciones,
                    container, false);

            setHasOptionsMenu(true); // it will need a menu
            introText = (TextView) rootView.findViewById(R.id.textviewIntro);

            // Open the keyboard when there are few recent stations, except on low density screens
            searchView = (SearchView) rootView.findViewById(R.id.searchViewEstaciones);
            // For example, on a medium density screen 3 recent stations open the keyboard and 4 do
            // not. A null list never opens it, and low density screens skip this step entirely.
            int densityDpi = getResources().getDisplayMetrics().densityDpi;
            if (densityDpi != DisplayMetrics.DENSITY_LOW) {
                if (recentStations != null && recentStations.size() < 4) {
                    searchView.setFocusable(true);
                    searchView.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles rather than shows, so the keyboard opens only if it is currently
                    // closed.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            // Uses the same precedence as the list built in onCreate: favorites, then recents,
            // then the no-recent message.
            if (favoriteStations != null && !favoriteStations.isEmpty()) {
                introText.setText(R.string.favoriteStations);
            } else if (recentStations != null && recentStations.size() > 0) {
                introText.setText(R.string.recentStations);
            } else {
                introText.setText(R.string.noRecentStations);
            }
        }
        return rootView;
    }

    /**
     * Shows an error alert for each MessageEvent received; the fragment manager refuses an anonymous
     * DialogFragment, so the alert is shown by itself. A null or empty message falls back to
     * error_generico.
     */
    public void onEvent(MessageEvents.MessageEvent event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing to do, the dialog just closes
            }
        });

        String mensaje = null;
        if (event.getMensaje() != null && !"".equals(event.getMensaje())) {
            mensaje = event.getMensaje();
        } else {
            mensaje = getString(R.string.error_generico);
        }

        builder.setMessage(mensaje);
        // Not cancelable, so back or a tap outside does not close it. Only the OK button does.
        builder.setCancelable(false);
        builder.show();

    }

    @Override
    public void onResume() {
        // Highlights drawer entry 1 in punctuality mode and entry 0 otherwise. The host must be a
        // MainActivity.
        if ((toPunctuality)) {
            ((MainActivity) getActivity()).getNavigationDrawerFragment().getDrawerListView().setItemChecked(1, true);
        } else {
            ((MainActivity) getActivity()).getNavigationDrawerFragment().getDrawerListView().setItemChecked(0, true);
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position parameter hides the field of the same name. Here it is the tapped row, and
        // the station comes from the list's adapter.
        Station station = (Station) l.getItemAtPosition(position);

        if (toPunctuality) {
            // Records the station through the DAO before the punctuality screen opens.
            GarsanorTrenesAplication.getInstance().getStationDao().markFavorite(station);
            openPunctuality(station);
        } else {
            selectStation(station);
        }

        InputMethodManager imm = (InputMethodManager)
                GarsanorTrenesAplication.getInstance().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // popBackStack and commit are asynchronous, so searchView is still attached and its window
        // token is valid when the keyboard is hidden.
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        super.onListItemClick(l, v, position, id);
    }

	private void openPunctuality(Station currentStation) {
        Bundle args = new Bundle();

        boolean existe = false;

        // A null station or a type of "0", compared case-insensitively, leaves existe false and
        // leads to the error branch.
        if (currentStation != null && !currentStation.getStationType().equalsIgnoreCase("0")) {
            args.putSerializable("BUNDLE_PUNTUALIDAD_LISTA", currentStation);
            existe = true;

        }

		if (existe) {
			// The station travels as a Serializable argument under the key set above.
			Fragment f = new PunctualityFragment();
			f.setArguments(args);
			FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
			// The helper is applied before replace, so its settings cover this transaction.
			FragmentTransactionHelper.prepareTransaction(transaction);
			transaction.replace(R.id.container, f,
					"CONSULTA_PUNTUALIDAD_FRAGMENT");
			// The back-stack entry uses the same name as the tag, so pressing back returns to this
			// list.
			transaction.addToBackStack("CONSULTA_PUNTUALIDAD_FRAGMENT");
			transaction.commit();
		} else {
			// The error text is handed to the search presenter rather than shown directly here.
			GarsanorTrenesAplication.getInstance()
					.getBusquedaPresenter()
					.mostrarError(
							getString(R.string.error_seleccion_estacion_asterisco));
		}
	}
}
