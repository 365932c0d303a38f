/*
 * Binds a loader layout with a MotionLayout root, an animation view, a progress bar, a progress
 * view and a status text, and no data variables. The constructor gets a five-slot array from
 * mapBindings and hands slots 2, 3, 4 and 1 to the base class in its parameter order. It then tags
 * the root with this binding and marks it dirty, and executeBindings only clears that mark.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

public class LoaderBinding extends LoaderBindingBase {
  /**
   * Only bit 1 is used, and invalidateAll in the constructor replaces the -1 start value with 1.
   */
  public long dirtyFlags = -1;
  public final androidx.constraintlayout.motion.widget.MotionLayout root;

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tv_status, 1);
    viewIdMap.put(R.id.loader, 2);
    viewIdMap.put(R.id.progress_bar, 3);
    viewIdMap.put(R.id.progress_view, 4);
  }
  public LoaderBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
  }
  private LoaderBinding(DataBindingComponent component, View root, Object[] raw) {
    super(component, root, 0, (com.airbnb.lottie.LottieAnimationView) raw[2], (android.widget.ProgressBar) raw[3], (android.view.View) raw[4], (android.widget.TextView) raw[1]);
    this.root = (androidx.constraintlayout.motion.widget.MotionLayout) raw[0];
    this.root.setTag(null);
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
    // There are no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
