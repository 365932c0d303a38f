/*
 * Stand-in for h.a.s0, the R8-shortened name of kotlinx.coroutines.Dispatchers (kotlinx-coroutines): a, its
 * Default dispatcher.
 */
package h.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class s0 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private s0() {
    }
}
