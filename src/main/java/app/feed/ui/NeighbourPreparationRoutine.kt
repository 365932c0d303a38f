/*
 * Reads page indices from the fragment's pageChannel, drops consecutive repeats, and prefetches
 * each remaining index on the main thread.
 */
package app.feed.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

class NeighbourPreparationRoutine(private val fragment: VideoFeedFragment) {
  val positionChannel: Channel<Int> = fragment.pageChannel

  @OptIn(InternalCoroutinesApi::class)
  suspend fun prepareNeighbours() {
    // A flow from consumeAsFlow can be collected only once, so this suspends until the channel
    // closes and must be called a single time.
    positionChannel.consumeAsFlow()
      .distinctUntilChanged()
      .collect(NeighbourScrollCollector())
  }

  private inner class NeighbourScrollCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
      Timber.d("scrolling neighbour position $value")
      withContext(Dispatchers.Main) { fragment.prefetchVideo(value) }
    }
  }
}
