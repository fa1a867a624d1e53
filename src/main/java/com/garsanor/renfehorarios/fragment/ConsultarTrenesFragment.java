/*
 * Implements the search screen, where the user picks an origin station, a destination station and
 * a travel day, then opens a station picker, the train list or a punctuality screen. Each
 * navigation replaces the activity's container and adds to the back stack. Clicks go, with the
 * current calendar, to the application's search presenter, and EventBus events come back through
 * the onEvent methods to set the day text, navigate or show errors. Stations are shared through
 * the application's current origin and destination, copied into this fragment in onResume, and
 * saved as JSON preferences after a valid query.
 */
package com.garsanor.renfehorarios.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.datePicker.date.DatePickerDialog;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.presenter.CalendarioEvents;
import com.garsanor.renfehorarios.presenter.EstacionesEvents;
import com.garsanor.renfehorarios.presenter.MessageEvents;
import com.garsanor.renfehorarios.util.FragmentTransactionHelper;

import java.util.Calendar;
import java.util.Locale;

/**
 * Fragmento que muestra la pantalla de consulta.
 *
 */
public class ConsultarTrenesFragment extends EventBusFragment implements View.OnClickListener, DatePickerDialog.DateSetListener {

	/**
	 * Argument key for the section number read in onCreate; configureBlock uses it to pick the
	 * header text and whether the map button shows.
	 */
	public static final String ARG_POSITION = "position";

	/**
	 * Replaced on every tap of the day text, so the dialog built in onCreate is only a starting
	 * value.
	 */
	DatePickerDialog datePickerDialog;
	/**
	 * The same tag shows the dialog and finds it again after recreation in createListener.
	 */
	public static final String DIALOG_DATE_PICKER = "datepicker";

	private TextView txtCity;
	private Button btnShowMap;

	/**
	 * Selected travel day, starting as today with its time truncated by the presenter; onDateSet
	 * replaces it only when the picked date passes both range checks.
	 */
	private Calendar calendar;
	private TextView txtDay;
	private ImageButton btnPrevDay;
	private ImageButton btnNextday;

	private TextView txtOrigStation;
	private TextView txtDestStation;
	/**
	 * Copies of the application's current stations, refreshed in onResume and swapped by the
	 * ClearEvent handler; null until a station is chosen.
	 */
	private Station originStation;
	private Station destinationStation;

	private Button btnConsultar;
	private Button btnPuntualidadOrig;
	private Button btnPuntualidadDest;

	private ImageButton btnFlechaArriba;

	private int position;

	private Gson gson;

	/**
	 * Cached so onCreateView builds widgets, listeners and stored stations only once, even when
	 * the fragment returns from the back stack.
	 */
	private View inflatedView;

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static ConsultarTrenesFragment newInstance(final int sectionNumber) {
		final ConsultarTrenesFragment fragment = new ConsultarTrenesFragment();
		final Bundle args = new Bundle();
		args.putInt(ARG_POSITION, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public ConsultarTrenesFragment() {
	}

	@Override
	public void onClick(final View v) {
		// Every clickable view except the day text shares this handler; the presenter receives the
		// view and the calendar.
		GarsanorTrenesAplication.getInstance().getBusquedaPresenter().manejarClick(v, calendar);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes creation through newInstance; without arguments getArguments returns null and
		// this line throws.
		position = getArguments().getInt(ARG_POSITION);

		calendar = Calendar.getInstance(Locale.getDefault());
		calendar = GarsanorTrenesAplication.getInstance().getBusquedaPresenter().truncarHora(calendar);
		datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));

		gson = new Gson();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Later calls return the cached view unchanged, so savedInstanceState is only checked on
		// the first build.
		if (inflatedView == null) {
			inflatedView = inflater.inflate(R.layout.fragment_consulta, container, false);
			txtCity = (TextView) inflatedView.findViewById(R.id.textViewCiudad);
			btnShowMap = (Button) inflatedView.findViewById(R.id.buttonMapa);

			btnPrevDay = (ImageButton) inflatedView.findViewById(R.id.buttonPrev);
			btnNextday = (ImageButton) inflatedView.findViewById(R.id.buttonNext);
			txtDay = (TextView) inflatedView.findViewById(R.id.textViewDia);
			txtOrigStation = (TextView) inflatedView.findViewById(R.id.textViewEstacionOrig);
			txtDestStation = (TextView) inflatedView.findViewById(R.id.textViewEstacionDest);
			btnConsultar = (Button) inflatedView.findViewById(R.id.buttonConsultar);

			btnPuntualidadOrig = (Button) inflatedView.findViewById(R.id.btnPuntualidadOrig);
			btnPuntualidadDest = (Button) inflatedView.findViewById(R.id.btnPuntualidadDest);

			btnFlechaArriba = (ImageButton) inflatedView.findViewById(R.id.btnFlechaArriba);

			// Before Honeycomb these image buttons get a plain white background.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				btnFlechaArriba.setBackgroundColor(getResources().getColor(android.R.color.white));

				btnPrevDay.setBackgroundColor(getResources().getColor(android.R.color.white));
				btnNextday.setBackgroundColor(getResources().getColor(android.R.color.white));
			}

			// Must run after the findViewById calls, because it writes to txtCity, btnShowMap and
			// btnConsultar.
			configureBlock();
			createListener(savedInstanceState);

			// JSON written by navigateToTrainList after the last valid query; loading it into the
			// application lets the following onResume show those stations again.
			final String estacionOrigen = GarsanorTrenesAplication.getInstance().loadPreference(
					"PREFERENCIA_ESTACION_ORIGEN", null);
			final String estacionDestino = GarsanorTrenesAplication.getInstance().loadPreference(
					"PREFERENCIA_ESTACION_DESTINO", null);

			if (estacionOrigen != null) {
				GarsanorTrenesAplication.getInstance().setCurrentStationOrigin(gson.fromJson(estacionOrigen, Station.class));
			}
			if (estacionDestino != null) {
				GarsanorTrenesAplication.getInstance().setCurrentStationDestination(gson.fromJson(estacionDestino, Station.class));
			}

		}

