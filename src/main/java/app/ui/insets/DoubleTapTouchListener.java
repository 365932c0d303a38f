/*
 * Touch listener that feeds every event to a GestureDetector built on the view's context. The
 * detector runs onSingleTap once a tap is confirmed not to start a double tap, and onDoubleTap on
 * the second tap; either callback may be null.
 */
package app.ui.insets;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Touch listener that detects single and double taps on a view. */
public final class DoubleTapTouchListener implements View.OnTouchListener {

    public DoubleTapTouchListener(final View view, Function0 onDoubleTap, Function0 onSingleTap) {
        this.view = view;
        this.onDoubleTap = onDoubleTap;
        this.onSingleTap = onSingleTap;
        this.detector = new GestureDetector(this.view.getContext(),
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (onSingleTap != null) {
                            onSingleTap.invoke();
                        }
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (onDoubleTap != null) {
                            onDoubleTap.invoke();
                        }
                        return true;
                    }
                });
    }

    @Override public boolean onTouch(View view, MotionEvent event) {
        this.detector.onTouchEvent(event);
        // Always returns true, consuming the event, so the view's own onTouchEvent is skipped for
        // these touches.
        return true;
    }

    public final GestureDetector detector;
    public final View view;
    public final Function0 onDoubleTap;
    public final Function0 onSingleTap;
}
