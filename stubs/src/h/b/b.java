/*
 * Stand-in for h.b.b, the R8-shortened name of kotlinx.serialization.MissingFieldException
 * (kotlinx-serialization-core), which the app's serializers throw when a required field is absent.
 */
package h.b;

import kotlinx.serialization.SerializationException;

public class b extends SerializationException {
    public b(String fieldName) {
        super(new kotlinx.serialization.MissingFieldException(fieldName).getMessage());
    }
}
