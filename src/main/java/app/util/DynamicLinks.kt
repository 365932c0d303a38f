package app.util

import android.content.Intent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resolves the dynamic link the intent was opened with; null when it carries none. A failed
 * lookup is thrown to the caller.
 */
suspend fun getDynamicLink(intent: Intent): String? = suspendCancellableCoroutine { continuation ->
    FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        .addOnSuccessListener { data -> continuation.resume(data?.link?.toString()) }
        .addOnFailureListener { error -> continuation.resumeWithException(error) }
}
