/*
 * Stand-in for i.f.b.b.RegularImmutableMap, the package-shortened name of guava's RegularImmutableMap: the empty
 * map l and f, a map from alternating keys and values, each handing on to com.google.common.collect.ImmutableMap.
 */
package i.f.b.b;

public final class RegularImmutableMap<K, V> extends ImmutableMap<K, V> {
    @SuppressWarnings("rawtypes")
    public static final RegularImmutableMap l = new RegularImmutableMap<>(com.google.common.collect.ImmutableMap.of());

    private RegularImmutableMap(com.google.common.collect.ImmutableMap<K, V> map) {
        super(map);
    }

    /** RegularImmutableMap.create(size, alternatingKeysAndValues) */
    @SuppressWarnings("unchecked")
    public static <K, V> RegularImmutableMap<K, V> f(int size, Object[] alternatingKeysAndValues) {
        com.google.common.collect.ImmutableMap.Builder<K, V> builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            builder.put((K) alternatingKeysAndValues[2 * i], (V) alternatingKeysAndValues[2 * i + 1]);
        }
        return new RegularImmutableMap<>(builder.build());
    }
}
