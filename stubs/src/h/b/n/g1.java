/*
 * Stand-in for h.b.n.g1, the R8-shortened name of kotlinx.serialization.internal.StringSerializer
 * (kotlinx-serialization-core): its instance.
 */
package h.b.n;

import kotlinx.serialization.internal.StringSerializer;

public final class g1 {
    public static final StringSerializer b = StringSerializer.INSTANCE;

    private g1() {
    }
}
