/*
 * Keeps the four loader views as final fields, set once in the constructor. The bindings here
 * write nothing to them, so any change to these views is made by code holding the binding.
 */
package app.binding;

import android.view.View;

public abstract class LoaderBindingBase extends androidx.databinding.ViewDataBinding {
  public final com.airbnb.lottie.LottieAnimationView loader;
  public final android.widget.ProgressBar progressBar;
  public final android.view.View progressView;
  public final android.widget.TextView statusText;

  public LoaderBindingBase(Object bindingComponent, View root, int localFieldCount
      , com.airbnb.lottie.LottieAnimationView loader, android.widget.ProgressBar progressBar
      , android.view.View progressView, android.widget.TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.loader = loader;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.statusText = statusText;
  }
}
