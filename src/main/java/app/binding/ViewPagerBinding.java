/*
 * Holds one ViewPager2, stored as both pager and feedPager from the same constructor argument.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {
  public final ViewPager2 feedPager;

  @NonNull
  public final ViewPager2 pager;

  public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.feedPager = pager;
  }
}
