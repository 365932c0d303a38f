@file:JvmName("SetVideosContinuation")

package app.feed.ui

import androidx.recyclerview.widget.DiffUtil
import app.feed.model.VideoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun VideoFeedFragment.FeedAdapter.setVideos(newVideos: List<VideoData>){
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

/** Starts [setVideos] in [scope], for callers in Java. */
fun VideoFeedFragment.FeedAdapter.launchSetVideos(scope: CoroutineScope, newVideos: List<VideoData>): Job =
    scope.launch { setVideos(newVideos) }
