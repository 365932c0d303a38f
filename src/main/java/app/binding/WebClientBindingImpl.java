/*
 * Binds a layout whose root is the WebView itself. One slot is mapped, slot 0 goes to
 * WebClientBinding as webView, and rebinding only clears the dirty flag.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

public class WebClientBindingImpl extends WebClientBinding {

  public long dirtyFlags = -1;

  public WebClientBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0
        , (WebView) mapBindings(bindingComponent, root, 1, null, null )[0]);
    this.webView.setTag(null);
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
    // No variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
