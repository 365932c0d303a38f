/*
 * Hosts a two-page ViewPager2 whose page 0 is a video feed and page 1 a news detail, both child
 * fragments created by an inner adapter. Listeners are not saved with the fragments, so they are
 * handed to the adapter on a fresh start and also reattached by tag to children restored from
 * saved state. Paging stays disabled until the feed reports a non-empty video list, and selecting
 * a video scrolls to the detail page. A back press goes to child TouchGuards first, then returns
 * to page 0. The swipe tracker logs analytics using the video the feed currently shows.
 */
package app.feed.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.PageTracker
import app.analytics.VideoEventLogger
import app.binding.ViewPagerBinding
import app.di.base.InjectingFragment
import app.feed.model.VideoData
import com.ixnenia.news.R
import app.news.detail.NewsDetailFragment
import app.swipe.SwipeDirection
import app.ui.touch.TouchGuard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FeedFragment : InjectingFragment(), TouchGuard {
    lateinit var binding: ViewPagerBinding
    /**
     * Set from outside; it is only told about swipes that shouldHandleEvent accepts.
     */
    var swipeListener: SwipeListener? = null

    @Inject
    lateinit var eventTracker: VideoEventLogger

    private val feedListener = object : VideoFeedFragment.VideoFeedListener {
        // The preference is read on every call. Returning false leaves the swipe unhandled. Every
        // other swipe is forwarded and reported as handled.
        override fun shouldHandleEvent(swipeDirection: SwipeDirection): Boolean {
            //ignore left swipe event when news detail is visible
            if (swipeDirection == SwipeDirection.LEFT && PreferenceManager
                    .getDefaultSharedPreferences(requireContext())
                    .getBoolean("KEY_NEWS_DETAIL_VISITED", false)) {
                return false
            }
            swipeListener?.onSwipe(swipeDirection)
            return true
        }

        override fun onVideoSelected(item: VideoData) {
            // Index 1 is the news detail page, reached with a smooth scroll.
            binding.feedPager.setCurrentItem(1, true)
        }

        override fun onVideosUpdated(videos: List<VideoData>) {
            // An empty list locks paging again, matching the disabled state set in onViewCreated.
            binding.feedPager.isUserInputEnabled = videos.isNotEmpty()
        }
    }
    private val footerListener = object : NewsDetailFragment.NavigateBackListener {
        override fun onNavigateBack() {
            // Going back returns to the video page the same way a back press does. The result is
            // ignored.
            handleBackPress()
        }
    }
    @JvmField
    val swipeTracker = PageTracker().apply {
        listener = object : PageTracker.PageChangeListener {
            override fun onPageChanged(oldPage: Int, newPage: Int) {
                //log analytics when user swipes (left/right) through videos
                if (oldPage < newPage) {
                    // Requires the feed fragment to be attached, since getCurrentVideo throws
                    // through !! when it is missing.
                    val videoData = getCurrentVideo()
                    val currentPosition = getCurrentPosition()
                    val params = eventTracker.getVideoParams(videoData)
                    params["rank"] = oldPage
                    params["position"] = currentPosition
                    params["similar_videos_count"] = videoData.relatedVideos.size
                    eventTracker.analytics.track("video_swipe_left", params)
                } else {
                    val videoData = getCurrentVideo()
                    val currentPosition = getCurrentPosition()
                    val params = eventTracker.getVideoParams(videoData)
                    params["rank"] = oldPage
                    params["position"] = currentPosition
                    eventTracker.analytics.track("video_swipe_right", params)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that eventTracker is set before the base class
        // restores anything.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.feedPager
        // Paging stays locked until onVideosUpdated sees videos.
        pager.isUserInputEnabled = false
        // Pages become children of this fragment, so the lookups by tag below search
        // childFragmentManager.
        pager.adapter = FeedPagerAdapter(childFragmentManager, lifecycle)
        val pageSelectionListener = PageSelectionListener(this, savedInstanceState)
        pager.registerOnPageChangeCallback(pageSelectionListener)
        pager.setCurrentItem(0)

        //reduce drag sensitivity by doubling the touch slop of the inner RecyclerView
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        // Reads and writes private fields of ViewPager2 and RecyclerView by reflection. A slop of
        // 8 px becomes 16 px.
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(pager) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        touchSlopField.set(recyclerView, touchSlop * 2)

        // On a fresh start no pages exist yet, so the adapter passes these listeners on as it
        // creates them.
        if (savedInstanceState == null) {
            (binding.feedPager.adapter as FeedPagerAdapter).run {
                videoListener = feedListener
                this.footerListener = this@FeedFragment.footerListener
            }
        } else {
            // FragmentStateAdapter tags each page "f" plus its item id, which defaults to the
            // position. Restored pages skip createFragment, so their listeners must be set here.
            getVideoFragment()?.listener = feedListener
            (childFragmentManager.findFragmentByTag("f1") as NewsDetailFragment?)?.run {
                navigateBackListener = footerListener
            }
            // A page never created before the restore is built by the adapter later.
            (binding.feedPager.adapter as FeedPagerAdapter).run {
                videoListener = feedListener
                this.footerListener = this@FeedFragment.footerListener
            }
        }
    }

    /**
     * Null until page 0 has been added.
     */
    private fun getVideoFragment() = childFragmentManager.findFragmentByTag("f0") as VideoFeedFragment?

    /** The video feed page, read by FeedActivity. */
    val videoFragment: VideoFeedFragment?
        @JvmName("videoFragment") get() = getVideoFragment()

    override fun handleBackPress(): Boolean {
        //let child fragments handle the event first
        childFragmentManager.fragments.forEach {
            if (it is TouchGuard && it.handleBackPress()) {
                return true
            }
        }
        // Anywhere but the video page, a back press scrolls back to it and is consumed. On page
        // 0 it returns false so the caller can handle it.
        return if (binding.feedPager.currentItem != 0) {
            binding.feedPager.setCurrentItem(0, true)
            true
        } else {
            false
        }
    }

    private inner class FeedPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        var videoListener: VideoFeedFragment.VideoFeedListener? = null
        var footerListener: NewsDetailFragment.NavigateBackListener? = null

        /**
         * Positions 0 and 1 are the only valid ones.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    VideoFeedFragment().apply {
                        arguments = Bundle().apply {
                            // Passes the host's video id through, or null when the host has no
                            // arguments.
                            putString("KEY_VIDEO_ID", this@FeedFragment.arguments?.getString("KEY_VIDEO_ID"))
                        }
                        // On a fresh start this is the feed listener assigned in onViewCreated.
                        listener = videoListener
                    }
                }
                1 -> {
                    NewsDetailFragment().apply { navigateBackListener = footerListener }
                }
                else -> error("Illegal position value")
            }
        }
    }

    interface SwipeListener {
        fun onSwipe(swipeDirection: SwipeDirection)
    }

    private fun getCurrentVideo() = getVideoFragment()?.run {
        // The data is looked up at the feed's inner pager position.
        getVideoData(binding.videoFeedPager.currentItem)
    }!!

    private fun getCurrentPosition() = getVideoFragment()?.run {
        // Falls back to -1 when the feed fragment or its page is absent.
        getVideoFragment(binding.videoFeedPager.currentItem)
    }?.lastPosition ?: -1L

    companion object {
        /**
         * canonicalName is null only for local or anonymous classes, so !! holds for this named
         * class.
         */
        val CANONICAL_NAME: String = FeedFragment::class.java.canonicalName!!
    }
}
