/*
 * Shows the parent video's related videos as a horizontal carousel of YouTube thumbnail cards.
 * onCreate reads a VideoData from the arguments, onViewCreated builds the adapter, layout manager
 * and spacing, and each onResume attaches a player to the card at position 0. Each card's
 * thumbnail loader is created asynchronously: until a view's loader is ready, onBindViewHolder
 * parks the video id in the view's tag, and the ready callback loads that id. The adapter collects
 * loaders and touch interceptors so onDestroyView can detach their callbacks, and onPause releases
 * the player.
 */
package app.recommendation.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressRecyclerBinding
import app.binding.VideoCardBinding
import app.di.base.InjectingFragment
import app.events.EventListener
import app.feed.model.RelatedVideo
import app.feed.model.VideoData
import app.recommendation.analytics.EventTracker
import com.ixnenia.common.TouchInterceptorLayout
import com.ixnenia.news.R
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import dagger.android.support.AndroidSupportInjection
import app.util.handleException
import app.util.getVideoId
import app.util.hide
import app.util.show
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Controller for the youtube carousel of related videos
 */
class RelatedVideosCarouselFragment : InjectingFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, onResume, onDestroyView and the thumbnail
     * callbacks, so none of these may run before the view is inflated.
     */
    lateinit var fragmentBinding: ProgressRecyclerBinding

    @Inject lateinit var analyticsService: EventListener

    /**
     * Read from the KEY_VIDEO_DATA argument in onCreate; its relatedVideos list feeds the adapter,
     * the click listener and the player listener.
     */
    lateinit var parentVideoData: VideoData

    lateinit var eventTracker: EventTracker

    @JvmField var videoSelectedListener: OnVideoSelectedListener? = null

    /**
     * Null whenever no player is held, which makes the release in onPause a no-op.
     */
    @JvmField var youTubePlayer: YouTubePlayer? = null

    companion object {
        val TAG: String = RelatedVideosCarouselFragment::class.java.canonicalName as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the EventTracker is built, because the
        // tracker needs analyticsService.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The !! makes a missing KEY_VIDEO_DATA argument fail here with a NullPointerException
        // instead of later.
        parentVideoData = arguments?.getParcelable("KEY_VIDEO_DATA")!!
        eventTracker = EventTracker(analyticsService, parentVideoData)
    }

    override fun releaseViews() {}

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        fragmentBinding = DataBindingUtil.inflate(inflater,
                                                  R.layout.fragment_related_videos_carousel,
                                                  container,
                                                  false)
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the loader and interceptor callbacks stops them from reaching fragmentBinding
        // or the card listeners after the view is destroyed; the cast expects the adapter set in
        // onViewCreated.
        with(fragmentBinding.rvVideos.adapter as RelatedVideosCarouselAdapter) {
            thumbnailLoaders.forEach { it.value.setOnThumbnailLoadedListener(null) } // Clear loader listeners
            touchInterceptorLayouts.forEach { it.callback = null } // Clear callback
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(fragmentBinding.rvVideos) {
            val relatedVideos = parentVideoData.relatedVideos
            adapter = RelatedVideosCarouselAdapter(relatedVideos).also {
                // The adapter and the click listener receive the same relatedVideos list, so an
                // adapter position names the same video for both.
                it.videoClickListener = SimilarVideoClickListener(this@RelatedVideosCarouselFragment, relatedVideos)
            }
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Set item space offset.
            val carouselItemMargins = resources.getDimension(R.dimen.related_videos_margin).toInt()
            addItemDecoration(SpacingItemDecoration(carouselItemMargins))
        }
    }

    override fun onPause() {
        super.onPause()
        // Clear the listeners and release the YouTube instance
        try {
            youTubePlayer?.apply {
                setPlayerStateChangeListener(null)
                setPlaybackEventListener(null)
                release()
            }
        } catch (e: Exception) {
            // A failure while releasing is passed to handleException, so onPause still completes.
            e.handleException()
        }
        // The released player is dropped, so a card tapped before the new one is ready does not
        // release it again.
        youTubePlayer = null
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the lookup until the RecyclerView has laid out its children; before
        // layout findViewHolderForAdapterPosition returns null and no player is attached.
        fragmentBinding.rvVideos.post {
            val relatedVideos = parentVideoData.relatedVideos
            // Attach video player to first item
            with(fragmentBinding.rvVideos.findViewHolderForAdapterPosition(0)) {
                (this as? RelatedVideosCarouselAdapter.VideoViewHolder)?.apply {
                    // The listener gets the fragment, the list and the first card's holder, and
                    // that card's playerView is initialized with it.
                    val playerListener = ThumbnailPlayerListener(this@RelatedVideosCarouselFragment,
                                                                 relatedVideos,
                                                                 this)
                    binding.playerView.apply {
                        initialize("YOUR_YOUTUBE_API_KEY", playerListener)
                    }
                }
            }
        }
    }

    /**
     * Set click listener to notify the parent of which video within the carousel was selected
     */
    fun setVideoSelectedListener(listener: OnVideoSelectedListener) {
        videoSelectedListener = listener
    }

    /**
     * A [RecyclerView] adapter which inflates a Youtube preview window.
     */
    inner class RelatedVideosCarouselAdapter(@JvmField val videos: List<RelatedVideo>) :
            RecyclerView.Adapter<RelatedVideosCarouselAdapter.BaseVideoViewHolder>() {

        /**
         * Holds every interceptor created in onCreateViewHolder so onDestroyView can null its
         * callback.
         */
        val touchInterceptorLayouts: HashSet<TouchInterceptorLayout> = hashSetOf()

        /**
         * Filled only when a view's asynchronous initialization succeeds, so a view missing from
         * the map has no ready loader yet.
         */
        val thumbnailLoaders: HashMap<YouTubeThumbnailView, YouTubeThumbnailLoader> = hashMapOf()

        @JvmField var videoClickListener: OnVideoClickListener? = null

        /** The fragment this adapter belongs to. */
        val owner: RelatedVideosCarouselFragment
            get() = this@RelatedVideosCarouselFragment

        override fun onBindViewHolder(holder: BaseVideoViewHolder, position: Int) {
            val video = videos[position]
            // Every holder this adapter creates is a VideoViewHolder, so the cast holds for its
            // own holders.
            with(holder as VideoViewHolder) {
                val thumbnailView = binding.youtubeThumbnailView
                val thumbnailLoader = thumbnailLoaders[thumbnailView]
                // Example: a card bound to position 3 and then rebound to position 7 before its
                // loader is ready keeps only the position 7 id in its tag, so only that thumbnail
                // is loaded; once the loader exists, a recycled card switches video directly.
                if (thumbnailLoader == null) {
                    thumbnailView.tag = video.url.getVideoId()
                } else {
                    thumbnailLoader.setVideo(video.url.getVideoId())
                }
            }
        }

        override fun getItemCount(): Int = videos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVideoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                    DataBindingUtil.inflate<VideoCardBinding>(inflater, R.layout.item_youtube_video_preview, parent, false)
            return VideoViewHolder(binding).also {
                it.dismissListener =
                        TouchDismissListener(it, this@RelatedVideosCarouselAdapter, binding)
                // The interceptor holds the listener weakly; the view holder keeps it.
                binding.interceptor.callback = WeakReference(it.dismissListener)
                touchInterceptorLayouts.add(binding.interceptor)
                with(binding.youtubeThumbnailView) {
                    // Keeps the ready loader for this view and loads the video id stored in its tag
                    val thumbnailLoaderListener = object : YouTubeThumbnailView.OnInitializedListener {
                        override fun onInitializationFailure(view: YouTubeThumbnailView?, result: YouTubeInitializationResult?) {
                        }

                        override fun onInitializationSuccess(thumbnailView: YouTubeThumbnailView, thumbnailLoader: YouTubeThumbnailLoader) {
                            // Registering the loader here is what sends later binds of this view
                            // into the setVideo branch of onBindViewHolder.
                            thumbnailLoaders[thumbnailView] = thumbnailLoader
                            thumbnailLoader.setOnThumbnailLoadedListener(object : YouTubeThumbnailLoader.OnThumbnailLoadedListener {
                                override fun onThumbnailLoaded(view: YouTubeThumbnailView?, videoId: String?) {
                                    // The progress bar belongs to the fragment, so the first
                                    // thumbnail loaded on any card hides it, while the play button
                                    // is this card's own.
                                    fragmentBinding
                                            .progressBar
                                            .hide(true)
                                    binding.btnPlay.show(true)
                                }

                                override fun onThumbnailError(view: YouTubeThumbnailView?, errorReason: YouTubeThumbnailLoader.ErrorReason?) {
                                }
                            })
                            // Loads whichever id the latest bind left in the view's tag.
                            thumbnailLoader.setVideo(thumbnailView.tag as String)
                        }
                    }
                    initialize("YOUR_YOUTUBE_API_KEY", thumbnailLoaderListener)
                }
            }
        }

        abstract inner class BaseVideoViewHolder(view: View) : RecyclerView.ViewHolder(view)

        inner class VideoViewHolder(@JvmField val binding: VideoCardBinding) : BaseVideoViewHolder(binding.root) {
            /** The tap listener of this card; its interceptor only holds it weakly. */
            lateinit var dismissListener: TouchDismissListener
        }
    }

    /**
     * Listener for whether a video in the carousel was clicked.
     */
    interface OnVideoClickListener {
        fun onVideoClick(relatedVideo: RelatedVideo)
    }

    /**
     * Listener for when the carousel stops on or lands on a video.
     */
    interface OnVideoSelectedListener {
        fun onVideoSelected(relatedVideo: RelatedVideo)
    }

    private class SpacingItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.apply {
                // Example with space 16: the first card gets left 16 and right 8, middle cards get
                // 8 on each side so neighbours sit 16 apart, and the last card gets right 16.
                // Because isLast requires !isFirst, a lone card counts only as first and gets
                // right 8.
                val isFirst = parent.getChildAdapterPosition(view) == 0
                val isLast = !isFirst && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1
                left = if (isFirst) space else space / 2
                right = if (isLast) space else space / 2
                bottom = space
                top = space
            }
        }
    }
}
