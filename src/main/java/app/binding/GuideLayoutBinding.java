/*
 * Holds the five views of a guide layout rooted at a MotionLayout: an image, a divider view and
 * two text views, each assigned once from the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GuideLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;
  @NonNull
  public final View divider;
  @NonNull
  public final MotionLayout motionLayout;
  @NonNull
  public final TextView guideSubtext;
  @NonNull
  public final TextView guideText;

  /**
   * The parameters take guideSubtext before guideText, so callers must pass the subtext view
   * first.
   */
  public GuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View divider, MotionLayout motionLayout, TextView guideSubtext,
      TextView guideText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.divider = divider;
    this.motionLayout = motionLayout;
    this.guideSubtext = guideSubtext;
    this.guideText = guideText;
  }
}
