/*
 * Stand-in for o.s.b.a, the R8-shortened name of kotlin.jvm.functions.Function0 (kotlin-stdlib), which the app's
 * hand-written function objects implement (on objects, as their Lambda base does).
 */
package o.s.b;

public interface a extends kotlin.jvm.functions.Function0<Object> {
}
