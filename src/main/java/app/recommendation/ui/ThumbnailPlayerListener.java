/*
 * Once the YouTube player for a carousel card initializes, this stores it on the fragment and
 * loads the video at the card's current adapter position, using a minimal style and no fullscreen
 * button. It then swaps the card's views as playback moves on. Loading hides the thumbnail and
 * play button, and starting shows the player view. An end or an error restores the thumbnail and
 * button and hides the player, and an error is also reported with a URL and the reason.
 */
package app.recommendation.ui;

import timber.log.Timber;
import android.widget.ImageButton;

import app.feed.model.RelatedVideo;
import app.recommendation.ui.RelatedVideosCarouselFragment.RelatedVideosCarouselAdapter;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import app.util.ErrorReporter;
import app.util.ViewUtils;
import app.util.VideoUrls;

import java.util.List;

public final class ThumbnailPlayerListener implements YouTubePlayer.OnInitializedListener {
	public final RelatedVideosCarouselFragment fragment;
	public final List<RelatedVideo> videos;
	public final RelatedVideosCarouselAdapter.VideoViewHolder viewHolder;

	/**
	 * An initialization failure leaves the card as it was and reports nothing.
	 */
	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
	}

	@Override
	public void onInitializationSuccess(final YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
		// Kept on the fragment so it outlives this call; TouchDismissListener releases the player
		// held by the adapter's owner fragment.
		this.fragment.youTubePlayer = player;
		// The adapter position is read now, at initialization, not when the holder was bound;
		// RecyclerView returns NO_POSITION (-1) for a holder that is not laid out, and get(-1)
		// would throw.
		player.loadVideo(VideoUrls.getVideoId(this.videos.get(this.viewHolder.getAdapterPosition()).url));
		player.setShowFullscreenButton(false);
		player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
		// The listener captures viewHolder, so each callback acts on whatever card that holder
		// shows when it fires.
		player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
			@Override
			public void onVideoEnded() {
				// Applies the same three view calls as onError, so onVideoEnded() and an error leave the card
				// in the same state.
				YouTubeThumbnailView thumbnailView = ThumbnailPlayerListener.this.viewHolder.binding.youtubeThumbnailView;
				ViewUtils.show(thumbnailView, true);
				ImageButton playButton = ThumbnailPlayerListener.this.viewHolder.binding.btnPlay;
				ViewUtils.show(playButton, true);
				YouTubePlayerView playerView = ThumbnailPlayerListener.this.viewHolder.binding.youtubePlayerView;
				ViewUtils.hide(playerView, true);
			}

			@Override
			public void onAdStarted() {
				// Ads and loading are only logged and leave the views unchanged.
				Timber.d("onAdStarted");
			}

			@Override
			public void onLoading() {
				Timber.d("youtube onLoading");
			}

			@Override
			public void onError(YouTubePlayer.ErrorReason errorReason) {
				// The exception is built only to carry the message to ErrorReporter and is never
				// thrown.
				ErrorReporter.report(new RuntimeException("video url " + ThumbnailPlayerListener.this.videos.get(0).url + " errorReason " + errorReason));
				// provider is the one captured from onInitializationSuccess and is logged through
				// its toString.
				String message = "youtube playback onError " + provider;
				Timber.d(message);
				YouTubeThumbnailView thumbnailView = ThumbnailPlayerListener.this.viewHolder.binding.youtubeThumbnailView;
				ViewUtils.show(thumbnailView, true);
				ImageButton playButton = ThumbnailPlayerListener.this.viewHolder.binding.btnPlay;
				ViewUtils.show(playButton, true);
				YouTubePlayerView playerView = ThumbnailPlayerListener.this.viewHolder.binding.youtubePlayerView;
				ViewUtils.hide(playerView, true);

			}

			@Override
			public void onLoaded(String videoId) {
				Timber.d("youtube onLoaded");
				YouTubeThumbnailView thumbnailView = ThumbnailPlayerListener.this.viewHolder.binding.youtubeThumbnailView;
				// Unlike onVideoEnded() and onError, thumbnail and button are hidden without the
				// animation.
				ViewUtils.hide(thumbnailView);
				ImageButton playButton = ThumbnailPlayerListener.this.viewHolder.binding.btnPlay;
				ViewUtils.hide(playButton);
			}

			@Override
			public void onVideoStarted() {
				// The player view appears only once playback starts, after onLoaded has already
				// hidden the thumbnail and the button.
				YouTubePlayerView playerView = ThumbnailPlayerListener.this.viewHolder.binding.youtubePlayerView;
				ViewUtils.show(playerView, true);
			}
		});
	}

	/**
	 * Nothing is read from these until initialization succeeds.
	 */
	public ThumbnailPlayerListener(RelatedVideosCarouselFragment fragment, List<RelatedVideo> videos, RelatedVideosCarouselAdapter.VideoViewHolder viewHolder) {
		this.fragment = fragment;
		this.videos = videos;
		this.viewHolder = viewHolder;
	}
}
