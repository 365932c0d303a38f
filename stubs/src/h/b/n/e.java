/*
 * Stand-in for h.b.n.e, the R8-shortened name of kotlinx.serialization.internal.ArrayListSerializer
 * (kotlinx-serialization-core), which the app constructs for its list fields; it hands on to that serializer.
 */
package h.b.n;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class e<E> implements KSerializer<List<? extends E>> {
    private final ArrayListSerializer<E> serializer;

    public e(KSerializer<E> elementSerializer) {
        serializer = new ArrayListSerializer<>(elementSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List<? extends E> value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public List<? extends E> deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
