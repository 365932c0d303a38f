package k.q

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> BlockRunner<T>.runBlock(scope: CoroutineScope) {
  y(c, scope.coroutineContext).let {
    // d always receives the result of y before g runs.
    d(it)
    g()
  }
}
