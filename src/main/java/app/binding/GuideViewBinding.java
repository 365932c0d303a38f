/*
 * Holds the same five guide views as GuideLayoutBinding, rooted at a MotionLayout, with each view
 * assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GuideViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;
  @NonNull
  public final View divider;
  @NonNull
  public final MotionLayout motionLayout;
  @NonNull
  public final TextView guideText;
  @NonNull
  public final TextView guideSubtext;

  /**
   * Unlike GuideLayoutBinding, the text parameter comes before the subtext, so argument order
   * differs between the two classes.
   */
  public GuideViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View divider, MotionLayout motionLayout, TextView guideText,
      TextView guideSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.divider = divider;
    this.motionLayout = motionLayout;
    this.guideText = guideText;
    this.guideSubtext = guideSubtext;
  }
}
