/*
 * Stand-in for i.f.b.b.ImmutableMap, the package-shortened name of com.google.common.collect.ImmutableMap (guava):
 * the called factories and the builder, each handing on to guava's ImmutableMap, whose map it forwards to.
 */
package i.f.b.b;

import com.google.common.collect.ForwardingMap;
import java.util.Map;

public class ImmutableMap<K, V> extends ForwardingMap<K, V> {
    private final com.google.common.collect.ImmutableMap<K, V> map;

    ImmutableMap(com.google.common.collect.ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected Map<K, V> delegate() {
        return map;
    }

    /** ImmutableMap.of(k1, v1, k2, v2) */
    public static <K, V> ImmutableMap<K, V> b(K k1, V v1, K k2, V v2) {
        return new ImmutableMap<>(com.google.common.collect.ImmutableMap.of(k1, v1, k2, v2));
    }

    /** ImmutableMap.of(k1, v1, ..., k4, v4) */
    public static <K, V> ImmutableMap<K, V> d(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        return new ImmutableMap<>(com.google.common.collect.ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4));
    }

    /** ImmutableMap.Builder */
    public static final class Builder<K, V> {
        private final com.google.common.collect.ImmutableMap.Builder<K, V> builder;

        public Builder(int expectedSize) {
            builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        /** Builder.put(key, value) */
        public Builder<K, V> b(K key, V value) {
            builder.put(key, value);
            return this;
        }

        /** Builder.build() */
        public ImmutableMap<K, V> a() {
            return new ImmutableMap<>(builder.build());
        }
    }
}
