/*
 * Binds a layout whose root is the FrameLayout itself. One slot is mapped, and slot 0 goes
 * straight to FrameBinding as both frame and flContainer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class FrameBindingImpl extends FrameBinding {

  public long dirtyFlags = -1;

  public FrameBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0
        , (FrameLayout) mapBindings(bindingComponent, root, 1, null, null )[0]);
    this.frame.setTag(null);
    // Registers this binding on the root view.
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
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
