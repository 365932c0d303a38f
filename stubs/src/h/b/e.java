/*
 * Stand-in for h.b.e, the R8-shortened name of the kotlinx.serialization.Serializable annotation
 * (kotlinx-serialization-core) on the app's wire models, whose serializers are written out in full.
 */
package h.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e {
}
