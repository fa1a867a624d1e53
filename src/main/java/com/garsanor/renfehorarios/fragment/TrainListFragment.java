/*
 * Shows the trains that run between an origin and a destination station on a chosen day, fetched
 * over the network, and lets the user pick other stations, swap them, choose another date, retry
 * after an error, toggle the route as a favorite or open a train's route detail. onCreate reads
 * the stations, the calendar and the date text from the arguments, and onCreateView builds the
 * view once, keeps it in rootView and starts the first load. Later changes arrive through the bus
 * onEvent handlers, onDateSet and onResume; the swap, date-text and station-return paths rebuild
 * trainRequest and pass it to searchTrains. loadTrains sends the request with a Retrofit callback
 * whose outcome is posted to the UI thread by refreshTrainList or showErrorAsync, which switch
 * between the loading, retry and list layouts. searchTrains disables the stations area while a
 * search runs, and showTrains and showError enable it again.
 */
package com.garsanor.renfehorarios.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.datePicker.date.DatePickerDialog;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.models.TrainListRequest;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.presenter.CalendarioEvents;
import com.garsanor.renfehorarios.presenter.MessageEvents;
import com.garsanor.renfehorarios.servicios.TrainListApi;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.renfehorarios.util.FragmentTransactionHelper;
import com.garsanor.services.beans.trainlist.TrainInfo;
import com.garsanor.services.beans.trainlist.TrainList;

import favorites.Favorite;
import app.trainlist.TrainListAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragmento donde se muestra la pantalla con los trenes coincidentes con la búsqueda
 */
