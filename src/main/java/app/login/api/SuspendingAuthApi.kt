/*
 * Declares one suspending call that sends a sign-in token and returns the AuthResponse.
 */
package app.login.api

import com.ixnenia.auth.data.AuthResponse

/**
 * The suspend form of AuthApi's call, for Kotlin callers. AuthApi redeclares it with its Retrofit
 * annotations.
 */
interface SuspendingAuthApi {

    suspend fun authenticate(token: String): AuthResponse
}
