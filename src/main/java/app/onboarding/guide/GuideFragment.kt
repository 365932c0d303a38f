/*
 * Shows a swipe guide animation chosen by the swipe direction in the arguments, and reports back
 * when its motion transition completes. onCreateView inflates the chosen layout as the only child
 * of the guide container. onViewCreated then reads that child at index 0 as a MotionLayout to hook
 * up the transition listener.
 */
package app.onboarding.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import app.binding.FragmentGuideBinding
import app.di.base.InjectingFragment
import com.ixnenia.news.R
import app.swipe.SwipeDirection

class GuideFragment : InjectingFragment() {

    companion object {
        val CLASS_NAME = GuideFragment::class.java.canonicalName as String
    }

    private lateinit var binding: FragmentGuideBinding

    /**
     * Set by the host; while null, completed transitions are not reported.
     */
    var transitionListener: TransitionCompletedListener? = null

    interface TransitionCompletedListener {

        fun onCompleted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = arguments
        // Arguments must hold a SwipeDirection under this key; a missing bundle or value fails the
        // cast.
        val direction = args?.getSerializable("KEY_SWIPE_DIRECTION") as SwipeDirection
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false)
        binding.guideContainer.addView(inflater.inflate(when (direction) {
            SwipeDirection.UP -> R.layout.layout_guide_swipe_up
            SwipeDirection.LEFT -> R.layout.layout_guide_swipe_left
        }, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.guideContainer[0] as MotionLayout).setTransitionListener(object : TransitionAdapter() {
            // Fires on each completed transition, not only the first.
            override fun onTransitionCompleted(view: MotionLayout, currentId: Int) {
                transitionListener?.onCompleted()
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun releaseViews() {
    }
}
