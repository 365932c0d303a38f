/*
 * Stand-in for h.b.n.v, the R8-shortened name of kotlinx.serialization.internal.GeneratedSerializer
 * (kotlinx-serialization-core), the type the app's serializers implement.
 */
package h.b.n;

import kotlinx.serialization.internal.GeneratedSerializer;

public interface v<T> extends GeneratedSerializer<T> {
}
