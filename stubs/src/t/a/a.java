/*
 * Stand-in for t.a.a, the R8-shortened name of timber.log.Timber (timber): its debug log, d.a, hands on to Timber.d.
 */
package t.a;

import timber.log.Timber;

public final class a {
    private a() {
    }

    public static final class d {
        private d() {
        }

        /** Timber.d(message, args) */
        public static void a(String message, Object... args) {
            Timber.d(message, args);
        }
    }
}
