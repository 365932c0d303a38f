/*
 * Shows a paged feed of videos: a ViewPager2 driven by FeedAdapter creates one VideoFragment per
 * VideoData, and the view model's unseenVideos and error LiveData drive the screen through
 * VideoListObserver. Dependencies are injected in onCreate before the view model is fetched, so
 * onCreate must finish before onViewCreated builds the adapter and starts loading. Page fragments
 * are found again by their "f"+position tag when the adapter rebinds a page, and when this
 * fragment prefetches, logs a swipe or pauses. Leaving a page logs a swipe event with its rank and
 * playback position, stopping saves the session's watched videos, and destroying the view calls
 * releaseAll on the player provider.
 */
package app.feed.ui

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.analytics.PageTracker
import app.analytics.VideoEventLogger
import app.background.saveVideoViews
import app.binding.VideoFeedBindingBase
import app.util.hide
import app.util.show
import app.di.base.InjectingFragment
import app.di.viewmodel.ProviderMapViewModelFactory
import app.feed.async.VideoFeedViewModel
import app.feed.model.VideoData
import app.feed.model.VideoFeedData
import app.player.PlayerProvider
import app.player.createPreviewMediaSource
import app.player.ui.VideoFragment
import app.swipe.SwipeDirection
import com.ixnenia.app.IxneniaApplication
import com.ixnenia.news.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class VideoFeedFragment : InjectingFragment() {
    companion object

    // Without a modifier before it, lateinit would be read as the companion object's name.
    public lateinit var binding: VideoFeedBindingBase
    lateinit var videoFeedAdapter: FeedAdapter
    lateinit var viewModel: VideoFeedViewModel
    lateinit var contentView: View
    /**
     * Set in onViewCreated together with contentView and errorView; resetViewState reads all
     * three, so calling loadVideoFromArguments before then throws.
     */
    private lateinit var loaderView: View
    lateinit var errorView: View
    /**
     * Created with no capacity argument, so this is a rendezvous channel: each send suspends until
     * a receiver takes the value.
     */
    val pageChannel = Channel<Int>()

    lateinit var playbackPrefs: SharedPreferences
    @JvmField
    var listener: VideoFeedListener? = null

    /**
     * Filled only by the inject call in onCreate, so none of these may be read before it.
     */
    @Inject lateinit var viewModelFactory: ProviderMapViewModelFactory
    @Inject lateinit var playerProvider: PlayerProvider
    @Inject lateinit var eventTracker: VideoEventLogger

    class FeedAdapter(
        private val fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        @JvmField
        var videos: List<VideoData> = mutableListOf()
        var updateJob: Job? = null
        /**
         * Read only in createFragment, so a page created before this is set keeps a null listener.
         */
        var videoEventListener: VideoFragment.VideoEventListener? = null

        override fun getItemCount(): Int = videos.size

        /**
         * The page's video and position travel in the fragment's arguments; the fragment manager
         * keeps arguments when it recreates the page.
         */
        override fun createFragment(position: Int): Fragment {
            val video = videos[position]
            return VideoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_VIDEO", video)
                    putInt("KEY_DEBUG_POSITION", position)
                }
                eventListener = videoEventListener
            }
        }

        /**
         * After super binds the page, a page fragment that already exists gets the current
         * VideoData pushed into it and into its binding. This refreshes a page in place after a
         * diff update. When no fragment has that tag yet, nothing extra happens, and
         * createFragment supplies the data.
         */
        override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)

            // FragmentStateAdapter tags each page's fragment with "f" + its position
            val fragment = fragmentManager.findFragmentByTag("f$position") as VideoFragment?
            if (fragment != null) {
                val video = videos[position]
                fragment.videoData = video
                fragment.binding.model = video
            }
        }
    }

    interface VideoFeedListener {
        fun shouldHandleEvent(direction: SwipeDirection): Boolean
        fun onVideosUpdated(videos: List<VideoData>)
        fun onVideoSelected(video: VideoData)
    }

    class DiffCallback(
        oldList: List<VideoData>,
        newList: List<VideoData>
    ) : DiffUtil.Callback() {
        val oldItems = oldList
        val newItems = newList

        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize() = newItems.size
        /**
         * Reports only the first changed field, in the order likes, sad reactions, shares, recorded
         * interactions. If both likes and the recorded set change, the payload is 1. Null means the item gets a full
         * rebind.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return when {
                // Called by DiffUtil only for items with the same id whose contents differ. For
                // example, likes going from 5 to 6 gives payload 1.
                oldItems[oldItemPosition].interactions.likeReaction != newItems[newItemPosition].interactions.likeReaction -> 1
                oldItems[oldItemPosition].interactions.sadReaction != newItems[newItemPosition].interactions.sadReaction -> 2
                // Shares are compared as a sum: fbShare 2 and wsShare 3 changing to 3 and 2 both
                // total 5. No payload 3 is given, so the check falls through to the recorded
                // interactions, and then to null.
                oldItems[oldItemPosition].interactions.run { fbShare + wsShare } != newItems[newItemPosition].interactions.run { fbShare + wsShare } -> 3
                oldItems[oldItemPosition].recordedInteractions != newItems[newItemPosition].recordedInteractions -> 4
                else -> null
            }
        }

        /**
         * Items are matched by id alone; equality of the whole VideoData then decides whether a
         * matched item changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]

        companion object
    }

    val swipeTracker = PageTracker().apply {
        listener = object : PageTracker.PageChangeListener {
            override fun onPageChanged(oldPage: Int, newPage: Int) {
                // Moving on to a later video is logged as a swipe up, moving back as a swipe down;
                // the event describes the page that was left.
                val event = when (oldPage < newPage) {
                    // Equal old and new pages fall to the else branch and are logged as
                    // video_swipe_down.
                    true -> "video_swipe_up"
                    else -> "video_swipe_down"
                }

                // Throws if the feed is not loaded yet; see getVideoData.
                val data = getVideoData(oldPage)
                val fragment = getVideoFragment(oldPage)
                // The page that was left may no longer have a fragment, and then -1 is logged as
                // its position.
                val playbackPosition = fragment?.lastPosition ?: -1L
                val params = eventTracker.videoParams(data)
                // Going from page 3 to page 4 logs video_swipe_up with rank 3 and the last
                // position page 3's fragment reached.
                params["rank"] = oldPage
                params["position"] = playbackPosition
                eventTracker.log(event, params)
            }
        }
    }

    fun prefetchVideo(position: Int) {
        // Does nothing when the page at that position has no fragment yet.
        val fragment = getVideoFragment(position) ?: return
        val viewModel = fragment.viewModel

        val uri = Uri.parse(fragment.videoData.link)
        viewModel.viewModelScope.launch { viewModel.createPreviewMediaSource(uri) }
        // Observes with the page fragment as owner, so the observer stops when that page is
        // destroyed. Calling this again for the same page adds the same observer with the same
        // owner, which LiveData ignores.
        fragment.viewModel.pendingSource.observe(fragment, fragment.previewObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)

        // Scoped to this fragment, so the same view model comes back after a configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoFeedViewModel::class.java)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment system adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_feed, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()

        val application = viewModel.getApplication<IxneniaApplication>()
        val videosViewedInSession = viewModel.pendingUpdates
        // The threshold is read on every stop, so a newly activated remote value applies to the
        // next save.
        val minDuration = Firebase.remoteConfig.getLong("minDurationForVideoView")
        // Waits until the views watched in this session are saved
        runBlocking { saveVideoViews(application, videosViewedInSession, minDuration) }
    }

    override fun onPause() {
        val page = binding.videoFeedPager.currentItem
        // When the current page has no fragment, nothing is flagged.
        val video = getVideoFragment(page)
        video?.seekPending = true

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These views must be assigned before loadVideoFromArguments runs below, because
        // resetViewState hides them.
        loaderView = binding.progressBar
        contentView = binding.videoFeedPager
        errorView = binding.group

        binding.retryButton.setOnClickListener(ClickForwarder(this@VideoFeedFragment))
        // The adapter uses the child fragment manager, which is why page fragments are looked up
        // there by tag.
        videoFeedAdapter = FeedAdapter(childFragmentManager, lifecycle).apply {
            videoEventListener = VideoItemEventHandler(this@VideoFeedFragment)
        }

        binding.videoFeedPager.apply {
            // Keeps one page created on each side of the current page.
            offscreenPageLimit = 1
            adapter = videoFeedAdapter

            registerOnPageChangeCallback(FeedPageChangeListener(this, this@VideoFeedFragment))
        }

        // Both streams use the same observer class and differ only by its first argument. Both are
        // tied to the view's lifecycle, so they stop at onDestroyView.
        viewModel.unseenVideos.observe(viewLifecycleOwner, VideoListObserver(0, this))
        viewModel.error.observe(viewLifecycleOwner, VideoListObserver(1, this))

        loadVideoFromArguments()

        // lifecycleScope follows the fragment, not its view, so this coroutine runs until
        // onDestroy. Each time the view is recreated, another one is started.
        lifecycleScope.launch { NeighbourPreparationRoutine(this@VideoFeedFragment).prepareNeighbours() }
    }

    /**
     * Throws if the feed has not loaded, if it holds another type, or if position is out of range.
     */
    fun getVideoData(position: Int): VideoData {
        val data = viewModel.unseenVideos.value as VideoFeedData
        return data.videos[position]
    }

    fun loadVideoFromArguments() {
        resetViewState()
        // All three views are hidden first, so only the loader shows while the feed loads.
        show(loaderView)

        val videoId = arguments?.getString("KEY_VIDEO_ID")
        // Set before loading begins. It is null when the arguments carry no video id.
        viewModel.selectedVideoId.value = videoId

        // Runs in the view model's scope, so the load continues if the view is destroyed and is
        // cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.loadFeed(videoId) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super, once the view and its observers are gone.
        playerProvider.releaseAll()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun releaseViews() {

    }

    fun getVideoFragment(position: Int): VideoFragment? {
        // Returns null when no fragment has that tag. A tagged fragment of another type makes the
        // cast throw.
        return childFragmentManager.findFragmentByTag("f$position") as VideoFragment?
    }

    fun resetViewState() {
        hide(loaderView, contentView, errorView)
    }

    fun scrollToNextVideo(position: Int) {
        // On the last page, ViewPager2 keeps the index within the adapter's range, so the pager
        // stays there.
        binding.videoFeedPager.setCurrentItem(position + 1, true)
    }
}
