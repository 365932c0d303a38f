/*
 * Turns events from a single video page into changes on the feed screen: a closed video moves the
 * pager on, watch progress is queued, reactions rewrite the feed lists, and share requests open a
 * dialog. The handler keeps no state of its own; it reads and writes the fragment's pager,
 * playback preferences, listener and view model.
 */
package app.feed.ui

import androidx.lifecycle.viewModelScope
import app.feed.model.InteractionType
import app.feed.model.Interactions
import app.feed.model.RelatedVideo
import app.feed.model.ShareTarget
import app.feed.model.Tag
import app.feed.model.VideoData
import app.feed.model.VideoFeedData
import app.feed.model.VideoViewData
import app.feed.model.videoData
import app.player.ui.VideoFragment
import app.sharevideo.ShareVideoDialogFragment
import app.swipe.SwipeDirection
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import timber.log.Timber

/** handles events sent from a video. */
class VideoItemEventHandler(private val fragment: VideoFeedFragment) : VideoFragment.VideoEventListener{
    override fun onVideoOpened(videoData: VideoData) {
        fragment.listener?.onVideoSelected(videoData)
    }

    override fun onVideoClosed(videoData: VideoData) {
        val adapterPosition = fragment.binding.videoFeedPager.currentItem
        // On the last page nothing happens: with 10 items, position 9 returns here without
        // scrolling.
        if(adapterPosition == fragment.videoFeedAdapter.itemCount-1)return

        // On the first page the up-swipe tip is offered once. The flag is saved before the
        // listener is asked, so the tip is not offered again even when the listener stops the
        // scroll.
        if(adapterPosition == 0){
            val swipedUp = fragment.playbackPrefs.getBoolean("KEY_SWIPE_UP_GUIDE_TIP",false)
            if(!swipedUp){
                fragment.playbackPrefs.edit().putBoolean("KEY_SWIPE_UP_GUIDE_TIP",true).apply()
                // A missing listener counts as false, so the pager still scrolls.
                val shouldStop = fragment.listener?.shouldHandleEvent(SwipeDirection.UP) ?: false
                if(shouldStop)return
            }
        }

        // From the fourth page on (index 3 and up), the left-swipe tip is offered once in the same
        // way.
        if(adapterPosition >= 3){
            val swipedLeft = fragment.playbackPrefs.getBoolean("KEY_SWIPE_LEFT_GUIDE_TIP",false)
            if(!swipedLeft){
                fragment.playbackPrefs.edit().putBoolean("KEY_SWIPE_LEFT_GUIDE_TIP",true).apply()
                val shouldStop = fragment.listener?.shouldHandleEvent(SwipeDirection.LEFT) ?: false
                if(shouldStop){
                    //go back to the begining of the current video
                    val videoFragment = fragment.getVideoFragment(adapterPosition)
                    // The video restarts from zero and the pager stays on the current page.
                    videoFragment?.playerResource?.player?.seekTo(0)

                    return
                }
            }
        }
        fragment.scrollToNextVideo(adapterPosition)
    }

    override fun onVideoWatched(
        videoData: VideoData,
        watchedDuration: Long,
        totalDuration: Long){
        with(fragment.viewModel) {
            // Views are only queued on the view model here and are not sent anywhere.
            pendingUpdates+=VideoViewData(videoData,watchedDuration,totalDuration)
        }
    }

    override fun onInteraction(
        videoData: VideoData,
        interaction: InteractionType,
        selected: Boolean
    ) {
        with(fragment.viewModel) {
            // The cast fails if the value is null or of another type. The !! below fails if the
            // video is no longer in the feed.
            val feed = unseenVideos.value as VideoFeedData
            val oldVideo = feed.videos.find { it.id == videoData.id }!!
            val oldInteractions = oldVideo.interactions
            // Selecting adds one and deselecting takes one away, so a like count of 5 becomes 4
            // when the like is removed.
            val interactionDelta = if(selected){1}else{-1}

            val newInteraction = when(interaction){
                InteractionType.POSITIVE -> oldInteractions.copy(likeReaction = oldInteractions.likeReaction+interactionDelta)
                InteractionType.NEGATIVE -> oldInteractions.copy(sadReaction = oldInteractions.sadReaction+interactionDelta)
                InteractionType.FACEBOOK -> oldInteractions.copy(fbShare = oldInteractions.fbShare+interactionDelta)
                InteractionType.WHATSAPP -> oldInteractions.copy(wsShare = oldInteractions.wsShare+interactionDelta)
            }
            // The set is copied, so the old video's set is left as it was; removing a type that is
            // not in the set changes nothing.
            val newRecord = HashSet(oldVideo.recordedInteractions)
                .also {
                    if(selected){
                        it.add(interaction)
                    }else {
                        it.remove(interaction)
                    }
                }
            // The new video repeats every field of the old one except the counts and the recorded
            // interactions.
            val newVideo = videoData(
                id = oldVideo.id,
                title = oldVideo.title,
                description = oldVideo.description,
                link = oldVideo.link,
                sourceLink = oldVideo.sourceLink,
                downloadLink = oldVideo.downloadLink,
                categoryId = oldVideo.categoryId,
                categoryTitle = oldVideo.categoryTitle,
                uploadedAt = oldVideo.uploadedAt,
                interactions = newInteraction,
                tags = oldVideo.tags,
                relatedVideos = oldVideo.relatedVideos,
                recordedInteractions = newRecord
            )

            // Order is kept and each entry with the matching id is swapped for the new video.
            val newVideos = ArrayList<VideoData>()
            feed.videos.forEach {
                if(it.id == oldVideo.id){
                    newVideos.add(newVideo)
                }else {
                    newVideos.add(it)
                }
            }

            viewModelScope.launch {
                // The save gets the old video, not the updated one, and runs on its own; the list
                // updates below do not wait for it.
                saveInteraction(Ref.ObjectRef<VideoData>().apply { element = oldVideo }, interaction, selected)
            }
            unseenVideos.value = VideoFeedData(newVideos)
            // The loaded list keeps the new counts too, so the next page does not bring the old ones back.
            videos.value = videos.value?.map { if (it.id == newVideo.id) newVideo else it }
        }
    }

    override fun onShare(videoData: VideoData, sharePlatform: ShareTarget) {
        Timber.d("onShareRequested ${videoData.title}")
        // The cast fails if no feed position has been set; the position goes to the dialog along
        // with the reason "feed".
        val adapterPosition = fragment.viewModel.feedPosition.value as Int
        val reason = "feed"
        val dialog = ShareVideoDialogFragment
            .newInstance(videoData,adapterPosition,sharePlatform,reason)
        // requireFragmentManager throws if the fragment is not attached.
        dialog.show(fragment.requireFragmentManager(), ShareVideoDialogFragment.TAG)
    }
}

/** The named form of Kotlin's data-class copy, for the Java Interactions. */
private fun Interactions.copy(
    fbShare: Long = this.fbShare,
    likeReaction: Long = this.likeReaction,
    sadReaction: Long = this.sadReaction,
    views: Long = this.views,
    wsShare: Long = this.wsShare
) = Interactions(fbShare, likeReaction, sadReaction, views, wsShare)
