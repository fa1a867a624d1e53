/*
 * Stores one favourite of each kind through FavoritesStorage: a route between two stations, a
 * single station and a single train. It then checks the favourites list both in the drawer
 * fragment and in the standalone ListaFavoritosActivity. Tapping a row opens the matching screen:
 * the train list for the route, punctuality for the station and the route screen for the train. A
 * deletion replaces the list's adapter, so the test waits for that new adapter. At the end it
 * reads the stored count back from storage after clearing the in-memory data.
 */
package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsanor.renfehorarios.activity.ListaFavoritosActivity;
import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.fragment.FavoritesFragment;
import com.garsanor.renfehorarios.fragment.PunctualityFragment;
import com.garsanor.renfehorarios.fragment.RouteFragment;
import com.garsanor.renfehorarios.fragment.TrainListFragment;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.services.beans.trainlist.TrainInfo;

import com.google.gson.Gson;

import favorites.Favorite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /** A train as the train list's answer gives it. */
    private static final String TRAIN = "{trainCode: '03061', trainDescription: 'AV', travelDuration: '2h 45m',"
            + " originStation: {stationCode: '10100', stationDescription: 'Madrid-Central'},"
            + " arrivalStation: {stationCode: '30100', stationDescription: 'Barcelona-Sants'}}";

    @Test
    public void storedFavouritesAreListedOpenedAndDeleted() {
        MainActivity main = Device.start().get();
        GarsanorTrenesAplication app = GarsanorTrenesAplication.getInstance();
        // The codes refer to stations loaded by Device.start, and the rows show their
        // descriptions; for example, 10100 appears as Madrid-Central.
        FavoritesStorage.addFavorite(main, new Favorite(Device.station("10100"), Device.station("30100")));
        FavoritesStorage.addFavorite(main, new Favorite(Device.station("20100")));
        FavoritesStorage.addFavorite(main, new Favorite(new Gson().fromJson(TRAIN, TrainInfo.class)));
        app.setDataSource(null); // as after a restart: read again from fav1.txt

        ListView list = openFavourites(main);
        // Rows follow insertion order. A route shows "origin - destination", a station shows its
        // name, and a train shows "description code (origin - destination)".
        assertEquals(3, list.getAdapter().getCount());
        assertRow(list, 0, "Madrid-Central - Barcelona-Sants", R.drawable.ic_lista_trayecto);
        assertRow(list, 1, "Zaragoza-Delicias", R.drawable.ic_lista_estacion);
        assertRow(list, 2, "AV 03061 (Madrid-Central - Barcelona-Sants)", R.drawable.ic_lista_tren);

        // The route row opens the train list. Its rows come from a background request, so the test
        // waits until at least two have arrived.
        TrainListFragment trains = (TrainListFragment) open(main, list.getChildAt(0));
        RecyclerView rows = trains.getView().findViewById(R.id.listaConsultaTrenes);
        Device.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);

        // The favourites list is reopened before each tap because the previous tap replaced it in
        // the container.
        PunctualityFragment punctuality = (PunctualityFragment) open(main, openFavourites(main).getChildAt(1));
        ViewPager pager = punctuality.getView().findViewById(R.id.pager);
        Device.waitFor(() -> pager.getAdapter() != null);

        RouteFragment route = (RouteFragment) open(main, openFavourites(main).getChildAt(2));
        ExpandableListView stops = route.getView().findViewById(R.id.listaRecorrido);
        // The train favourite opens its route, and loading is done once the first leg holds three
        // stops.
        Device.waitFor(() -> stops.getExpandableListAdapter() != null && stops.getExpandableListAdapter().getChildrenCount(0) == 3);

        ListView favourites = openFavourites(main);
        ListAdapter before = favourites.getAdapter();
        // This deletes the first row, the route. The list rebuilds with a new adapter, so the wait
        // compares adapter references rather than counts.
        favourites.getChildAt(0).findViewById(R.id.eliminarFavorito).performClick();
        Device.waitFor(() -> favourites.getAdapter() != before);
        assertEquals(2, favourites.getAdapter().getCount());
        assertRow(favourites, 0, "Zaragoza-Delicias", R.drawable.ic_lista_estacion);

        // A separate activity reads the same storage and shows the two favourites that are left,
        // with the train at row 1.
        ActivityController<ListaFavoritosActivity> alone = Robolectric.buildActivity(ListaFavoritosActivity.class).setup();
        ListView aloneList = alone.get().listView;
        assertEquals(2, aloneList.getAdapter().getCount());
        assertRow(aloneList, 1, "AV 03061 (Madrid-Central - Barcelona-Sants)", R.drawable.ic_lista_tren);
        ListAdapter aloneBefore = aloneList.getAdapter();
        aloneList.getChildAt(0).findViewById(R.id.eliminarFavorito).performClick();
        Device.waitFor(() -> aloneList.getAdapter() != aloneBefore);
        assertEquals(1, aloneList.getAdapter().getCount());
        // Clearing the data source again makes the count below come from storage, not from memory.
        app.setDataSource(null);
        assertEquals(1, FavoritesStorage.getFavorites(main).getFavorites().size());
        alone.destroy();
    }

    private static ListView openFavourites(MainActivity main) {
        ListView list = ((FavoritesFragment) Device.drawerEntry(main, 2)).listView;
        // Measuring the ListView and laying it out in a 1000 by 2000 box makes it create its row
        // views. Without this, getChildAt has no rows to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static Fragment open(MainActivity main, View row) {
        // Device.open holds the new screen's background request until its opening transition has
        // ended.
        Device.open(row::performClick);
        return Device.shown(main);
    }

    private static void assertRow(ListView list, int position, String label, int icon) {
        View row = list.getChildAt(position);
        assertEquals(label, ((TextView) row.findViewById(R.id.listaEstacionesEstacion)).getText().toString());
        assertEquals(icon, shadowOf(row.findViewById(R.id.listaEstacionesImgLocaliz).getBackground()).getCreatedFromResId());
    }

}
