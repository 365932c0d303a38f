/*
 * Starts WebClientActivity through Host with a title and a news page URL from the test server. It
 * waits until the toolbar title and the WebView's last loaded URL match, then recreates the
 * activity and checks the same again with exactly one WebFragment. Finally it clicks the toolbar's
 * navigation button and expects the activity to finish.
 */
package com.ixnenia.web.ui

import android.content.Intent
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import app.web.WebFragment
import com.ixnenia.news.R
import com.ixnenia.test.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The web page: WebClientActivity shows KEY_TITLE in its toolbar and loads KEY_URL;
 * its toolbar back closes it. */
class WebClientTest : AppTest() {

    @Test
    fun showsTitleAndUrlAndKeepsOnePageOnRecreate() {
        val url = server.baseUrl + "news/v1003"
        val intent = Intent(app, WebClientActivity::class.java).putExtra("KEY_TITLE", "Local news").putExtra("KEY_URL", url)
        host.start(WebClientActivity::class.java, intent)
        // lastLoadedUrl is what the WebView shadow recorded from loadUrl, so the check is on the
        // URL requested, not on a loaded page.
        val shown = { host.top.findViewById<Toolbar>(R.id.toolbar).title == "Local news" &&
            host.top.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } == url }
        assertTrue(host.waitUntil { shown() })

        host.top.recreate()
        assertTrue("page shown again after recreation", host.waitUntil { shown() })
        val activity = host.top as WebClientActivity
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is WebFragment })

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue("toolbar back closes the page", activity.isFinishing)
    }
}
