/*
 * Stand-in for t.a.a, the R8-shortened name of timber.log.Timber (timber): plant (a), the debug tree (b), and the
 * debug log, both as d(...) and through d, the tree that hands each log on to Timber.d.
 */
package t.a;

import timber.log.Timber;

public final class a {
    /** Timber's tree of souls, through which Timber.d(...) logs */
    public static final Tree d = new Tree();

    private a() {
    }

    /** Timber.plant(tree) */
    public static void a(timber.log.Timber.Tree tree) {
        Timber.plant(tree);
    }

    /** Timber.d(message, args) */
    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.DebugTree */
    public static class b extends Timber.DebugTree {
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
