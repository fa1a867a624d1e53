/*
 * Reaches a station's punctuality screen by filtering the station list from drawer entry 1 and
 * tapping the first match. It then reads its two tabbed pages through the screen's child
 * fragments. rows turns each adapter row into one string, so the tests check single trains with
 * contains. The first test also toggles the star menu item on and off. The second makes a
 * pull-to-refresh fail with the backend stopped, then retries with the backend running and expects
 * the same page to refill.
 */
package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.fragment.PunctualityFragment;
import com.garsanor.renfehorarios.fragment.PunctualityListFragment;
import com.garsanor.renfehorarios.fragment.StationListFragment;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.util.FavoritesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import favorites.Favorite;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class PunctualityTest {

    /** Drawer entry 1, the station found by the search box and tapped; waits for the answer. */
    private static PunctualityFragment open(MainActivity main, String query) {
        StationListFragment stations = (StationListFragment) Device.drawerEntry(main, 1);
        ((SearchView) stations.getView().findViewById(R.id.searchViewEstaciones)).setQuery(query, false);
        ListView list = stations.getListView();
        Device.open(() -> list.performItemClick(list.getChildAt(0), 0, 0));
        PunctualityFragment screen = (PunctualityFragment) Device.shown(main);
        // The loading panel is hidden once the answer has been shown, so waiting for it ends the
        // open.
        Device.waitFor(() -> screen.getView().findViewById(R.id.lyCargandoPuntualidad).getVisibility() == View.GONE);
        return screen;
    }

    private static PunctualityListFragment page(PunctualityFragment screen, int tab) {
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            // Pages are matched by their ARG_POSITION argument, so the result does not depend on
            // the order in which the fragment manager lists them.
            if (page.getArguments().getInt(PunctualityListFragment.ARG_POSITION) == tab) {
                return (PunctualityListFragment) page;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static String text(View row, int id) {
        // A hidden field counts as an empty string. For example, an on-time train yields "08:20
        // 03061 Madrid-Central", with two spaces where the expected time would be.
        return row.findViewById(id).getVisibility() == View.VISIBLE ? ((TextView) row.findViewById(id)).getText().toString() : "";
    }

    /** "scheduled expected train station", the expected time only when late, " late" on red. */
    private static List<String> rows(PunctualityFragment screen, int tab) {
        ListView list = page(screen, tab).getListView();
        ListAdapter adapter = list.getAdapter();
        int red = screen.getResources().getColor(R.color.fondo_rojo_retraso);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convertView builds each row afresh, so rows that are not on
            // screen are read as well.
            View row = adapter.getView(i, null, list);
            // Lateness is read by comparing the indicator's colour with fondo_rojo_retraso. The
            // cast fails if the background is not a ColorDrawable.
            boolean late = ((ColorDrawable) row.findViewById(R.id.lyRetrasoIndicador).getBackground()).getColor() == red;
            // Example: scheduled 09:23, expected 09:27, train 03062 and station Barcelona-Sants on
            // red give "09:23 09:27 03062 Barcelona-Sants late".
            rows.add(text(row, R.id.txtPuntualidadHoraProgramada) + " " + text(row, R.id.txtPuntualidadHoraRetrasada) + " "
                    + text(row, R.id.txtPuntualidadCdgoTren) + " " + text(row, R.id.txtPuntualidadEstacion) + (late ? " late" : ""));
        }
        return rows;
    }

    @Test
    public void eachStationShowsItsArrivalsAndDeparturesWithDelaysAndTheStarKeepsIt() {
        MainActivity main = Device.start().get();
        PunctualityFragment zaragoza = open(main, "zarag");
        assertTrue(rows(zaragoza, 0).contains("08:20  03061 Madrid-Central"));
        assertTrue(rows(zaragoza, 0).contains("09:23 09:27 03062 Barcelona-Sants late"));
        assertTrue(rows(zaragoza, 1).contains("09:25 09:29 03062 Madrid-Central late"));

        // The favourite is built from the same Station the screen received as an argument, so it
        // matches what the star stores.
        Favorite favorite = new Favorite((Station) zaragoza.getArguments().getSerializable("BUNDLE_PUNTUALIDAD_LISTA"));
        // The first tap stores the station and the second removes it again.
        shadowOf(main).clickMenuItem(R.id.action_fav);
        assertTrue(FavoritesStorage.isFavorite(main, favorite));
        shadowOf(main).clickMenuItem(R.id.action_fav);
        assertFalse(FavoritesStorage.isFavorite(main, favorite));

        PunctualityFragment cordoba = open(main, "córdoba");
        assertTrue(rows(cordoba, 0).contains("07:28 07:35 02072 Sevilla-Santa Justa late"));
        assertTrue(rows(cordoba, 1).contains("08:52  02071 Sevilla-Santa Justa"));
        // No row on Córdoba's tab 0 has a train code containing "0306".
        assertFalse(rows(cordoba, 0).toString().contains("0306"));
    }

    @Test
    public void pullToRefreshAsksAgainAndAnErrorShowsRetryWhichAsksAgain() {
        MainActivity main = Device.start().get();
        PunctualityFragment screen = open(main, "zarag");
        View view = screen.getView();
        ViewPager pager = view.findViewById(R.id.pager);
        // The second page is selected before the failure so the test can later check that retry
        // keeps it selected.
        pager.setCurrentItem(1);
        Backend.stop();
        // The refresh listener is called directly instead of through a swipe gesture.
        page(screen, 1).onRefresh();
        Device.waitFor(() -> view.findViewById(R.id.lyReintentarPuntualidad).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.error_generico), ((TextView) view.findViewById(R.id.txtError)).getText().toString());

        Backend.start();
        view.findViewById(R.id.btnReintentarPuntualidad).performClick();
        Device.waitFor(() -> view.findViewById(R.id.lyCargandoPuntualidad).getVisibility() == View.GONE);
        assertEquals(View.GONE, view.findViewById(R.id.lyReintentarPuntualidad).getVisibility());
        // Retry reloads the data without moving the pager back to the first page.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(rows(screen, 1).contains("09:25 09:29 03062 Madrid-Central late"));
    }
}
