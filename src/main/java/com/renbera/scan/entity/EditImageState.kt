/*
 * Immutable edit snapshot whose oriDewarpImage defaults to the first dewarpImage, and copy() keeps
 * it when dewarpImage changes.
 */
package com.renbera.scan.entity

import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap

data class EditImageState(
    val uri: String,
    val dewarpImage: ImageBitmap,
    val rotation: Int,
    val colorMatrix: ColorMatrix,
    val oriDewarpImage: ImageBitmap = dewarpImage
)
