package app.background

import com.ixnenia.app.IxneniaApplication

/**
 * Log in anonymously.
 */
suspend fun loginAnonymouslyCoroutine(application: IxneniaApplication) {
    // Every exception is tracked as a login failure and not rethrown.
    try {
        application.loginController.loginAnonymously()
        application.trackLoginSuccess()
    } catch (e: Exception) {
        application.trackLoginFailure()
    }
}
