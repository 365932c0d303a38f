/*
 * Stand-in for i.f.d.n.d, the R8-shortened name of com.google.firebase.crashlytics.FirebaseCrashlytics
 * (firebase-crashlytics): a() (getInstance) and the field the app's start reads, a (its CrashlyticsCore), whose c is
 * the data collection arbiter. The app calls a() once per start, so each call makes a new one for this process's
 * Application.
 */
package i.f.d.n;

import i.f.d.n.e.k.n0;

public final class d {
    /** core */
    public final Core a = new Core();

    private d() {
    }

    /** FirebaseCrashlytics.getInstance() */
    public static d a() {
        return new d();
    }

    /** CrashlyticsCore: c is its dataCollectionArbiter. */
    public static final class Core {
        public final n0 c = new n0(i.f.d.y.a.applicationContext());

        private Core() {
        }
    }
}
