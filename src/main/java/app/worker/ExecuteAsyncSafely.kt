@file:JvmName("ExecuteAsyncSafely")

package app.worker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches a background task that outlives any screen; an exception it throws is reported, not
 * rethrown.
 */
@OptIn(DelicateCoroutinesApi::class)
@JvmOverloads
fun executeAsyncSafely(context: CoroutineContext = Dispatchers.IO, block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(context) {
        executeAsyncSafelyLambda { block() }
    }
