/*
 * Holds one process-wide Facebook CallbackManager, created on first access and exposed to Java as
 * a static field.
 */
package app.share

import com.facebook.CallbackManager

/**
 * Holds the Facebook CallbackManager of share dialogs; FeedActivity hands it the activity results.
 */
object ShareHelper {

    @JvmField
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
}
