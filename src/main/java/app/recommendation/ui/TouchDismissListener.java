/*
 * When the card's touch interceptor fires, this releases any YouTube player held by the adapter's
 * owner fragment and then reports the touched video to the adapter's click listener, if one is
 * set.
 */
package app.recommendation.ui;

import app.binding.VideoCardBinding;
import app.recommendation.ui.RelatedVideosCarouselFragment.RelatedVideosCarouselAdapter;

import com.ixnenia.common.TouchInterceptorLayout;

import com.google.android.youtube.player.YouTubePlayer;

public final class TouchDismissListener implements TouchInterceptorLayout.Callback {
	public final RelatedVideosCarouselAdapter.VideoViewHolder viewHolder;
	public final RelatedVideosCarouselAdapter adapter;

	@Override
	public void onIntercept() {
		YouTubePlayer youTubePlayer = this.adapter.getOwner().youTubePlayer;
		if (youTubePlayer != null) {
			// The release happens before the click callback, so the player is freed before any
			// handling that the click triggers.
			youTubePlayer.release();
		}

		// Read at touch time, so a listener assigned after this object was created is used; null
		// skips the call.
		RelatedVideosCarouselFragment.OnVideoClickListener callback = adapter.videoClickListener;
		if (callback != null) {
			// The video is looked up through getAdapterPosition() at touch time, not captured when the
			// listener was created.
			callback.onVideoClick(adapter.videos.get(this.viewHolder.getAdapterPosition()));
		}

	}

	public TouchDismissListener(RelatedVideosCarouselAdapter.VideoViewHolder viewHolder, RelatedVideosCarouselAdapter adapter, VideoCardBinding binding) {
		this.viewHolder = viewHolder;
		this.adapter = adapter;
	}
}
