/*
 * Declares the player screen's views and its two included bindings, and holds the VideoData model
 * with a getter. It registers both includes as contained bindings. Several fields are second names
 * for the same objects.
 */
package app.binding;

import android.view.View;

public abstract class VideoPlayerBindingBase extends androidx.databinding.ViewDataBinding {
  /**
   * btnPlay, ivBuffer, layoutVideoDescription and layoutVideoInteractions are aliases, assigned at
   * the end of the constructor, for playButton, bufferProgress, descriptionBinding and
   * interactionsBinding.
   */
  public final android.widget.ImageButton btnPlay;
  public final android.widget.ProgressBar ivBuffer;
  public final app.binding.VideoDescriptionBindingBase layoutVideoDescription;
  public final app.binding.VideoInteractionsBindingBase layoutVideoInteractions;
  public final android.widget.ImageButton playButton;
  public final android.widget.ImageButton retryButton;
  public final android.view.View dimmedSpace;
  public final androidx.constraintlayout.widget.Group errorGroup;
  public final android.widget.TextView errorMessage;
  public final android.widget.TextView errorMessage2;
  public final android.widget.ProgressBar bufferProgress;
  /**
   * The included bindings. The subclass reads them to pass the model down and to forward
   * invalidation and pending checks.
   */
  public final app.binding.VideoDescriptionBindingBase descriptionBinding;
  public final app.binding.VideoInteractionsBindingBase interactionsBinding;
  public final com.google.android.exoplayer2.ui.PlayerView playerView;
  public final com.ixnenia.timer.CircularTimerView timerView;
  // variables
  protected app.feed.model.VideoData model;
  // methods
  public abstract void setModel(app.feed.model.VideoData model);

  /** With the setter, Kotlin's `binding.model = video` rebinds the included layouts. */
  public app.feed.model.VideoData getModel() {
    // Returns the last value given to setModel, or null before the first call.
    return model;
  }

  /**
   * Arguments are stored in parameter order, and the subclass passes its slots in this order. For
   * example, descriptionBinding comes from slot 2 and interactionsBinding from slot 1.
   */
  public VideoPlayerBindingBase(Object bindingComponent, View root, int localFieldCount
      , android.widget.ImageButton playButton, android.widget.ImageButton retryButton, android.view.View dimmedSpace
      , androidx.constraintlayout.widget.Group errorGroup, android.widget.ProgressBar bufferProgress
      , app.binding.VideoDescriptionBindingBase descriptionBinding, app.binding.VideoInteractionsBindingBase interactionsBinding
      , com.google.android.exoplayer2.ui.PlayerView playerView, com.ixnenia.timer.CircularTimerView timerView
      , android.widget.TextView errorMessage, android.widget.TextView errorMessage2) {
    super(bindingComponent, root, localFieldCount);
    this.playButton = playButton;
    this.retryButton = retryButton;
    this.dimmedSpace = dimmedSpace;
    this.errorGroup = errorGroup;
    this.bufferProgress = bufferProgress;
    this.descriptionBinding = descriptionBinding;
    // Included bindings get this binding in setContainedBinding. A null include is tolerated.
    if (this.descriptionBinding != null) {
      setContainedBinding(this.descriptionBinding);
    }
    this.interactionsBinding = interactionsBinding;
    if (this.interactionsBinding != null) {
      setContainedBinding(this.interactionsBinding);
    }
    this.playerView = playerView;
    this.timerView = timerView;
    this.errorMessage = errorMessage;
    this.errorMessage2 = errorMessage2;
    this.btnPlay = playButton;
    this.ivBuffer = bufferProgress;
    this.layoutVideoDescription = descriptionBinding;
    this.layoutVideoInteractions = interactionsBinding;
  }
}
