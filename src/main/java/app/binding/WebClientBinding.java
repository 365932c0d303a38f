/*
 * Holds one WebView and offers a static inflate that builds this binding from the web client
 * layout through DataBindingUtil, using the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

public abstract class WebClientBinding extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  public WebClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static WebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast requires the binding created for that layout to be a WebClientBinding; otherwise it
    // throws ClassCastException.
    return ((WebClientBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_web_client, root,
        attachToRoot, DataBindingUtil.getDefaultComponent()));
  }
}
