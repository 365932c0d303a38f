/*
 * Plays one video taken from the fragment arguments, draws a countdown timer over it and reports
 * viewing and interaction events to eventListener and eventTracker. In onResume it asks the
 * activity-scoped PlayerViewModel to build a media source for the video link and then observes
 * nextSource, where mediaObserver prepares the background player, binds it to the player view and
 * registers the playback listener. Once onPlayerAttached is called, playback starts and
 * durationUpdater re-posts itself every 20 ms, redrawing the timer and sending the position to
 * positionFlow. onPause stops that loop, pauses, detaches observers and listeners and reports
 * lastPosition and duration, which the loop and the observers share.
 */
package app.player.ui

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.analytics.VideoEventLogger
import app.binding.VideoPlayerBindingBase
import app.di.base.InjectingFragment
import app.di.viewmodel.ProviderMapViewModelFactory
import app.feed.model.InteractionType
import app.feed.model.ShareTarget
import app.feed.model.VideoData
import com.ixnenia.news.R
import app.player.createPlayerMediaSource
import app.player.ExoPlaybackController
import app.player.MediaPlayer
import app.player.PlaybackController
import app.player.PlayerProvider
import app.player.PlayerViewModel
import app.ui.insets.DoubleTapTouchListener
import app.util.dp
import app.util.hide
import app.util.show
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import androidx.lifecycle.Observer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Fragment with responsibility to show video and handle interactions
 */
class VideoFragment : InjectingFragment() {

    /**
     * Wraps the player of playerResource and is created in onCreate; the play, pause, position and
     * listener calls in this fragment go through it, while previewResource is driven directly.
     */
    lateinit var playerController: PlaybackController

    lateinit var videoData: VideoData
    /**
     * Set only by durationUpdater once the player knows the length, so it stays 0 until then and
     * onPause can report 0.
     */
    private var duration: Long = 0L
    /**
     * Read from the arguments with -1 as the default and passed unchanged to every logger call and
     * debug log.
     */
    var debugPosition: Int = 0
    /**
     * While true, both observers move their player to lastPosition before preparing a new source;
     * onPause resets it.
     */
    var seekPending: Boolean = false
    /**
     * Updated by durationUpdater only while the duration is known; it is the seek target for both
     * observers and the position reported in onPause.
     */
    var lastPosition: Long = 0

    var eventListener: VideoEventListener? = null

    private val playbackEventListener = PlaybackEventListener()
    private val playerStateListener = PlayerStateListener()
    /**
     * Receives the current position on every 20 ms tick of durationUpdater.
     */
    val positionFlow = BroadcastChannel<Long>(1)

    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory
    lateinit var viewModel: PlayerViewModel
    @Inject
    lateinit var playerProvider: PlayerProvider
    @Inject
    lateinit var eventTracker: VideoEventLogger
    @Inject
    lateinit var playbackPrefs: SharedPreferences

    lateinit var playerResource: MediaPlayer
    private lateinit var previewResource: MediaPlayer
    lateinit var binding: VideoPlayerBindingBase
    private lateinit var conversionTrackingJob: Job

    /**
     * Prepares the foreground player with each emitted source and binds it to the same player view
     * as the background player; onResume and onPause remove it from pendingSource.
     */
    val previewObserver: Observer<MediaSource> = Observer { media ->
        if (seekPending) {
            previewResource.getPlayer().seekTo(lastPosition)
        }
        previewResource.prepare(media, true, true)
        previewResource.setVideoView(binding.playerView)
    }

