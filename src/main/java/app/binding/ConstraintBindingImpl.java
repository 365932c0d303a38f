/*
 * Binds a layout whose only mapped view is its root ConstraintLayout. It has no variables or
 * observed fields, so its only state is a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ConstraintBindingImpl extends PlainBinding {

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Nonzero from construction, then set to 1 by the constructor's invalidateAll;
   * hasPendingBindings reports true until executeBindings zeroes it.
   */
  public long dirtyFlags = -1;

  public ConstraintBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One binding slot is mapped, and slot 0 is the root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ConstraintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Written under the binding's own lock, the same lock hasPendingBindings reads under.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
