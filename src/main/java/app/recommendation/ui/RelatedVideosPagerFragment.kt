/*
 * Pages through the parent video's related videos, one YoutubeVideoPlayerFragment per page,
 * starting at the video passed in the arguments. Page selections from the ViewPager2 callback go
 * through pageChangeNotifier, whose listener reads played and total durations from the outgoing
 * page's fragment and sends a swipe-up or swipe-down analytics event. Each page's playback
 * listener moves the pager on when its video ends, wrapping from the last page to the first. The
 * videos field and the page callback are both set in onViewCreated, before any page change can be
 * reported.
 */
package app.recommendation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.PageTracker
import app.binding.ViewPagerBindingBase
import app.di.base.InjectingFragment
import app.events.EventListener
import app.feed.model.RelatedVideo
import app.feed.model.VideoData
import app.recommendation.analytics.EventTracker
import app.recommendation.analytics.RecommendationEventTracker
import com.ixnenia.news.R
import dagger.android.support.AndroidSupportInjection
import androidx.lifecycle.Lifecycle
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

/**
 * ViewPager Fragment for swiping through the selected video and the related videos that follow.
 */
class RelatedVideosPagerFragment : InjectingFragment() {
    private lateinit var binding: ViewPagerBindingBase

    @Inject lateinit var analyticsService: EventListener
    lateinit var parentVideoData: VideoData
    private lateinit var eventTracker: EventTracker
    /**
     * The listener finds the outgoing page by the f-plus-item-id tag FragmentStateAdapter gives
     * its fragments; item ids here are the default positions, so the tag matches prevPosition. A
     * page no longer in childFragmentManager comes back null and no event is sent.
     */
    @JvmField val pageChangeNotifier = PageTracker().also {
        it.listener = object : PageTracker.PageChangeListener {
            override fun onPageChanged(prevPosition: Int, newPosition: Int) {
                val similarVideoPosition = childFragmentManager.findFragmentByTag("f${prevPosition}") as SimilarVideoPosition?
                if (similarVideoPosition != null) {
                    // A higher position counts as a swipe up. The wrap from the last page to 0 in
                    // onVideoEnded lowers the position, so it is tracked as a swipe down.
                    if (prevPosition < newPosition) {
                        // Example: swiping from page 2 to page 3 reads page 2's durations and
                        // sends similar_video_swipe_up with rank 2 and the page 2 video.
                        val played = similarVideoPosition.getPlayedDuration()
                        val total = similarVideoPosition.getTotalDuration()
                        val previousVideo = videos[prevPosition]
                        Timber.d("track similar video swipe up")
                        HashMap<String, Any>().also {
                            eventTracker.putVideoProperties(it, eventTracker.parentVideoData, previousVideo)
                            it["rank"] = prevPosition
                            it["played_duration"] = played
                            it["total_duration"] = total
                            analyticsService.track("similar_video_swipe_up", it)
                        }
                    } else {
                        // The event carries the same properties as a swipe up; only its name
                        // differs.
                        val played = similarVideoPosition.getPlayedDuration()
                        val total = similarVideoPosition.getTotalDuration()
                        val previousVideo = videos[prevPosition]
                        Timber.d("track similar video swipe down")
                        HashMap<String, Any>().also {
                            eventTracker.putVideoProperties(it, eventTracker.parentVideoData, previousVideo)
                            it["rank"] = prevPosition
                            it["played_duration"] = played
                            it["total_duration"] = total
                            analyticsService.track("similar_video_swipe_down", it)
                        }
                    }
                }
            }
        }
    }
    /**
     * Set from parentVideoData.relatedVideos in onViewCreated; the page listener indexes it with
     * the previous position, so it must be the list the adapter pages through.
     */
    private lateinit var videos: List<RelatedVideo>

    companion object {
        @JvmField val TAG = RelatedVideosPagerFragment::class.java.canonicalName as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The !! fails creation if KEY_PARENT_VIDEO_DATA is missing, and eventTracker is built
        // from this value after injection.
        parentVideoData = arguments?.getParcelable("KEY_PARENT_VIDEO_DATA")!!
        eventTracker = EventTracker(analyticsService, parentVideoData)
    }

    override fun releaseViews() {
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding =
                DataBindingUtil.inflate<ViewPagerBindingBase>(inflater,
                                                              R.layout.fragment_related_videos_pager,
                                                              container,
                                                              false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize the pager with the arguments
        parentVideoData = arguments?.getParcelable("KEY_PARENT_VIDEO_DATA")!!
        videos = parentVideoData.relatedVideos
        val currentVideo = arguments?.getParcelable<RelatedVideo>("KEY_VIDEO")!!
        // indexOf relies on RelatedVideo equality; a video not in the list gives -1.
        val currentVideoIndex = videos.indexOf(currentVideo) // Position of the selected video in the pager
        with(binding.relatedVideosPager) {
            adapter = RelatedVideosPagerAdapter(videos, childFragmentManager, lifecycle)
            offscreenPageLimit = 1 // Keep only 3 fragments at one time (before/current/after)
            currentItem = currentVideoIndex
            // Report page changes to the page tracker
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Starting from the opening index and ignoring selections equal to it keeps the
                // initial selection of the opened page from being reported as a swipe.
                private var previousPosition = currentVideoIndex

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position != previousPosition) {
                        pageChangeNotifier.listener?.onPageChanged(previousPosition, position)
                        // Updated only after the report, so the next change is measured from the
                        // page just left.
                        previousPosition = position
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class RelatedVideosPagerAdapter(
            private val videos: List<RelatedVideo>,
            fragmentManager: FragmentManager,
            lifeCycle: Lifecycle) :
            FragmentStateAdapter(fragmentManager, lifeCycle) {
        override fun getItemCount(): Int = videos.size

        /**
         * FragmentStateAdapter calls this when a page is first needed; the video argument,
         * playback listener and event tracker are all attached before the fragment is returned.
         */
        override fun createFragment(position: Int): Fragment {
            val video = videos[position]
            // Create the fragment with the video as its argument
            val fragment = YoutubeVideoPlayerFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("KEY_VIDEO", video)
            }
            fragment.listener = object : YoutubeVideoPlayerFragment.PlaybackListener {
                override fun onVideoEnded() {
                    binding.let {
                        // Example with 5 videos: a video ending on page 2 moves the pager to page
                        // 3, one ending on page 4 moves it to page 0.
                        val currentPagerPosition = it.relatedVideosPager.currentItem
                        // Uses the fragment's list rather than the adapter's; both come from
                        // parentVideoData.relatedVideos in onViewCreated.
                        val maxPagerPosition = this@RelatedVideosPagerFragment.videos.lastIndex
                        if (currentPagerPosition == maxPagerPosition) {
                            // The end of the last page's video wraps around to the first.
                            it.relatedVideosPager.currentItem = 0
                        } else {
                            it.relatedVideosPager.setCurrentItem(currentPagerPosition + 1, true)
                        }
                    }
                }
            }
            // Each page gets a tracker built from the parent video data, its own video and its
            // pager position.
            fragment.eventTracker =
                    RecommendationEventTracker(analyticsService, parentVideoData, videos[position], position)
            return fragment
        }
    }
}
