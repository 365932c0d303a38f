/*
 * Observes a lifecycle and calls the application's static purgeViewHistory, with the held
 * application, on every ON_START. It therefore runs each time that lifecycle starts again, not
 * just once.
 */
package com.ixnenia.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Listener registered in onCreate. It holds the application so each ON_START can reach
 * purgeViewHistory.
 */
public final class ProcessStartListener implements LifecycleObserver {

    public final IxneniaApplication application;

    public ProcessStartListener(IxneniaApplication application) {
        this.application = application;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStarted() {
        IxneniaApplication.purgeViewHistory(application);
    }
}
