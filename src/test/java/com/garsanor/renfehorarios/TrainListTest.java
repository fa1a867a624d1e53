/*
 * Exercises the train list fragment against Backend. open pushes the fragment with the same
 * arguments the search form passes, and click waits until the loading panel is gone before rows
 * are read. rows flattens each laid-out row into a line of code, times, duration and price. Those
 * lines are matched against madridBarcelona, whose expected trains depend on the weekday. The
 * first test covers fares, buying with and without the ticket app installed, station and train
 * favourites, the route screen, moving the day, swapping and the date dialog. The second covers
 * the retry panel after errors, an error alert for a refused date, and equal stations.
 */
package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.datePicker.date.DatePickerDialog;
import com.garsanor.renfehorarios.fragment.RouteFragment;
import com.garsanor.renfehorarios.fragment.TrainListFragment;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.services.beans.trainlist.TrainInfo;

import app.trainlist.TrainViewHolder;

import com.google.gson.Gson;

import favorites.Favorite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class TrainListTest {

    /**
     * A regex for a price with two decimals and a euro sign, for example "45.20 €". The dots are
     * escaped so they match only a literal point.
     */
    private static final String PRICE = "\\d+\\.\\d\\d €";
    /**
     * Day-month-year format, used for the buy and route extras and for the list's selected date
     * text.
     */
    private final SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");

    @Test
    public void listsTrainsWithFaresBuyFavouriteDetailDayAndSwap() throws Exception {
        MainActivity main = Device.start().get();
        TrainListFragment list = open(main, "10100", "30100");
        Calendar day = Calendar.getInstance();
        // Passing rows as the assertion message shows the actual list when the pattern fails.
        assertTrue(rows(list), rows(list).matches(madridBarcelona(day)));

        // The first laid-out row. Its expand button fills a nested list with that train's fares.
        View row = ((RecyclerView) list.getView().findViewById(R.id.listaConsultaTrenes)).getChildAt(0);
        row.findViewById(R.id.expand_button).performClick();
        RecyclerView fares = row.findViewById(R.id.pack_price_list);
        Device.waitFor(() -> fares.getChildCount() == 6);
        assertEquals("Promo", Device.text(fares.getChildAt(0), R.id.fare_description));
        // With no ticket app installed, the buy button opens that app's market page.
        row.findViewById(R.id.buy_button).performClick();
        assertEquals("market://details?id=com.garsanor.wsm", shadowOf(main).getNextStartedActivity().getDataString());
        // Registering the ticket package with a launcher activity makes the next buy click open
        // that activity instead of the market.
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        PackageInfo ticketApp = new PackageInfo();
        ticketApp.packageName = "com.garsanor.wsm";
        packages.installPackage(ticketApp);
        ComponentName splash = new ComponentName("com.garsanor.wsm", "ticket.ui.splash.SplashActivity");
        packages.addActivityIfNotPresent(splash);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(splash, launcher);
        row.findViewById(R.id.buy_button).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(splash, buy.getComponent());
        // The time part is 00:00 because open built the list's calendar through truncarHora.
        assertEquals("Madrid-Central 10100 Barcelona-Sants 30100 " + date.format(day.getTime()) + " 00:00",
                String.join(" ", buy.getStringExtra("estacionIdaRH"), buy.getStringExtra("originStationCode"),
                        buy.getStringExtra("estacionVueltaRH"), buy.getStringExtra("destinationStationCode"),
                        buy.getStringExtra("fechaRH")));
        // Rebound to a bookable train without fares or flags, the row shows neither a price nor the former fares.
        ((TrainViewHolder) ((RecyclerView) list.getView().findViewById(R.id.listaConsultaTrenes)).getChildViewHolder(row)).bind(new Gson().fromJson(
                "{originDate: '01-01-2027 07:00', arrivalDate: '01-01-2027 09:45', availableForSale: '1', classTrain: []}", TrainInfo.class), 0);
        assertEquals("--", Device.text(row, R.id.train_price));
        row.findViewById(R.id.expand_button).performClick();
        assertNull(fares.getAdapter());

        // The toolbar's favourite action stores the station pair, which the favourites file then
        // contains.
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_fav, 0));
        assertTrue(FavoritesStorage.loadFavorites(main).containsFavorite(new Favorite(Device.station("10100"), Device.station("30100"))));
        // Tapping the detail text opens the route screen for that train.
        row.findViewById(R.id.train_detail_text).performClick();
        assertTrue(Device.shown(main) instanceof RouteFragment);
        shadowOf(main).clickMenuItem(R.id.action_fav); // the train, whose class has seat preferences
        GarsanorTrenesAplication.getInstance().setDataSource(null); // as after a restart: read again from fav1.txt
        // Two favourites remain after rereading: the station pair and the train.
        assertEquals(2, FavoritesStorage.getFavorites(main).getFavorites().size());
        Bundle route = Device.shown(main).getArguments();
        // The route screen gets the train code, both station codes and the travel date as strings.
        assertEquals("03061 10100 30100 " + date.format(day.getTime()), String.join(" ", route.getString("BUNDLE_ROUTE_TRAIN_CODE"),
                route.getString("BUNDLE_ROUTE_ORIG_STATION"), route.getString("BUNDLE_ROUTE_DEST_STATION"),
                route.getString("BUNDLE_ROUTE_TRAVEL_DATE")));
        main.onBackPressed();
        // Back returns to the same list instance. Its buttons are clicked only once it is resumed
        // again.
        Device.waitFor(() -> Device.shown(main) == list && list.isResumed());

        // The day is advanced alongside Next so the weekday-dependent expectation matches the new
        // day.
        day.add(Calendar.DATE, 1);
        click(list, R.id.buttonNext);
        // The date text is prefixed so a failure shows the date together with the rows.
        String shown = list.selectedDateText + "\n" + rows(list);
        assertTrue(shown, shown.matches(date.format(day.getTime()) + "\n" + madridBarcelona(day)));
        click(list, R.id.btnFlechaArriba);
        // After the swap, the list holds the two trains in the opposite direction, and no weekday
        // rule applies.
        assertTrue(rows(list), rows(list).matches("03062 08:00-10:45 2h 45m " + PRICE + "\n03182 18:00-20:45 2h 45m " + PRICE + "\n"));
        list.getView().findViewById(R.id.txtFecha).performClick();
        Device.waitFor(() -> true);
        // This time the date dialog is found in the activity's own fragment manager, under the
        // list's tag.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ((DatePickerDialog) main.getSupportFragmentManager()
                .findFragmentByTag(TrainListFragment.DATE_PICKER_TAG)).getDialog();
        // Four more days puts the picked date five days from today. The max-date check shows that
        // day can be offered.
        day.add(Calendar.DATE, 4);
        assertTrue(picker.getDatePicker().getMaxDate() > day.getTimeInMillis()); // the picker offers later days
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Id 0 clicks nothing and only waits for the search started by the dialog.
        click(list, 0);
        assertEquals(date.format(day.getTime()), list.selectedDateText);

        TrainListFragment toledo = open(main, "11100", "10000");
        // For this pair, the last train has no price, only the web purchase text.
        assertTrue(rows(toledo), rows(toledo).endsWith("08171 17:10-17:43 0h 33m Compra en la web\n"));
    }

    @Test
    public void errorsShowTheDescriptionInTheRetryPanelAndRetrySearchesAgain() {
        MainActivity main = Device.start().get();
        // With the backend down before opening, the first search fails and the retry panel shows
        // the generic error.
        Backend.stop();
        TrainListFragment list = open(main, "10100", "30100");
        assertEquals(list.getString(R.string.error_generico), Device.text(list.getView(), R.id.txtError));
        Backend.start();
        click(list, R.id.btnReintentarTrenes);
        assertTrue(rows(list), rows(list).matches(madridBarcelona(Calendar.getInstance())));
        // A message shown through the presenter and then a retry leave the train list visible
        // again.
        GarsanorTrenesAplication.getInstance().getBusquedaPresenter().mostrarMensaje("Sin conexión", true);
        click(list, R.id.btnReintentarTrenes);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.listaConsultaTrenes).getVisibility());

        // Prev on today's date is refused with the same alert the search form uses.
        click(list, R.id.buttonPrev);
        assertEquals(list.getString(R.string.error_fecha_anterior_actual),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        TrainListFragment same = open(main, "10100", "10000");
        // For this pair the search is answered in the retry panel, with the equal-stations text
        // instead of a list.
        assertEquals(View.VISIBLE, same.getView().findViewById(R.id.lyReintentarTrenes).getVisibility());
        assertEquals("Las estaciones de origen y destino son iguales", Device.text(same.getView(), R.id.txtError));
    }

    /** The list as the search form's Consultar opens it, for today, once its answer is shown. */
    private static TrainListFragment open(MainActivity main, String from, String to) {
        Bundle arguments = new Bundle();
        // The calendar goes through the presenter's truncarHora, as the form's date would, and the
        // label is "Hoy".
        arguments.putSerializable("BUNDLE_TRAINS_CALENDAR",
                GarsanorTrenesAplication.getInstance().getBusquedaPresenter().truncarHora(Calendar.getInstance()));
        arguments.putSerializable("BUNDLE_TRAINS_ORIGIN_STATION", Device.station(from));
        arguments.putSerializable("BUNDLE_TRAINS_DESTINATION_STATION", Device.station(to));
        arguments.putString("BUNDLE_TEXTO_FECHA", "Hoy");
        TrainListFragment list = new TrainListFragment();
        list.setArguments(arguments);
        // The fragment replaces the container content and is added to the back stack under the
        // same tag, so back returns from later screens to it.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, list, "CONSULTA_LISTA_TRENES_FRAGMENT")
                .addToBackStack("CONSULTA_LISTA_TRENES_FRAGMENT").commit();
        // The fragment must be resumed before its first search is awaited with click(list, 0).
        Device.waitFor(() -> list.isResumed());
        click(list, 0);
        return list;
    }

    /** Clicks a view of the list (none for 0) and waits until the search's answer is shown. */
    private static void click(TrainListFragment list, int id) {
        // Id 0 means no view is clicked, which is used to wait for a search already started.
        if (id != 0) {
            list.getView().findViewById(id).performClick();
        }
        // The loading panel turning GONE marks the answer as shown. One more wait follows before
        // rows are read.
        Device.waitFor(() -> list.getView().findViewById(R.id.lyCargandoTrenes).getVisibility() == View.GONE);
        Device.waitFor(() -> true);
    }

    /** Madrid-Central to Barcelona-Sants: 03101 runs on weekdays, 03171 is full on Fridays. */
    private static String madridBarcelona(Calendar day) {
        // For example, a Saturday or Sunday drops 03101, and a Friday shows 03171 as "Completo"
        // instead of a price.
        int weekday = day.get(Calendar.DAY_OF_WEEK);
        return "03061 07:00-09:45 2h 45m " + PRICE + "\n"
                + (weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY ? "" : "03101 10:00-12:45 2h 45m " + PRICE + "\n")
                + "03171 17:00-19:45 2h 45m " + (weekday == Calendar.FRIDAY ? "Completo" : PRICE) + "\n";
    }

    private static String rows(TrainListFragment list) {
        RecyclerView trains = list.getView().findViewById(R.id.listaConsultaTrenes);
        StringBuilder rows = new StringBuilder();
        // Only rows currently laid out as children are read, not the whole adapter.
        for (int i = 0; i < trains.getChildCount(); i++) {
            View row = trains.getChildAt(i);
            rows.append(Device.text(row, R.id.train_code) + " " + Device.text(row, R.id.departure_time) + "-" + Device.text(row, R.id.arrival_time)
                    + " " + Device.text(row, R.id.travel_duration) + " " + Device.text(row, R.id.train_price) + "\n");
        }
        return rows.toString();
    }


}
