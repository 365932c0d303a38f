/*
 * Holds the feed screen's views, with two of them reachable under two names each.
 */
package app.binding;

import android.view.View;

public abstract class VideoFeedBindingBase extends androidx.databinding.ViewDataBinding {
  /**
   * Same object as videoPager, because the constructor stores the one pager in both fields.
   */
  public final androidx.viewpager2.widget.ViewPager2 videoFeedPager;
  /**
   * Same object as errorGroup, so either name reaches the same Group.
   */
  public final androidx.constraintlayout.widget.Group group;
  public final android.widget.ImageButton retryButton;
  public final androidx.constraintlayout.widget.Group errorGroup;
  public final android.widget.ProgressBar progressBar;
  public final android.widget.TextView errorMessage;
  public final android.widget.TextView errorMessage2;
  public final androidx.viewpager2.widget.ViewPager2 videoPager;

  /**
   * Fields are filled from the parameters in order, and the two aliases are set last from the
   * values just stored.
   */
  public VideoFeedBindingBase(Object bindingComponent, View root, int localFieldCount
      , android.widget.ImageButton retryButton, androidx.constraintlayout.widget.Group errorGroup
      , android.widget.ProgressBar progressBar, android.widget.TextView errorMessage
      , android.widget.TextView errorMessage2, androidx.viewpager2.widget.ViewPager2 videoPager) {
    super(bindingComponent, root, localFieldCount);
    this.retryButton = retryButton;
    this.errorGroup = errorGroup;
    this.progressBar = progressBar;
    this.errorMessage = errorMessage;
    this.errorMessage2 = errorMessage2;
    this.videoPager = videoPager;
    this.videoFeedPager = videoPager;
    this.group = errorGroup;
  }
}
