/*
 * Declares one suspending call that fetches the AppConfig from the backend and returns it.
 */
package app.config.network

import com.ixnenia.config.data.AppConfig

/**
 * The suspend form of ConfigService's call, for Kotlin callers. ConfigService redeclares it with
 * its Retrofit annotation.
 */
interface SuspendingConfigService {

    suspend fun fetchConfig(): AppConfig
}
