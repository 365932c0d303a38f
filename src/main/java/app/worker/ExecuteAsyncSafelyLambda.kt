package app.worker

import app.util.ErrorReporter
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.executeAsyncSafelyLambda(crossinline block: suspend () -> Unit) {
  try {
    block()
  } catch (e: Exception) {
    ErrorReporter.report(e)
  }
}
