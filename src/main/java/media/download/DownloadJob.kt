package media.download

/**
 * A download of one [DownloadRequest]: listeners are set before [start]; callbacks arrive on the
 * main thread.
 */
interface DownloadJob {

    fun setProgressListener(listener: ProgressListener)

    fun setCompletionListener(listener: CompletionListener)

    fun setErrorListener(listener: ErrorListener)

    fun start()

    fun cancel()

    interface ProgressListener {
        /** [percentage] runs from 0 to 100. */
        fun onProgress(percentage: Double)
    }

    interface CompletionListener {
        fun onSuccess()
    }

    interface ErrorListener {
        fun onError(exception: Exception)
    }

    interface CancelListener {
        fun onCancel()
    }
}
