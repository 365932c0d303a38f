/*
 * Keeps the app config fetched from ConfigService in memory; getConfig returns the last fetched
 * value without a network call.
 */
package app.config

import app.config.network.ConfigService
import com.ixnenia.config.data.AppConfig

class AppConfigProviderImpl(private val configService: ConfigService)
    : ConfigRepository {

    /**
     * Null until refreshConfig completes; getConfig callers must handle that.
     */
    private var appConfig: AppConfig? = null

    override suspend fun refreshConfig() {
        // If fetchConfig throws, the assignment is skipped and the previous value stays.
        appConfig = configService.fetchConfig()
    }

    override fun getConfig(): AppConfig? {
        return appConfig
    }
}
