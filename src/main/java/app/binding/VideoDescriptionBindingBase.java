/*
 * Declares the seven views of a video description layout and a VideoData model whose setter a
 * subclass must supply. VideoPlayerBinding passes its model down through setModel on every pass
 * where its model bit or full-rebind bit is set.
 */
package app.binding;

import android.view.View;

public abstract class VideoDescriptionBindingBase extends androidx.databinding.ViewDataBinding {
  public final android.view.View dividerView;
  /**
   * dividerView and separatorView are separate constructor arguments, and the constructor stores
   * them in separate fields.
   */
  public final android.view.View separatorView;
  public final android.widget.TextView descriptionText;
  public final android.widget.TextView timestampText;
  public final android.widget.TextView btnCta;
  public final android.widget.LinearLayout tagsLayout;
  public final android.widget.TextView categoryTitleText;
  // variables
  protected app.feed.model.VideoData mModel;
  // methods
  public abstract void setModel(app.feed.model.VideoData model);

  /**
   * The parameter order differs from the field order, with tagsLayout coming second. Positional casts in
   * a subclass must follow this signature, not the field list.
   */
  public VideoDescriptionBindingBase(Object bindingComponent, View view, int localFieldCount
      , android.view.View dividerView, android.widget.LinearLayout tagsLayout, android.view.View separatorView
      , android.widget.TextView descriptionText, android.widget.TextView timestampText, android.widget.TextView btnCta
      , android.widget.TextView categoryTitleText) {
    super(bindingComponent, view, localFieldCount);
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.descriptionText = descriptionText;
    this.timestampText = timestampText;
    this.btnCta = btnCta;
    this.tagsLayout = tagsLayout;
    this.categoryTitleText = categoryTitleText;
  }
}
