/*
 * Generic reply envelope; ByteArray.dewarp treats code 200 as success.
 */
package com.renbera.scan.net

data class BaseResult<T>(
    val code: Int,
    val duration: Float,
    val message: String,
    val result: T,
    val version: String
)
