package com.garsanor.renfehorarios.fragment;

import androidx.fragment.app.a0_2;

import de.greenrobot.event.EventBus;

/**
 * Clase que refactoriza la subscripción a eventbus.
 * 
 */
public class EventBusPauseFragment extends a0_2 {

    @Override
    public void onPause() {
        // Registration is tied to pause and resume, so events arrive only while the fragment is
        // resumed.
        EventBus.h().H(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        EventBus.h().q(this);
        super.onResume();
    }

}
