package app.di.base;

import k.b.k.h_2;

import l.a.AndroidInjector;
import l.a.DispatchingAndroidInjector;
import l.a.HasAndroidInjector;

import o.s.c.Intrinsics;

/** Activity that exposes a Dagger Android injector. */
public class InjectingActivity extends h_2 implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Never returns null: an unset field ends in a throw.
     */
    @Override public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.k("androidInjector");
        throw null;
    }
}
