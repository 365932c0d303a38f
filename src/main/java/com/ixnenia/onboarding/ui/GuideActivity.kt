/*
 * Shows a guide fragment for the swipe direction it was started with and closes with RESULT_OK.
 * The result carries that same direction back to the caller. The guide can end when the fragment's
 * transition completes or on back, and both paths set the same result and the same fade.
 */
package com.ixnenia.onboarding.ui

import android.content.Intent
import android.os.Bundle
import app.di.base.InjectingActivity
import app.swipe.SwipeDirection
import app.onboarding.guide.GuideFragment
import app.util.replaceFragment
import com.ixnenia.news.R

class GuideActivity : InjectingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment and its listener are only built on a fresh start; on recreation the
        // fragment manager brings the fragment back.
        if (savedInstanceState == null) {
            val swipeDirection = intent.getSerializableExtra(KEY_SWIPE_DIRECTION) as SwipeDirection
            val fragment = GuideFragment().apply {
                arguments =
                    Bundle().apply { putSerializable(KEY_SWIPE_DIRECTION, swipeDirection) }
            }
            fragment.transitionListener =
                    object : GuideFragment.TransitionCompletedListener {
                        override fun onCompleted() {
                            setResult(RESULT_OK, Intent().apply {
                                putExtra(
                                    KEY_SWIPE_DIRECTION,
                                    intent.getSerializableExtra(KEY_SWIPE_DIRECTION)
                                )
                            })
                            finishAfterTransition()
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }
            replaceFragment(android.R.id.content, fragment, GuideFragment.CLASS_NAME)
        } else {
            // The restored fragment closes the guide the same way as back.
            (supportFragmentManager.findFragmentByTag(GuideFragment.CLASS_NAME) as GuideFragment?)
                ?.transitionListener = object : GuideFragment.TransitionCompletedListener {
                    // Delegating to onBackPressed gives a restored guide the same result and the
                    // same exit.
                    override fun onCompleted() = onBackPressed()
                }
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().apply {
            putExtra(KEY_SWIPE_DIRECTION, intent.getSerializableExtra(KEY_SWIPE_DIRECTION))
        })
        finishAfterTransition()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    companion object {
        const val KEY_SWIPE_DIRECTION = "KEY_SWIPE_DIRECTION"
        /**
         * FeedActivity compares incoming results against this request code.
         */
        const val REQUEST_CODE_GUIDE = 101
    }
}
