package k.q

import androidx.lifecycle.Lifecycle

/** The scope that launchWhenResumed casts to (androidx's own is internal to lifecycle-runtime-ktx): its lifecycle. */
abstract class LifecycleCoroutineScopeImpl(val lifecycle: Lifecycle) : LifecycleCoroutineScope()
