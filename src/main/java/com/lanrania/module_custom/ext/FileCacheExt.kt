/*
 * Resolves the app's file folders, using external app storage or internal storage when that is
 * unavailable. It creates the temporary picture subfolder on each access.
 */
package com.lanrania.module_custom.ext

import android.content.Context

import java.io.File

val Context.BaseFolder: File
    get() = this.getExternalFilesDir(null) ?: this.filesDir

val Context.TempPicFolder: File
    get() = File("${this.BaseFolder}", "temp_picture_folder").run {
        createOrExistsDir()
        this
    }

fun Context.tempPicFile(): File {
    // The file name is the current millisecond, so two calls in the same millisecond return the
    // same path.
    return File("$TempPicFolder${File.separator}${System.currentTimeMillis()}.jpeg")
}

fun File.createOrExistsDir(): Boolean {
    // Returns false when the path exists as a plain file or mkdirs fails; TempPicFolder ignores
    // this result.
    return if (this.exists()) this.isDirectory else this.mkdirs()
}
