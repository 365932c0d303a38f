/*
 * Wraps a single FrameLayout, exposed under two field names.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  /**
   * Set from the same argument as frame, so both fields point at one FrameLayout.
   */
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout frame;

  public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.flContainer = frame;
  }
}
