package com.renbera.scan.net

/**
 * Result payload of dewarp: the processed image as Base64 text.
 */
data class BaseImageResult(
    val image: String
)
