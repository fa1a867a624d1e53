/*
 * Starts the app: it opens a default session on the application instance, sends the stations
 * presenter a route query and opens MainActivity, finishing itself so it leaves the back stack.
 * The same steps run again when permission request 0 returns granted, and a refusal just closes
 * the screen. Its onEvent handlers store a delivered station list or show an error message, then
 * open MainActivity as well. Lifecycle data collection is paused and resumed with the screen.
 */
package com.garsanor.renfehorarios.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.adobe.mobile.Config;
import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.models.LoginCredentials;
import com.garsanor.renfehorarios.models.TrainStationInBean;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.presenter.EstacionesEvents;
import com.garsanor.renfehorarios.presenter.MessageEvents;

/**
 * Activity que carga la lista de estaciones
 */
public class SplashScreenActivity extends Activity {


    private LoginCredentials model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);
        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        // The session must exist first, because the bean below is built from getSession().
        GarsanorTrenesAplication.getInstance().createDefaultSession();
        // Combines the session, two fixed codes, version data and location; the last three
        // arguments are null.
        TrainStationInBean trainStationInBean = new TrainStationInBean(
                GarsanorTrenesAplication.getInstance().getSession(),
                "VMH", "X1000476", GarsanorTrenesAplication.getInstance().getAppVersionData(),
                GarsanorTrenesAplication.getInstance().getLocationBean(), null, null, null);
        // Navigation does not wait for this query; the activity moves on at once.
        GarsanorTrenesAplication.getInstance().getEstacionesPresenter().consultarTrayecto(trainStationInBean);
        Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
        startActivity(i);
        // Finishing after startActivity keeps Back in MainActivity from returning here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // grantResults is empty when the request is cancelled, so only the first result is
                // checked, and only if it exists.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GarsanorTrenesAplication.getInstance().createDefaultSession();
                    TrainStationInBean trainStationInBean = new TrainStationInBean(
                            GarsanorTrenesAplication.getInstance().getSession(),
                            "VMH", "X1000476",
                            GarsanorTrenesAplication.getInstance().getAppVersionData(),
                            GarsanorTrenesAplication.getInstance().getLocationBean(), null, null, null);
                    GarsanorTrenesAplication.getInstance().getEstacionesPresenter().consultarTrayecto(trainStationInBean);

                    Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();

                } else {
                    // On refusal the app closes without opening MainActivity.
                    finish();
                }
                // Any other request code falls through the switch and does nothing.
                return;
            }
        }
    }

    public void onEvent(final EstacionesEvents.EstacionesListEvent event) {
        // The stations are kept on the application instance, which outlives this activity.
        GarsanorTrenesAplication.getInstance().setStations(event.getEstaciones());
        Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    public void onEvent(final MessageEvents.MessageEvent event) {
        // A present message gets a short toast; a null one gets the generic load-error text as a
        // long toast.
        if (event.getMensaje() != null) {
            Toast.makeText(this, event.getMensaje(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.error_carga_estaciones), Toast.LENGTH_LONG).show();
        }
        // MainActivity opens even after an error.
        Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops Adobe lifecycle collection while the screen is paused.
        Config.pauseCollectingLifecycleData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData();
    }

}
