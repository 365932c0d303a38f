/*
 * Exposes the guide host frame by name, for callers that fill it with a guide view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Binding of fragment_guide: the root FrameLayout (guide_container) that receives a guide layout.
 */
public abstract class FragmentGuideBinding extends FrameHostBinding {

  @NonNull
  public final FrameLayout guideContainer;

  public FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guideContainer) {
    // The same FrameLayout goes up to FrameHostBinding and is also kept here under its layout
    // name.
    super(_bindingComponent, _root, _localFieldCount, guideContainer);
    this.guideContainer = guideContainer;
  }
}
