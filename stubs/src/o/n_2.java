/*
 * Stand-in for o.n_2, the R8-shortened name of kotlin.Unit (kotlin-stdlib): a, its one instance, which the app's
 * hand-written function bodies return.
 */
package o;

import kotlin.Unit;

public final class n_2 {
    public static final Unit a = Unit.INSTANCE;

    private n_2() {
    }
}
