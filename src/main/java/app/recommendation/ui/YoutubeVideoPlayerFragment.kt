/*
 * Plays one related video in a fragment and reports how much of it was watched. On each resume the
 * player view is initialized, a coroutine starts reading positions from a channel, and a 20 ms
 * poll loop on the main looper starts writing to it. The poll stores the latest position and
 * length in the duration fields and sends the position, while the reader passes on only positions
 * that cross the 3, 10 or 15 second marks as conversion events. On pause a view event is tracked,
 * the reader and the poll stop, and the player is released.
 */
package app.recommendation.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.ixnenia.news.R
import app.binding.YouTubeBinding
import app.di.base.InjectingFragment
import app.feed.model.RelatedVideo
import app.recommendation.analytics.RecommendationEventTracker
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import app.util.ErrorReporter
import app.util.getVideoId
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YoutubeVideoPlayerFragment : InjectingFragment(), SimilarVideoPosition {

    /**
     * Null while no player is attached; the poll loop skips reading while it is null, and onPause
     * clears it after release.
     */
    @JvmField var youTubePlayer : YouTubePlayer? = null

    interface PlaybackListener {
        fun onVideoEnded()
    }

    @JvmField var listener: PlaybackListener? = null
    lateinit var binding: YouTubeBinding

    /**
     * Read from the arguments on every access, and throws if the fragment was created without a
     * video under KEY_VIDEO.
     */
    private val video: RelatedVideo
        get() = arguments?.getParcelable<RelatedVideo>(KEY_VIDEO)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_youtube_video_player,
            container,
            false
        )
        return binding.root
    }

    @Inject
    lateinit var eventTracker: RecommendationEventTracker

    /**
     * A rendezvous channel: each send suspends until the collector takes the value, so the poll
     * loop cannot run ahead of the collector.
     */
    private val playedDurationChannel: Channel<Long> = Channel()

    /**
     * Milliseconds from the last poll; both keep their values after pause, so the getters below
     * report the last known position.
     */
    private var playedDuration = 0
    private var totalDuration = 0

    private class UpdateHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(msg.what == 100){
                msg.callback.run()
            }
        }
    }

    private val updateHandler = UpdateHandler(Looper.getMainLooper())

    private val updateDurationRunnable: Runnable = Runnable {
        // Each run launches a coroutine that waits for the resumed state, then reposts this
        // runnable after the send completes, forming a chain. An exception is reported and skips
        // the repost, which ends the chain until the next onResume.
        lifecycleScope.launchWhenResumed {
            try {
                if (youTubePlayer != null) {
                    playedDuration = youTubePlayer!!.getCurrentTimeMillis()
                    totalDuration = youTubePlayer!!.getDurationMillis()
                    playedDurationChannel.send(youTubePlayer!!.getCurrentTimeMillis().toLong())
                }
                updateHandler.postDelayed(updateDurationRunnable, 20)
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        youTubePlayer?.let {
            // Uses the player's position at pause time, before the player is released below.
            eventTracker.trackVideoView(it.getCurrentTimeMillis(), it.getDurationMillis())
        }

        conversionTrackingJob.cancel()
        // Removes every pending poll so that none runs against the released player.
        updateHandler.removeCallbacksAndMessages(null)

        try {
            youTubePlayer?.apply {
                setPlaybackEventListener(null)
                setPlayerStateChangeListener(null)
                release()
            }
        } catch (e:Exception){
            ErrorReporter.report(e)
        }
        // A poll after the resume waits for the new player instead of querying the released one.
        youTubePlayer = null
    }

    companion object {
        const val KEY_VIDEO = "KEY_VIDEO"
        val TAG: String = YoutubeVideoPlayerFragment::class.java.simpleName
        val CANONICAL_NAME = YoutubeVideoPlayerFragment::class.java.canonicalName as String
    }

    // Two durations count as the same unless the newer one crosses the 3s, 10s or 15s mark.
    private fun crossesNoMilestone(previous: Long, current: Long) : Boolean{
        // Example: previous 2900, current 3020 gives 2901 > 3000 false and 3020 <= 3000 false, so
        // the result is false and 3020 is emitted.
        return (previous+1 > 3000L || current <= 3000L)&&
        (previous+1 > 10000L || current <= 10000L)&&
        (previous+1 > 15000L || current <= 15000L)
    }


    lateinit var conversionTrackingJob: Job

    override fun onResume() {
        super.onResume()
        with(binding.playerView) {
            initialize("YOUR_YOUTUBE_API_KEY", YoutubePlayerInitListener(this@YoutubeVideoPlayerFragment, video))
        }
        conversionTrackingJob= lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                // The comparison is made against the last emitted value. The first value is always
                // emitted, so resuming at 5000 emits 5000, and a later 10020 is compared with 5000
                // and is emitted too.
                val milestoneDurations = playedDurationChannel.receiveAsFlow().distinctUntilChanged { previous, current-> crossesNoMilestone(previous,current) }
                milestoneDurations.collect {
                    // Skips a first value of 0 received before playback has advanced.
                    if(it!=0L) {
                        // Each range maps one emitted position to one event, so crossing 3 s, 10 s
                        // and 15 s in turn fires view, watch and thruplay once each per resume.
                        if(it>=3000&&it<10000){
                            eventTracker.trackViewConversion()
                        }
                        else if(it>=10000&&it<15000){
                            eventTracker.trackWatchConversion()
                        }
                        else if(it>=15000){
                            eventTracker.trackThruplayConversion()
                        }
                    }
                }
            }
        }
        // Starts the poll chain; its reads wait until the fragment is resumed.
        updateHandler.postDelayed(updateDurationRunnable, 20)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.thumbnailView) {
            initialize("YOUR_YOUTUBE_API_KEY", ThumbnailInitListener(video))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getPlayedDuration(): Int {
        return playedDuration
    }

    override fun getTotalDuration(): Int {
        return totalDuration
    }

    override fun releaseViews() {

    }

    private class ThumbnailInitListener(private val video: RelatedVideo) : YouTubeThumbnailView.OnInitializedListener {
        override fun onInitializationSuccess(thumbnailView: YouTubeThumbnailView, thumbnailLoader: YouTubeThumbnailLoader) {
            // The id is taken from the video's url through the extension below; failure leaves the
            // thumbnail view empty.
            thumbnailLoader.setVideo(video.videoId)
        }

        override fun onInitializationFailure(thumbnailView: YouTubeThumbnailView?, result: YouTubeInitializationResult?) {

        }
    }
}

/** The YouTube video id of the related video's url. */
private val RelatedVideo.videoId: String
    get() = url.getVideoId()