    /**
     * Runs for each source emitted by nextSource while the fragment is the observing lifecycle
     * owner. The source is stored as currentSource, and the controller is paused before the
     * background player is prepared and bound to the view.
     */
    private val mediaObserver: Observer<MediaSource> = Observer { media ->
        if (seekPending) {
            playerResource.getPlayer().seekTo(lastPosition)
        }
        viewModel.currentSource.value = media
        playerController.pause()
        playerResource.prepare(media, !seekPending, false)
        playerResource.setVideoView(binding.playerView)
        playerController.addListener(playbackEventListener)
        // launchWhenResumed runs the block only while the lifecycle is at least resumed and
        // suspends it otherwise.
        lifecycleScope.launchWhenResumed(VideoObserverContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Bound to the main looper so the posted updater can touch views.
     */
    private val handler = PlayerHandler(Looper.getMainLooper())
    /**
     * Created once on first use, so the instance posted in the loop is the same one onPause
     * removes with removeCallbacks.
     */
    private val durationUpdater: Runnable by lazy {
        object : Runnable {
            override fun run() {
                val duration = playerController.getDuration()
                val position = playerController.getCurrentPosition()
                // While the length is unknown, the timer and lastPosition are left unchanged, but
                // the loop keeps rescheduling itself.
                if (duration != C.TIME_UNSET) {
                    lastPosition = position
                    this@VideoFragment.duration = duration
                    binding.timerView.run {
                        val remainingTime = (duration - position)
                        // Fraction of the video already played. For example, duration 10000 and
                        // position 2500 give remainingTime 7500, playedFraction 0.25, a sweep of 360 - 90
                        // = 270 degrees and the text "7".
                        val playedFraction = 1 - remainingTime * 1.0f / duration
                        startTime = duration
                        currentTime = remainingTime
                        // playedFraction * 100 * 3.6 equals playedFraction * 360, so the arc shrinks
                        // from 360 to 0 as playback advances.
                        sweepAngle = (360 - (playedFraction) * 100 * 3.6f)
                        text = TimeUnit.MILLISECONDS.toSeconds(remainingTime).toString()
                        invalidate()
                    }
                }
                // Reposts every 20 ms until onPause removes the callbacks.
                handler.postDelayed(this, 20)
                // Each tick launches its own coroutine because send is a suspending call; these
                // coroutines are cancelled with the fragment lifecycle.
                lifecycleScope.launch {
                    positionFlow.send(playerController.getCurrentPosition())
                }
            }
        }
    }

    /**
     * Whether no 3s, 10s or 15s mark is passed when going from [previous] to [current].
     */
    fun isSameMilestone(previous: Long, current: Long): Boolean {
        // A mark counts as passed when previous is at or below it and current is above it. For
        // example, 2999 to 3001 gives next 3000, so the 3s mark is passed and the result is false,
        // while 3000 to 3500 gives next 3001 and the result is true.
        val next = previous + 1
        return !(next <= 3000 && current > 3000) &&
                !(next <= 10000 && current > 10000) &&
                !(next <= 15000 && current > 15000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the code
        // below reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The cast throws if the video argument is missing.
        videoData = arguments?.getParcelable<VideoData>(KEY_VIDEO) as VideoData
        debugPosition = arguments?.getInt(KEY_DEBUG_POSITION, -1) as Int
        playerResource = playerProvider.getBackgroundPlayer(this)
        previewResource = playerProvider.getForegroundPlayer(this)
        // Scoped to the activity, so the same view model is returned to anything else that
        // requests it from that activity.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PlayerViewModel::class.java)
        playerController =
                ExoPlaybackController(playerResource.getPlayer())
        lifecycleScope.launch { GuideTipScheduler(this@VideoFragment).schedule() }
    }

    override fun releaseViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        @Suppress("DEPRECATION")
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.root.doOnApplyWindowInsets { _, windowInsets ->
            val marginParams = binding.timerView.layoutParams as ConstraintLayout.LayoutParams
            // The layout is drawn fullscreen behind the system bars, so the timer is pushed down
            // by 16 dp plus the top system inset; the insets are then consumed.
            marginParams.topMargin = (16.dp(resources) + windowInsets.systemWindowInsetTop).toInt()
            binding.timerView.layoutParams = marginParams
            windowInsets.consumeSystemWindowInsets()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setModel(videoData)
        // Stretches the video to fill the view, ignoring its aspect ratio.
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        binding.root.setOnTouchListener(DoubleTapTouchListener(
                binding.root,
                PlayerControlAction(PlayerControlAction.Kind.LIKE, this@VideoFragment),
                PlayerControlAction(PlayerControlAction.Kind.TOGGLE_PLAYBACK, this@VideoFragment)
        ))
        binding.layoutVideoDescription.root.setOnClickListener(
            VideoInteractionClickListener(VideoInteractionClickListener.ViewType.ATTRIBUTION, this)
        )
        binding.layoutVideoDescription.btnCta.setOnClickListener(
            VideoInteractionClickListener(VideoInteractionClickListener.ViewType.CTA, this)
        )

        (binding.layoutVideoDescription.root as MotionLayout).setTransitionListener(
            DimmedSpaceMotionListener(this)
        )
        binding.layoutVideoInteractions.positiveInteraction.root.setOnClickListener(
            VideoInteractionClickListener(VideoInteractionClickListener.ViewType.ACTION_LIKE, this)
        )
        binding.layoutVideoInteractions.negativeInteraction.root.setOnClickListener(
            VideoInteractionClickListener(VideoInteractionClickListener.ViewType.ACTION_DISLIKE, this)
        )
        binding.layoutVideoInteractions.shareWhatsapp.root.setOnClickListener(
            VideoInteractionClickListener(VideoInteractionClickListener.ViewType.SHARE_WHATSAPP, this)
        )
        binding.layoutVideoInteractions.shareFacebook.root.setOnClickListener(
            VideoInteractionClickListener(VideoInteractionClickListener.ViewType.SHARE_FACEBOOK, this)
        )
    }

    /**
     * Sets the state listener, starts playback and fades the timer in over 700 ms. Calling
     * durationUpdater directly makes the first tick immediate; later ticks are posted by the
     * updater itself.
     */
    fun onPlayerAttached() {
        Timber.d("view player attached ${binding.playerView.player == null}")
        playerController.setStateListener(playerStateListener)
        playerController.play()
        binding.timerView.show(true, 700L)
        durationUpdater.run()
    }

    override fun onStop() {
        super.onStop()
        playerController.addListener(null)
        // Unbinds the player from the view; mediaObserver binds it again through setVideoView when
        // the next source arrives.
        binding.playerView.player = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.pendingSource.removeObserver(previewObserver)
        // create the media source for the video link
        val uri = Uri.parse(videoData.link)
        // Source creation runs in viewModelScope, so it outlives this fragment's lifecycle; the
        // fragment then waits for a source on nextSource.
        viewModel.viewModelScope.launch { viewModel.createPlayerMediaSource(uri) }
        viewModel.nextSource.observe(this, mediaObserver)
        // Kept in a field so onPause can cancel it.
        conversionTrackingJob = lifecycleScope.launch { ConversionTrackingJob(this@VideoFragment).track() }
    }

    override fun onPause() {
        super.onPause()
        conversionTrackingJob.cancel()
        binding.timerView.hide(true, 700L)
        handler.removeCallbacks(durationUpdater)
        playerController.pause()
        playerController.setStateListener(null)
        viewModel.pendingSource.removeObserver(previewObserver)
        viewModel.nextSource.removeObserver(mediaObserver)
        playerController.addListener(null)
        seekPending = false
        // Reports the last position the updater saw, not a fresh read, together with the stored
        // duration.
        eventListener?.onVideoWatched(videoData, lastPosition, duration)
        eventTracker.logVideoView(lastPosition, videoData, debugPosition)
    }

    /**
     * Toggles the selected state of the clicked view and, only when selecting, bounces it from
     * 1.5x back to 1x over 1000 ms. It always reports POSITIVE with the new state. If the negative
     * view is currently selected, it also reports NEGATIVE as false, without changing that view
     * here.
     */
    fun onInteractionClicked(view: View) {
        val type = InteractionType.POSITIVE
        view.run {
            if (!isSelected) {
                scaleX = 1.5f
                scaleY = 1.5f
                animate().scaleX(1.0f)
                        .scaleY(1.0f)
                        .setInterpolator(BounceInterpolator())
                        .setDuration(1000)
                        .start()
            }
            isSelected = !isSelected
            eventListener?.onInteraction(videoData, type, isSelected)
            if (binding.layoutVideoInteractions.negativeInteraction.root.isSelected) {
                eventListener?.onInteraction(videoData, InteractionType.NEGATIVE, false)
            }
            eventTracker.logInteraction(type, videoData.interactions.positive, videoData, debugPosition)
        }
    }

    /**
     * Shows at most one share tooltip per call, WhatsApp first and then Facebook, and records a
     * flag so each is shown once per preferences store. Example: the first call shows WhatsApp and
     * sets its key, the second picks Facebook, and the third finds the Facebook flag set and
     * returns.
     */
    fun showTooltips() {
        val keyWhatsapp = "KEY_WHATSAPP_TOOLTIP"
        val keyFacebook = "KEY_FACEBOOK_TOOLTIP"
        val tooltipKey = if (playbackPrefs.getBoolean(keyWhatsapp, false)) keyFacebook else keyWhatsapp
        if (playbackPrefs.getBoolean(tooltipKey, false))
            return
        val view = when (tooltipKey) {
            keyFacebook -> binding.layoutVideoInteractions.shareFacebook.ivInteraction
            keyWhatsapp -> binding.layoutVideoInteractions.shareWhatsapp.ivInteraction
            else -> throw IllegalArgumentException()
        }
        view.showTooltip(getString(when (tooltipKey) {
            keyFacebook -> R.string.share_on_facebook
            keyWhatsapp -> R.string.share_on_whatsapp
            else -> throw IllegalArgumentException()
        }))
        playbackPrefs.edit().putBoolean(tooltipKey, true).apply()
    }

    /**
     * Maps player states to the overlay. When ready, it hides the buffer and error views, then
     * either hides the play button and runs the description transition to its start, or shows the
     * button, runs it to its end and logs a pause.
     */
    private inner class PlayerStateListener : PlaybackController.StateListener {
        /**
         * -1 matches no player state, so the first ENDED always reaches onVideoClosed; repeated
         * ENDED states are reported only once.
         */
        var lastState: Int = -1
        override fun onStateChanged(newState: Int) {
            Timber.d("player ui state change $debugPosition $newState")
            when (newState) {
                Player.STATE_READY -> {
                    binding.run {
                        val playing = playerController.isPlaying()
                        (layoutVideoDescription.root as MotionLayout).run {
                            ivBuffer.hide()
                            errorGroup.hide()
                            if (playing) {
                                btnPlay.hide(true)
                                transitionToStart()
                            } else {
                                btnPlay.show(true)
                                transitionToEnd()
                                eventTracker.logVideoPause(debugPosition, playerController.getCurrentPosition(), videoData)
                            }

                        }
                    }
                }
                Player.STATE_BUFFERING -> {
                    binding.run {
                        btnPlay.hide()
                        errorGroup.hide()
                        ivBuffer.show(true)
                    }
                }
                Player.STATE_ENDED -> {
                    if (lastState != Player.STATE_ENDED) {
                        eventListener?.onVideoClosed(videoData)
                    }
                }
            }
            lastState = newState
        }
    }

    /**
     * Registered by mediaObserver and cleared in onStop and onPause through addListener(null).
     */
    private inner class PlaybackEventListener : PlaybackController.PlayerEventListener {
        override fun onPlayingChanged(isPlaying: Boolean) {
            Timber.d("loading changed $debugPosition $isPlaying")
            binding.ivBuffer.hide()
        }

        /**
         * On a player error the play button and buffer indicator are hidden and only the error
         * group is shown.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            binding.btnPlay.hide()
            binding.ivBuffer.hide()
            binding.errorGroup.show(true)
        }
    }

    /**
     * Messages with what 100 run their callback; other messages get only the base Handler
     * handling.
     */
    class PlayerHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                100 -> {
                    msg.callback.run()
                }
            }
        }
    }

    /**
     * Implemented by whoever sets eventListener; every call from this fragment is skipped while it
     * is null.
     */
    interface VideoEventListener {
        fun onVideoOpened(videoData: VideoData)
        fun onVideoClosed(videoData: VideoData)
        fun onVideoWatched(videoData: VideoData, position: Long, duration: Long)
        fun onInteraction(videoData: VideoData, interaction: InteractionType, selected: Boolean)
        fun onShare(videoData: VideoData, target: ShareTarget)
    }

    /**
     * Argument keys read in onCreate.
     */
    companion object {
        private const val KEY_VIDEO = "KEY_VIDEO"
        private const val KEY_DEBUG_POSITION = "KEY_DEBUG_POSITION"
    }
}
