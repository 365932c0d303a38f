/*
 * Binds a banner layout made of a logo image and two text views. It has no data variables, so its
 * whole binding cycle is setting and clearing one dirty bit. The constructor gets a four-slot
 * array from mapBindings and casts the slots into the base class fields. It then tags the root
 * view with this binding and marks everything dirty. executeBindings writes nothing to any view.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

public class BannerBinding extends BannerBindingBase {
  /**
   * Only bit 1 is used. The field starts at -1, and invalidateAll in the constructor replaces that
   * with 1.
   */
  public long dirtyFlags = -1;
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * Gives each view id the array slot that mapBindings fills, while the constructor reads slot 0
   * as the root. For example, iv_logo lands in slot 2, which is cast to ImageView and passed as
   * the logo argument.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.text, 1);
    viewIdMap.put(R.id.iv_logo, 2);
    viewIdMap.put(R.id.subtext, 3);
  }
  public BannerBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
  }
  private BannerBinding(DataBindingComponent component, View root, Object[] raw) {
    super(component, root, 0, (android.widget.ImageView) raw[2], (android.widget.TextView) raw[3], (android.widget.TextView) raw[1]);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) raw[0];
    this.root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
