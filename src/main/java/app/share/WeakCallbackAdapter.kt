/*
 * Adapts Facebook's share callback to an ActionResult lambda that is held only weakly.
 */
package app.share

import app.feed.model.ActionResult
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import java.lang.ref.WeakReference

/**
 * Reports a Facebook share result as Success, Cancel or Failure to the callback, if it is still
 * reachable.
 */
class WeakCallbackAdapter(
    private val callbackReference: WeakReference<(ActionResult) -> Unit>
) : FacebookCallback<Sharer.Result> {

    override fun onSuccess(result: Sharer.Result?) {
        // If nothing else holds the lambda, it may be collected before the result arrives, and the
        // result is then dropped without notice.
        callbackReference.get()?.invoke(ActionResult.Success)
    }

    override fun onCancel() {
        callbackReference.get()?.invoke(ActionResult.Cancel)
    }

    override fun onError(error: FacebookException?) {
        // The FacebookException itself is dropped, and every error maps to Failure.
        callbackReference.get()?.invoke(ActionResult.Failure)
    }
}
