/*
 * Shows a web page in a WebView, using the URL found in the fragment arguments under KEY_URL.
 * onCreateView inflates the binding. onViewCreated then sets up settings, cookies and scrolling
 * before it loads the URL, so the first request already uses them.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.binding.WebClientBinding
import app.di.base.InjectingFragment

class WebFragment : InjectingFragment() {

  companion object {
    @JvmField val CANONICAL_NAME = WebFragment::class.java.canonicalName as String
  }

  private lateinit var binding: WebClientBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = WebClientBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      with(webView) {
        with (settings) {
          // Wide viewport with overview mode zooms out to fit the page width. Pinch zoom is
          // allowed, but the on-screen zoom buttons stay hidden.
          useWideViewPort = true
          loadWithOverviewMode = true
          setSupportZoom(true)
          builtInZoomControls = true
          displayZoomControls = false
          javaScriptEnabled = true
          domStorageEnabled = true
        }

        with(CookieManager.getInstance()) {
          // Third-party cookie acceptance is set per WebView, so this passes the same view being
          // configured.
          setAcceptThirdPartyCookies(binding.webView, true)
        }

        scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        isFocusable = true
      }
        // The cast throws if the arguments are missing or hold no KEY_URL string, so callers must
        // supply one.
        webView.loadUrl(arguments?.getString("KEY_URL") as String)
    }
  }

  override fun releaseViews() {}

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
