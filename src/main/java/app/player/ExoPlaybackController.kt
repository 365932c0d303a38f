/*
 * Wraps one SimpleExoPlayer behind PlaybackController, mapping play, pause and toggle onto
 * playWhenReady. The inner player listener is attached only while an event listener is set, and it
 * also feeds the state listener, so state changes arrive only while an event listener exists.
 * Errors are reported before being forwarded, and timeline changes only log HLS playlist
 * durations.
 */
package app.player

import app.util.ErrorReporter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsManifest
import timber.log.Timber.d

/**
 * Adapts SimpleExoPlayer to PlaybackController. One internal player listener forwards events to at
 * most one event listener and one state listener.
 */
class ExoPlaybackController(private val player: SimpleExoPlayer) : PlaybackController {

    private var eventListener: PlaybackController.PlayerEventListener? = null

    /**
     * Receives raw ExoPlayer playback state integers, and only through playerListener.
     */
    private var stateListener: PlaybackController.StateListener? = null

    private val playerListener: Player.EventListener = object : Player.EventListener {

        override fun onLoadingChanged(isLoading: Boolean) {
            d("onLoadingChanged $isLoading")
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            ErrorReporter.report(error)
            eventListener?.onPlayerError(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            d("onIsPlayingChanged isPlaying : $isPlaying")
            eventListener?.onPlayingChanged(isPlaying)
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            d("onPlaybackParametersChanged")
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            d("onPlayerStateChanged $playbackState ready : $playWhenReady")
            stateListener?.onStateChanged(playbackState)
        }

        override fun onPositionDiscontinuity(reason: Int) {
            d("onPositionDiscontinuity $reason")
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
            try {
                // An empty timeline gives null, and the cast to HlsManifest then throws, as does
                // any non-HLS manifest; the catch turns both into no log.
                val manifest: HlsManifest = player.currentTimeline.run {
                    if (isEmpty) null else getWindow(player.currentWindowIndex, Timeline.Window()).manifest
                } as HlsManifest
                d("duration " + manifest.mediaPlaylist.durationUs + " targetDuration " + manifest.mediaPlaylist.targetDurationUs + "}")
            } catch (ignored: Exception) {
            }
        }
    }

    override fun play() {
        player.playWhenReady = true
    }

    override fun isPlaying(): Boolean {
        // Answers from playWhenReady, so it stays true while buffering or ended as long as
        // playback is requested.
        return player.playWhenReady
    }

    override fun pause() {
        player.playWhenReady = false
    }

    override fun release() {
        player.release()
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun stop() {
        player.stop()
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun addListener(listener: PlaybackController.PlayerEventListener?) {
        // Only one event listener is kept; passing null detaches playerListener, which also
        // silences the state listener.
        eventListener = listener
        if (listener == null) player.removeListener(playerListener)
        else player.addListener(playerListener)
    }

    override fun restart() {
        // Seeking to 0 before setting playWhenReady starts playback from the beginning of the
        // current window.
        player.seekTo(0)
        player.playWhenReady = true
    }

    override fun setStateListener(listener: PlaybackController.StateListener?) {
        // Replaces any previous state listener; it hears nothing until addListener attaches
        // playerListener.
        stateListener = listener
    }

    /**
     * Flips playWhenReady: pause() clears it and play() sets it.
     */
    override fun toggle() {
        if (player.playWhenReady) pause() else play()
    }
}
