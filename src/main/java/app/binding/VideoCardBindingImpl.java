/*
 * Maps a CardView-rooted video card into five slots, passes the four children to VideoCardBinding
 * and keeps the card itself. No variables are bound, so rebinding only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.ixnenia.common.TouchInterceptorLayout;
import com.ixnenia.news.R;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailView;

public class VideoCardBindingImpl extends VideoCardBinding {

  public static final SparseIntArray viewIds;

  static {
    // The thumbnail takes slot 1, the play button slot 2, the interceptor slot 3 and the player
    // slot 4; slot 0 is the card.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.youtube_thumbnail_view, 1);
    viewIds.put(R.id.btn_play, 2);
    viewIds.put(R.id.touch_interceptor_layout, 3);
    viewIds.put(R.id.youtube_player_view, 4);
  }

  @NonNull
  public final CardView card;

  public long dirtyFlags = -1;

  public VideoCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private VideoCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base parameter order, not slot order: slots 2, 3 and 4, then slot 1.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[2]
        , (TouchInterceptorLayout) bindings[3]
        , (YouTubePlayerView) bindings[4]
        , (YouTubeThumbnailView) bindings[1]);
    // The card root comes from slot 0 and is held only in this class.
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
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
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
