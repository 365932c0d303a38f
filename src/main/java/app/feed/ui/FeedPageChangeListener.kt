/*
 * Reacts to feed pager movement. Scroll callbacks queue a neighbour page index into the fragment's
 * pageChannel and ask for more items near the end. Selection updates the swipe tracker, the view
 * model's position and selected video, and a preference flag.
 */
package app.feed.ui

import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import timber.log.Timber

class FeedPageChangeListener(
  private val pager: ViewPager2,
  private val fragment: VideoFeedFragment
) : ViewPager2.OnPageChangeCallback() {

  override fun onPageScrolled(currentPosition: Int, positionOffset: Float, positionOffsetPixels: Int) {
    // When the first visible page equals the current item, the page beyond it is queued (3 gives
    // 4); otherwise the first visible page itself is queued.
    val position: Int = if (pager.currentItem == currentPosition) {
      currentPosition + 1
    } else {
      currentPosition
    }
    // we put the page position in a queue
    fragment.lifecycleScope.launch { fragment.pageChannel.send(position) }
    // With 50 items, positions 41 and above call loadMore, and do so on every scroll callback.
    if (currentPosition > fragment.videoFeedAdapter.itemCount - 10) {
      fragment.viewModel.loadMore()
    }
  }

  override fun onPageSelected(position: Int) {
    Timber.d("onPageSelected $position size ${fragment.videoFeedAdapter.itemCount}")
    with(fragment.swipeTracker) {
      if (currentPage != position) {
        listener?.onPageChanged(currentPage, position)
      }
      currentPage = position
    }
    val video = fragment.videoFeedAdapter.videos[position]
    fragment.viewModel.run {
      feedPosition.value = position
      selectedVideo.value = video
    }
    if (position == 1 /* we are on second position */) {
      fragment.playbackPrefs.edit { putBoolean("KEY_SWIPE_UP_GUIDE_TIP", true) }
    }
  }
}
