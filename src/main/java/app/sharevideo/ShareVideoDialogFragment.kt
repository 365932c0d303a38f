/*
 * Downloads one feed video into app storage while a bottom sheet shows progress, then hands the
 * finished file to a share flow chosen by the target platform. The fragment reads its video,
 * target, source and rank from the arguments bundle built by newInstance. It starts a DownloadJob
 * in onViewCreated and keeps it in downloadTask so that onDestroy can cancel it. On success,
 * DownloadListener waits until the fragment is resumed, shares either the video alone or the app
 * package plus the video, and dismisses. Failures, finished shares and user cancellation each log
 * an event through eventTracker.
 */
package app.sharevideo

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.ixnenia.news.R
import app.analytics.VideoEventLogger
import app.binding.LoaderBindingBase
import app.feed.model.ActionResult
import app.feed.model.ShareTarget
import app.feed.model.VideoData
import app.share.ShareHelper
import app.share.WeakCallbackAdapter
import androidx.lifecycle.lifecycleScope
import app.analytics.logAppShare
import app.analytics.logVideoShare
import app.analytics.titleText
import app.util.ErrorReporter
import com.facebook.share.model.ShareVideo
import dagger.android.support.AndroidSupportInjection
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import common.android.ext.util.shareFile
import common.android.ext.util.shareOnWhatsApp
import common.android.ext.util.shareVideo
import media.download.AppFiles
import media.download.DownloadJob
import media.download.DownloadRequest
import media.download.MediaDownloader
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject

class ShareVideoDialogFragment : BottomSheetDialogFragment() {
    lateinit var videoData: VideoData
    lateinit var sharePlatform: ShareTarget
    lateinit var source: String
    lateinit var binding: LoaderBindingBase
    /**
     * Feed position passed under KEY_VIDEO_RANK; it is only forwarded into logged events.
     */
    private var videoRank: Int = 0
    /**
     * Set after start() in onViewCreated, so it stays null if the view was never created.
     */
    private var downloadTask: DownloadJob? = null

    @Inject
    lateinit var mediaDownloader: MediaDownloader

    @Inject
    lateinit var eventTracker: VideoEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject fields before super.onCreate, so mediaDownloader and eventTracker are
        // set before any later callback can reach them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ShareSheet)
        // Each cast throws when arguments is null or a required value is absent, so the fragment
        // must be built through newInstance; getInt yields 0 for a missing rank instead of
        // failing.
        videoData = arguments?.getParcelable<VideoData>(KEY_VIDEO_DATA) as VideoData
        sharePlatform = arguments?.getSerializable(KEY_SHARE_PLATFORM) as ShareTarget
        source = arguments?.getString(KEY_SOURCE) as String
        videoRank = arguments?.getInt(KEY_VIDEO_RANK) as Int
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // binding is lateinit, so onViewCreated and the progress listener depend on this having
        // run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_video, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // downloadTask stays null until onViewCreated has started a download, so nothing is
        // cancelled before then.
        downloadTask?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root must be a MotionLayout, or this cast throws.
        val motionLayout = binding.root as MotionLayout
        val downloadDirectory = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        val videoDirectory = File(downloadDirectory, "shared_videos")
        if (videoDirectory.exists()) {
            videoDirectory.delete()
        }

        videoDirectory.mkdir()

        // Path separators in the title become underscores, so the title cannot name a
        // subdirectory; a title "News/Today" gives "News_Today.mp4".
        val videoFileName = "${videoData.title}.mp4".replace('/', '_').replace('\\', '_')
        val videoFile = File(videoDirectory, videoFileName)
        // Any earlier file with the same name is removed and an empty one is created, so the
        // download writes into a fresh file.
        if (videoFile.exists())
            videoFile.delete()

        videoFile.createNewFile()

        val videoUri = Uri.parse(videoData.downloadLink)
        val downloadRequest = DownloadRequest(uri = videoUri, downloadedFile = videoFile)
        // All three listeners are attached before start(), so the job has them in place from its
        // first event.
        val downloadJob = mediaDownloader.download(downloadRequest)
        downloadJob.setProgressListener(object : DownloadJob.ProgressListener {
            override fun onProgress(percentage: Double) {
                binding.progressBar.setProgress((percentage * 100).toInt())
                motionLayout.setProgress((percentage / 100f).toFloat())
            }
        })
        // The completion listener gets the same File the request writes into, so the share flow
        // sends exactly the downloaded bytes.
        downloadJob.setCompletionListener(DownloadListener(downloadedFile = videoFile))
        downloadJob.setErrorListener(object : DownloadJob.ErrorListener {
            override fun onError(exception: Exception) {
                // The error path reports the exception, asks the user to retry, logs a Failure
                // share and closes the sheet; dismiss() does not trigger onCancel, so no Cancel
                // event follows.
                ErrorReporter.report(exception)
                Toast.makeText(requireContext(), "Please try again.", Toast.LENGTH_SHORT).show()
                eventTracker.logVideoShare(
                    platform = sharePlatform,
                    source = source,
                    videoData = videoData,
                    videoRank = videoRank,
                    result = ActionResult.Failure
                )
                dismiss()
            }

        })
        downloadJob.start()
        downloadTask = downloadJob
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Runs when the user backs out or taps outside the sheet, not for the dismiss() calls in this
     * class, so Cancel is logged only for a user-driven close.
     */
    override fun onCancel(dialog: DialogInterface) {
        eventTracker.logVideoShare(
            platform = sharePlatform,
            source = source,
            videoData = videoData,
            videoRank = videoRank,
            result = ActionResult.Cancel
        )
    }

