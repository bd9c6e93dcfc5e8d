/*
 * Pairs an image with a flag saying whether it was tampered with.
 */
package com.renbera.scan.ext

import androidx.compose.ui.graphics.ImageBitmap

data class PsData(
    val image: ImageBitmap,
    val isTampered: Boolean
)
