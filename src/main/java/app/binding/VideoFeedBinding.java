/*
 * Binds a video feed screen of a ViewPager2, a retry button, two error texts, a progress bar and a
 * Group, with no data variables. The constructor fills seven slots through mapBindings. It passes
 * them in the base class order retry, group, progress, first error, second error, pager, which is
 * why the slot numbers appear out of order. executeBindings only clears the single dirty bit.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

public class VideoFeedBinding extends VideoFeedBindingBase {
  /**
   * Only bit 1 is used, and invalidateAll in the constructor turns the -1 start value into 1.
   */
  public long dirtyFlags = -1;
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * These slot numbers must match the indices the private constructor casts. For example,
   * btn_retry is slot 3 and becomes retryButton.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.video_feed_pager, 1);
    viewIdMap.put(R.id.tv_error_msg, 2);
    viewIdMap.put(R.id.btn_retry, 3);
    viewIdMap.put(R.id.tv_error_msg_2, 4);
    viewIdMap.put(R.id.progress_bar, 5);
    viewIdMap.put(R.id.group, 6);
  }
  public VideoFeedBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
  }
  private VideoFeedBinding(DataBindingComponent component, View root, Object[] raw) {
    super(component, root, 0, (android.widget.ImageButton) raw[3], (androidx.constraintlayout.widget.Group) raw[6], (android.widget.ProgressBar) raw[5], (android.widget.TextView) raw[2], (android.widget.TextView) raw[4], (androidx.viewpager2.widget.ViewPager2) raw[1]);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) raw[0];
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
