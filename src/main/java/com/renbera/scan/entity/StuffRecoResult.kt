/*
 * Serializable wrapper around a read-only list of SimilarItem matches.
 */
package com.renbera.scan.entity

import java.io.Serializable

data class StuffRecoResult(
    val list: List<SimilarItem>
) : Serializable
