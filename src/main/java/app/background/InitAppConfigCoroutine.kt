/*
 * Refreshes the application's config through its config provider.
 */
package app.background

import com.ixnenia.app.IxneniaApplication

suspend fun initAppConfigCoroutine(application: IxneniaApplication) {
    application.appConfigProvider.refreshConfig()
}
