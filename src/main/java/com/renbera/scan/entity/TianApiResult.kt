package com.renbera.scan.entity

import java.io.Serializable

/**
 * Response of the object recognition call; result is null when the service answers an error code.
 */
data class TianApiResult(
    val result: StuffRecoResult
) : Serializable
