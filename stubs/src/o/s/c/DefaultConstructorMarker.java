/*
 * Stand-in for o.s.c.DefaultConstructorMarker, the package-shortened name of kotlin.jvm.internal.DefaultConstructorMarker
 * (kotlin-stdlib): the type of the marker parameter of the app's companion constructors, only ever passed as null.
 */
package o.s.c;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
