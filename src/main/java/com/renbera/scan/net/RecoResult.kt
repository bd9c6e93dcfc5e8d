package com.renbera.scan.net

/**
 * Shared response envelope; result holds the payload type chosen by each call.
 */
data class RecoResult<T>(
    val code: Int,
    val duration: Float,
    val message: String,
    val result: T,
    val version: String
)
