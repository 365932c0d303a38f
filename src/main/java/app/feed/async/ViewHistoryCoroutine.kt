/*
 * Fetches the owner's feed repository watch history on the IO dispatcher, suspending the caller
 * meanwhile.
 */
package app.feed.async

import feed.db.entity.VideoViewRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadViewHistory(owner: VideoFeedViewModel): List<VideoViewRecord> = withContext(Dispatchers.IO) {
    owner.feedRepository.loadWatchHistory()
}
