/*
 * Loads the first feed page on the IO dispatcher and hands the list and next-page offset to the
 * view model. Any failure is posted to the view model's error LiveData and reported, not rethrown.
 */
package app.feed.async

import app.util.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFeedCoroutine(private val viewModel: VideoFeedViewModel, private val videoId: String?) : suspend () -> Unit {
    override suspend fun invoke(): Unit {
        try {
            val loaded = withContext(Dispatchers.IO) {
                viewModel.feedRepository.loadVideoDetails(
                    videoId = videoId
                )
            }

            viewModel.videos.postValue(loaded.videos);

            // This offset is where the view model's loadMore fetches the next page.
            viewModel.cursor = loaded.nextOffset;
        }catch (e: Exception) {
            viewModel.error.postValue(e)
            ErrorReporter.report(e)
        }
    }
}
