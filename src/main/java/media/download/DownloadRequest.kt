package media.download

import android.net.Uri
import java.io.File

/** What to download ([uri]) and the file it is written to. */
class DownloadRequest(val uri: Uri, downloadedFile: File) {
    val file: File = downloadedFile
}
