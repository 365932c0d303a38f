/*
 * Tests the app's start and each later process start. The first test checks the notification
 * channel, the Remote Config default for maxHistorySize, the anonymous login stored in the "auth"
 * preferences with its logged event, the synced config, and a tag icon drawn in the feed. The
 * second fills the watch history to exactly the limit through the DAO and drives the process
 * lifecycle through stop and start. It then checks that only a history over the limit is cleared.
 */
package com.ixnenia.app

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.auth.session.SharedPrefsSessionStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixnenia.feed.ui.FeedActivity
import com.ixnenia.news.R
import com.ixnenia.test.AppTest
import dagger.internal.InstanceFactory
import feed.db.dao.FeedViewHistoryDao
import feed.db.entity.VideoViewRecord
import feed.di.FeedDaoProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class AppStartTest : AppTest() {

    /**
     * The start: notification channel, Remote Config defaults from XML, anonymous login against the backend (user
     * stored, "login" success logged), config sync whose tag icons the feed's
     * video description shows.
     */
    @Test
    fun startLogsInAndSyncsConfig() {
        val channelId = app.getString(R.string.default_notification_channel_id)
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(channelId))
        // 200 is the maxHistorySize the XML defaults give.
        assertEquals(200L, FirebaseRemoteConfig.getInstance().getLong("maxHistorySize"))

        assertTrue("logged in", host.waitUntil { app.userRepository.isLoggedIn })
        // A new SharedPrefsSessionStore over the "auth" file reads back the same user, so the
        // login was persisted and not only held in memory.
        assertEquals("user kept in the preferences", app.userRepository.user, SharedPrefsSessionStore(app.getSharedPreferences("auth", 0)).user)
        assertTrue("login success logged", host.waitUntil { loginEvents().any { "success=1" in it } })

        assertTrue("config synced", host.waitUntil { app.appConfigProvider.config != null })
        host.start(FeedActivity::class.java)
        // The limit is 15 s because the icon needs the synced config and a loaded feed before the
        // description can draw it.
        assertTrue("tag icon shown in the video description", host.waitUntil(15_000) {
            tagIcons(host.top.window.decorView).any { it.isShown && it.drawable != null }
        })
    }

    /** Each process start (ON_START) purges the watch history once it holds more than maxHistorySize entries. */
    @Test
    fun historyOverMaxSizeIsClearedOnStart() {
        val max = FirebaseRemoteConfig.getInstance().getLong("maxHistorySize").toInt()
        // The DAO is built from the provider with the app as its only dependency.
        val dao = FeedDaoProvider(InstanceFactory.create(app)).get() as FeedViewHistoryDao
        val history = { runBlocking { app.feedRepository.loadWatchHistory() }.size }
        runBlocking {
            dao.deleteAll()
            // Fills the history with exactly max entries, h1 to hmax.
            for (i in 1..max) dao.insert(VideoViewRecord("h$i"))
        }
        processStart()
        host.runFor(300)
        // At exactly the limit nothing is purged: 200 entries stay 200 after a start.
        assertEquals(max, history())

        // One more entry makes max + 1, for example 201, which is over the limit, so the next
        // start empties the whole history.
        runBlocking { dao.insert(VideoViewRecord("h0")) }
        processStart()
        assertTrue("history cleared", host.waitUntil { history() == 0 })
    }

    /** The host's part: the process goes to the background and comes back. */
    private fun processStart() {
        // Casting to LifecycleRegistry lets the test push process events itself.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // ON_STOP comes first so the registry falls below STARTED; only then does ON_START move
        // the state up and dispatch a start.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    private fun loginEvents() = ShadowLog.getLogsForTag("FA").map { it.msg }.filter { it.startsWith("Logging event: login ") }

    /**
     * Walks the view tree depth first and collects every ImageView whose id is iv_title.
     */
    private fun tagIcons(view: View): List<ImageView> = when {
        view.id == R.id.iv_title && view is ImageView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { tagIcons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
