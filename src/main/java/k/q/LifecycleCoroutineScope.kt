package k.q

import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * launchWhenResumed casts this to LifecycleCoroutineScopeImpl, so any other subclass throws
 * ClassCastException inside the launched coroutine.
 */
abstract class LifecycleCoroutineScope: CoroutineScope {
  /**
   * Launches a coroutine in this scope that runs [block] via [whenResumed] on the scope's lifecycle.
   * @return [Job] of the launched coroutine.
   */
  fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
    (this@LifecycleCoroutineScope as LifecycleCoroutineScopeImpl).lifecycle.whenResumed(block)
  }
}
