package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.renfehorarios.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    @Test
    public void listsTheOtherAppsAndOpensAnInstalledOneOrTheStorePage() {
        MainActivity main = Device.start().get();
        // The tickets app is installed, with a launcher activity.
        PackageInfo tickets = new PackageInfo();
        tickets.packageName = "com.garsanor.wsm";
        shadowOf(main.getPackageManager()).installPackage(tickets);
        // The package alone gives no activity to start. The component and its MAIN/LAUNCHER filter
        // give the package manager one to resolve for that package, and the started intent is
        // expected to name it.
        ComponentName launcher = new ComponentName("com.garsanor.wsm", "com.garsanor.wsm.Start");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        RecyclerView list = openOtherApps(main);
        Device.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // getChildCount counts the rows that have been laid out, and all three entries are
        // expected to be among them.
        assertEquals(3, list.getChildCount());
        assertEquals("Tickets", Device.text(list.getChildAt(0), R.id.txtNombreApp));
        assertEquals("Buy and manage your train tickets.", Device.text(list.getChildAt(0), R.id.descApp));
        assertEquals("Commuter trains", Device.text(list.getChildAt(1), R.id.txtNombreApp));
        assertEquals("Club de viajeros", Device.text(list.getChildAt(2), R.id.txtNombreApp));
        // Picasso hands decoded icons to the main thread in batches, after a delay: let time pass.
        ImageView icon = list.getChildAt(0).findViewById(R.id.iconApp);
        Device.waitFor(() -> {
            // Each round moves the clock on by 100 ms, and waitFor idles the looper between
            // rounds, so Picasso's delayed batch can reach the ImageView.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            return icon.getDrawable() != null;
        });

        Button open = list.getChildAt(0).findViewById(R.id.goToPlayStoreButton);
        assertEquals(main.getString(R.string.openAPP), open.getText().toString());
        open.performClick();
        // The open button's intent is compared by component, so it must name the registered
        // launcher activity exactly.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());

        Button store = list.getChildAt(1).findViewById(R.id.goToPlayStoreButton);
        assertEquals(main.getString(R.string.goPlayStore), store.getText().toString());
        store.performClick();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.garsanor.renfecercanias", started.getDataString());
    }

    @Test
    public void aFailedFetchShowsTheErrorDialog() {
        MainActivity main = Device.start().get();
        Backend.stop();
        try {
            RecyclerView list = openOtherApps(main);
            // The instanceof check also covers the case where no dialog has been shown yet,
            // because null is not an AlertDialog.
            Device.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // After the failed fetch, no rows were added.
            assertEquals(0, list.getAdapter().getItemCount());
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(main.getString(R.string.error_generico), message.getText().toString());
        } finally {
            Backend.start();
        }
    }

    private static RecyclerView openOtherApps(MainActivity main) {
        RecyclerView list = Device.drawerEntry(main, 4).requireView().findViewById(R.id.recyclerView);
        assertNotNull(list);
        return list;
    }

}
