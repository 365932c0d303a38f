/*
 * Declares the views and the three variables of an interaction button. The subclass implements the
 * setters that store these variables and mark them dirty.
 */
package app.binding;

import android.view.View;

public abstract class InteractionButtonBindingBase extends androidx.databinding.ViewDataBinding {
  /**
   * Alias of iconView, because the constructor stores the same ImageView in both fields.
   */
  public final android.widget.ImageView ivInteraction;
  public final android.widget.FrameLayout container;
  public final android.widget.ImageView iconView;
  public final android.widget.TextView label;
  // variables
  public android.graphics.drawable.Drawable icon;
  /**
   * These variables are public, but writing one directly sets no dirty bit. The views then pick it
   * up only when some other bit triggers a pass.
   */
  public Boolean selected;
  public Long count;
  // methods
  public abstract void setIcon(android.graphics.drawable.Drawable icon);
  public abstract void setSelected(Boolean selected);
  public abstract void setCount(Long count);

  public InteractionButtonBindingBase(Object bindingComponent, View root, int localFieldCount
      , android.widget.FrameLayout container, android.widget.ImageView iconView, android.widget.TextView label
      ) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.label = label;
    this.ivInteraction = iconView;
  }
}
