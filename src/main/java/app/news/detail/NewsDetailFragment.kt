/*
 * Shows a news page in a WebView under a toolbar that is padded for the status bar inset. The
 * activity-scoped VideoFeedViewModel supplies the selected video and feed position, which the
 * share menu items pass to ShareVideoDialogFragment. The contact item instead opens
 * WebClientActivity with the publisher's title and URL. NewsWebViewClient switches between the
 * page, a progress bar and an error layout with a retry button as loading starts, finishes or
 * fails.
 */
package app.news.detail

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.analytics.VideoEventLogger
import app.binding.NewsDetailBinding
import app.di.base.InjectingFragment
import app.di.viewmodel.ProviderMapViewModelFactory
import app.feed.async.VideoFeedViewModel
import app.feed.model.ShareTarget
import app.feed.model.VideoData
import app.publishers.PublishersStore
import app.sharevideo.ShareVideoDialogFragment
import com.ixnenia.news.R
import com.ixnenia.web.ui.WebClientActivity
import dagger.android.support.AndroidSupportInjection
import app.util.hide
import app.util.show
import app.player.ui.doOnApplyWindowInsets
import javax.inject.Inject

class NewsDetailFragment : InjectingFragment() {

  /**
   * Set in onCreateView; onViewCreated and the web client callbacks read it, so they depend on
   * that having run first.
   */
  lateinit var binding: NewsDetailBinding

  @Inject
  lateinit var viewModelFactory: ProviderMapViewModelFactory
  lateinit var feedViewModel: VideoFeedViewModel
  @Inject
  lateinit var analytics: VideoEventLogger
  @JvmField internal var navigateBackListener: NavigateBackListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must come first because viewModelFactory is an injected field used on the next
    // line.
    AndroidSupportInjection.inject(this)
    // Scoped to the activity, so this fragment sees the same instance, and the same selected
    // video, as other fragments of that activity.
    feedViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
        .get(VideoFeedViewModel::class.java)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate<NewsDetailBinding>(inflater, R.layout.fragment_news_detail, container, false).apply {
      // Read once before any insets arrive, so each dispatch adds the inset to the base: with 8 px
      // padding and a 24 px inset the top stays 32 px rather than growing on every pass.
      val toolbarPaddingTop = toolbar.paddingTop
      root.doOnApplyWindowInsets { _, insets ->
        toolbar.setPadding(
          /* left = */ toolbar.paddingLeft,
          /* top = */ toolbarPaddingTop + insets.systemWindowInsetTop,
          /* right = */ toolbar.paddingRight,
          /* bottom = */ toolbar.paddingBottom
        )
      }
    }
    return binding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Share ids map to a ShareTarget; the contact id opens the web page and returns before share
    // runs; any other id throws.
    val target = when (item.itemId) {
      R.id.ic_share -> ShareTarget.All
      R.id.ic_share_whatsapp -> ShareTarget.WhatsApp
      R.id.ic_share_facebook -> ShareTarget.Facebook
      R.id.ic_publishers_contact -> {
        val title = PublishersStore.loadPublishersInfo().contactPageTitle
        val url = PublishersStore.loadPublishersInfo().contactUrl
        val intent = Intent(requireContext(), WebClientActivity::class.java).apply {
          putExtra("KEY_TITLE", title)
          putExtra("KEY_URL", url)
        }
        startActivity(intent)
        return false
      }
      else -> throw IllegalStateException("Illegal share platform")
    }
    share(target)
    return false
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    val publishersContactItem = menu.findItem(R.id.ic_publishers_contact)
    // The title is read from the store each time the menu is prepared.
    publishersContactItem.title = PublishersStore.loadPublishersInfo().contactPageTitle
    // The contact item is visible only when contactAvailable is true.
    publishersContactItem.isVisible = PublishersStore.loadPublishersInfo().contactAvailable
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    PreferenceManager.getDefaultSharedPreferences(requireActivity())
      .edit { putBoolean("KEY_NEWS_DETAIL_VISITED", true) }
    (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
    // Needed for the options menu callbacks in this class to be called.
    setHasOptionsMenu(true)
    binding.toolbar.setNavigationOnClickListener(ActionClickListener(this))
    binding.webView.run {
      val webSettings = settings
      webSettings.useWideViewPort = true
      webSettings.loadWithOverviewMode = true
      webSettings.setSupportZoom(true)
      webSettings.builtInZoomControls = true
      webSettings.displayZoomControls = false
      webSettings.javaScriptEnabled = true
      webSettings.domStorageEnabled = true
      // Third-party cookies are accepted for this WebView.
      CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
      scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
      isFocusable = true
      webChromeClient = NewsWebChromeClient()
      webViewClient = NewsWebViewClient()
    }
    // Bound to the view lifecycle, so the observer is removed when the view is destroyed and added
    // again if it is recreated.
    feedViewModel.selectedVideo.observe(
      viewLifecycleOwner,
      RelatedVideosObserver(detailFragment = this)
    )
  }

  override fun releaseViews() {
  }

  fun hideContentViews() = hide(
    binding.layoutErrorView.root,
    binding.webView,
    binding.progressBar
  )

  private fun share(target: ShareTarget) {
    // These casts throw if either value is still null, so sharing needs a selected video and a
    // feed position to have been set.
    val video = feedViewModel.selectedVideo.value as VideoData // non-null
    val position = feedViewModel.feedPosition.value as Int
    ShareVideoDialogFragment
      .newInstance(
        videoData = video,
        feedPosition = position,
        target = target,
        origin = "detail"
      ).show(parentFragmentManager, ShareVideoDialogFragment.TAG)
  }

  internal interface NavigateBackListener {
    fun onNavigateBack()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_news_detail, menu)
  }

  inner class NewsWebViewClient : WebViewClient() {
    /**
     * Each load, including a retry, shows the page and progress bar again and hides the error
     * layout left by an earlier failure.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      super.onPageStarted(view, url, favicon)
      with(binding) {
        webView.show(true)
        progressBar.show(true)
        layoutErrorView.root.hide()
      }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
      super.onPageFinished(view, url)
      binding.progressBar.hide(true)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
      super.onReceivedError(view, errorCode, description, failingUrl)
      // On failure the page, error layout and progress bar are hidden first, then the error view
      // is shown and the retry button gets a ReloadClickListener.
      hideContentViews()
      show(binding.errorView!!.root)
      binding.layoutErrorView.retryButton.setOnClickListener(ReloadClickListener(this@NewsDetailFragment))
    }
  }


  inner class NewsWebChromeClient : WebChromeClient()

  override fun onDestroy() {
    super.onDestroy()
  }

  companion object

}
