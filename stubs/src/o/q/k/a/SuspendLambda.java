/*
 * Stand-in for o.q.k.a.SuspendLambda, the package-shortened name of kotlin.coroutines.jvm.internal.SuspendLambda
 * (kotlin-stdlib), the base of the app's hand-written coroutine bodies: it is that class.
 */
package o.q.k.a;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
