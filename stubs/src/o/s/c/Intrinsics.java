/*
 * Stand-in for o.s.c.Intrinsics, the R8-shortened name of kotlin.jvm.internal.Intrinsics (kotlin-stdlib). Only the
 * members the app calls, each handing on to kotlin-stdlib.
 */
package o.s.c;

public class Intrinsics {
    /** Intrinsics.areEqual(first, second) */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull(value) */
    public static void c(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** The long names of a and c, which the same files call too */
    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }

    public static void checkNotNull(Object value) {
        c(value);
    }

    /** Intrinsics.checkNotNullExpressionValue(value, expression) */
    public static void d(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter(value, paramName) */
    public static void e(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkParameterIsNotNull(value, paramName) */
    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException(propertyName) */
    public static void k(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
