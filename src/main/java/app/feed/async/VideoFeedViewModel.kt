/*
 * Holds the feed screen's video state and pages through the feed. Raw pages land in videos:
 * loadFeed sets the first one and loadMore appends later ones, while cursor keeps the next offset.
 * Each list passes through UnseenVideosSwitch, which drops videos found in the view history and
 * emits the rest as unseenVideos. When nothing is left, it asks for another page.
 */
package app.feed.async

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionStore
import app.feed.model.InteractionType
import app.feed.model.VideoData
import app.feed.model.VideoFeedData
import app.feed.model.VideoViewData
import app.feed.repo.VideoRepository
import app.util.ErrorReporter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class VideoFeedViewModel(
    app: Application,
    internal val feedRepository: VideoRepository,
    internal val userRepository: SessionStore
) : AndroidViewModel(app) {
    val feedPosition = MutableLiveData<Int>()
    val selectedVideoId = MutableLiveData<String>()
    /**
     * Offset of the next page. -1 stops loadMore, and it makes the switch show viewed videos after
     * the unseen ones.
     */
    internal var cursor: Long = 0
    val selectedVideo = MutableLiveData<VideoData>()
    internal val videos = MutableLiveData<List<VideoData>>()
    internal val error = MutableLiveData<Exception>()
    /**
     * Loaded on first access, blocking the calling thread until loadViewHistory returns; the
     * switch first touches it inside its IO block.
     */
    private val viewedVideos by lazy {
        runBlocking {
            return@runBlocking loadViewHistory(this@VideoFeedViewModel)
        }
    }
    /**
     * switchMap starts a fresh liveData block for each new videos list and stops following the
     * previous one.
     */
    val unseenVideos: MutableLiveData<VideoFeedData> =
        Transformations.switchMap(videos, UnseenVideosSwitch(this@VideoFeedViewModel)) as MutableLiveData<VideoFeedData>

    private class UnseenVideosSwitch(val owner: VideoFeedViewModel) : Function<List<VideoData>, LiveData<VideoFeedData>> {
        override fun apply(currentVideos: List<VideoData>): LiveData<VideoFeedData> =
                liveData(owner.viewModelScope.coroutineContext, timeoutInMs = 5000L) {
                    val viewModel = owner
                    val viewed = withContext(Dispatchers.IO) {
                        // With an empty history nothing counts as viewed; otherwise viewed holds
                        // the current videos whose id appears in the history, in list order.
                        return@withContext if (viewModel.viewedVideos.isEmpty())
                            listOf()
                        else {
                            val viewedVideoIds = viewModel.viewedVideos.map { it.videoId }

                            return@withContext currentVideos.filter { viewedVideoIds.contains(it.id) }
                        }
                    }
                    val currentSelection = currentVideos.firstOrNull { it.id == viewModel.selectedVideoId.value}

                    // The selected video stays in the list even if it was already viewed
                    val unseenOrSelected = if (currentSelection == null)
                        // Example: videos [A, B, C], viewed [A, B] and selected B give viewed
                        // minus B = [A], so this yields [B, C].
                        currentVideos - viewed
                    else
                        currentVideos - (viewed - currentSelection)

                    val stagedVideos : List<VideoData> = if (viewModel.cursor == -1L)
                        // Continuing the example with cursor -1: [B, C] + ([A, B] - [B, C]) = [B,
                        // C, A]. With any other cursor the list stays [B, C].
                        unseenOrSelected + (viewed - unseenOrSelected)
                    else
                        unseenOrSelected

                    emit(VideoFeedData(
                        stagedVideos
                    ))

                    // A page made only of viewed videos would show nothing, so the next page is
                    // requested at once.
                    if (stagedVideos.isEmpty()) {
                        viewModel.loadMore()
                    }
                }
    }

    val pendingUpdates : MutableList<VideoViewData> = mutableListOf()

    private var loadingMore = false

    companion object {
    }

    /**
     * Appends the next page to videos on the main thread, and each new list reruns the switch.
     */
    fun loadMore(): Unit {
        if (cursor == -1L)
            return
        // A call while a page is loading would fetch the same cursor again.
        if (loadingMore) return
        loadingMore = true
        viewModelScope.launch {
            try {
                // Read before the fetch, so the page is appended to the list as it stood when
                // loading began.
                val currentVideos = videos.value as List<VideoData>

                val loaded = withContext(Dispatchers.IO) {
                    feedRepository.loadVideoDetails(cursor)
                }

                val newVideos = currentVideos + loaded.videos

                // Set before the list, whose observers run at once, so they see the new cursor
                // and may load the page after it.
                cursor = loaded.nextOffset
                loadingMore = false
                videos.value = newVideos
            } catch (e: Exception) {
                // Clearing the flag lets a later call retry from the same cursor.
                loadingMore = false
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * Runs the first-page load in the caller's coroutine; errors end up in error instead of being
     * thrown.
     */
    suspend fun loadFeed(videoId: String?): Unit = LoadFeedCoroutine(this, videoId).invoke()

    suspend fun saveInteraction(videoSupplier: Ref.ObjectRef<VideoData>, interaction: InteractionType, add: Boolean): Unit {
        return SaveInteractionCoroutine(this, add, videoSupplier, interaction).invoke()
    }
}
