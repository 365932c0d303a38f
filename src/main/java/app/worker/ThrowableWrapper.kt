package app.worker

import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda

// Builds a copy of the given exception through the wrapped constructor; kind selects the
// constructor shape. Returns null when the copy cannot be made.
class ThrowableWrapper(val kind: Int, val constructor: Constructor<*>): Lambda<Throwable?>(1), Function1<Throwable, Throwable?> {
    /**
     * Any failure, including a constructor of another shape, gives null instead of throwing.
     */
    override fun invoke(exception: Throwable): Throwable? {
        when (kind) {
            0 -> return runCatching {
                constructor.newInstance(exception.message, exception) as Throwable
            }.getOrNull()
            1 -> return runCatching {
                constructor.newInstance(exception) as Throwable
            }.getOrNull()
            // initCause throws if the constructor already set a cause; runCatching turns that into
            // null.
            2 -> return runCatching {
                (constructor.newInstance(exception.message) as Throwable).apply { initCause(exception) }
            }.getOrNull()
            3 -> return runCatching {
                (constructor.newInstance() as Throwable).apply { initCause(exception) }
            }.getOrNull()
            else -> throw NullPointerException()
        }
    }
}
