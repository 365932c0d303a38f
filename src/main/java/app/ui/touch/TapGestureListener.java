/*
 * Gesture listener that, on a confirmed single tap, logs it and calls onIntercept on the layout's
 * callback, which the layout holds through a WeakReference.
 */
package app.ui.touch;

import timber.log.Timber;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixnenia.common.TouchInterceptorLayout;

import java.lang.ref.WeakReference;


public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public TapGestureListener(TouchInterceptorLayout layout) {
        this.layout = layout;
    }
    // layout to fire interceptor when tapped

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming onDown lets the detector go on to report the confirmed tap.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Timber.d("on Single tap");
        // The reference or its target may be null, when no callback was set or it was collected;
        // the tap is still consumed.
        WeakReference<TouchInterceptorLayout.Callback> weakReference = layout.callback;
        if (weakReference != null) {
            TouchInterceptorLayout.Callback callback = weakReference.get();
            if (callback != null) {
                callback.onIntercept();
            }
        }
        return true;
    }

    public final TouchInterceptorLayout layout;
}
