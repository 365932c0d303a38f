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
import app.R
import app.analytics.VideoEventLogger
import app.binding.LoaderBindingBase
import app.feed.model.ActionResult
import app.feed.model.SharePlatform
import app.feed.model.VideoData
import app.share.ShareHelper
import app.share.WeakCallbackAdapter
import i.d.f
import i.d.m0.e
import i.d.m0.h
import i.d.m0.h0
import i.d.o0.b.p
import i.d.o0.c.v
import i.d.o0.c.w
import i.f.a.d.h.i.x9
import i.f.a.e.p.d
import i.f.d.c0.r.l
import j.a.a.a.a
import k.q.t
import media.download.AppFiles
import media.download.DownloadJob
import media.download.DownloadRequest
import media.download.MediaDownloader
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject

class ShareVideoDialogFragment : d() {
    lateinit var videoData: VideoData
    lateinit var sharePlatform: SharePlatform
    lateinit var source: String
    lateinit var binding: LoaderBindingBase
    private var videoRank: Int = 0
    private var downloadTask: DownloadJob? = null

    @Inject
    lateinit var mediaDownloader: MediaDownloader

    @Inject
    lateinit var eventTracker: VideoEventLogger

    override fun H(savedInstanceState: Bundle?) {
        x9.W0(this)
        super.H(savedInstanceState)
        e0 = 0
        f0 = R.style.ShareSheet
        // Each cast throws if its argument is absent, so the fragment must be created through
        // newInstance, which writes all four keys.
        videoData = k?.getParcelable<VideoData>(KEY_VIDEO_DATA) as VideoData
        sharePlatform = k?.getSerializable(KEY_SHARE_PLATFORM) as SharePlatform
        source = k?.getString(KEY_SOURCE) as String
        videoRank = k?.getInt(KEY_VIDEO_RANK) as Int
    }

