/*
 * Holds the views of a detail screen: a toolbar, a web view, a progress bar, a header text, a
 * frame and an included error-view binding. Every one of these is also exposed under a second
 * field name assigned from the same argument.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class NewsDetailBinding extends ViewDataBinding {
  public final ProgressBar progressBar;
  public final ErrorViewBinding layoutErrorView;
  public final FrameLayout flRelatedVideos;
  public final TextView newsDetailSectionHeader;

  @NonNull
  public final FrameLayout frame;
  /**
   * Only this included binding is allowed to be absent, and the guard below skips registering it
   * when it is.
   */
  @Nullable
  public final ErrorViewBinding errorView;
  @NonNull
  public final TextView message;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final WebView webView;

  public NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ErrorViewBinding errorView, TextView message, ProgressBar progress,
      Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.errorView = errorView;
    // the included error view belongs to this binding
    if (errorView != null) {
      setContainedBinding(errorView);
    }
    this.message = message;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
    // Each of these four aliases repeats a field assigned above, so the same view is reached under
    // either name.
    this.progressBar = progress;
    this.layoutErrorView = errorView;
    this.flRelatedVideos = frame;
    this.newsDetailSectionHeader = message;
  }
}
