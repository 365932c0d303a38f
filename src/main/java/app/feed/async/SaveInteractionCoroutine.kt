/*
 * Adds or removes a user interaction with a video on the IO dispatcher, depending on add. Nothing
 * happens for a logged-out session, and any failure is only reported, so callers never see an
 * exception.
 */
package app.feed.async

import app.feed.model.InteractionType
import app.feed.model.VideoData
import app.util.ErrorReporter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveInteractionCoroutine(private val viewModel: VideoFeedViewModel, val add: Boolean, private val videoSupplier: Ref.ObjectRef<VideoData>, val interaction: InteractionType) : suspend () -> Unit {
    override suspend fun invoke(): Unit {
        withContext(Dispatchers.IO) {
            try {
                if (viewModel.userRepository.isLoggedIn()) {
                    if (add == false) {
                        // The video is read from the ref at this point, so a change made before
                        // the IO work starts decides which video is affected.
                        viewModel.feedRepository.removeInteraction(videoSupplier.element, interaction)
                    } else {
                        viewModel.feedRepository.saveInteraction(videoSupplier.element, interaction)
                    }
                }
            } catch (ex: Exception) {
                ErrorReporter.report(ex)
            }

            return@withContext Unit
        }
    }
}
