/*
 * Shows a bottom sheet that downloads a video and shares it together with the app's APK file.
 * onCreate injects dependencies and reads the four arguments. onViewCreated creates a local file
 * for the video and starts a download into it. On success, DownloadListener shares both files,
 * logs the result and closes the sheet. If the user cancels the sheet, the share is logged as
 * cancelled.
 */
package app.sharevideo

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.LoaderBindingBase
import media.download.AppFiles
import media.download.DownloadJob
import media.download.DownloadRequest
import media.download.MediaDownloader
import app.analytics.VideoEventLogger
import app.feed.model.ActionResult
import app.feed.model.ShareTarget
import app.feed.model.VideoData
import com.ixnenia.news.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.android.ext.util.logError
import common.android.ext.util.shareFile
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject

class ShareAppDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: LoaderBindingBase
    /**
     * videoRank and the three lateinit fields after it are filled only in onCreate, from the
     * fragment arguments.
     */
    private var videoRank: Int = 0
    private lateinit var videoData: VideoData
    private lateinit var sharePlatform: ShareTarget
    private lateinit var source: String

    @Inject
    lateinit var eventTracker: VideoEventLogger

    @Inject
    lateinit var mediaDownloader: MediaDownloader
    /**
     * Recreates the "brightloop" folder in the app's external movies directory and returns a new
     * empty file there, named after the video title.
     */
    private fun createVideoFile(): File {
        val movieDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        val videoDirectory = File(movieDir, "brightloop")
        if (videoDirectory.exists()) {
            videoDirectory.delete()
        }
        videoDirectory.mkdir()
        val videoFileName: String = videoData.title + ".mp4"
        val videoFile = File(videoDirectory, videoFileName)
        // The title becomes part of the path, so a title such as "../x" would make the parent the
        // movies folder rather than "brightloop". require then throws IllegalArgumentException,
        // which onViewCreated catches, and the sheet is dismissed.
        require(videoFile.canonicalFile.parentFile == videoDirectory.canonicalFile) {
            "Video file name resolves outside of ${videoDirectory.path}"
        }
        // A file left from an earlier share with the same title is replaced by an empty one.
        if (videoFile.exists()) {
            videoFile.delete()
        }
        videoFile.createNewFile()
        return videoFile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so eventTracker and mediaDownloader are set before
        // the fragment is restored.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ShareSheet)
        // Each cast throws if arguments is null, so callers must supply all four keys from the
        // companion object.
        videoData = arguments?.getParcelable<VideoData>(KEY_VIDEO_DATA) as VideoData
        sharePlatform = arguments?.getSerializable(KEY_SHARE_PLATFORM) as ShareTarget
        source = arguments?.getString(KEY_SOURCE) as String
        videoRank = arguments?.getInt(KEY_VIDEO_RANK) as Int
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<LoaderBindingBase>(inflater, R.layout.fragment_share_video, container, false)
        return binding.getRoot()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If creating the file or starting the download fails, the error is logged and the sheet
        // closes without logging a share event.
        try {
            val application = requireContext().applicationContext
            val appFile = AppFiles.getApkFile(application)
            val videoFile = createVideoFile()
            val downloadJob =
                    mediaDownloader.download(DownloadRequest(Uri.parse(videoData.downloadLink), videoFile))
            downloadJob.setCompletionListener(DownloadListener(appFile, videoFile))
            downloadJob.start()
        } catch (e: Exception) {
            logError(e)
            dismiss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs when the user cancels the sheet, for example with back or by touching outside it. It
     * does not run on the dismiss() calls in this class.
     */
    override fun onCancel(dialog: DialogInterface) {
        eventTracker.logVideoShare(
                sharePlatform,
                source,
                videoData,
                videoRank,
                ActionResult.Cancel
        )
    }

    /**
     * It is an inner class so it can reach lifecycleScope, eventTracker and the share fields of
     * the fragment.
     */
    private inner class DownloadListener(private val appFile: File, private val videoFile: File) : DownloadJob.CompletionListener {
        override fun onSuccess() {
            // The share waits until the fragment is at least started, because the download may
            // finish while the sheet is in the background.
            lifecycleScope.launchWhenStarted {
                shareFile(
                    requireContext(),
                    "https://link.brightloop.example/share", "Brightloop",
                    appFile, videoFile,
                    ) {
                        // shareFile passes the share outcome to this lambda, which logs it with
                        // the same fields as the cancel event.
                        eventTracker.logAppShare(sharePlatform, source, videoData, videoRank, it)
                    }
                // The sheet is dismissed, not cancelled, so no Cancel event is logged after a
                // share.
                dismiss()
            }
        }
    }

    companion object {
        private val TAG = ShareAppDialogFragment::class.java.simpleName
        /**
         * These keys are the argument names that onCreate reads.
         */
        private const val KEY_VIDEO_DATA = "KEY_VIDEO_DATA"
        private const val KEY_SHARE_PLATFORM = "KEY_SHARE_PLATFORM"
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_VIDEO_RANK = "KEY_VIDEO_RANK"
    }
}
