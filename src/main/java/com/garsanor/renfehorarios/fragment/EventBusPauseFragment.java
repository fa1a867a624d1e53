/*
 * Subscribes the list fragment to the default EventBus only between onResume and onPause; unlike
 * EventBusFragment, registration errors are not caught here.
 */
package com.garsanor.renfehorarios.fragment;

import androidx.fragment.app.ListFragment;

import de.greenrobot.event.EventBus;

/**
 * Clase que refactoriza la subscripción a eventbus.
 * 
 */
public class EventBusPauseFragment extends ListFragment {

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        super.onResume();
    }

}
