package unnamed

import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda

// Builds a copy of the given exception through the wrapped constructor; kind selects the
// constructor shape. Returns null when the copy cannot be made.
class ThrowableWrapper(val kind: Int, val constructor: Constructor<*>): Lambda<Throwable?>(1), Function1<Throwable, Throwable?> {
    /**
     * Any failure, including a constructor of another shape, gives null instead of throwing.
     */
    override fun invoke(e: Throwable): Throwable? {
        when (kind) {
            0 -> return Result.Companion.runCatching {
                constructor.newInstance(e.message, e) as Throwable
            }.getOrNull()
            1 -> return Result.Companion.runCatching {
                constructor.newInstance(e) as Throwable
            }.getOrNull()
            // initCause throws if the constructor already set a cause; runCatching turns that into
            // null.
            2 -> return Result.Companion.runCatching {
                (constructor.newInstance(e.message) as Throwable).apply { initCause(e) }
            }.getOrNull()
            3 -> return Result.Companion.runCatching {
                (constructor.newInstance() as Throwable).apply { initCause(e) }
            }.getOrNull()
            else -> throw NullPointerException()
        }
    }
}
