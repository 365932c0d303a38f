/*
 * Maps a MotionLayout-rooted guide layout into five slots and passes all five, root included, to
 * GuideLayoutBinding. The layout has no variables, so rebinding only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;

import com.ixnenia.news.R;

public class GuideLayoutBindingImpl extends GuideLayoutBinding {

  public static final SparseIntArray viewIds;

  static {
    // These slot numbers are the indexes the constructor reads back; changing one means changing
    // the matching cast.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.guide_track, 1);
    viewIds.put(R.id.guide_tip, 2);
    viewIds.put(R.id.tv_guide_text, 3);
    viewIds.put(R.id.tv_guide_subtext, 4);
  }

  public long dirtyFlags = -1;

  public GuideLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private GuideLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // guide_tip (slot 2) becomes image, guide_track (slot 1) becomes divider and slot 0 is the
    // MotionLayout root. Then slot 4 (tv_guide_subtext) and slot 3 (tv_guide_text) follow the
    // subtext-first parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (View) bindings[1]
        , (MotionLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[3]);
    // The root was passed up as motionLayout, so its tag is cleared through that field.
    this.motionLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and schedules a rebind.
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
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
