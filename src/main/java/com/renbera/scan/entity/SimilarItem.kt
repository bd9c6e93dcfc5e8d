/*
 * Serializable match entry with a tag, a Double score and a nullable baike_info typed Any?.
 */
package com.renbera.scan.entity

import java.io.Serializable

data class SimilarItem(
    val baike_info: Any?,
    val score: Double,
    val tag: String
) : Serializable
