/*
 * Starts the block on the IO dispatcher in GlobalScope, so no screen's lifecycle cancels it and
 * only the returned Job can. The block runs inside executeAsyncSafelyLambda.
 */
@file:JvmName("ExecuteAsyncSafely")

package app.worker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches a background task that outlives any screen; an exception it throws is reported, not
 * rethrown.
 */
@OptIn(DelicateCoroutinesApi::class)
fun executeAsyncSafely(block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(Dispatchers.IO) {
        executeAsyncSafelyLambda { block() }
    }
