/*
 * Stand-in for h.b.n.v0, the R8-shortened name of kotlinx.serialization.internal.PluginHelperInterfacesKt
 * (kotlinx-serialization-core): its empty serializer array.
 */
package h.b.n;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class v0 {
    public static final KSerializer<?>[] a = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private v0() {
    }
}
