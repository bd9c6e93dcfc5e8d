package com.renbera.scan.net

/**
 * Response envelope of the file-convert calls; result holds the converted file's payload.
 */
data class BaseFileResult<T>(
    val code: Int,
    val message: String,
    val result: T
)
