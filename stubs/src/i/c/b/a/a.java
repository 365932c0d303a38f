/*
 * Stand-in for i.c.b.a.a, the R8 outline class (com.android.tools.r8.GeneratedOutlineSupport) into which R8 moved
 * short runs of code that several of the app's methods shared; each member does what its run did.
 */
package i.c.b.a;

import app.events.Event;
import app.events.EventListener;
import app.events.EventTarget;
import java.util.HashMap;
import java.util.Map;

public final class a {
    private a() {
    }

    /** new StringBuilder().append(start) */
    public static StringBuilder r(String start) {
        return new StringBuilder().append(start);
    }

    /** logs message through the Timber tree, then gives the new map the caller fills */
    public static HashMap w(t.a.a.Tree tree, String message, Object[] args) {
        tree.a(message, args);
        return new HashMap();
    }

    /** listener.onEvent(new Event(target, name, params, kind)) */
    public static void B(EventTarget target, String name, Map params, int kind, EventListener listener) {
        listener.onEvent(new Event(target, name, params, kind));
    }
}
