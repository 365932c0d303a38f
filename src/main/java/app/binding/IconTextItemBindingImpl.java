/*
 * Maps a LinearLayout row into three slots and passes all three, root included, to
 * IconTextItemBinding. No variables are bound, so rebinding just clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixnenia.news.R;

public class IconTextItemBindingImpl extends IconTextItemBinding {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // iv_title fills slot 1 and tv_title fills slot 2; slot 0 is the root row.
    viewIds.put(R.id.iv_title, 1);
    viewIds.put(R.id.tv_title, 2);
  }

  public long dirtyFlags = -1;

  public IconTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private IconTextItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 (the root) becomes linearLayout, slot 1 becomes icon and slot 2 becomes title.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]);
    // The root is held by the base class, so its tag is cleared through that field.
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
    // No variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
