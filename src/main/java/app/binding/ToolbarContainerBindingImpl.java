/*
 * Maps a LinearLayout that holds a toolbar and a container frame into three slots, and hands the
 * two children to FrameToolbarBinding. No variables are bound, so rebinding just clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.ixnenia.news.R;

public class ToolbarContainerBindingImpl extends FrameToolbarBinding {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // toolbar goes to slot 1 and fl_container to slot 2.
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.fl_container, 2);
  }

  @NonNull
  public final LinearLayout linearLayout;

  public long dirtyFlags = -1;

  public ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base takes the frame before the toolbar, so slot 2 is passed first and slot 1 second.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (Toolbar) bindings[1]);
    // The root LinearLayout sits in slot 0 and is kept here rather than in the base.
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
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
