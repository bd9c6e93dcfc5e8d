/*
 * Form-encoded POST to imgscan/index with key and img fields; the reply parses straight into
 * TianApiResult without BaseResult.
 */
package com.renbera.scan.net

import com.renbera.scan.entity.TianApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TianApi {
    @FormUrlEncoded
    @POST("imgscan/index")
    suspend fun recoStuff(
        @Field("key") key: String,
        @Field("img") img: String,
    ): TianApiResult
}
