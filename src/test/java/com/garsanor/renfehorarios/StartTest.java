package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheDrawerAndStoresTheServedStations() {
        MainActivity main = Device.start().get();
        GarsanorTrenesAplication app = GarsanorTrenesAplication.getInstance();

        assertFalse(app.getStationDao().getAllStations().isEmpty());
        assertEquals(app.getStationDao().getAllStations().size(), app.getStations().size());
        assertFalse(app.getStationDao().getLastUpdate().isEmpty());
        ListView drawer = main.getNavigationDrawerFragment().getDrawerListView();
        assertEquals(7, drawer.getAdapter().getCount());
        assertTrue(main.getNavigationDrawerFragment().isDrawerOpen());
    }
}
