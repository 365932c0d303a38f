/*
 * Builds ViewModels from a map of providers keyed by exact class; a class with no entry fails with
 * IllegalStateException.
 */
package app.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ProviderMapViewModelFactory(private val providerMap: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel?>?>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = providerMap[modelClass]
        checkNotNull(creator) { "ViewModel instance for $modelClass is not present in the given map" }
        // The cast is unchecked, so the entry's provider must yield an instance of modelClass.
        return creator.get() as T
    }
}
