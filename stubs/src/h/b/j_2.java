/*
 * Stand-in for h.b.j_2, the R8-shortened name of kotlinx.serialization.UnknownFieldException
 * (kotlinx-serialization-core), which the app's serializers throw for an element index they do not know.
 */
package h.b;

import kotlinx.serialization.SerializationException;

public class j_2 extends SerializationException {
    public j_2(int index) {
        super(new kotlinx.serialization.UnknownFieldException(index).getMessage());
    }
}
