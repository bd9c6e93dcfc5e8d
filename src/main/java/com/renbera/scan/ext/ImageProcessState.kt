/*
 * Image-processing progress states: start, success carrying typed data, or an error message.
 */
package com.renbera.scan.ext

interface ImageProcessState {
    data object Start: ImageProcessState
    data class Success<T>(val data: T): ImageProcessState
    data class Error(val message: String): ImageProcessState
}
