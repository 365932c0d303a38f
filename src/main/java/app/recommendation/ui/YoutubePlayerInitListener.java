/*
 * Sets up the YouTube player of one related-video page. On successful initialization, it launches
 * a coroutine on the owner fragment's lifecycle scope that runs only once the fragment is resumed.
 * That coroutine stores the player on the fragment, loads the video with a minimal style, no
 * fullscreen button and no audio focus handling, and attaches playback and state listeners. Pauses
 * send a similar_video_pause event with the current and total times, the video's end goes to the
 * fragment's listener, errors are logged and reported, and the thumbnail is hidden once playback
 * starts.
 */
package app.recommendation.ui;

import app.events.Event;
import timber.log.Timber;
import com.google.android.youtube.player.YouTubeThumbnailView;

import kotlinx.coroutines.CoroutineScope;

import app.binding.YouTubeBinding;
import app.feed.model.RelatedVideo;
import app.recommendation.analytics.RecommendationEventTracker;

import kotlin.ResultKt;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import java.util.HashMap;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.util.ErrorReporter;
import app.util.VideoUrls;
import app.util.ViewUtils;

/**
 * Holds the owner fragment and the single video it plays; both are read only when the callbacks
 * fire.
 */
public final class YoutubePlayerInitListener implements YouTubePlayer.OnInitializedListener {

	public YoutubePlayerInitListener(YoutubeVideoPlayerFragment owner, RelatedVideo video) {
		this.owner = owner;
		this.video = video;
	}

	// initialization failures are ignored
	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
	}

	/**
	 * The local continuation class closes over player and provider from this call and over the
	 * owner and video of the enclosing listener; create makes a fresh instance with the caller's
	 * completion, and invoke runs its body immediately.
	 */
	@Override
	public void onInitializationSuccess(final YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {

		@DebugMetadata(
			c = "com.example.recommendation.ui.YoutubeVideoPlayerFragment$initPlayer$1$onInitializationSuccess$1",
			f = "YoutubeVideoPlayerFragment.kt",
			l = {},
			m = "invokeSuspend"
		)
		final class PlayerInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
			// Set by create; the body does not read it.
			public CoroutineScope scope;

			@Override
			public final Object invokeSuspend(Object result) {
				ResultKt.throwOnFailure(result);
				// Stored before loading, because the pause handler below reads the player from the
				// fragment, not from this closure.
				YoutubePlayerInitListener.this.owner.youTubePlayer = player;
				player.loadVideo(VideoUrls.getVideoId(YoutubePlayerInitListener.this.video.url));
				player.setShowFullscreenButton(false);
				// The player neither requests nor abandons audio focus itself.
				player.setManageAudioFocus(false);
				player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
				player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
					@Override
					public void onBuffering(boolean isBuffering) {
					}

					@Override
					public void onPaused() {
						YoutubeVideoPlayerFragment fragment = YoutubePlayerInitListener.this.owner;
						YouTubePlayer youTubePlayer = fragment.youTubePlayer;
						// When no player is stored on the fragment, the pause sends no event.
						if (youTubePlayer != null) {
							RecommendationEventTracker eventTracker = fragment.eventTracker;
							// Both values are in milliseconds and are read at pause time; for
							// example, a pause at 12500 of 90000 gives played_duration 12500 and
							// total_duration 90000.
							int playedDuration = youTubePlayer.getCurrentTimeMillis();
							int totalDuration = youTubePlayer.getDurationMillis();
							Timber.d("track similar video pause");
							HashMap map = new HashMap();
							// Builds the same keys and event shape as
							// RecommendationEventTracker.trackVideoView, under the name
							// similar_video_pause.
							eventTracker.putVideoProperties(map, eventTracker.parentVideoData, eventTracker.video);
							map.put("played_duration", playedDuration);
							map.put("total_duration", totalDuration);
							map.put("rank", eventTracker.rank);
							eventTracker.service.onEvent(new Event(null, "similar_video_pause", map, 1));
						}
					}

					@Override
					public void onStopped() {
						Timber.d("youtubeplayer onStopped");
					}

					@Override
					public void onPlaying() {
						Timber.d("youtubeplayer onPlaying");
					}

					@Override
					public void onSeekTo(int position) {
					}
				});
				player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
					@Override
					public void onVideoEnded() {
						// Read when the video ends, so a listener set after setup is used; null
						// means the end is ignored.
						YoutubeVideoPlayerFragment.PlaybackListener listener = YoutubePlayerInitListener.this.owner.listener;
						if (listener != null) {
							listener.onVideoEnded();
						}
					}

					@Override
					public void onAdStarted() {
						Timber.d("onAdStarted");
					}

					@Override
					public void onLoading() {
						Timber.d("youtube onLoading");
					}

					@Override
					public void onError(YouTubePlayer.ErrorReason errorReason) {
						// Unlike the carousel card, an error here only logs and reports and leaves
						// the views unchanged.
						String message = "youtube playback onError " + provider;
						Timber.d(message);
						ErrorReporter.report(
							new RuntimeException("video url " + YoutubePlayerInitListener.this.video.url + " errorReason " + errorReason)
						);
					}

					@Override
					public void onLoaded(String videoId) {
						Timber.d("youtube onLoaded");
					}

					@Override
					public void onVideoStarted() {
						YouTubeBinding binding = YoutubePlayerInitListener.this.owner.binding;
						YouTubeThumbnailView thumbnailView = binding.youtubeThumbnailView;
						// Only the thumbnail is hidden; neither the end of the video nor an error
						// shows it again.
						ViewUtils.hide(thumbnailView, true);
					}
				});
				// The body never suspends, so it completes on its first call.
				return Unit.INSTANCE;
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> completion) {
				PlayerInitContinuation continuation = new PlayerInitContinuation(completion);
				continuation.scope = (CoroutineScope) value;
				return (Continuation<Unit>) (Continuation) continuation;
			}

			@Override
			public final Object invoke(Object value, Object completion) {
				return ((PlayerInitContinuation) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
			}

			PlayerInitContinuation(Continuation completion) {
				super(2, completion);
			}
		}

		// launchWhenResumed holds the setup back until the owner is at least RESUMED; the instance
		// passed with a null completion is copied through create before it runs.
		LifecycleOwnerKt.getLifecycleScope(this.owner).launchWhenResumed(
			(new PlayerInitContinuation((Continuation) null))
		);
	}

	public final YoutubeVideoPlayerFragment owner;
	public final RelatedVideo video;
}
