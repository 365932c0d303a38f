/*
 * Maps a FrameLayout container holding a player and a thumbnail view into three slots, passes the
 * two children to YouTubeBinding and keeps the container. With no variables, rebinding only clears
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.ixnenia.news.R;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailView;

public class YouTubeBindingImpl extends YouTubeBinding {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // The player fills slot 1 and the thumbnail slot 2; slot 0 is the container.
    viewIds.put(R.id.youtube_player_view, 1);
    viewIds.put(R.id.youtube_thumbnail_view, 2);
  }

  @NonNull
  public final FrameLayout container;

  public long dirtyFlags = -1;

  public YouTubeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private YouTubeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes playerView and slot 2 becomes thumbnailView, matching the base parameter
    // order.
    super(bindingComponent, root, 0
        , (YouTubePlayerView) bindings[1]
        , (YouTubeThumbnailView) bindings[2]);
    // The root FrameLayout from slot 0 is held only in this class.
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the dirty flag to 1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since no views take bound values.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
