/*
 * Binds the guide overlay layout. The constructor finds the MotionLayout root, the track, the tip
 * image and the two texts through viewIdMap, and hands them to GuideViewBinding. One rebind cycle
 * is invalidateAll setting the flag and requesting a rebind, then executeBindings clearing it.
 * Every read and write of the flag happens under the instance lock.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

/**
 * No variables are bound here, so flag 1 is the only dirty bit and executeBindings() writes nothing to the
 * views.
 */
public class GuideViewBindingImpl extends GuideViewBinding {
  /**
   * Starts as -1, with all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll runs.
   */
  public long dirtyFlags = -1;

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.guide_track, 1);
    viewIdMap.put(R.id.guide_tip, 2);
    viewIdMap.put(R.id.tv_guide_text, 3);
    viewIdMap.put(R.id.tv_guide_subtext, 4);
  }
  public GuideViewBindingImpl(DataBindingComponent component, View root) {
    // Five slots: the root plus the four ids in viewIdMap.
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
  }
  private GuideViewBindingImpl(DataBindingComponent component, View root, Object[] raw) {
    // The slots follow viewIdMap: 2 is the tip image, 1 the track, 3 and 4 the two texts. The
    // MotionLayout root is slot 0, which has no id entry.
    super(component, root, 0, (android.widget.ImageView) raw[2], (android.view.View) raw[1],
        (androidx.constraintlayout.motion.widget.MotionLayout) raw[0], (android.widget.TextView) raw[3], (android.widget.TextView) raw[4]);
    this.motionLayout.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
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
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is reported as not taken, so a caller that sets a variable learns it had no effect.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
