/*
 * Bridges the Facebook deferred-link callback to a coroutine, which gets the target URI as a
 * string or null. A continuation may be resumed only once.
 */
package app.deeplink

import com.facebook.applinks.AppLinkData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with the target of the Facebook deferred app link, or null when there is none.
 */
class DeferredLinkCallback(private val continuation: Continuation<String?>) : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        continuation.resume(appLinkData?.targetUri?.toString())
    }
}
