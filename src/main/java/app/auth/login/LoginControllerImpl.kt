/*
 * Signs the user in anonymously with Firebase, exchanges the resulting ID token with the backend
 * for an auth token, and stores both in the session store. A stored user is reused only while
 * Firebase also reports a current user.
 */
package app.auth.login

import app.auth.session.SessionStore
import app.login.api.AuthApi
import com.ixnenia.auth.user.AuthInfo
import com.ixnenia.auth.user.User
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class LoginControllerImpl(
    private val userRepository: SessionStore,
    private val authService: AuthApi
) : LoginListener {

    override suspend fun loginAnonymously(): User {
        // If the store has a user but Firebase has none, the code falls through and signs in
        // again.
        userRepository.getUser()?.let {
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            if (firebaseUser != null) {
                return it
            }
        }

        // Suspends until AuthCompleteListener resumes with the token; a LoginError or other
        // failure is rethrown here.
        val externalToken = suspendCoroutine<String> { cont ->
            FirebaseAuth.getInstance().signInAnonymously()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, AuthCompleteListener(cont))
        }

        val response = authService.authenticate(externalToken)
        Timber.d("User externalToken and token received")
        val user = User(AuthInfo(externalToken, response.authToken))

        // Callers receive whatever saveUser returns.
        return userRepository.saveUser(user)
    }
}
