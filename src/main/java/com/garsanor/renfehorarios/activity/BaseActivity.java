/*
 * Registers each activity with the default greenrobot EventBus as it is created and unregisters it
 * as it is destroyed, so a subclass's public onEvent methods receive posted events for the
 * activity's lifetime.
 */
package com.garsanor.renfehorarios.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            Log.e("EventBusError", e.getMessage());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (EventBusException e) {
            Log.e("EventBusError", e.getMessage());
        }
        super.onDestroy();
    }
}
