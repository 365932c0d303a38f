/*
 * Holds a row made of an icon and a title inside a LinearLayout. tvTitle and ivTitle are set from
 * the same arguments as title and icon, so each view has two field names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {
  public final TextView tvTitle;
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView title;

  public IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.icon = icon;
    this.title = title;
    this.tvTitle = title;
    this.ivTitle = icon;
  }
}
