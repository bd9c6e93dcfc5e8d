/*
 * Payload of the image-to-Word call, holding the returned docx string.
 */
package com.renbera.scan.net

data class WordConvertResult(
    val docx: String,
)
