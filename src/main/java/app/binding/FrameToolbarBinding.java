/*
 * Holds a toolbar and a FrameLayout. flContainer is set from the same argument as frame, so the
 * container is reachable under either name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final Toolbar toolbar;

  /**
   * The frame is taken before the toolbar, and subclasses pass their slots in that order.
   */
  public FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbar = toolbar;
    this.flContainer = frame;
  }
}
