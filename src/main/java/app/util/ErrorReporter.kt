/*
 * Sends a Throwable to the Timber log and to Crashlytics as a non-fatal report; JvmStatic lets
 * Java call it directly.
 */
package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Logs an error and records it as a non-fatal report. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) {
        Timber.e(error)
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}

/** Reports this error through [ErrorReporter]. */
fun Throwable.handleException() = ErrorReporter.report(this)
