/*
 * Serializable value holding three strings: baike_url, description and image_url.
 */
package com.renbera.scan.entity

import java.io.Serializable

data class BaikeInfo(
    val baike_url: String,
    val description: String,
    val image_url: String
) : Serializable