    /**
     * Declared inner so it can read the fragment's sharePlatform, videoData, source and videoRank
     * and call requireContext and dismiss.
     */
    private inner class DownloadListener(private val downloadedFile: File) :
        DownloadJob.CompletionListener {
        override fun onSuccess() {
            // launchWhenResumed holds the block until the lifecycle is at least RESUMED, so a
            // download that finishes in the background shares only once the user returns; if the
            // lifecycle is destroyed first, the block is cancelled and nothing is shared.
            lifecycleScope.launchWhenResumed {
                // The remote flag is checked only for WhatsApp; every other target shares the
                // video alone.
                val shareApk = if (sharePlatform == ShareTarget.WhatsApp) {
                    // Reads the "shareApk" flag: active config first, then the defaults
                    Firebase.remoteConfig.getBoolean("shareApk")
                } else {
                    false
                }
                if (shareApk) {
                    shareAppAndVideo(videoFile = downloadedFile)
                } else {
                    shareVideoOnly(videoFile = downloadedFile)
                }
                // The sheet closes right after the share is launched, without waiting for its
                // result; that result is logged by the callbacks passed in.
                dismiss()
            }
        }

        /**
         * Sends the installable app package and the video together, with the share link and title
         * text; the outcome is logged as an app share, not a video share.
         */
        private fun shareAppAndVideo(videoFile: File) {
            val context = requireContext()
            val apkFile = AppFiles.getApkFile(context.applicationContext)
            shareFile(
                requireContext(),
                SHARE_LINK,
                videoData.titleText(),
                apkFile,
                videoFile,
                { result: ActionResult ->
                    eventTracker.logAppShare(
                        platform = sharePlatform,
                        source = source,
                        videoData = videoData,
                        videoRank = videoRank,
                        result = result
                    )
                }
            )
        }

        private fun shareVideoOnly(videoFile: File) {
            val activity = requireActivity()
            val text = videoData.titleText()
            // One callback is shared by every branch below, so each target logs a video share with
            // the same fields and whatever result the share call reports.
            val onAction: (ActionResult) -> Unit = { result ->
                eventTracker.logVideoShare(
                    platform = sharePlatform,
                    source = source,
                    videoData = videoData,
                    videoRank = videoRank,
                    result = result
                )
            }
            // The authority must match a FileProvider declared for this package whose paths cover
            // the shared_videos directory; otherwise getUriForFile throws
            // IllegalArgumentException.
            val shareUri = FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".provider",
                videoFile
            )
            when (sharePlatform) {
                // When shareOnWhatsApp returns false, the same text, link and file are shared
                // through shareVideo instead.
                ShareTarget.WhatsApp -> if (!shareOnWhatsApp(activity, SHARE_LINK, text, shareUri, onAction)) {
                    shareVideo(activity, SHARE_LINK, text, shareUri, onAction)
                }
                ShareTarget.Facebook -> {
                    // Tries the Facebook share dialog; falls back to the plain share intent
                    val videoBuilder = ShareVideo.Builder()
                    videoBuilder.setLocalUrl(shareUri)
                    val video = videoBuilder.build()
                    val contentBuilder = ShareVideoContent.Builder()
                    contentBuilder.setContentTitle(text)
                    contentBuilder.setContentDescription(SHARE_LINK)
                    contentBuilder.setVideo(video)
                    val content = contentBuilder.build()
                    val callbackReference = WeakReference(onAction)
                    val shareDialog = ShareDialog(activity)
                    // When canShow is false, shown stays false and the generic shareVideo path
                    // runs with the same uri and callback.
                    val canShow = shareDialog.canShow(content)
                    var shown = false
                    if (canShow) {
                        val shareCallback = WeakCallbackAdapter(callbackReference)
                        // The callback is registered on ShareHelper's shared callbackManager
                        // before show(), so the dialog's result can reach onAction through
                        // WeakCallbackAdapter.
                        shareDialog.registerCallback(ShareHelper.callbackManager, shareCallback)
                        shareDialog.show(content)
                        shown = true
                    }
                    if (!shown) {
                        shareVideo(activity, SHARE_LINK, text, shareUri, onAction)
                    }
                }
                else -> shareVideo(activity, SHARE_LINK, text, shareUri, onAction)
            }
        }
    }

    companion object {
        /**
         * Class name that callers can use as the fragment tag when showing this sheet.
         */
        val TAG: String = ShareVideoDialogFragment::class.java.canonicalName
        private const val SHARE_LINK = "https://link.example/share"
        private const val KEY_VIDEO_DATA = "KEY_VIDEO_DATA"
        private const val KEY_VIDEO_RANK = "KEY_VIDEO_RANK"
        private const val KEY_SHARE_PLATFORM = "KEY_SHARE_PLATFORM"
        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * Keys written here are the ones onCreate reads back, and all four are required there.
         */
        fun newInstance(
            videoData: VideoData,
            feedPosition: Int,
            target: ShareTarget,
            origin: String,
        ): ShareVideoDialogFragment {
            // The values go into the arguments bundle rather than fields because the system
            // restores that bundle when it recreates the fragment, and onCreate reads them back
            // from it.
            return ShareVideoDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_VIDEO_DATA, videoData)
                    putSerializable(KEY_SHARE_PLATFORM, target)
                    putString(KEY_SOURCE, origin)
                    putInt(KEY_VIDEO_RANK, feedPosition)
                }
            }
        }
    }
}
