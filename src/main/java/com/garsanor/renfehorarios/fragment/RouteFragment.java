/*
 * Shows the stops of one train between an origin and a destination for a travel date. onCreate
 * reads codes, descriptions and the train info from the arguments, builds a route request and
 * sends it through the incidencias presenter before any view exists. onCreateView inflates once
 * and fills the header from the arguments, with the loading panel showing. The event bus then
 * delivers either the stop list, which sets the duration, station names and expanded list, or an
 * error message, which shows a retry panel that resends the same request. The options menu toggles
 * the train as a favourite.
 */
package com.garsanor.renfehorarios.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.adapter.RouteExpandableAdapter;
import com.garsanor.renfehorarios.models.RouteStation;
import com.garsanor.renfehorarios.models.RouteTrainBean;
import com.garsanor.renfehorarios.models.RouteTrainInBean;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.presenter.MessageEvents;
import com.garsanor.renfehorarios.presenter.IncidenciasEvents;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.services.beans.trainlist.TrainInfo;

import java.util.List;

import favorites.Favorite;

public class RouteFragment extends EventBusFragment {

	public static final String ARG_POSITION = "position";
	/**
	 * Index values passed to findStationName to pick the first or the last stop.
	 */
	public static int ORIGIN_INDEX = 0;
	public static int DESTINATION_INDEX = 1;
	ArrayAdapter<RouteStation> adapter;
	private View rootView;
	private ExpandableListView stopsList;
	private LinearLayout loadingLayout;
	private LinearLayout retryLayout;
	private Button retryButton;
	private TextView errorText;
	private int position;
	/**
	 * Set by the list event and read by showStops through the adapter.
	 */
	private List<RouteTrainBean> stops;
	private RouteTrainInBean request;
	private String trainDescription;
	private String destDescription;
	private String originDescription;
	private String trainCode;
	private String originCode;
	private String destCode;
	private String dateText;
	private String travelDate;
	private String duration;
	private TextView originView;
	private TextView trainInfoView;
	private TextView durationView;
	private TextView destView;
	private TextView dateView;
	private TrainInfo trainInfo;


	// Name of the checked departure station (origin) or arrival station (otherwise)
	private String findStationName(List<RouteTrainBean> stops, int index) {
		RouteTrainBean stop = null;
		String stationName = "";
		// Origin reads the first stop and any other index reads the last one; an empty list throws
		// here.
		if (index == ORIGIN_INDEX) stop = stops.get(0);
		else stop = stops.get(stops.size() - 1);
		List<RouteStation> routeStations = stop.getRouteStations();
		int max = routeStations.size();
		boolean found = false;
		// Stops at the first station flagged "1"; if none is flagged, or the index is neither
		// constant, the empty name is returned. For example, flags 0, 1, 1 give the second
		// station's description.
		for (int i = 0; i < max && found == false; i++) {
			if (index == ORIGIN_INDEX) {
				if (routeStations.get(i).getIsCheckStationDeparture().equals("1")) {
					stationName = routeStations.get(i).getStationDesc();
					found = true;
				}
			} else if (index == DESTINATION_INDEX) {
				if (routeStations.get(i).getIsCheckStationArrival().equals("1")) {
					stationName = routeStations.get(i).getStationDesc();
					found = true;
				}
			}
		}
		return stationName;

	}

	private void showStops() {

		RouteExpandableAdapter adapter = new RouteExpandableAdapter(GarsanorTrenesAplication.getInstance(), stops);
		adapter.notifyDataSetChanged();
		stopsList.setAdapter(adapter);
		// Expandir todos los grupos
		int max = adapter.getGroupCount();
		// Groups 0 to max-1 are expanded, so three groups expand 0, 1 and 2.
		for (int position = 1; position <= max; position++) {
			stopsList.expandGroup(position - 1);
		}
	}

