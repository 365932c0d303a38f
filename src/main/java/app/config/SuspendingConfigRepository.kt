/*
 * Declares one suspending call that refreshes the app's config and returns nothing.
 */
package app.config

/**
 * The suspend form of ConfigRepository's refresh, for Kotlin callers and implementations.
 * ConfigRepository redeclares it for Java with its continuation.
 */
interface SuspendingConfigRepository {

    suspend fun refreshConfig()
}
