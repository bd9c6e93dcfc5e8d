// Replacement for the settings of the photo selector com.fenghuajueli.lib_pictureselect (not served
// by the registry).
package com.fenghuajueli.lib_pictureselect.config

object PhotoConfig {

    /** What the selector offers, as the picker's MIME type. */
    enum class Mode(val mimeType: String) {
        PHOTO("image/*"),
    }
}