	private ActionBar getActionBar() {
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	public static RouteFragment newInstance(int sectionNumber) {
		RouteFragment fragment = new RouteFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	private void setupActionBar() {
		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(R.string.action_title_recorrido);

	}

	public RouteFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
		Bundle args = getArguments();
		originCode = args.getString("BUNDLE_ROUTE_ORIG_STATION");
		originDescription = args.getString("BUNDLE_ROUTE_ORIG_STATION_DESC");
		destCode = args.getString("BUNDLE_ROUTE_DEST_STATION");
		destDescription = args.getString("BUNDLE_ROUTE_DEST_STATION_DESC");
		trainCode = args.getString("BUNDLE_ROUTE_TRAIN_CODE");
		trainDescription = args.getString("BUNDLE_ROUTE_TRAIN_DESC");
		travelDate = args.getString("BUNDLE_ROUTE_TRAVEL_DATE");
		dateText = args.getString("BUNDLE_TEXTO_FECHA");
		duration = args.getString("BUNDLE_TIEMPO_RECORRIDO");
		trainInfo = (TrainInfo) args.getSerializable("BUNDLE_TRAIN_INFO");

		// Built once here and reused by the retry button, so a retry asks for the same train,
		// stations and date.
		request = new RouteTrainInBean("YOUR_APP_ID", GarsanorTrenesAplication.getInstance().getAppVersionData(), GarsanorTrenesAplication.getInstance().getLocationBean(), "VMH", GarsanorTrenesAplication.getInstance().getSession(), trainCode,
				originCode, destCode, travelDate);
		// The answer is handled by the onEvent methods, which use the views bound in onCreateView.
		GarsanorTrenesAplication.getInstance().getIncidenciasPresenter().consultarRuta(request);

	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.favoritos, menu);
        // The favourite action is taken to be the first menu item; the action bar title is also
        // set here.
        final Favorite favorite = new Favorite(trainInfo);
        final boolean isFavorite = FavoritesStorage.isFavorite(getActivity(), favorite);
        menu.getItem(0).setIcon(FavoritesStorage.getFavoriteIcon(isFavorite));
        setupActionBar();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view is made once per instance, and the header text is set only then, from the
		// arguments.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_recorrido, container, false);

			setHasOptionsMenu(true);

			stopsList = (ExpandableListView) rootView.findViewById(R.id.listaRecorrido);
			loadingLayout = (LinearLayout) rootView.findViewById(R.id.lyCargandoRecorrido);
			retryLayout = (LinearLayout) rootView.findViewById(R.id.lyReintentarRecorrido);
			retryButton = (Button) rootView.findViewById(R.id.btnReintentarRecorrido);
			errorText = (TextView) rootView.findViewById(R.id.txtError);
			loadingLayout.setVisibility(View.VISIBLE);

			dateView = (TextView) rootView.findViewById(R.id.txtFecha);
			dateView.setText(dateText);

			durationView = (TextView) rootView.findViewById(R.id.txtDuracion);
			trainInfoView = (TextView) rootView.findViewById(R.id.txtTrenInfo);
			// Description and code are joined by a space; a null value prints as "null".
			trainInfoView.setText(trainDescription + " " + trainCode);
			originView = (TextView) rootView.findViewById(R.id.txtEstacionOrigen);
			// Replaced by the checked station name once the stop list arrives.
			originView.setText(originDescription);
			destView = (TextView) rootView.findViewById(R.id.txtEstacionDestino);
			destView.setText(destDescription);
		}

		return rootView;
	}

	public void onEvent(IncidenciasEvents.IncidenciasListEvent event) {
		// Needs a non-empty list, since the first stop gives the travel time.
		stops = event.getIncidencias();
		String duration = stops.get(0).getTravelTime();
		// Shortens the time text: "1 h. 25 min." becomes "1h 25 min." and then "1h 25m"; text
		// without these markers is left as is.
		duration = duration.replace(" h. ", "h ");
		duration = duration.replace(" min.", "m");
		durationView.setText(duration);
		originView.setText(findStationName(stops, ORIGIN_INDEX));
		destView.setText(findStationName(stops, DESTINATION_INDEX));
		showStops();
		loadingLayout.setVisibility(View.GONE);
		retryLayout.setVisibility(View.GONE);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_fav) {
            // The favourite is keyed on the train info from the arguments; only additions are
            // reported to analytics, and the icon shows the new state without reading storage
            // again.
            final Favorite favorite = new Favorite(trainInfo);
            final boolean isFavorite = FavoritesStorage.isFavorite(getActivity(), favorite);
            if (isFavorite) {
                FavoritesStorage.removeFavorite(getActivity(), favorite);
            } else {
				com.adobe.mobile.Analytics.trackState("Añade favorito tren", null);
                FavoritesStorage.addFavorite(getActivity(), favorite);
            }
            item.setIcon(FavoritesStorage.getFavoriteIcon(!isFavorite));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

	/**
	 * Marks drawer entry 0 as checked and reports the screen to analytics.
	 */
	@Override
	public void onResume() {
		((MainActivity) getActivity()).getNavigationDrawerFragment().getDrawerListView().setItemChecked(0, true);
		com.adobe.mobile.Analytics.trackState("Consulta itinerario", null);
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();

	}
	
	public void onEvent(MessageEvents.MessageEvent event) {
		loadingLayout.setVisibility(View.GONE);
		retryLayout.setVisibility(View.VISIBLE);
		errorText.setText(event.getMensaje());
		errorText.setTextColor(Color.GRAY);
		// The listener is replaced on every error; a click resends the request built in onCreate
		// and shows the loading panel again.
		retryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GarsanorTrenesAplication.getInstance().getIncidenciasPresenter().consultarRuta(request);
				loadingLayout.setVisibility(View.VISIBLE);
				retryLayout.setVisibility(View.GONE);
			}
		});
	}

}
