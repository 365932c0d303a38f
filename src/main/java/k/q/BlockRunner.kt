package k.q

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** The LiveData a block run by [BlockRunner] emits to. */
internal class CoroutineLiveData<T> : MediatorLiveData<T>() {
    /** Whether the LiveData has active observers. */
    fun isActive(): Boolean = hasActiveObservers()
}

/** The [LiveDataScope] a block runs in: values are set on the main thread. */
internal class LiveDataScopeImpl<T>(private val target: CoroutineLiveData<T>, context: CoroutineContext) : LiveDataScope<T> {
    private val coroutineContext = context + Dispatchers.Main.immediate

    override val latestValue: T?
        get() = target.value

    override suspend fun emit(value: T) = withContext(coroutineContext) {
        target.value = value
    }

    override suspend fun emitSource(source: LiveData<T>): DisposableHandle = withContext(coroutineContext) {
        target.addSource(source) { target.value = it }
        object : DisposableHandle {
            override fun dispose() {
                CoroutineScope(Dispatchers.Main.immediate).launch { target.removeSource(source) }
            }
        }
    }
}

/**
 * The fields of androidx's BlockRunner (internal to lifecycle-livedata-ktx) that its two coroutine bodies here read:
 * runBlock (RunBlock.kt) and cancelAfterTimeout (CancelBlockRunner.kt).
 */
internal class BlockRunner<T>(
    /** the LiveData the block emits to */
    @JvmField val liveData: CoroutineLiveData<T>,
    /** the block */
    @JvmField val block: suspend LiveDataScope<T>.() -> Unit,
    /** the time in ms the block keeps running after the LiveData turns inactive */
    @JvmField val timeoutInMs: Long,
    /** called when the block has run to its end */
    @JvmField val onDone: () -> Unit
) {
    /** the running block, if any */
    @JvmField var runningJob: Job? = null
}
