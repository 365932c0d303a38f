/*
 * Loads the media source for a URI on the IO dispatcher into nextSource.
 */
package app.player

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.createPlayerMediaSource(uri: Uri) {
    nextSource.value = withContext(Dispatchers.IO) {
        mediaSourceLoader.load(uri)
    }
}
