package k.q

import kotlinx.coroutines.delay

internal suspend fun <T> BlockRunner<T>.cancelAfterTimeout() {
  // delay is cancellable; if this coroutine is cancelled first, a is left untouched.
  delay(e)

  // After the timeout, cancel and clear the job if c.e() reports false.
  if (c.e().not()) {
    a?.cancel()
    a = null
  }
}
