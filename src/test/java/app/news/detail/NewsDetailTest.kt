package app.news.detail

import android.content.Intent
import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import app.feed.model.ShareTarget
import app.feed.model.VideoData
import app.feed.ui.FeedFragment
import app.sharevideo.ShareVideoDialogFragment
import com.ixnenia.feed.ui.FeedActivity
import com.ixnenia.news.R
import com.ixnenia.test.AppTest
import com.ixnenia.web.ui.WebClientActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The news detail page: page 1 of the feed pager. */
class NewsDetailTest : AppTest() {

    /** Opens the feed on [videoId] and turns its pager to the detail page; returns the pager's fragment. */
    private fun openDetail(videoId: String): FeedFragment {
        val feed = host.start(FeedActivity::class.java, Intent().putExtra("KEY_VIDEO_ID", videoId))
        val feedFragment = feed.supportFragmentManager.findFragmentByTag(FeedFragment.CANONICAL_NAME) as FeedFragment
        assertTrue("feed loaded", host.waitUntil { feedFragment.binding.feedPager.isUserInputEnabled })
        feedFragment.binding.feedPager.currentItem = 1
        assertTrue("detail page shown", host.waitUntil { detail(feedFragment)?.isResumed == true })
        return feedFragment
    }

    private fun detail(feedFragment: FeedFragment) =
        feedFragment.childFragmentManager.findFragmentByTag("f1") as NewsDetailFragment?

    private fun navigationButton(toolbar: Toolbar) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }

    private fun loggedEvents() = ShadowLog.getLogsForTag("FA").map { it.msg }

    @Test
    fun detailPageShowsSelectedVideoAndToolbarBackReturnsToFeed() {
        val feedFragment = openDetail("v1002")
        val detail = detail(feedFragment)!!
        val webView = shadowOf(detail.binding.webView)
        assertTrue("news page of the selected video loaded",
            host.waitUntil { webView.lastLoadedUrl?.endsWith("/news/v1002") == true })
        assertEquals("v1002", detail.feedViewModel.selectedVideo.value!!.id)
        assertTrue(host.waitUntil { loggedEvents().any { it.startsWith("Logging event: video_detail_view") } })
        val event = loggedEvents().first { it.startsWith("Logging event: video_detail_view") }
        assertTrue(event, event.contains("v1002") && event.contains("rank=0"))
        assertEquals("Ixnenia", (detail.requireActivity() as AppCompatActivity).supportActionBar!!.title)

        // the status bar inset goes on top of the toolbar's own padding, however often it comes
        val insets = WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()
        detail.binding.root.dispatchApplyWindowInsets(insets)
        val padded = detail.binding.toolbar.paddingTop
        detail.binding.root.dispatchApplyWindowInsets(insets)
        assertEquals(padded, detail.binding.toolbar.paddingTop)

        navigationButton(detail.binding.toolbar).performClick()
        assertTrue("back on the video page", host.waitUntil { feedFragment.binding.feedPager.currentItem == 0 })
    }

    @Test
    fun menuSharesSelectedVideoAndOpensPublishersContactFromRemoteConfigDefaults() {
        val detail = detail(openDetail("v1001"))!!
        val menu = detail.binding.toolbar.menu
        assertTrue("contact item shown",
            host.waitUntil { menu.findItem(R.id.ic_publishers_contact)?.isVisible == true })

        menu.performIdentifierAction(R.id.ic_share_whatsapp, 0)
        val share = { detail.parentFragmentManager.findFragmentByTag(ShareVideoDialogFragment.TAG) as DialogFragment? }
        assertTrue("share dialog shown", host.waitUntil { share()?.isResumed == true })
        val args = share()!!.requireArguments()
        assertEquals("v1001", args.getParcelable<VideoData>("KEY_VIDEO_DATA")!!.id)
        assertEquals(ShareTarget.WhatsApp, args.getSerializable("KEY_SHARE_PLATFORM"))
        assertEquals("detail", args.getString("KEY_SOURCE"))
        share()!!.dismiss()
        assertEquals("Contact publishers", menu.findItem(R.id.ic_publishers_contact).title.toString())

        menu.performIdentifierAction(R.id.ic_publishers_contact, 0)
        assertTrue("web page opened", host.waitUntil { host.top is WebClientActivity })
        val web = host.top as WebClientActivity
        val toolbar = web.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Contact publishers", toolbar.title.toString())
        assertTrue(host.waitUntil { web.findViewById<WebView>(R.id.web_view) != null })
        assertEquals("https://news-app.example/publishers.html",
            shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun loadErrorShowsErrorViewAndReloadLoadsAgain() {
        val detail = detail(openDetail("v1001"))!!
        val binding = detail.binding
        val webView = shadowOf(binding.webView)
        val client = webView.webViewClient
        val url = webView.lastLoadedUrl

        client.onReceivedError(binding.webView, -2, "host lookup", url)
        assertEquals(View.VISIBLE, binding.errorView!!.root.visibility)
        assertEquals(View.GONE, binding.webView.visibility)

        binding.errorView!!.button.performClick()
        assertEquals(1, webView.reloadInvocations)
        assertEquals(View.GONE, binding.errorView!!.root.visibility)

        client.onPageStarted(binding.webView, url, null)
        assertEquals(View.VISIBLE, binding.webView.visibility)
        assertEquals(View.VISIBLE, binding.progress.visibility)
        client.onPageFinished(binding.webView, url)
        assertTrue("progress hidden", host.waitUntil { binding.progress.visibility == View.GONE })
    }
}
