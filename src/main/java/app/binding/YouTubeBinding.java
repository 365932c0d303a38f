/*
 * Holds a YouTube player view and a thumbnail view. youtubeThumbnailView is set from the same
 * argument as thumbnailView, so the thumbnail has two field names.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailView;

public abstract class YouTubeBinding extends ViewDataBinding {
  public final YouTubeThumbnailView youtubeThumbnailView;

  @NonNull
  public final YouTubePlayerView playerView;
  @NonNull
  public final YouTubeThumbnailView thumbnailView;

  public YouTubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YouTubePlayerView playerView, YouTubeThumbnailView thumbnailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.thumbnailView = thumbnailView;
    this.youtubeThumbnailView = thumbnailView;
  }
}
