/*
 * Checks what a start leaves behind. The application singleton holds the twelve served stations
 * both in its station DAO and in memory, and the main screen shows a pager. Every drawer entry is
 * then opened in turn and its screen type checked. The second test launches with Backend stopped
 * and expects the generic error alert. It then launches once with the backend running and once
 * without, clearing the in-memory stations before each launch. The stations must come back both
 * times.
 */
package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.fragment.ColorPickerFragment;
import com.garsanor.renfehorarios.fragment.ContactDialogFragment;
import com.garsanor.renfehorarios.fragment.FavoritesFragment;
import com.garsanor.renfehorarios.fragment.OtherAppsFragment;
import com.garsanor.renfehorarios.fragment.PagerFragment;
import com.garsanor.renfehorarios.fragment.StationListFragment;
import com.garsanor.renfehorarios.fragment.WarningListFragment;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startStoresTheServedStationsAndEachDrawerEntryOpensItsScreen() {
        MainActivity main = Device.start().get();
        GarsanorTrenesAplication app = GarsanorTrenesAplication.getInstance();

        // Stations appear both through the DAO and in the application's in-memory list, and the
        // DAO reports a last-update value.
        assertEquals(12, app.getStationDao().getAllStations().size());
        assertEquals(12, app.getStations().size());
        assertEquals("20261201080000", app.getStationDao().getLastUpdate());
        assertTrue(Device.shown(main) instanceof PagerFragment);

        ListView drawer = main.getNavigationDrawerFragment().getDrawerListView();
        // One expected class per drawer position. The null at index 3 skips the type check for
        // that entry but still opens it.
        Class<?>[] screens = {PagerFragment.class, StationListFragment.class, FavoritesFragment.class, null,
                OtherAppsFragment.class, WarningListFragment.class, ColorPickerFragment.class};
        // The drawer must have exactly as many entries as the table, so an added entry fails here.
        assertEquals(screens.length, drawer.getAdapter().getCount());
        for (int position = 0; position < screens.length; position++) {
            Fragment shown = Device.drawerEntry(main, position);
            if (screens[position] != null) {
                assertTrue(screens[position].isInstance(shown));
            }
        }
        // After all entries have been opened, a contact dialog fragment is registered under the
        // tag "CONTACTO".
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("CONTACTO") instanceof ContactDialogFragment);
    }

    @Test
    public void withTheBackendDownTheStationsComeFromSqliteElseTheErrorShows() {
        GarsanorTrenesAplication app = GarsanorTrenesAplication.getInstance();
        // Stopping the backend before the first launch makes that launch end in the generic error
        // alert.
        Backend.stop();
        try {
            Device.launch();
            Device.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(app.getString(R.string.error_generico),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

            Backend.start();
            // Clearing the in-memory stations forces the next launch to load them again. Waiting
            // for a non-null list marks the end of that load.
            app.setStations(null);
            Device.launch();
            Device.waitFor(() -> app.getStations() != null);
            Backend.stop();
            // Loading again with the backend down must still yield twelve stations, as stored by
            // the launch just before.
            app.setStations(null);
            Device.launch();
            Device.waitFor(() -> app.getStations() != null);
            assertEquals(12, app.getStations().size());
        } finally {
            // The backend is restarted even when an assertion fails, so later tests do not run
            // without it.
            Backend.start();
        }
    }
}
