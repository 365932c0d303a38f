/*
 * Runs a suspending block and passes any Exception it throws to handleException, so the exception
 * goes no further.
 */
package app.worker

import app.util.handleException
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.executeAsyncSafelyLambda(crossinline block: suspend () -> Unit) {
  try {
    block()
  } catch (e: Exception) {
    e.handleException()
  }
}
