/*
 * Hosts the feed and sends swipes to a guide screen, then acts on the guide's result. The
 * FeedFragment is looked up by its CANONICAL_NAME tag both on restore and when a result arrives.
 * SwipeToGuideListener starts GuideActivity for a result with the swipe direction.
 * onActivityResult reads that direction back and moves the feed's pagers. Back presses go first to
 * any TouchGuard fragment, then to a two-second double-press exit.
 */
package com.ixnenia.feed.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.di.base.InjectingActivity
import app.feed.ui.FeedFragment
import app.swipe.SwipeDirection
import app.share.ShareHelper
import app.ui.touch.ActivityTimer
import app.ui.touch.BackPressHandler
import app.ui.touch.TouchGuard
import com.ixnenia.news.R
import com.ixnenia.onboarding.ui.GuideActivity
import dagger.android.AndroidInjection
import timber.log.Timber
import app.util.replaceFragment

class FeedActivity : InjectingActivity() {
    lateinit var backPressHandler: BackPressHandler

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult")
        // Only RESULT_OK with a FeedFragment still attached changes the UI; any other result for
        // this code is dropped.
        if (requestCode == GuideActivity.REQUEST_CODE_GUIDE) {
            if (resultCode == RESULT_OK) {
                (supportFragmentManager.findFragmentByTag(FeedFragment.CANONICAL_NAME) as FeedFragment?)?.let {
                    val swipeDirection = data?.getSerializableExtra(GuideActivity.KEY_SWIPE_DIRECTION) as SwipeDirection
                    // LEFT moves the outer feedPager to page 1, UP advances the video pager from
                    // its current item, and any other direction changes nothing.
                    if (swipeDirection == SwipeDirection.LEFT) {
                        it.binding.feedPager.currentItem = 1
                    } else {
                        it.videoFragment?.let {
                            if (swipeDirection == SwipeDirection.UP) {
                                it.scrollToNextVideo(it.binding.videoFeedPager.currentItem)
                            }
                        }
                    }
                }
            }
        } else {
            // Hand the result to the callback registered for this request code, else to the static one.
            ShareHelper.callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // When a TouchGuard fragment consumes the back press, the activity does nothing more and the
        // exit timer is left untouched.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is TouchGuard) {
                if (fragment.handleBackPress()) {
                    return@onBackPressed
                }
            }
        }

        // A second press within two seconds exits; the first one only shows a hint.
        val handler = backPressHandler as ActivityTimer
        val consumed: Boolean
        if (handler.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            handler.lastBackPressTime = 0L
            consumed = false
        } else {
            Toast.makeText(this, getString(R.string.app_exit_text), Toast.LENGTH_SHORT).show()
            handler.lastBackPressTime = System.currentTimeMillis()
            consumed = true
        }
        if (!consumed) {
            finishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which is where saved fragments are restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The restored FeedFragment still needs the guide listener.
            (supportFragmentManager.findFragmentByTag(FeedFragment.CANONICAL_NAME) as FeedFragment?)
                ?.let { it.swipeListener = SwipeToGuideListener(it, this) }
            // Returning here keeps a second FeedFragment from being added on top of the restored
            // one.
            return@onCreate
        }
        // A missing extra gives null, which is passed on unchanged in the fragment's arguments.
        val videoId = intent.getStringExtra("KEY_VIDEO_ID")
        val feedFragment = FeedFragment()
        feedFragment.arguments = Bundle().apply { putString("KEY_VIDEO_ID", videoId) }
        feedFragment.swipeListener = SwipeToGuideListener(feedFragment,this)
        replaceFragment(android.R.id.content, feedFragment, FeedFragment.CANONICAL_NAME)
    }

    /**
     * It launches the guide from the fragment's host activity, so the result comes back through
     * onActivityResult under REQUEST_CODE_GUIDE.
     */
    class SwipeToGuideListener(val fragment: FeedFragment, val activity: FeedActivity) :
        FeedFragment.SwipeListener {
        override fun onSwipe(swipeDirection: SwipeDirection) {
            val host = fragment.requireActivity()
            val intent = Intent(activity, GuideActivity::class.java)
            intent.putExtra(GuideActivity.KEY_SWIPE_DIRECTION, swipeDirection)
            host.startActivityForResult(intent, GuideActivity.REQUEST_CODE_GUIDE)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    companion object
}
