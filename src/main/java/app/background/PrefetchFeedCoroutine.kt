/*
 * Loads video details for the given id and, when another offset exists, loads that too.
 */
package app.background

import com.ixnenia.app.IxneniaApplication

suspend fun prefetchFeedCoroutine(application: IxneniaApplication, videoId: String?) {
    val result = application.feedRepository.loadVideoDetails(videoId = videoId)
    // A nextOffset of -1 skips the second load.
    if (result.nextOffset != -1L) {
        application.feedRepository.loadVideoDetails(result.nextOffset)
    }
}
