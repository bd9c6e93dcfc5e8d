package com.renbera.scan.net

import android.content.Context
import com.renbera.scan.ext.checkImageFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

object TextInManager{
    /**
     * Byte arrays from the check are sent to dewarp; any other emission passes through unchanged,
     * and flatMapConcat keeps the order.
     */
    fun dewarp(context: Context, uri: String): Flow<Any?> = uri.checkImageFlow(context).flatMapConcat {
        if (it is ByteArray){
            it.dewarp()
        }else{
            flowOf(it)
        }
    }
}
