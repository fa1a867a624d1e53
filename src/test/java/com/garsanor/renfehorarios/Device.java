package com.garsanor.renfehorarios;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.activity.SplashScreenActivity;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * Plays the device's part in the tests: starts the app as the launcher does and lets the main
 * thread run until a condition holds.
 */
public final class Device {

    private Device() {
    }

    /** Starts the backend and the app, and waits until the app holds the stations. */
    public static ActivityController<MainActivity> start() {
        Backend.start();
        ActivityController<MainActivity> main = launch();
        waitFor(() -> GarsanorTrenesAplication.getInstance().getStations() != null);
        return main;
    }

    /**
     * The launcher activity, then the MainActivity it starts. As on a device, the station request
     * answers after MainActivity has laid out its search form (see open).
     */
    public static ActivityController<MainActivity> launch() {
        // A device installs the manifest's content providers, Picasso's among them; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        List<ActivityController<MainActivity>> main = new ArrayList<>();
        open(() -> {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            main.add(Robolectric.buildActivity(MainActivity.class, next).setup());
        });
        return main.get(0);
    }

    /** Runs the main looper (and so AsyncTask and Retrofit results) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs an action that opens a screen. As on a device, the screen's background request answers
     * after its opening transition has ended and the screen listens: it is held until then.
     */
    public static void open(Runnable action) {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        action.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowPausedAsyncTask.overrideExecutor(null);
        held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
    }

    /** Taps a drawer entry and lets the screen it opens come up; returns the shown fragment. */
    public static Fragment drawerEntry(MainActivity main, int position) {
        ListView drawer = main.getNavigationDrawerFragment().getDrawerListView();
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        waitFor(() -> true);
        return shown(main);
    }

    /** A loaded station by its code. */
    public static Station station(String code) {
        return GarsanorTrenesAplication.getInstance().findStationByCode(code);
    }

    /** The text of the TextView with that id under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The fragment shown in the main container. */
    public static Fragment shown(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
