/*
 * Binds a layout whose root is a ViewPager2 to ViewPagerBindingBase, which exposes it as pager.
 * The constructor maps the single slot, tags the root with this binding and marks it dirty.
 * executeBindings only clears that mark.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RelatedVideosPagerBindingImpl extends ViewPagerBindingBase {
  /**
   * Starts with all bits set, so the binding counts as pending until executeBindings has run once.
   */
  public long dirtyFlags = -1;

  public RelatedVideosPagerBindingImpl(DataBindingComponent component, View root) {
    // There is no id map because the pager is the root and the only slot, raw[0].
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
  }
  private RelatedVideosPagerBindingImpl(DataBindingComponent component, View root, Object[] raw) {
    super(component, root, 0, (androidx.viewpager2.widget.ViewPager2) raw[0]);
    this.pager.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called after super, so pager is set before the first rebind is requested.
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

  /**
   * No variables are bound, so this only clears the flags.
   */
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
