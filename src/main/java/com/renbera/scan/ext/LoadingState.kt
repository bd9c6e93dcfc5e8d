/*
 * Loading indicator visibility and its message, hidden with empty content by default.
 */
package com.renbera.scan.ext

data class LoadingState(
    val show: Boolean = false,
    val content: String = ""
)
