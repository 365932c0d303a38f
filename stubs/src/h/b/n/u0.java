/*
 * Stand-in for h.b.n.u0, the R8-shortened name of kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
 * (kotlinx-serialization-core): the descriptor the app's serializers build, with h handing on to addElement.
 */
package h.b.n;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class u0 extends PluginGeneratedSerialDescriptor {
    public u0(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /** PluginGeneratedSerialDescriptor.addElement(name, isOptional) */
    public final void h(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
