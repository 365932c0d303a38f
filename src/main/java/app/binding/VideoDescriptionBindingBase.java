package app.binding;

import android.view.View;

/**
 * Holds the description views and one VideoData variable. setModel is left to the concrete
 * binding.
 */
public abstract class VideoDescriptionBindingBase extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView descriptionText;
  public final android.widget.TextView timestampText;
  public final android.widget.TextView btnCta;
  public final android.view.View dividerView;
  public final android.view.View headerView;
  public final android.widget.TextView bodyText;
  public final android.widget.TextView negativeText;
  public final android.widget.TextView positiveText;
  public final android.widget.LinearLayout tagsLayout;
  public final android.widget.TextView titleText;
  // variables
  protected app.feed.model.VideoData mModel;
  // methods
  public abstract void setModel(app.feed.model.VideoData model);

  /**
   * The parameter order differs from the field order, with root coming second. Positional casts in
   * a subclass must follow this signature, not the field list.
   */
  public VideoDescriptionBindingBase(Object bindingComponent, View view, int localFieldCount
      , android.view.View dividerView, android.widget.LinearLayout root, android.view.View headerView
      , android.widget.TextView bodyText, android.widget.TextView negativeText, android.widget.TextView positiveText
      , android.widget.TextView titleText) {
    super(bindingComponent, view, localFieldCount);
    this.dividerView = dividerView;
    this.headerView = headerView;
    this.bodyText = bodyText;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.tagsLayout = root;
    this.titleText = titleText;
    this.descriptionText = bodyText;
    this.timestampText = negativeText;
    this.btnCta = positiveText;
  }
}