    override fun J(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_video, container, false)
        return binding.d
    }

    override fun K() {
        J = true
        // downloadTask stays null until W has started a download, so nothing is cancelled before
        // then.
        downloadTask?.cancel()
    }

    override fun W(view: View, savedInstanceState: Bundle?) {
        val motionLayout = binding.d as MotionLayout
        val downloadDirectory = c0().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        val videoDirectory = File(downloadDirectory, "shared_videos")
        // File.delete removes a directory only when it is empty; a non-empty one stays, and mkdir
        // below then returns false.
        if (videoDirectory.exists()) {
            videoDirectory.delete()
        }

        videoDirectory.mkdir()

        // Path separators are replaced so the title cannot add path segments; a title "a/b" gives
        // "a_b.mp4" inside shared_videos.
        val videoFileName = "${videoData.title}.mp4".replace('/', '_').replace('\\', '_')
        val videoFile = File(videoDirectory, videoFileName)
        // Any earlier file of the same name is removed and an empty one created, so the download
        // writes into a fresh file.
        if (videoFile.exists())
            videoFile.delete()

        videoFile.createNewFile()

        val videoUri = Uri.parse(videoData.downloadLink)
        val downloadRequest = DownloadRequest(uri = videoUri, downloadedFile = videoFile)
        val downloadJob = mediaDownloader.download(downloadRequest)
        downloadJob.setProgressListener(object : DownloadJob.ProgressListener {
            override fun onProgress(percentage: Double) {
                binding.progressBar.setProgress((percentage * 100).toInt())
                motionLayout.setProgress((percentage / 100f).toFloat())
            }
        })
        // The completion listener receives the same File the request downloads into, so the shared
        // file is the downloaded one.
        downloadJob.setCompletionListener(DownloadListener(downloadedFile = videoFile))
        downloadJob.setErrorListener(object : DownloadJob.ErrorListener {
            override fun onError(exception: Exception) {
                a.E0(exception)
                Toast.makeText(c0(), "Please try again.", Toast.LENGTH_SHORT).show()
                // A failed download is logged as Failure; a cancelled dialog logs Cancel, and
                // completed shares report their own result through onAction.
                eventTracker.logVideoShare(
                    platform = sharePlatform,
                    source = source,
                    videoData = videoData,
                    videoRank = videoRank,
                    result = ActionResult.Failure
                )
                t0()
            }

        })
        downloadJob.start()
        downloadTask = downloadJob
    }

    override fun L() {
        super.L()
    }

    override fun onCancel(dialog: DialogInterface) {
        eventTracker.logVideoShare(
            platform = sharePlatform,
            source = source,
            videoData = videoData,
            videoRank = videoRank,
            result = ActionResult.Cancel
        )
    }

    private inner class DownloadListener(private val downloadedFile: File) :
        DownloadJob.CompletionListener {
        override fun onSuccess() {
            t.a(this@ShareVideoDialogFragment).h {
                // Only WhatsApp consults the "shareApk" flag; every other platform shares the
                // video alone.
                val enable = if (sharePlatform == SharePlatform.WhatsApp) {
                    // Reads the "shareApk" flag: active config first, then the defaults
                    val parameterHandler = x9.Q0(i.f.d.y.a.a).h
                    val activeValue = l.d(parameterHandler.a, "shareApk")
                    // An active value matching neither pattern falls through to the defaults; a
                    // default matching neither pattern calls l.e and yields false.
                    if (activeValue != null && l.c.matcher(activeValue).matches()) {
                        true
                    } else if (activeValue != null && l.d.matcher(activeValue).matches()) {
                        false
                    } else {
                        val defaultValue = l.d(parameterHandler.b, "shareApk")
                        if (defaultValue != null && l.c.matcher(defaultValue).matches()) {
                            true
                        } else {
                            if (defaultValue == null || !l.d.matcher(defaultValue).matches()) {
                                l.e("shareApk", "Boolean")
                            }
                            false
                        }
                    }
                } else {
                    false
                }
                if (enable) {
                    shareAppAndVideo(videoFile = downloadedFile)
                } else {
                    shareVideoOnly(videoFile = downloadedFile)
                }
                t0()
            }
        }

        private fun shareAppAndVideo(videoFile: File) {
            val context = c0()
            val apkFile = AppFiles.getApkFile(context.applicationContext)
            a.D1(
                c0(),
                SHARE_LINK,
                a.X(videoData),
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
            val activity = b0()
            val text = a.X(videoData)
            val onAction: (ActionResult) -> Unit = { result ->
                eventTracker.logVideoShare(
                    platform = sharePlatform,
                    source = source,
                    videoData = videoData,
                    videoRank = videoRank,
                    result = result
                )
            }
            // The authority must match the FileProvider declared for this package name, and the
            // file must sit under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            val shareUri = FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".provider",
                videoFile
            )
            // Branching on ordinal ties each branch to the declaration order of SharePlatform;
            // reordering the enum changes which platform takes which path.
            when (sharePlatform.ordinal) {
                // When a.C1 returns false, the same text, link and file are shared through a.B1
                // instead.
                0 -> if (!a.C1(activity, SHARE_LINK, text, shareUri, onAction)) {
                    a.B1(activity, SHARE_LINK, text, shareUri, onAction)
                }
                1 -> {
                    // Tries the Facebook share dialog; falls back to the plain share intent
                    val videoBuilder = v.b()
                    videoBuilder.b = shareUri
                    val video = videoBuilder.a()
                    val contentBuilder = w.b()
                    contentBuilder.h = text
                    contentBuilder.g = SHARE_LINK
                    val videoCopyBuilder = v.b()
                    videoCopyBuilder.a.putAll(Bundle(video.f))
                    videoCopyBuilder.b = video.g
                    contentBuilder.i = videoCopyBuilder.a()
                    val content = w(contentBuilder, null)
                    val callbackReference = WeakReference(onAction)
                    val shareDialog: h = i.d.o0.d.a(activity)
                    val automaticMode = h.e
                    // Comparing a mode with itself is always true, so every handler from
                    // shareDialog.a() is tried in turn until one accepts the content.
                    val anyMode = automaticMode == automaticMode
                    var canShow = false
                    for (modeHandler in shareDialog.a()) {
                        if ((anyMode || i.d.m0.f0.b(modeHandler.c(), automaticMode)) && modeHandler.a(content, false)) {
                            canShow = true
                            break
                        }
                    }
                    var shown = false
                    if (canShow) {
                        val callbackManager: f = ShareHelper.callbackManager
                        val shareCallback = WeakCallbackAdapter(callbackReference)
                        if (callbackManager !is e) {
                            throw i.d.i("Unexpected CallbackManager, please use the provided Factory.")
                        }
                        val requestCode = shareDialog.d
                        if (callbackManager !is e) {
                            throw i.d.i("Unexpected CallbackManager, please use the provided Factory.")
                        }
                        val registeredCallback = p(requestCode, shareCallback)
                        h0.f(registeredCallback, "callback")
                        // The callback is stored under the dialog's request code before any
                        // activity is started, so a result arriving for that code finds it.
                        callbackManager.a.put(requestCode, registeredCallback)
                        val showMode = h.e
                        val anyShowMode = showMode == showMode
                        var appCall: i.d.m0.a? = null
                        for (modeHandler in shareDialog.a()) {
                            if (!anyShowMode && !i.d.m0.f0.b(modeHandler.c(), showMode) || !modeHandler.a(content, true)) {
                                continue
                            }
                            // A handler that throws i.d.i does not abort the share; a fallback
                            // call carrying that exception is started instead.
                            appCall = try {
                                modeHandler.b(content)
                            } catch (exception: i.d.i) {
                                val fallbackCall = shareDialog.b()
                                a.z1(fallbackCall, exception)
                                fallbackCall
                            }
                            break
                        }
                        // When no handler accepted the content, this error-carrying call is still
                        // started below and sets shown, so the plain share at the end runs only
                        // when canShow is false.
                        if (appCall == null) {
                            appCall = shareDialog.b()
                            a.z1(
                                appCall,
                                i.d.i("Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14.")
                            )
                        }
                        shareDialog.a.startActivityForResult(appCall.b, appCall.c)
                        i.d.m0.a.a(appCall)
                        shown = true
                    }
                    if (!shown) {
                        a.B1(activity, SHARE_LINK, text, shareUri, onAction)
                    }
                }
                else -> a.B1(activity, SHARE_LINK, text, shareUri, onAction)
            }
        }
    }

    companion object {
        val className: String = ShareVideoDialogFragment::class.java.canonicalName
        private const val SHARE_LINK = "https://link.example/share"
        private const val KEY_VIDEO_DATA = "KEY_VIDEO_DATA"
        private const val KEY_VIDEO_RANK = "KEY_VIDEO_RANK"
        private const val KEY_SHARE_PLATFORM = "KEY_SHARE_PLATFORM"
        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * Keys written here are the ones H reads back, and all four are required there.
         */
        fun newInstance(
            videoData: VideoData,
            videoRank: Int,
            sharePlatform: SharePlatform,
            source: String,
        ): ShareVideoDialogFragment {
            return ShareVideoDialogFragment().apply {
                val argument = Bundle().apply {
                    putParcelable(KEY_VIDEO_DATA, videoData)
                    putSerializable(KEY_SHARE_PLATFORM, sharePlatform)
                    putString(KEY_SOURCE, source)
                    putInt(KEY_VIDEO_RANK, videoRank)
                }
                g0(argument)
            }
        }
    }
}
