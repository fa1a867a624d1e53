/*
 * Registers the fragment on the default EventBus on every resume and unregisters it on stop, so
 * subclasses receive onEvent calls in between.
 */
package com.garsanor.renfehorarios.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Clase que refactoriza la subscripción a eventbus.
 * 
 */
public abstract class EventBusFragment extends Fragment {

    @Override
    public void onResume() {

        try {
            // A fragment resumed twice without stopping is already registered; the
            // EventBusException is logged, not rethrown.
            EventBus.getDefault().register(this);
        } catch (final EventBusException e) {
            Log.e("EventBusError", e.getMessage());
        }

        super.onResume();
    }

    @Override
    public void onStop() {

        try {
            EventBus.getDefault().unregister(this);
        } catch (final EventBusException e) {
            Log.e("EventBusError", e.getMessage());
        }

        super.onStop();
    }

}
