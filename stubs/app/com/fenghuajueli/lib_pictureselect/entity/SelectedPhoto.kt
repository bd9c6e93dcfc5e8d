// Replacement for a picked item of the photo selector com.fenghuajueli.lib_pictureselect (not
// served by the registry): the picked uri, and the private copy's path when one was made.
package com.fenghuajueli.lib_pictureselect.entity

import android.net.Uri

class SelectedPhoto(val uri: String, private val copyPath: String?) {

    /** The private copy's path, or the uri's own path when no copy was made. */
    fun getPath(): String = copyPath ?: Uri.parse(uri).path.orEmpty()
}
