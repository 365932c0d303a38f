package k.q

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> BlockRunner<T>.runBlock(scope: CoroutineScope) {
  LiveDataScopeImpl(liveData, scope.coroutineContext).let {
    // block always receives the result of LiveDataScopeImpl before onDone runs.
    block(it)
    onDone()
  }
}
