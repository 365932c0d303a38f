/*
 * Maps an error layout into four slots, the root LinearLayout plus three ids, and hands the three
 * child views to ErrorViewBinding. The binding declares no variables, so a rebind only clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.ixnenia.news.R;

public class ErrorViewBindingImpl extends ErrorViewBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
   * root.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_error_msg, 1);
    viewIds.put(R.id.btn_retry, 2);
    viewIds.put(R.id.tv_retry_message, 3);
  }

  @NonNull
  public final LinearLayout linearLayout;

  public long dirtyFlags = -1;

  public ErrorViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private ErrorViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow viewIds: slot 2 (btn_retry) becomes button, slot 1 (tv_error_msg) becomes
    // message and slot 3 (tv_retry_message) becomes retryMessage.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]);
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    // Registers this binding on the root view for later lookup.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and schedules a rebind right after construction.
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
      // Read under the same lock that invalidateAll and executeBindings write under.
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
