/*
 * Stand-in for o.s.c.i_2, the R8-shortened name of kotlin.jvm.internal.Lambda (kotlin-stdlib), the base of the
 * app's hand-written function objects: it is that class.
 */
package o.s.c;

public abstract class i_2 extends kotlin.jvm.internal.Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
