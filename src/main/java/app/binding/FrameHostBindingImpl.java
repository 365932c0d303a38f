/*
 * Binds a layout whose root FrameLayout fills slot 0 of a one-slot mapping. The layout is passed
 * to FragmentGuideBinding and then reached through the frame field; with no variables, rebinding
 * only resets the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class FrameHostBindingImpl extends FragmentGuideBinding {

  public long dirtyFlags = -1;

  public FrameHostBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0
        , (FrameLayout) mapBindings(bindingComponent, root, 1, null, null )[0]);
    this.frame.setTag(null);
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
