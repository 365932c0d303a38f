/*
 * Holds the four included button bindings and the root row. It registers each button as contained
 * in this binding and exposes each button under two field names.
 */
package app.binding;

import android.view.View;

public abstract class VideoInteractionsBindingBase extends androidx.databinding.ViewDataBinding {
  /**
   * These four fields are aliases set at the end of the constructor. positiveInteraction is
   * positiveButton, negativeInteraction is negativeButton, shareWhatsapp is whatsappButton and
   * shareFacebook is facebookButton.
   */
  public final app.binding.InteractionButtonBindingBase positiveInteraction;
  public final app.binding.InteractionButtonBindingBase negativeInteraction;
  public final app.binding.InteractionButtonBindingBase shareWhatsapp;
  public final app.binding.InteractionButtonBindingBase shareFacebook;
  public final app.binding.InteractionButtonBindingBase facebookButton;
  public final app.binding.InteractionButtonBindingBase negativeButton;
  public final app.binding.InteractionButtonBindingBase positiveButton;
  /**
   * The LinearLayout that the subclass passes from slot 0; VideoInteractionsBinding clears its tag
   * after construction.
   */
  public final android.widget.LinearLayout root;
  public final app.binding.InteractionButtonBindingBase whatsappButton;
  // variables
  public app.feed.model.VideoData model;
  // methods
  public abstract void setModel(app.feed.model.VideoData model);

  /**
   * The parameters come in the order negative, positive, facebook, whatsapp. The subclass must
   * cast its slots in this order, not in the field order.
   */
  public VideoInteractionsBindingBase(Object bindingComponent, View view, int localFieldCount
      , android.widget.LinearLayout root, app.binding.InteractionButtonBindingBase negativeButton
      , app.binding.InteractionButtonBindingBase positiveButton, app.binding.InteractionButtonBindingBase facebookButton
      , app.binding.InteractionButtonBindingBase whatsappButton) {
    super(bindingComponent, view, localFieldCount);
    this.root = root;
    this.negativeButton = negativeButton;
    // Each child button gets this binding in setContainedBinding. The null checks let an absent button be passed
    // without failing.
    if (this.negativeButton != null) {
      setContainedBinding(this.negativeButton);
    }
    this.positiveButton = positiveButton;
    if (this.positiveButton != null) {
      setContainedBinding(this.positiveButton);
    }
    this.facebookButton = facebookButton;
    if (this.facebookButton != null) {
      setContainedBinding(this.facebookButton);
    }
    this.whatsappButton = whatsappButton;
    if (this.whatsappButton != null) {
      setContainedBinding(this.whatsappButton);
    }
    this.positiveInteraction = positiveButton;
    this.negativeInteraction = negativeButton;
    this.shareWhatsapp = whatsappButton;
    this.shareFacebook = facebookButton;
  }
}
