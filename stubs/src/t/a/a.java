/*
 * Stand-in for t.a.a, the R8-shortened name of timber.log.Timber (timber): d, the tree that hands each debug log on
 * to Timber.d.
 */
package t.a;

import timber.log.Timber;

public final class a {
    /** Timber's tree of souls, through which Timber.d(...) logs */
    public static final Tree d = new Tree();

    private a() {
    }

    public static final class Tree {
        private Tree() {
        }

        /** Timber.d(message, args) */
        public void a(String message, Object... args) {
            Timber.d(message, args);
        }
    }
}
