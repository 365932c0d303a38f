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
        debug(message, args);
    }

    /**
     * Timber.d, tagged (as Timber's debug tree tags a direct call) with the class that called this stand-in, or the
     * outline class i.c.b.a.a, rather than with the stand-in itself.
     */
    static void debug(String message, Object[] args) {
        String tag = null;
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.startsWith("t.a.a") && !className.startsWith("i.c.b.a.a")) {
                tag = className.substring(className.lastIndexOf('.') + 1).replaceAll("(\\$\\d+)+$", "");
                break;
            }
        }
        if (tag != null) {
            Timber.tag(tag);
        }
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
            debug(message, args);
        }
    }
}
