/*
 * Holds a video card's views: a play button, an interceptor layout, a YouTube player view and a
 * thumbnail view. youtubeThumbnailView, btnPlay and youtubePlayerView are set from the same
 * arguments as thumbnailView, button and playerView, so each of those three views has two field
 * names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnenia.common.TouchInterceptorLayout;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailView;

public abstract class VideoCardBinding extends ViewDataBinding {
  public final YouTubeThumbnailView youtubeThumbnailView;
  public final ImageButton btnPlay;
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageButton button;
  @NonNull
  public final TouchInterceptorLayout interceptor;
  @NonNull
  public final YouTubePlayerView playerView;
  @NonNull
  public final YouTubeThumbnailView thumbnailView;

  /**
   * The argument order is button, interceptor, player, then thumbnail.
   */
  public VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button, TouchInterceptorLayout interceptor, YouTubePlayerView playerView,
      YouTubeThumbnailView thumbnailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.interceptor = interceptor;
    this.playerView = playerView;
    this.thumbnailView = thumbnailView;
    this.youtubeThumbnailView = thumbnailView;
    this.btnPlay = button;
    this.youtubePlayerView = playerView;
  }
}
