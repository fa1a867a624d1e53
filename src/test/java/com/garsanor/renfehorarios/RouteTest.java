/*
 * Builds the arguments a train-list detail passes to RouteFragment, commits the fragment into the
 * main container and waits until its loading panel is hidden. shown flattens the screen into
 * strings: first the origin and destination header, then for each group (one leg) its transfer
 * text when the group view has one, then each stop as "time station". The tests cover a direct
 * train and a two-leg train whose code joins two codes with "/". They also cover the favourite
 * star, an error message shown for an unknown train, and a network failure followed by retry.
 */
package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.fragment.RouteFragment;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.renfehorarios.util.FragmentTransactionHelper;
import com.garsanor.services.beans.trainlist.Station;
import com.garsanor.services.beans.trainlist.TrainInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import favorites.Favorite;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    /** Opens the route with the arguments the train list's detail gives it; waits for the answer. */
    private static RouteFragment open(MainActivity main, String code, String from, String to, Calendar day) {
        TrainInfo train = new TrainInfo();
        train.setTrainCode(code);
        train.setTrainDescription("AV");
        train.setTravelDuration("2h 45m");
        train.setOriginStation(new Station());
        train.getOriginStation().setStationCode(from);
        train.setArrivalStation(new Station());
        train.getArrivalStation().setStationCode(to);
        Bundle args = new Bundle();
        // The whole TrainInfo is passed as well, and the favourite in the test is built from it.
        args.putSerializable("BUNDLE_TRAIN_INFO", train);
        args.putString("BUNDLE_ROUTE_ORIG_STATION", from);
        args.putString("BUNDLE_ROUTE_DEST_STATION", to);
        args.putString("BUNDLE_ROUTE_TRAIN_CODE", code);
        args.putString("BUNDLE_ROUTE_TRAIN_DESC", train.getTrainDescription());
        // The travel date is written as day-month-year, with two-digit day and month.
        args.putString("BUNDLE_ROUTE_TRAVEL_DATE", new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()));
        args.putString("BUNDLE_TEXTO_FECHA", main.getString(R.string.hoy));
        args.putString("BUNDLE_TIEMPO_RECORRIDO", train.getTravelDuration());
        RouteFragment route = new RouteFragment();
        route.setArguments(args);
        // Device.open holds the fragment's background request until the opening transition has
        // ended.
        Device.open(() -> {
            FragmentTransaction transaction = main.getSupportFragmentManager().beginTransaction();
            FragmentTransactionHelper.prepareTransaction(transaction);
            // The fragment replaces the container's content under a tag and on the back stack, as
            // a normal navigation step would.
            transaction.replace(R.id.container, route, "CONSULTA_RECORRIDO_FRAGMENT").addToBackStack(null).commit();
        });
        // The loading panel is hidden after an error as well, so this wait ends whichever way the
        // answer turns out.
        Device.waitFor(() -> route.getView().findViewById(R.id.lyCargandoRecorrido).getVisibility() == View.GONE);
        return route;
    }


    /** Header, then per leg its transfer line (after the first) and "time station" rows. */
    private static List<String> shown(View view) {
        ExpandableListView list = view.findViewById(R.id.listaRecorrido);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The list starts with the two header texts, origin then destination.
        List<String> rows = new ArrayList<>(Arrays.asList(Device.text(view, R.id.txtEstacionOrigen), Device.text(view, R.id.txtEstacionDestino)));
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Each group header is built afresh. Only a layout that contains txtTransbordo adds a
            // transfer line, and in the checks below the first leg has none.
            TextView transfer = adapter.getGroupView(g, true, null, list).findViewById(R.id.txtTransbordo);
            if (transfer != null) {
                rows.add(transfer.getText().toString());
            }
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View row = adapter.getChildView(g, c, false, null, list);
                rows.add(Device.text(row, R.id.txtRecorridoHora) + " " + Device.text(row, R.id.txtRecorridoEstacion));
            }
        }
        return rows;
    }

    @Test
    public void routesShowEachTrainsStopsWithTheTransferAndTheStarKeepsTheTrain() {
        MainActivity main = Device.start().get();
        RouteFragment direct = open(main, "03061", "10100", "30100", Calendar.getInstance());
        View view = direct.getView();
        assertEquals(Arrays.asList("Madrid-Central", "Barcelona-Sants", "07:00 Madrid-Central",
                "08:20 Zaragoza-Delicias", "09:45 Barcelona-Sants"), shown(view));
        // The info line joins description and code, then the date text (the hoy string here) and
        // the duration.
        assertEquals("AV 03061 " + main.getString(R.string.hoy) + " 2h 45m", Device.text(view, R.id.txtTrenInfo) + " "
                + Device.text(view, R.id.txtFecha) + " " + Device.text(view, R.id.txtDuracion));

        Favorite favorite = new Favorite((TrainInfo) direct.getArguments().getSerializable("BUNDLE_TRAIN_INFO"));
        shadowOf(main).clickMenuItem(R.id.action_fav);
        assertTrue(FavoritesStorage.isFavorite(main, favorite));
        shadowOf(main).clickMenuItem(R.id.action_fav);
        assertFalse(FavoritesStorage.isFavorite(main, favorite));

        // The two-leg route is asked for on a weekday: today if it is Monday to Friday, otherwise
        // the following Monday.
        Calendar weekday = Calendar.getInstance();
        while (weekday.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || weekday.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            weekday.add(Calendar.DAY_OF_MONTH, 1);
        }
        // "02072/03101" names the two trains. The second leg's header shows the transbordo string
        // followed by "AV 03101".
        view = open(main, "02072/03101", "50100", "30100", weekday).getView();
        assertEquals(Arrays.asList("Sevilla-Santa Justa", "Barcelona-Sants", "06:45 Sevilla-Santa Justa",
                "07:28 Córdoba Central", "09:15 Madrid-Central", main.getString(R.string.transbordo) + " AV 03101",
                "10:00 Madrid-Central", "11:20 Zaragoza-Delicias", "12:45 Barcelona-Sants"), shown(view));
    }

    @Test
    public void anErrorShowsTheRetryPanelAndRetryAsksAgain() {
        MainActivity main = Device.start().get();
        // For code X the screen shows the error text it received exactly as given, with the retry
        // panel visible.
        View view = open(main, "X", "10100", "30100", Calendar.getInstance()).getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.lyReintentarRecorrido).getVisibility());
        assertEquals("El tren X no existe", Device.text(view, R.id.txtError));

        Backend.stop();
        // This request starts at 20100, so after retry only the stops from Zaragoza-Delicias
        // onward are listed.
        View failed = open(main, "03061", "20100", "30100", Calendar.getInstance()).getView();
        assertEquals(main.getString(R.string.error_generico), Device.text(failed, R.id.txtError));
        Backend.start();
        // Retry repeats the same request on the same fragment, so the failed view itself refills.
        failed.findViewById(R.id.btnReintentarRecorrido).performClick();
        Device.waitFor(() -> failed.findViewById(R.id.lyCargandoRecorrido).getVisibility() == View.GONE);
        assertEquals(View.GONE, failed.findViewById(R.id.lyReintentarRecorrido).getVisibility());
        assertEquals(Arrays.asList("Zaragoza-Delicias", "Barcelona-Sants", "08:20 Zaragoza-Delicias",
                "09:45 Barcelona-Sants"), shown(failed));
    }
}
