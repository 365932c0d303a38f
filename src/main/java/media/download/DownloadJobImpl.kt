/*
 * Downloads the request's URI with OkHttp into the request's file and reports progress, completion
 * and errors to listeners. start launches a GlobalScope coroutine that runs the network and file
 * work on the IO dispatcher. Each progress report, the completion and any error hop to the Main
 * dispatcher before a listener is called. cancel stops that coroutine and clears most listeners,
 * so later reports find nothing to call.
 */
package media.download

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import media.download.DownloadJob.CancelListener
import media.download.DownloadJob.CompletionListener
import media.download.DownloadJob.ErrorListener
import media.download.DownloadJob.ProgressListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import timber.log.Timber

class DownloadJobImpl(private val downloadRequest: DownloadRequest): DownloadJob{

    /**
     * Set only in start, so start must have run before cancel, or reading this lateinit field
     * throws.
     */
    private lateinit var job: Job
    private var progressListener: ProgressListener? = null
    private var cancelListener: CancelListener? = null
    private var completionListener: CompletionListener? = null
    private var errorListener: ErrorListener? = null


    override fun setProgressListener(listener: ProgressListener) {
        progressListener = listener
    }


    override fun setCompletionListener(listener: CompletionListener) {
        completionListener = listener
    }

    override fun setErrorListener(listener: ErrorListener) {
        errorListener = listener
    }

    override fun start() {
        job = GlobalScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Each chunk suspends until the main-thread listener returns, so reading waits
                    // on the UI thread.
                    download { progress ->
                        withContext(Dispatchers.Main) {
                            reportProgress(this@DownloadJobImpl, progress)
                        }
                    }
                    // Reached only when download returns without throwing, so success and error
                    // are never both reported for one run.
                    withContext(Dispatchers.Main) {
                        notifyComplete(this@DownloadJobImpl)
                    }
                }
            }catch (e: Exception){
                withContext(Dispatchers.Main) {
                    notifyError(this@DownloadJobImpl, e)
                }
            }
        }

    }

    override fun cancel() {
        job.cancel()
        cancelListener?.onCancel()
        // The notify helpers read these fields when they run, so nulling them stops later
        // callbacks reaching the old listeners.
        progressListener = null
        cancelListener = null
        completionListener = null
    }

    private suspend fun download(onProgress: suspend (progress: Double) -> Unit) {
            val url = downloadRequest.uri.toString()
            val request = Request.Builder()
                .url(url)
                .method("GET", null)
                .build()

            val client = OkHttpClient()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // OkHttp answers an HTTP error (a 404 for a missing file) without throwing: it is a failed
            // download, for the error listener, and its body must not be shared as the video.
            if (!response.isSuccessful) {
                response.close()
                throw java.io.IOException("HTTP ${response.code} for $url")
            }
            val responseBody = response.body!!
            // This is -1 when the server sends no length, which the progress check below skips.
            val totalBytes = responseBody.contentLength()

            val sink = downloadRequest.file.sink().buffer()
            val source = responseBody.source()
            var totalBytesRead = 0L

            while (true) {
                // Appends up to 1024 bytes straight into the sink's own buffer and returns -1 at
                // end of stream.
                val bytesRead = source.read(sink.buffer, 1024)
                if (bytesRead == -1L) break
                // Full segments go on to the file, so the buffer stays small.
                sink.emitCompleteSegments()

                totalBytesRead += bytesRead
                // Percent complete, e.g. 512 of 2048 bytes gives 25.0.
                // An unknown length (-1) gives no percentage.
                if (totalBytes > 0) onProgress(totalBytesRead.toDouble() / totalBytes * 100)
            }
            Timber.d("total bytes read $totalBytesRead bytes to be downloaded $totalBytes")
            // Closing the sink flushes any partial segment still held in its buffer to the file.
            sink.close()
            responseBody.close()

    }

    private fun reportProgress(job: DownloadJobImpl, progress: Double) {
        job.progressListener?.onProgress(progress)
    }

    private fun notifyComplete(job: DownloadJobImpl) {
        job.completionListener?.onSuccess()
    }

    private fun notifyError(job: DownloadJobImpl, exception: Exception) {
        job.errorListener?.onError(exception)
    }

}
