/*
 * Stand-in for o.q.k.a.DebugMetadata, the package-shortened name of kotlin.coroutines.jvm.internal.DebugMetadata
 * (kotlin-stdlib): the debug annotation on the app's hand-written coroutine bodies. It only records the source
 * names; kotlin's stack trace recovery, which reads its own annotation, skips these bodies.
 */
package o.q.k.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugMetadata {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
