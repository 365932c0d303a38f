/*
 * Binds a ConstraintLayout root that holds one ViewPager2. The pager is passed to ViewPagerBinding
 * and the root is kept as a field here; rebinding only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnenia.news.R;

public class FeedPagerBindingImpl extends ViewPagerBinding {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // feed_pager fills slot 1 of the two slots that mapBindings gets; slot 0 is the root.
    viewIds.put(R.id.feed_pager, 1);
  }

  @NonNull
  public final ConstraintLayout constraintLayout;

  public long dirtyFlags = -1;

  public FeedPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private FeedPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[1]);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    // Registers the binding on the root view for later lookup.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A value of 1 marks a rebind as pending, and hasPendingBindings checks for any nonzero
      // value.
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
    // No variables exist, so any id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
