/*
 * Carousel selection callback that opens RelatedVideosPagerActivity for the chosen related video.
 * It packs the selected video and the parent video given at construction into one Bundle and
 * starts the activity from the carousel fragment.
 */
package app.news.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixnenia.recommendation.ui.RelatedVideosPagerActivity;

import app.feed.model.RelatedVideo;
import app.feed.model.VideoData;
import app.recommendation.ui.RelatedVideosCarouselFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedVideoOpener implements RelatedVideosCarouselFragment.OnVideoSelectedListener {

    public final RelatedVideosCarouselFragment carouselFragment;
    public final VideoData parentVideo;

    public RelatedVideoOpener(RelatedVideosCarouselFragment carouselFragment, VideoData parentVideo) {
        this.carouselFragment = carouselFragment;
        this.parentVideo = parentVideo;
    }

    @Override
    public void onVideoSelected(RelatedVideo video) {
        Intrinsics.checkNotNullParameter(video, "video");
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context, so this callback must only fire while the carousel is attached.
        Context context = this.carouselFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The parent video is fixed at construction, so every launch from this opener carries the
        // same parent whichever related video is picked. A null parent fails the check below
        // before any Intent is built.
        VideoData parentVideoData = this.parentVideo;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parentVideoData, "parentVideoData");
        Intrinsics.checkNotNullParameter(video, "videoSelectedForPlaying");
        Intent intent = new Intent(context, RelatedVideosPagerActivity.class);
        Bundle bundle = new Bundle();
        // Both values go in as Parcelables, and the activity must read them back under these exact
        // key strings.
        bundle.putParcelable("KEY_VIDEO", video);
        bundle.putParcelable("KEY_PARENT_VIDEO_DATA", parentVideoData);
        intent.putExtras(bundle);
        this.carouselFragment.startActivity(intent);
    }


}
