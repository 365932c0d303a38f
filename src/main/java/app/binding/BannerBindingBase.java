/*
 * Holds the three banner views as final fields, set once in the constructor. The subclass must
 * pass them in the parameter order logo, subtext, text.
 */
package app.binding;

import android.view.View;

public abstract class BannerBindingBase extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView logo;
  public final android.widget.TextView subtext;
  public final android.widget.TextView text;

  public BannerBindingBase(Object bindingComponent, View root, int localFieldCount
      , android.widget.ImageView logo, android.widget.TextView subtext, android.widget.TextView text
      ) {
    super(bindingComponent, root, localFieldCount);
    this.logo = logo;
    this.subtext = subtext;
    this.text = text;
  }
}
