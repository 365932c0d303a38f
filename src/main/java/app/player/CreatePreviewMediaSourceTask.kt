/*
 * Loads a preview media source on the IO dispatcher, publishing it to pendingSource.
 */
package app.player

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.createPreviewMediaSource(uri: Uri) {
    pendingSource.value = withContext(Dispatchers.IO) {
        mediaSourceLoader.load(uri)
    }
}
