package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ViewPagerBinding2 extends ViewPagerBindingBase {
  public long dirtyFlags = -1;

  public ViewPagerBinding2(k.l.d component, View root) {
    // There is no id map because the pager is the root and the only slot, raw[0].
    this(component, root, ViewDataBinding.j(component, root, 1, null, null));
  }
  private ViewPagerBinding2(k.l.d component, View root, Object[] raw) {
    super(component, root, 0, (androidx.viewpager2.widget.ViewPager2) raw[0]);
    this.pager.setTag(null);
    root.setTag(k.l.g.a.dataBinding, this);
    g();
  }

  @Override
  public void g() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    l();
  }

  @Override
  public boolean f() {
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
  public void c() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
