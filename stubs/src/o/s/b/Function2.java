/*
 * Stand-in for o.s.b.Function2, the package-shortened name of kotlin.jvm.functions.Function2 (kotlin-stdlib),
 * which the app's hand-written coroutine bodies implement (on objects, as their SuspendLambda base does).
 */
package o.s.b;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
