package app.background

import app.auth.login.LoginControllerImpl
import com.ixnenia.app.IxneniaApplication

/**
 * Log in anonymously.
 */
suspend fun loginAnonymouslyCoroutine(application: IxneniaApplication) {
    // Every exception, including a failed cast, is tracked as a login failure and not rethrown.
    try {
        val loginController = application.loginController as LoginControllerImpl
        loginController.loginAnonymously()
        application.trackLoginSuccess()
    } catch (e: Exception) {
        application.trackLoginFailure()
    }
}
