/*
 * Holds one ViewPager2 under two names, pager and relatedVideosPager, both set to the same object
 * in the constructor, with no variables.
 */
package app.binding;

import android.view.View;

public abstract class ViewPagerBindingBase extends androidx.databinding.ViewDataBinding {
  public final androidx.viewpager2.widget.ViewPager2 relatedVideosPager;
  public final androidx.viewpager2.widget.ViewPager2 pager;

  public ViewPagerBindingBase(Object bindingComponent, View root, int localFieldCount
      , androidx.viewpager2.widget.ViewPager2 pager) {
    super(bindingComponent, root, localFieldCount);
    this.pager = pager;
    this.relatedVideosPager = pager;
  }
}
