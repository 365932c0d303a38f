/*
 * Declares one suspending call that signs in without credentials and returns the resulting User.
 */
package app.auth.login

import com.ixnenia.auth.user.User

/**
 * The suspend form of the anonymous login, for Kotlin callers and implementations. LoginListener
 * extends it.
 */
interface SuspendingLoginListener {

    suspend fun loginAnonymously(): User
}
