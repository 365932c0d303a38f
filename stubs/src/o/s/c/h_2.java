/*
 * Stand-in for o.s.c.h_2, the second R8-shortened name under which the app calls kotlin.jvm.internal.Intrinsics
 * (kotlin-stdlib): the same members as o.s.c.Intrinsics, plus b.
 */
package o.s.c;

public final class h_2 extends Intrinsics {
    private h_2() {
    }

    /** Intrinsics.checkNotNullExpressionValue(value, expression) */
    public static void b(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
