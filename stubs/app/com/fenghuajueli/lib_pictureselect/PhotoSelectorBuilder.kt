// Replacement for the photo selector com.fenghuajueli.lib_pictureselect (not served by the
// registry): picks through the system picker and, when asked, copies each pick into the app's
// private storage.
package com.fenghuajueli.lib_pictureselect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.fenghuajueli.lib_pictureselect.entity.SelectedPhoto
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class PhotoSelectorBuilder private constructor(private val activity: FragmentActivity) {

    private var mode = PhotoConfig.Mode.PHOTO
    private var copyToPrivate = false
    private var maxCount = 1
    private var minCount = 1

    fun mode(mode: PhotoConfig.Mode) = apply { this.mode = mode }

    fun isCopyToPrivate(copy: Boolean) = apply { copyToPrivate = copy }

    fun maxCount(count: Int) = apply { maxCount = count }

    fun minCount(count: Int) = apply { minCount = count }

    /**
     * Opens the picker; [listener] gets the picks (at most maxCount) once at least minCount came back.
     * A pick that cannot be copied is left out.
     */
    fun listener(listener: (List<SelectedPhoto>) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(mode.mimeType).addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "photo_selector#" + requests.incrementAndGet(), ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val data = result.data
            if (result.resultCode != Activity.RESULT_OK || data == null) return@register
            val clip = data.clipData
            val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
            if (uris.isEmpty() || uris.size < minCount) return@register
            listener(uris.take(maxCount).mapNotNull { uri ->
                if (!copyToPrivate) SelectedPhoto(uri.toString(), null)
                else copy(uri)?.let { SelectedPhoto(uri.toString(), it.absolutePath) }
            })
        }
        launcher.launch(intent)
    }

    private fun copy(uri: Uri): File? = runCatching {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.contentResolver.getType(uri)) ?: "jpg"
        val folder = File(activity.filesDir, "photo_selector").apply { mkdirs() }
        val file = File(folder, "${System.currentTimeMillis()}_${requests.incrementAndGet()}.$extension")
        activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }.getOrNull()

    companion object {
        private val requests = AtomicInteger()

        fun builder(activity: FragmentActivity) = PhotoSelectorBuilder(activity)
    }
}
