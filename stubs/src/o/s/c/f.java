/*
 * Stand-in for o.s.c.f, the R8-shortened name of kotlin.jvm.internal.DefaultConstructorMarker (kotlin-stdlib): the
 * type of the marker parameter that the app's synthetic constructors take and that is only ever passed as null.
 */
package o.s.c;

public final class f {
    private f() {
    }
}
