/*
 * Shows a splash screen, then routes the user into FeedActivity. A lifecycle-bound coroutine runs
 * a fixed 1500 ms minimum delay alongside a deep-link lookup. The lookup tries the dynamic link
 * from the intent first, then the Facebook deferred app link. Once both finish, it preloads the
 * matching video and opens the feed with a fade. The target is the link's video, then the intent's
 * "video_id" extra, then the plain feed.
 */
package com.ixnenia.splash.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.background.prefetchFeedCoroutine
import app.deeplink.DeferredLinkCallback
import app.di.base.InjectingActivity
import app.splash.SplashFragment
import com.ixnenia.app.IxneniaApplication
import com.ixnenia.feed.ui.FeedActivity
import com.ixnenia.news.R
import com.facebook.applinks.AppLinkData
import com.facebook.FacebookSdk
import dagger.android.AndroidInjection
import androidx.lifecycle.lifecycleScope
import app.util.getDynamicLink
import app.util.replaceFragment
import app.worker.executeAsyncSafely
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.coroutines.suspendCoroutine

class SplashActivity : InjectingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so injected members are set before the superclass
        // and any restored fragments use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing SplashFragment, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = SplashFragment()
            replaceFragment(android.R.id.content, fragment, SplashFragment.CANONICAL_NAME)
        }

        val extras: Bundle? = intent.extras

        // Starts prefetching the video named in the launch extras right away, before any deep-link
        // work begins.
        if (extras != null && extras.containsKey("video_id")) {
            val id = extras.getString("video_id")
            preloadVideo(id)
        }

        // lifecycleScope cancels this whole sequence if the activity is destroyed, so navigation
        // never fires after that.
        lifecycleScope.launch {
            Timber.d("launch")

            val waitTime = 1500L
            // Sets the minimum time the splash stays visible, however fast the link lookup
            // finishes.
            val splashDelay = async {
                Timber.d("splash delay")
                delay(waitTime)
                Timber.d("splash delay timeout")
            }

            val link = async {
                Timber.d("deep link retrieval")
                // Each link source runs in its own child coroutine and turns any failure into
                // null, so one broken source does not abort the other.
                val firebaseDeeplink = async {
                    try {
                        Uri.parse(getDynamicLink(intent))
                    } catch (e: Exception) {
                        null
                    }
                }

                val facebookDeeplink = async {
                    try {
                        // The SDK must be fully initialized before the deferred app-link fetch
                        // below can run.
                        FacebookSdk.setAutoInitEnabled(true)
                        FacebookSdk.fullyInitialize()
                        // Waits for the deferred app link delivered through the callback
                        Uri.parse(suspendCoroutine<String?> { continuation ->
                            AppLinkData.fetchDeferredAppLinkData(this@SplashActivity, DeferredLinkCallback(continuation))
                        })
                    } catch (e: Exception) {
                        null
                    }
                }

                Timber.d("deep link retrieval await")
                try {
                    // The dynamic link wins when present. The Facebook result is only awaited when
                    // the first source yields null.
                    firebaseDeeplink.await() ?: facebookDeeplink.await()
                } catch (e: Exception) {
                    null
                }
            }

            // Link lookup is capped at waitTime (1500 ms) and runs alongside splashDelay, so the
            // screen waits about 1.5 s in total, not 3 s. On timeout or error, deepLink is null and
            // the intent extras or the feed are used instead.
            val deepLink = try {
                withTimeoutOrNull(waitTime) {
                    link.await()
                }
            } catch (e: Exception) {
                null
            }

            Timber.d("launch continue")
            // Either prefetches the linked video by its last path segment, or prefetches with no
            // id. For example, /video/abc prefetches "abc".
            if (deepLink != null) {
                loadVideoFromLink(deepLink.lastPathSegment)
            } else {
                preloadVideo(null)
            }
            // Blocks navigation until the 1500 ms splash delay has elapsed, even if the link
            // resolved sooner.
            splashDelay.await()
            if (deepLink != null) {
                startActivityWithFade(deepLink)
            } else {
                // With no deep link, the launch extra decides whether a specific video opens or
                // the plain feed does.
                if (extras != null && extras.containsKey("video_id")) {
                    val id = extras.get("video_id")
                    startActivityWithFade(id as String)
                } else {
                    openFeedScreen()
                }
            }
        }
    }

    private fun loadVideoFromLink(videoId: String?) {
        preloadVideo(videoId)
    }

    private fun preloadVideo(videoId: String?) {
        executeAsyncSafely { prefetchFeedCoroutine(application as IxneniaApplication, videoId) }
    }

    /**
     * FeedActivity receives the id under "KEY_VIDEO_ID". finishAfterTransition removes the splash
     * so Back does not return to it.
     */
    private fun startActivityWithFade(videoId: String) {
        val intent = Intent(applicationContext, FeedActivity::class.java)
        intent.putExtra("KEY_VIDEO_ID", videoId)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finishAfterTransition()
    }

    /**
     * Only paths whose first segment is "video" carry an id. For example, /video/abc passes "abc",
     * while /other/x or an empty path opens the feed with no id.
     */
    private fun startActivityWithFade(uri: Uri) {
        val segments = uri.pathSegments
        val intent = if (segments.isEmpty()) {
            Intent(applicationContext, FeedActivity::class.java)
        } else {
            when (segments[0]) {
                "video" -> {
                    Intent(applicationContext, FeedActivity::class.java).apply {
                        putExtra("KEY_VIDEO_ID", uri.lastPathSegment)
                    }
                }
                else -> {
                    Intent(applicationContext, FeedActivity::class.java)
                }
            }
        }

        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finishAfterTransition()
    }

    /**
     * Opens the feed with no extras; it is used when neither a deep link nor a "video_id" extra is
     * available.
     */
    private fun openFeedScreen() {
        val intent = Intent(this, FeedActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finishAfterTransition()
    }

    companion object
}
