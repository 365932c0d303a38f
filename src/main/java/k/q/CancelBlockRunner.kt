package k.q

import kotlinx.coroutines.delay

internal suspend fun <T> BlockRunner<T>.cancelAfterTimeout() {
  // delay is cancellable; if this coroutine is cancelled first, runningJob is left untouched.
  delay(timeoutInMs)

  // After the timeout, cancel and clear the job if liveData.isActive() reports false.
  if (liveData.isActive().not()) {
    runningJob?.cancel()
    runningJob = null
  }
}
