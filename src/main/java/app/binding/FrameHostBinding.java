/*
 * Holds one FrameLayout as frame, assigned from the constructor argument after the base binding is
 * built.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameHostBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  public FrameHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
