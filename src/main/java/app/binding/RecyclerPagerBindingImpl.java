/*
 * Binds a ConstraintLayout root containing one RecyclerView. The list goes to RecyclerBinding and
 * the root is kept here; without variables, rebinding only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenia.news.R;

public class RecyclerPagerBindingImpl extends RecyclerBinding {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // recycler_pager fills slot 1 of the two slots mapped; slot 0 is the root.
    viewIds.put(R.id.recycler_pager, 1);
  }

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Nonzero from construction; executeBindings zeroes it and invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1;

  public RecyclerPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private RecyclerPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    // Registers this binding on the root view for later lookup.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
