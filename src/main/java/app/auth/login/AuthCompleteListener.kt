/*
 * Turns Firebase's callback-based sign-in into a result for a suspended coroutine. When sign-in
 * succeeds it requests a fresh ID token and resumes the continuation with that token string. A
 * failed sign-in task, a null result or user, or a failed token task resumes it with LoginError
 * instead.
 */
package app.auth.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GetTokenResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthCompleteListener(
    private val continuation: Continuation<String>
) : OnCompleteListener<AuthResult> {

    /**
     * The continuation is resumed only once the nested token task finishes, so the suspended
     * caller waits through both sign-in and the token fetch.
     */
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            try {
                val authResult = task.result
                if (authResult == null) {
                    continuation.resumeWithException(LoginError())
                    return
                }

                val user = authResult.user
                if (user == null) {
                    continuation.resumeWithException(LoginError())
                    return
                }

                // Passing true forces Firebase to refresh the ID token from the server instead of
                // returning a cached one; the completion callback runs on the main thread.
                user
                    .getIdToken(true)
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD,
                        object: OnCompleteListener<GetTokenResult> {
                            override fun onComplete(task: Task<GetTokenResult>) {
                                if (task.isSuccessful) {
                                    val result = task.result
                                    if (result == null) {
                                        continuation.resumeWithException(LoginError())
                                        return
                                    }

                                    continuation.resume(result.token!!)
                                } else {
                                    continuation.resumeWithException(LoginError())
                                }
                            }
                        }
                    )

            } catch (exception: Exception) {
                // This only covers exceptions thrown synchronously while reading the sign-in
                // result or starting the token request.
                continuation.resumeWithException(exception)
            }
        } else {
            continuation.resumeWithException(LoginError())
        }
    }
}
