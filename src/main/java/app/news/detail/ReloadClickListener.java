/*
 * Click listener that hides the host's content views and then reloads its WebView.
 */
package app.news.detail;

import android.view.View;

import app.binding.NewsDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {


    public final NewsDetailFragment host;

    public ReloadClickListener(NewsDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.hideContentViews();
        // A null binding raises Kotlin's uninitialized-property exception. The throw null after it
        // is never reached, but it lets Java see that the method cannot continue.
        NewsDetailBinding binding = this.host.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.webView.reload();
    }
}
