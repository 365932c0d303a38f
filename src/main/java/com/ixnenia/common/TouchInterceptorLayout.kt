/*
 * A frame that claims every touch before its children see it and feeds the events to a
 * GestureDetector driven by TapGestureListener, which is given this layout. Callers learn of taps
 * through the weakly held Callback, so whoever sets it must keep the listener alive.
 */
package com.ixnenia.common

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import app.ui.touch.TapGestureListener

/**
 * Takes every touch on its area away from its children and reports a single tap to [callback].
 */
class TouchInterceptorLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Called on a confirmed single tap.
     */
    interface Callback {
        fun onIntercept()
    }

    /**
     * Held weakly, so a layout kept by a recycled view does not keep its listener alive; whoever sets
     * it keeps the listener.
     */
    @JvmField
    var callback: WeakReference<Callback>? = null

    private val detector = GestureDetector(context, TapGestureListener(this))

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    /**
     * The rest of a gesture reaches this view only if the detector returns true for ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
