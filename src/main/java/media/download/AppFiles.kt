package media.download

import android.content.Context
import java.io.File

/** Files of the app itself that can be shared. */
object AppFiles {

    /**
     * A copy of the installed APK under the app's files folder (a FileProvider path), named after
     * the app, made anew on each call.
     */
    @JvmStatic
    fun getApkFile(context: Context): File {
        val directory = File(context.filesDir, "shared_app")
        directory.mkdirs()
        val name = context.applicationInfo.loadLabel(context.packageManager).toString()
        val apkFile = File(directory, "$name.apk")
        File(context.applicationInfo.sourceDir).copyTo(apkFile, overwrite = true)
        return apkFile
    }
}
