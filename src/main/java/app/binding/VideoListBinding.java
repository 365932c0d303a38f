/*
 * Binds a list layout of a progress bar and a RecyclerView under a LinearLayout, with no data
 * variables. The constructor fills three slots through mapBindings and passes slots 1 and 2 to
 * ProgressRecyclerBinding as the progress bar and the list. It then tags the root with this
 * binding and marks it dirty, and executeBindings only clears that bit.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

public class VideoListBinding extends ProgressRecyclerBinding {
  /**
   * Only bit 1 is used; the -1 start value becomes 1 once the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1;
  public final android.widget.LinearLayout root;

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.progress_bar, 1);
    viewIdMap.put(R.id.rv_videos, 2);
  }
  public VideoListBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
  }
  private VideoListBinding(DataBindingComponent component, View root, Object[] raw) {
    super(component, root, 0, (android.widget.ProgressBar) raw[1], (androidx.recyclerview.widget.RecyclerView) raw[2]);
    this.root = (android.widget.LinearLayout) raw[0];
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
    // There are no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