public class TrainListFragment extends EventBusFragment implements AdapterView.OnItemClickListener,
        View.OnClickListener, DatePickerDialog.DateSetListener {

    /**
     * Tag the date picker is shown under, so that onCreateView can find it again after the
     * fragment is recreated and reattach this fragment as its listener.
     */
    public static final String DATE_PICKER_TAG = "datepickerTrenes";
    /**
     * Origen de la búsqueda
     */
    public Station originStation;
    /**
     * Destino de la búsqueda
     */
    public Station destinationStation;
    /**
     * Fecha seleccionada para la búsqueda
     */
    public String selectedDateText;
    private RecyclerView trainList;
    private LinearLayout loadingLayout;
    private LinearLayout retryLayout;
    private LinearLayout stationsLayout;
    private Button retryButton;
    private TextView errorText;
    /**
     * Outward trains from the last successful response. It starts empty in onCreate and is
     * replaced on each response rather than appended to, and onItemClick indexes it by list
     * position.
     */
    private List<TrainInfo> trains;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private ImageButton upButton;
    private View rootView;
    private TextView dateView;
    private TextView originView;
    private TextView destinationView;
    /**
     * Date text taken from the arguments, shown in the date field when the view is first built.
     */
    private String dateText;
    /**
     * The day after selectedDate at creation time, in the same dd-MM-yyyy form as
     * selectedDateText.
     */
    private String tomorrowDate;
    /**
     * A copy of the argument calendar that onDateSet replaces when a date is accepted; it seeds
     * the picker and is the source of selectedDateText in the TextoEvent handler.
     */
    private Calendar selectedDate;
    /**
     * Set when the station list is opened, so that the next onResume compares the app's current
     * stations with these fields once and then clears the flag.
     */
    private boolean stationsChanged = false;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why the swap handler checks it before
     * updating the favorite icon.
     */
    private Menu optionsMenu = null;
    private DatePickerDialog datePicker;
    /**
     * Last request built. The retry button of the bus error path sends it again through
     * searchTrains.
     */
    private TrainListRequest trainRequest;
    private TrainListAdapter adapter;

    /**
     * The request is built from originStation, destinationStation and selectedDateText, not from
     * trainRequest, so callers must update those fields before calling. The departure text is the
     * dd-MM-yyyy day followed by " 00:00", so the search covers the day from midnight.
     */
    private void loadTrains() {
        Callback<TrainList> trainCallback = new Callback<TrainList>() {

            @Override
            public void onResponse(Call<TrainList> call, Response<TrainList> response) {
                // Retrofit leaves the body null for responses that are not successful; the error
                // body is then expected to be JSON with a description field, and that text is
                // shown.
                if (response.body() != null) {
                    trains = response.body().getTrainListOutward();
                    refreshTrainList();
                } else {
                    String errorMsg;
                    try {
                        if (response.errorBody() != null) {
                            // string() consumes the error body, so it is read once and kept in
                            // errorMsg for parsing.
                            errorMsg = response.errorBody().string();
                            // An error body that is not JSON, or that lacks description, throws
                            // JSONException and ends in the generic message below.
                            JSONObject errorJson = new JSONObject(errorMsg);
                            showErrorAsync(errorJson.getString("description"));
                        } else {
                            showErrorAsync(GarsanorTrenesAplication.getInstance().getString(R.string.error_generico));
                        }
                    } catch (IOException | JSONException e) {
                        showErrorAsync(GarsanorTrenesAplication.getInstance().getString(R.string.error_generico));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrainList> call, Throwable t) {
                // Reached when the call does not complete, for example without a connection; the
                // throwable is not shown, only the generic error.
                showErrorAsync(GarsanorTrenesAplication.getInstance().getString(R.string.error_generico));
            }
        };
        // The callback runs later and off the view setup path, so it touches views only through
        // refreshTrainList and showErrorAsync.
        TrainListApi.getTrainList(originStation.getCode(), destinationStation.getCode(), selectedDateText + " 00:00", "1", "0", null, null, trainCallback);
    }

    private void setupAdapter() {
        // A new adapter is built over the current trains list after every successful load, so the
        // list always shows the latest response from the top.
        adapter = new TrainListAdapter(this, trains);
        adapter.notifyDataSetChanged();
        trainList.setLayoutManager(new LinearLayoutManager(getContext()));
        trainList.setAdapter(adapter);
    }

    /**
     * Activa o desactiva los elementos del ViewGroup indicado
     *
     * @param enabled Valor para el campo enabled de los elementos del ViewGroup indicado
     * @param group   ViewGroup en el que se van a activar o desactivar los campos enabled
     */
    private void setChildrenEnabled(boolean enabled, ViewGroup group) {
        // Recurses into nested groups so that buttons inside inner layouts change state too. The
        // group passed in keeps its own enabled state; only its descendants change.
        for (int i = 0; i < group.getChildCount(); ++i) {
            View child = group.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setChildrenEnabled(enabled, (ViewGroup) child);
            }
        }
    }

    /**
     * Obtiene la action bar principal
     *
     * @return ActionBar Action bar del contenedor principal
     */
    private ActionBar getActionBarCompat() {
        // The host activity must be an AppCompatActivity, or the cast throws.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Shows the retry panel with the given text. The retry button calls loadTrains directly, so it
     * skips the station checks of searchTrains and uses the current station and date fields. Each
     * call replaces the button's previous listener.
     */
    private void showError(String errorTextString) {
        loadingLayout.setVisibility(View.GONE);
        trainList.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        setChildrenEnabled(true, stationsLayout);
        errorText.setText(errorTextString);
        errorText.setTextColor(Color.GRAY);
        retryButton.setOnClickListener(v -> {
            retryLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadTrains();
        });
    }

    /**
     * Muestra el resultado de la búsqueda en pantalla
     */
    private void showTrains() {
        //Creamos el adapter para el bean y lo incluimos en la lista
        setupAdapter();
        // Hides the spinner and the retry panel only after the adapter is set, so the list never
        // appears with the previous adapter.
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        trainList.setVisibility(View.VISIBLE);
        setChildrenEnabled(true, stationsLayout);
    }

    /**
     * Inicia la búsqueda con los parámetros indicados
     *
     * @param trainRequest bean con los parámetros de la búsqueda
     */
    private void searchTrains(TrainListRequest trainRequest) {
        // There are three outcomes: distinct non-null codes start a load; an origin code equal to
        // the arrival code shows the same-station message; a null request or a null code does
        // nothing.
        if (trainRequest != null && trainRequest.getOriginTrainStationCode() != null &&
                trainRequest.getArrivalTrainStationCode() != null &&
                !trainRequest.getOriginTrainStationCode().equalsIgnoreCase(trainRequest.getArrivalTrainStationCode())) {
            setChildrenEnabled(false, stationsLayout);
            loadingLayout.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
            trainList.setVisibility(View.GONE);
            // The request only decides whether to search. loadTrains reads the station and date
            // fields, and every caller has updated those fields before building the request.
            loadTrains();
        } else if (trainRequest != null && trainRequest.getOriginTrainStationCode() != null &&
                trainRequest.getOriginTrainStationCode().equals(trainRequest.getArrivalTrainStationCode())) {
            GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarMensaje(getString(R.string.error_estaciones_iguales),true);
        }
    }

    /*----------FRAMEWORK FUNCTIONS---------*/

    private void refreshTrainList() {
        // A response can arrive after the fragment has left its activity; the view update is then
        // dropped, although trains has already been replaced by the callback.
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        activity.runOnUiThread(() -> showTrains());
    }

    /**
     * Abre el fragmento con el recorrido del tren
     *
     * @param trainInfo Información del tren seleccionado
     */
    private void openRouteDetail(TrainInfo trainInfo, String selectedDate) {
        // Passes the train, its end stations, the codes and descriptions, the travel duration and
        // both forms of the date to the route fragment through its arguments.
        Bundle bundle = new Bundle();
        RouteFragment detailFragment = new RouteFragment();

        bundle.putSerializable("BUNDLE_TRAIN_INFO", trainInfo);
        bundle.putString("BUNDLE_ROUTE_ORIG_STATION", trainInfo.getOriginStation().getStationCode());
        bundle.putString("BUNDLE_ROUTE_ORIG_STATION_DESC", trainInfo.getOriginStation().getStationDescription());
        bundle.putString("BUNDLE_ROUTE_DEST_STATION", trainInfo.getArrivalStation().getStationCode());
        bundle.putString("BUNDLE_ROUTE_DEST_STATION_DESC", trainInfo.getArrivalStation().getStationDescription());
        bundle.putString("BUNDLE_ROUTE_TRAIN_CODE", trainInfo.getTrainCode());
        bundle.putString("BUNDLE_ROUTE_TRAIN_DESC", trainInfo.getTrainDescription());
        bundle.putString("BUNDLE_ROUTE_TRAVEL_DATE", selectedDate);
        // The displayed date text is passed as well as selectedDateText, because the two can
        // differ in format.
        bundle.putString("BUNDLE_TEXTO_FECHA", dateView.getText().toString());
        bundle.putString("BUNDLE_TIEMPO_RECORRIDO", trainInfo.getTravelDuration());
        detailFragment.setArguments(bundle);

        FragmentTransaction trainFragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction();

        FragmentTransactionHelper.prepareTransaction(trainFragmentTransaction);
        trainFragmentTransaction.replace(R.id.container, detailFragment, "CONSULTA_RECORRIDO_FRAGMENT");
        // With the back stack entry, Back returns to this list. onCreateView then returns the kept
        // rootView, so no new load starts.
        trainFragmentTransaction.addToBackStack("CONSULTA_RECORRIDO_FRAGMENT");
        trainFragmentTransaction.commit();
    }

    /**
     * Constructor ya que los fragmentos lo necesitan
     */
    public TrainListFragment() {
    }

    /**
     * Construye una instancia de la clase
     *
     * @return Instancia del fragmento
     */
    public static TrainListFragment newInstance(int sectionNumber) {
        // sectionNumber is not stored. Callers must add the calendar, both station entries and the
        // date text to the arguments before the fragment is created, because onCreate reads them.
        TrainListFragment fragment = new TrainListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Configura la action bar de la vista
     */
    private void configureActionBar() {
        // Called from onCreateOptionsMenu, so the up arrow and the title are set again each time
        // the menu is built.
        final ActionBar actionBar = getActionBarCompat();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.action_title_horarios);
    }

    /**
     * Acceso a la lista de estaciones para seleccionar origen/destino
     */
    private void navigateToStationList(boolean isOrigin) {
        // The flag tells the station list which end of the route is being chosen.
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_STATIONS_IS_ORIGIN", isOrigin);
        Fragment stationListFragment = new StationListFragment();
        stationListFragment.setArguments(bundle);
        FragmentTransaction trainFragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction();

        FragmentTransactionHelper.prepareTransaction(trainFragmentTransaction);
        trainFragmentTransaction.replace(R.id.container, stationListFragment, "CONSULTA_LISTA_ESTACIONES_FRAGMENT");
        trainFragmentTransaction.addToBackStack("CONSULTA_LISTA_ESTACIONES_FRAGMENT");
        trainFragmentTransaction.commit();
        // Set after the commit, so the onResume that follows the return from the station list
        // checks for a changed station.
        stationsChanged = true;
    }

    /**
     * The view changes are posted to the UI thread, because the network callbacks call this
     * method. As in refreshTrainList, an error that arrives after the fragment has been detached
     * is dropped.
     */
    private void showErrorAsync(String errorText) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> showError(errorText));
    }

    /*----------LISTENERS---------*/

    /**
     * Método que implementa el evento generado al hacer clic en un tren de la lista
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Trains whose price text equals the localized "full" or "not available" string open the
        // route detail. Otherwise the detail opens only when availableForSale is not "1": a priced
        // train with "1" does nothing here, and one with "0" opens the detail.
        String price = trains.get(position).calculateTravelPrice().toString();
        if (price.equals(getString(R.string.consulta_completo)) || price.equals(getString(R.string.consulta_no_disp))) {
            openRouteDetail(trains.get(position), selectedDateText);
        } else {
            if (!trains.get(position).getAvailableForSale().equalsIgnoreCase("1")) {
                openRouteDetail(trains.get(position), selectedDateText);
            }
        }
    }

    /**
     * Public entry that opens the detail for a given train without the price and availability
     * checks of onItemClick.
     */
    public void onTrainSelected(TrainInfo trainInfo) {
        openRouteDetail(trainInfo, selectedDateText);
    }

    /*----------FRAGMENT FUNCTIONS---------*/

    @Override
    public void onClick(View view) {
        // One handler serves the previous, next and up arrows and both station fields. It passes
        // the pressed view and the current selectedDate to the search presenter, which acts on
        // them.
        GarsanorTrenesAplication.getInstance().getBusquedaPresenter().manejarClick(view, selectedDate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The argument calendar must be present, or getTime throws. Only its instant is copied
        // into a new Calendar, so later changes to selectedDate leave the argument untouched.
        Calendar calendar = (Calendar) args.getSerializable("BUNDLE_TRAINS_CALENDAR");
        this.selectedDate = Calendar.getInstance();
        selectedDate.setTime(calendar.getTime());
        this.originStation = (Station) args.getSerializable("BUNDLE_TRAINS_ORIGIN_STATION");
        this.destinationStation = (Station) args.getSerializable("BUNDLE_TRAINS_DESTINATION_STATION");
        this.dateText = args.getString("BUNDLE_TEXTO_FECHA");

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTime(selectedDate.getTime());
        // Adding to DAY_OF_MONTH carries over into the next month or year, so the last day of a
        // month is followed by the first day of the next.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        trains = new ArrayList<>();

        // dd-MM-yyyy is the day format the service requests use here, and selectedDateText is also
        // the travel date handed to the route detail.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        selectedDateText = sdf.format(selectedDate.getTime());
        tomorrowDate = sdf.format(tomorrow.getTime());
        // This picker is replaced by a fresh one each time the date field is clicked, so it only
        // holds the initial date.
        datePicker = DatePickerDialog.newInstance(this, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item 0 of the inflated favorites menu is taken to be the favorite toggle; its icon
        // reflects whether the current origin and destination pair is stored. The menu is kept so
        // that the swap handler can update the icon later.
        super.onCreateOptionsMenu(menu, inflater);
        MenuInflater menuInflater = getActivity().getMenuInflater();
        menuInflater.inflate(R.menu.favoritos, menu);
        MenuItem menuItem = menu.getItem(0);
        menuItem.setIcon(FavoritesStorage.getFavoriteIcon(FavoritesStorage.isFavorite(getActivity(), new Favorite(originStation, destinationStation))));
        configureActionBar();
        optionsMenu = menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (rootView == null) {
            // The view is built only once per fragment instance; when the fragment comes back from
            // the back stack, the same rootView is returned, so listeners and the first load are
            // not repeated.
            rootView = inflater.inflate(R.layout.fragment_lista_trenes,
                    container, false);
            /*---------Formateamos componentes---------*/
            this.setHasOptionsMenu(true);
            trainList = (RecyclerView) rootView.findViewById(R.id.listaConsultaTrenes);
            loadingLayout = (LinearLayout) rootView.findViewById(R.id.lyCargandoTrenes);
            retryLayout = (LinearLayout) rootView.findViewById(R.id.lyReintentarTrenes);
            stationsLayout = (LinearLayout) rootView.findViewById(R.id.layoutEstaciones);
            retryButton = (Button) rootView.findViewById(R.id.btnReintentarTrenes);
            errorText = (TextView) rootView.findViewById(R.id.txtError);
            prevButton = (ImageButton) rootView.findViewById(R.id.buttonPrev);
            nextButton = (ImageButton) rootView.findViewById(R.id.buttonNext);
            upButton = (ImageButton) rootView.findViewById(R.id.btnFlechaArriba);

            prevButton.setOnClickListener(this);
            nextButton.setOnClickListener(this);
            upButton.setOnClickListener(this);

            // The first load starts the spinner here, but the stations area stays enabled because
            // loadTrains is called without searchTrains.
            loadingLayout.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                //En versiones anteriores a API 11 se fuerza un fondo para las flechas
                upButton.setBackgroundColor(getResources().getColor(android.R.color.white));
                prevButton.setBackgroundColor(getResources().getColor(android.R.color.white));
                nextButton.setBackgroundColor(getResources().getColor(android.R.color.white));
            }

            //Campo Fecha
            dateView = (TextView) rootView.findViewById(R.id.txtFecha);

            //Campo Origen
            originView = (TextView) rootView
                    .findViewById(R.id.txtEstacionOrigen);

            //Campo Destino
            destinationView = (TextView) rootView
                    .findViewById(R.id.txtEstacionDestino);

            //Asignamos la vista a los campos
            dateView.setText(dateText);
            // Both stations come from the arguments and must be non-null at this point.
            originView.setText(originStation.getDescription());
            destinationView.setText(destinationStation.getDescription());

            //Lanzamos la búsqueda de trenes
            trainRequest = new TrainListRequest("X1000476", GarsanorTrenesAplication.getInstance().getAppVersionData(), GarsanorTrenesAplication.getInstance().getLocationBean(), "VMH",
                    originStation.getCode(), destinationStation.getCode(), selectedDateText, "00:00", null, "00:00", "1",
                    GarsanorTrenesAplication.getInstance().getSession(), false, "100", "VNT", "0");
            // The first load bypasses searchTrains and its same-station check. The request built
            // just above is still kept for the retry in the bus error handler.
            loadTrains();

            /*----------LISTENERS---------*/

            originView.setOnClickListener(this);
            destinationView.setOnClickListener(this);

            // A new picker is built on each click from the current selectedDate, so it opens on
            // the last accepted date.
            dateView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    datePicker = DatePickerDialog.newInstance(TrainListFragment.this, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
                    // The dialog allows this span of years and future days; onDateSet still
                    // rejects past days and days more than three months ahead.
                    datePicker.setYearRange(1985, 2028);
                    datePicker.setAllowFuture(true);
                    datePicker.show(getFragmentManager(), DATE_PICKER_TAG);
                }
            });

            // Only on recreation can a picker already exist under the tag. Setting this fragment
            // as its listener lets a date chosen in the restored dialog reach onDateSet.
            if (savedInstanceState != null) {
                DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag(DATE_PICKER_TAG);
                if (dpd != null) {
                    dpd.setDateSetListener(this);
                }
            }

        }

        return rootView;
    }

    /**
     * A date has been set
     *
     * @param year  the year that was set
     * @param month the month that was set (0-11) for compatibility with {@link Calendar}.
     * @param day   the day of the month that was set
     */
    @Override
    public boolean onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The chosen day keeps the current time of day, so picking today gives equal instants and
        // passes the first check.
        Calendar fechaSeleccionada = Calendar.getInstance(Locale.getDefault());
        fechaSeleccionada.set(Calendar.DAY_OF_MONTH, day);
        fechaSeleccionada.set(Calendar.MONTH, month);
        fechaSeleccionada.set(Calendar.YEAR, year);
        Calendar fechaActual = Calendar.getInstance(Locale.getDefault());
        // Both calendars share the time of day, so the comparison turns on the date.
        fechaActual.set(Calendar.HOUR_OF_DAY, fechaSeleccionada.get(Calendar.HOUR_OF_DAY));
        fechaActual.set(Calendar.MINUTE, fechaSeleccionada.get(Calendar.MINUTE));
        fechaActual.set(Calendar.SECOND, fechaSeleccionada.get(Calendar.SECOND));
        fechaActual.set(Calendar.MILLISECOND, fechaSeleccionada.get(Calendar.MILLISECOND));

        /*----------Fecha anterior a la fecha del día---------*/
        if (fechaActual.getTimeInMillis() > fechaSeleccionada.getTimeInMillis()) {
            GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarError(getString(R.string.error_fecha_anterior_actual));
        } else {
            // add(MONTH, 3) keeps the day of the month, or clamps it to the end of a shorter
            // target month. A date exactly three months ahead is accepted, and one day later is
            // rejected.
            fechaActual.add(Calendar.MONTH, 3);
            /*----------Fecha superior a tres meses---------*/
            if (fechaActual.getTimeInMillis() < fechaSeleccionada.getTimeInMillis()) {
                GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarError(getString(R.string.error_fecha_posterior_permitida));
            } else {
                // Only selectedDate changes here; selectedDateText is recomputed from it in the
                // TextoEvent handler. true reports an accepted date, and both rejections fall
                // through to false.
                selectedDate = fechaSeleccionada;
                GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarFecha(selectedDate);
                return true;
            }
        }
        return false;
    }

    /*---------Catch Bus Events--------*/

    public void onEvent(MessageEvents.MessageEvent messageEvent) {
        // Retry searches again with the last trainRequest; the first load builds one too.
        if (messageEvent.isEsError()) {
            // Same panel as showError, but the retry goes through searchTrains with the stored
            // trainRequest, so it repeats the station checks and disables the stations area while
            // loading.
            loadingLayout.setVisibility(View.GONE);
            trainList.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
            setChildrenEnabled(true, stationsLayout);
            errorText.setText(messageEvent.getMensaje());
            errorText.setTextColor(Color.GRAY);
            retryButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    searchTrains(trainRequest);
                }
            });
        } else {
            // The fragment manager refuses an anonymous DialogFragment, so the alert is shown by
            // itself.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The button needs no action, because pressing it closes the dialog.
            builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            // A null or empty message falls back to the generic error text.
            builder.setMessage((messageEvent.getMensaje() != null && !messageEvent.getMensaje().isEmpty()) ? messageEvent.getMensaje() : getString(R.string.error_generico));
            // Not cancelable, so Back or an outside touch does not close it; only the OK button
            // does.
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The favorite is toggled for the current ordered origin and destination pair. The icon is
        // set from the negated earlier state rather than read again from storage.
        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_fav:
                Favorite trainFav = new Favorite(originStation, destinationStation);
                boolean isFavorite = FavoritesStorage.isFavorite(getActivity(), trainFav);
                if (isFavorite) {
                    FavoritesStorage.removeFavorite(getActivity(), trainFav);

                } else {
                    // An analytics state is recorded only when a favorite is added, not when one
                    // is removed.
                    com.adobe.mobile.Analytics.trackState("Añade favorito trayecto", null);
                    FavoritesStorage.addFavorite(getActivity(), trainFav);
                }
                item.setIcon(FavoritesStorage.getFavoriteIcon(!isFavorite));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Marks the first drawer entry as checked each time the screen shows; the host must be
     * MainActivity for the cast.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).getNavigationDrawerFragment().getDrawerListView()
                .setItemChecked(0, true);

        super.onResume();
        // Records an analytics state with the origin and destination descriptions on every resume,
        // including returns from the route detail.
        HashMap<String,Object> datos = new HashMap<String,Object>();
        datos.put("a.origen", this.originStation.getDescription());
        datos.put("a.destino", this.destinationStation.getDescription());
        com.adobe.mobile.Analytics.trackState("Consulta horarios", datos);
        // Only a resume that follows navigateToStationList compares stations. If either differs
        // from the app's current station, each non-null current station replaces its field and a
        // new search runs. The flag is then cleared either way, so later resumes do not search
        // again.
        if (stationsChanged) {
            if (!GarsanorTrenesAplication.getInstance().getCurrentStationOrigin().equals(originStation) ||
                    !GarsanorTrenesAplication.getInstance().getCurrentStationDestination().equals(destinationStation)) {
                if (GarsanorTrenesAplication.getInstance().getCurrentStationOrigin() != null) {
                    originStation = GarsanorTrenesAplication.getInstance().getCurrentStationOrigin();
                    originView.setText(originStation.getDescription());
                }
                if (GarsanorTrenesAplication.getInstance().getCurrentStationDestination() != null) {
                    destinationStation = GarsanorTrenesAplication.getInstance().getCurrentStationDestination();
                    destinationView.setText(destinationStation.getDescription());
                }
                trainRequest = new TrainListRequest("X1000476", GarsanorTrenesAplication.getInstance().getAppVersionData(), GarsanorTrenesAplication.getInstance().getLocationBean(), "VMH",
                        originStation.getCode(), destinationStation.getCode(), selectedDateText, "00:00", null, "00:00", "1",
                        GarsanorTrenesAplication.getInstance().getSession(), false, "100", "VNT", "0");
                searchTrains(trainRequest);
            }
            stationsChanged = false;
        }
    }

    /**
     * Intercambia las estaciones de origen y destino y relanza la búsqueda
     *
     * @param clearRequest Bean con la información del evento
     */
    public void onEvent(CalendarioEvents.ClearEvent clearRequest) {
        // Swaps the ends, for example origin A and destination B becoming origin B and destination
        // A. The pair is stored as the app's current stations too, so that the station-return
        // check in onResume sees the swapped pair and not the old one.
        if (originStation != null && destinationStation != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            // Copies are made through the Station copy constructor, so the temporary holds its own
            // object across the two reassignments.
            Station stationTmp = new Station(originStation);

            originStation = new Station(destinationStation);
            destinationStation = new Station(stationTmp);

            GarsanorTrenesAplication.getInstance().setCurrentStationOrigin(originStation);
            GarsanorTrenesAplication.getInstance().setCurrentStationDestination(destinationStation);
            originView.setText(originStation.getDescription());
            destinationView.setText(destinationStation.getDescription());
            trainRequest = new TrainListRequest("X1000476", GarsanorTrenesAplication.getInstance().getAppVersionData(), GarsanorTrenesAplication.getInstance().getLocationBean(), "VMH",
                    originStation.getCode(), destinationStation.getCode(), selectedDateText, "00:00", null, "00:00", "1",
                    GarsanorTrenesAplication.getInstance().getSession(), false, "100", "VNT", "0");
            searchTrains(trainRequest);
            // The favorite is looked up again for the swapped pair, because the icon showed the
            // state of the old pair.
            if (optionsMenu != null) {
                MenuItem menuItem = optionsMenu.getItem(0);
                menuItem.setIcon(FavoritesStorage.getFavoriteIcon(FavoritesStorage.isFavorite(getActivity(), new Favorite(originStation, destinationStation))));
            }
        } else {
            // Reached when either station is null; nothing is swapped and no search starts.
            GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarError(getString(R.string.error_seleccion_estaciones));
        }
    }

    /**
     * Actualiza la fecha mostrada y relanza la búsqueda con la fecha seleccionada
     *
     * @param eventoControlResultado Bean con la información del evento
     */
    public void onEvent(CalendarioEvents.TextoEvent eventoControlResultado) {
        // Shows the new date text and searches again. selectedDateText is rebuilt from
        // selectedDate, which onDateSet last replaced, so both requests and the route detail use
        // the new day.
        dateView.setText(eventoControlResultado.getTexto());

        // The spinner shows at once; searchTrains then also hides the list and the retry panel
        // when the stations are valid.
        loadingLayout.setVisibility(View.VISIBLE);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        selectedDateText = sdf.format(selectedDate.getTime());
        trainRequest = new TrainListRequest("X1000476", GarsanorTrenesAplication.getInstance().getAppVersionData(), GarsanorTrenesAplication.getInstance().getLocationBean(), "VMH",
                originStation.getCode(), destinationStation.getCode(), selectedDateText, "00:00", null, "00:00", "1",
                GarsanorTrenesAplication.getInstance().getSession(), false, "100", "VNT", "0");
        searchTrains(trainRequest);

    }

    /**
     * Abre la lista de estaciones para elegir origen o destino
     *
     * @param eventoControlEstacion Bean con la información del evento
     */
    public void onEvent(CalendarioEvents.EstacionEvent eventoControlEstacion) {
        // Opens the station list for the origin or the destination as the event says; that also
        // sets stationsChanged, so onResume checks the choice on return.
        navigateToStationList(eventoControlEstacion.isEsOrigen());
    }
}
