package app.feed.ui

import androidx.recyclerview.widget.DiffUtil
import app.feed.model.VideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun VideoFeedFragment.VideoFeedAdapter.setVideos(newVideos: List<VideoData>){
    // the diff is computed off the calling thread, then dispatched to the adapter on it
    val computation = withContext(Dispatchers.Default) {
        val callback = VideoFeedFragment.DiffCallback(videos, newVideos)
        DiffUtil.calculateDiff(callback, true)
    }

    // The list is swapped before dispatching, so rows rebound by the updates read the new items.
    videos = newVideos
    Timber.d("dispatching updates")
    computation.dispatchUpdatesTo(this)
}
