/*
 * Serializable record of four Int edges: bottom, left, right and top.
 */
package com.renbera.scan.entity

import java.io.Serializable

data class Borders(
    val bottom: Int,
    val left: Int,
    val right: Int,
    val top: Int
) : Serializable
