package com.ixnenia.app;

import k.q.d0;
import k.q.m_2;
import k.q.r_2;

/**
 * Listener registered in onCreate. It holds the application so each ON_START can reach
 * refreshFeed.
 */
public final class IxneniaApplication$initLifecycleListener$1 implements r_2 {

    public final IxneniaApplication application;

    public IxneniaApplication$initLifecycleListener$1(IxneniaApplication application) {
        this.application = application;
    }

    @d0(m_2.a.ON_START)
    public final void onStarted() {
        IxneniaApplication.refreshFeed(application);
    }
}
