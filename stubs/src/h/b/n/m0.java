/*
 * Stand-in for h.b.n.m0, the R8-shortened name of kotlinx.serialization.internal.LongSerializer
 * (kotlinx-serialization-core): its instance.
 */
package h.b.n;

import kotlinx.serialization.internal.LongSerializer;

public final class m0 {
    public static final LongSerializer b = LongSerializer.INSTANCE;

    private m0() {
    }
}
