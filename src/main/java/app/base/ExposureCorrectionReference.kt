/*
 * Single-method callback taking one float; as a fun interface it can be implemented by a Kotlin
 * lambda.
 */
package app.base

/**
 * Receives each exposure value that PtCameraFocusView's slide sets (the camera's
 * setExposureCorrection).
 */
fun interface ExposureCorrectionReference {
    fun invoke(exposure: Float)
}