		return inflatedView;
	}

	/**
	 * The boolean argument tells the station list which end of the trip it is choosing.
	 */
	private void navigateToStationList(final boolean esOrigen) {
		final Bundle arguments = new Bundle();
		arguments.putBoolean("BUNDLE_STATIONS_IS_ORIGIN", esOrigen);
		final StationListFragment estaciones = new StationListFragment();
		estaciones.setArguments(arguments);

		final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		FragmentTransactionHelper.prepareTransaction(ft);
		ft.replace(R.id.container, estaciones, "CONSULTA_LISTA_ESTACIONES_FRAGMENT");
		ft.addToBackStack("CONSULTA_LISTA_ESTACIONES_FRAGMENT");
		ft.commit();
	}

	private void navigateToTrainList() {
		if ((calendar == null) || (originStation == null) || (destinationStation == null)
				|| (originStation.equals(destinationStation))) {
			if ((originStation != null) && originStation.equals(destinationStation)) {
				GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarError(getString(R.string.error_estaciones_iguales));
			} else {
				GarsanorTrenesAplication.getInstance().getBusquedaPresenter()
						.mostrarError(getString(R.string.error_seleccion_estacion_fecha));
			}
		} else {
			final Bundle arguments = new Bundle();
			arguments.putSerializable("BUNDLE_TRAINS_CALENDAR", calendar);
			arguments.putSerializable("BUNDLE_TRAINS_ORIGIN_STATION", originStation);
			arguments.putSerializable("BUNDLE_TRAINS_DESTINATION_STATION", destinationStation);
			// The day text is passed exactly as displayed, together with the calendar itself.
			arguments.putString("BUNDLE_TEXTO_FECHA", txtDay.getText().toString());
			final TrainListFragment trenes = new TrainListFragment();
			trenes.setArguments(arguments);

			final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			FragmentTransactionHelper.prepareTransaction(ft);
			ft.replace(R.id.container, trenes, "CONSULTA_LISTA_TRENES_FRAGMENT");
			ft.addToBackStack("CONSULTA_LISTA_TRENES_FRAGMENT");
			ft.commit();

			// Favourites and preferences are written only on this valid branch, so a rejected
			// query leaves the stored stations unchanged.
			GarsanorTrenesAplication.getInstance().getStationDao().markFavorite(originStation);
			GarsanorTrenesAplication.getInstance().getStationDao().markFavorite(destinationStation);

			GarsanorTrenesAplication.getInstance().savePreference("PREFERENCIA_ESTACION_ORIGEN",
					gson.toJson(originStation));
			GarsanorTrenesAplication.getInstance().savePreference("PREFERENCIA_ESTACION_DESTINO",
					gson.toJson(destinationStation));

		}

	}

	private void navigateToPuntualidad(final boolean esOrigen) {
		if (esOrigen && (originStation != null) && !originStation.getStationType().equalsIgnoreCase("0")) {
			final Bundle arguments = new Bundle();
			arguments.putSerializable("BUNDLE_PUNTUALIDAD_LISTA", originStation);
			arguments.putBoolean("BUNDLE_PUNTUALIDAD_IS_ORIGIN", esOrigen);
			final PunctualityFragment punctuality = new PunctualityFragment();
			punctuality.setArguments(arguments);

			final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			FragmentTransactionHelper.prepareTransaction(ft);

			ft.replace(R.id.container, punctuality, "CONSULTA_PUNTUALIDAD_FRAGMENT");
			ft.addToBackStack("CONSULTA_PUNTUALIDAD_FRAGMENT");
			ft.commit();

		} else if (!esOrigen && (destinationStation != null) && !destinationStation.getStationType().equalsIgnoreCase("0")) {
			final Bundle arguments = new Bundle();
			arguments.putSerializable("BUNDLE_PUNTUALIDAD_LISTA", destinationStation);
			arguments.putBoolean("BUNDLE_PUNTUALIDAD_IS_ORIGIN", esOrigen);
			final PunctualityFragment punctuality = new PunctualityFragment();
			punctuality.setArguments(arguments);

			final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			FragmentTransactionHelper.prepareTransaction(ft);

			ft.replace(R.id.container, punctuality, "CONSULTA_PUNTUALIDAD_FRAGMENT");
			ft.addToBackStack("CONSULTA_PUNTUALIDAD_FRAGMENT");
			ft.commit();
		} else {
			GarsanorTrenesAplication.getInstance().getBusquedaPresenter()
					.mostrarError(getString(R.string.error_seleccion_estacion_asterisco));
		}

	}

	private void createListener(final Bundle savedInstanceState) {
		btnShowMap.setOnClickListener(this);
		txtDay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Rebuilt on each tap so the dialog opens on the currently selected day, not the
				// day held when the fragment was created.
				datePickerDialog = DatePickerDialog.newInstance(ConsultarTrenesFragment.this,
						calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				// The dialog offers only years 1985 to 2028; onDateSet narrows the accepted range
				// further.
				datePickerDialog.setYearRange(1985, 2028);
				datePickerDialog.setCancelable(false);
				datePickerDialog.show(getFragmentManager(), DIALOG_DATE_PICKER);
			}
		});

		// A date picker still open when the fragment was recreated is found by its tag and pointed
		// at this instance, so its result reaches onDateSet.
		if (savedInstanceState != null) {
			final DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag(DIALOG_DATE_PICKER);
			if (dpd != null) {
				dpd.setDateSetListener(this);
			}
		}
		txtOrigStation.setOnClickListener(this);
		txtDestStation.setOnClickListener(this);
		btnPrevDay.setOnClickListener(this);
		btnNextday.setOnClickListener(this);
		btnConsultar.setOnClickListener(this);
		btnPuntualidadOrig.setOnClickListener(this);
		btnPuntualidadDest.setOnClickListener(this);
		btnFlechaArriba.setOnClickListener(this);
	}

	private void configureBlock() {

		// Position 0 hides the map button; position 1 keeps it; any other position leaves the
		// layout texts as inflated.
		switch (position) {
		case 0:
			txtCity.setText(getString(R.string.midLongDist));
			btnShowMap.setVisibility(View.GONE);
			btnConsultar.setText(getString(R.string.consult));
			break;
		case 1:
			txtCity.setText(getString(R.string.city));
			btnConsultar.setText(getString(R.string.consult));
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onDateSet(final DatePickerDialog dialog, final int year, final int monthOfYear, final int dayOfMonth) {
		// Only the date fields are set, so tempCalendar keeps the current time of day, which the
		// comparison below relies on.
		final Calendar tempCalendar = Calendar.getInstance(Locale.getDefault());
		tempCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		tempCalendar.set(Calendar.MONTH, monthOfYear);
		tempCalendar.set(Calendar.YEAR, year);

		final Calendar tempNow = Calendar.getInstance(Locale.getDefault());
		// The time of day is aligned with tempCalendar so the check compares against now.
		tempNow.set(Calendar.HOUR_OF_DAY, tempCalendar.get(Calendar.HOUR_OF_DAY));
		tempNow.set(Calendar.MINUTE, tempCalendar.get(Calendar.MINUTE));
		tempNow.set(Calendar.SECOND, tempCalendar.get(Calendar.SECOND));
		tempNow.set(Calendar.MILLISECOND, tempCalendar.get(Calendar.MILLISECOND));

		// Rejects past days. Today 10 May and a pick of 9 May gives tempNow greater than
		// tempCalendar, so an error is shown. Picking today gives equal values and passes.
		if (tempNow.getTimeInMillis() > tempCalendar.getTimeInMillis()) {
			GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarError(getString(R.string.error_fecha_anterior_actual));
			return false;
		}

		// Upper bound of three months. From 10 May, a pick of 10 August is accepted because the
		// values are equal, while 11 August is rejected.
		tempNow.add(Calendar.MONTH, 3);
		if (tempNow.getTimeInMillis() >= tempCalendar.getTimeInMillis()) {
			calendar = tempCalendar;
		} else {
			GarsanorTrenesAplication.getInstance().getBusquedaPresenter()
					.mostrarError(getString(R.string.error_fecha_posterior_permitida));
			return false;
		}

		// Returning true accepts the pick; the false returns above report a rejected date to the
		// dialog.
		GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarFecha(calendar);
		return true;
	}

	/**
	 * Change the text size of a given station if is too long.
	 *
	 * @param station
	 * @param txtStation
	 */
	private void changeStationTextSize(final Station station, final TextView txtStation) {
		// Descriptions longer than 28 characters get size 17, lengths 21 to 28 get 19, and 20 or
		// fewer get 22, in the scaled units of TextView.setTextSize(float).
		if (station.getDescription().length() > 28) {
			txtStation.setTextSize(17);
		} else if (station.getDescription().length() > 20) {
			txtStation.setTextSize(19);
		} else {
			txtStation.setTextSize(22);
		}
	}

	/**
	 * Intercambia las estaciones de origen y destino.
	 *
	 * @param event
	 */
	public void onEvent(final CalendarioEvents.ClearEvent event) {

		// Needs both stations. New Station objects are built from each side, and the application's
		// current stations are updated so a later onResume keeps the swapped order.
		if ((originStation != null) && (destinationStation != null)) {
			final Station auxiliar = new Station(originStation);
			originStation = new Station(destinationStation);
			destinationStation = new Station(auxiliar);

			GarsanorTrenesAplication.getInstance().setCurrentStationOrigin(originStation);
			GarsanorTrenesAplication.getInstance().setCurrentStationDestination(destinationStation);

			txtOrigStation.setText(originStation.getDescription());
			txtDestStation.setText(destinationStation.getDescription());
			changeStationTextSize(originStation, txtOrigStation);
			changeStationTextSize(destinationStation, txtDestStation);
		} else {
			GarsanorTrenesAplication.getInstance().getBusquedaPresenter()
					.mostrarError(getString(R.string.error_seleccion_estaciones));
		}
	}

	/**
	 * Re-enables the drawer, hides the title and checks the first drawer entry, then copies
	 * stations the application holds, for example from another screen, into the fields and labels.
	 */
	@Override
	public void onResume() {
		((MainActivity) getActivity()).setNavigationDrawerEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
		((MainActivity) getActivity()).getNavigationDrawerFragment().getDrawerListView().setItemChecked(0, true);

		// A null application value leaves the field and label as they were, so each side refreshes
		// on its own.
		if (GarsanorTrenesAplication.getInstance().getCurrentStationOrigin() != null) {
			originStation = GarsanorTrenesAplication.getInstance().getCurrentStationOrigin();
			txtOrigStation.setText(originStation.getDescription());
			changeStationTextSize(originStation, txtOrigStation);
		}

		if (GarsanorTrenesAplication.getInstance().getCurrentStationDestination() != null) {
			destinationStation = GarsanorTrenesAplication.getInstance().getCurrentStationDestination();
			txtDestStation.setText(destinationStation.getDescription());
			changeStationTextSize(destinationStation, txtDestStation);
		}

		// Called last, so the parent's EventBus registration happens after the station fields are
		// refreshed.
		super.onResume();
	}

	/************ EVENTOS DE DATOS DE EVENTBUS. ************/

	/**
	 * Método que guarda la lista de estaciones recibida.
	 *
	 * @param event
	 */
	public void onEvent(final EstacionesEvents.EstacionesListEvent event) {
		// The received station list is kept in the application rather than in this fragment.
		GarsanorTrenesAplication.getInstance().setStations(event.getEstaciones());
	}

	public void onEvent(final CalendarioEvents.TextoEvent event) {
		// Sets the day label to the text the event carries.
		txtDay.setText(event.getTexto());
	}

	public void onEvent(final CalendarioEvents.EstacionEvent event) {
		// Opens the station list for the end named by the event.
		navigateToStationList(event.isEsOrigen());
	}

	public void onEvent(final CalendarioEvents.ResetEvent event) {
		// Runs the validation and navigation in navigateToTrainList.
		navigateToTrainList();
	}

	public void onEvent(final CalendarioEvents.PuntualidadEvent event) {
		// Opens punctuality for the end named by the event, subject to the checks in
		// navigateToPuntualidad.
		navigateToPuntualidad(event.isEsOrigen());
	}

	/**
	 * Mostramos como alerta los errores recibidos.
	 *
	 * @param event
	 */
	public void onEvent(final MessageEvents.MessageEvent event) {
		// The fragment manager refuses an anonymous DialogFragment, so the alert is shown by itself.
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setNeutralButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialogInterface, final int i) {
			}
		});

		// A null or empty message falls back to the generic error text.
		final String message = ((event.getMensaje() == null) || event.getMensaje().isEmpty() ? getString(R.string.error_generico)
				: event.getMensaje());

		builder.setMessage(message);
		// The alert cannot be dismissed with back; only the OK button, whose listener does nothing
		// beyond the default dismissal, closes it.
		builder.setCancelable(false);
		builder.show();
	}
}
