package com.renbera.scan.entity

import java.io.Serializable

/**
 * Result payload of text recognition: the recognized lines in reading order.
 */
data class TextRecoResult(
    val lines: List<Line>
) : Serializable
