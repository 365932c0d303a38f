/*
 * Saves the watch progress of each collected video view to the feed repository, then empties the
 * list.
 */
package app.background

import app.feed.model.VideoViewData
import com.ixnenia.app.IxneniaApplication
import kotlinx.coroutines.runBlocking

suspend fun saveVideoViews(application: IxneniaApplication, videoViews: MutableList<VideoViewData>, minDuration: Long) {
    // runBlocking makes the loop and the clear finish before this function returns.
    runBlocking {
        for (videoView in videoViews) {
            // The fourth argument is true only when watchedDuration is strictly above minDuration,
            // so with minDuration 3000 a view of 3000 gives false.
            application.feedRepository.updateWatchProgress(
                    videoView.videoData,
                    videoView.watchedDuration,
                    videoView.totalDuration,
                    videoView.watchedDuration > minDuration,
                    application.userRepository.isLoggedIn)
        }
        // Saved once: the next stop sends only the views watched after this one.
        videoViews.clear()
    }
}
