/*
 * Turns a Uri into a File. File Uris are used in place, and every other Uri is streamed through
 * ContentResolver into a new file in the cache directory.
 */
package cn.seldenix.open.count.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.log.Logger
import java.io.File
import java.io.IOException

object UriUtil {
    /**
     * A file Uri gives its own file. Any other Uri (a picker's content Uri) is copied into the cache
     * directory. Null when the Uri cannot be read.
     */
    fun uri2File(context: Context, uri: Uri): File? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let(::File)
        // Named by the current time with a .jpg suffix regardless of the source's type.
        val file = File(context.cacheDir, "pick_${System.currentTimeMillis()}.jpg")
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // use closes both streams even when copyTo throws.
            input.use { file.outputStream().use(it::copyTo) }
            file
        } catch (e: IOException) {
            Logger.logError(e)
            null
        }
    }
}
