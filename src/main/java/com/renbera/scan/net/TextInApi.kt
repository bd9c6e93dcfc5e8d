/*
 * Declares the Retrofit endpoints of a recognition and file-conversion service, each a suspending
 * POST whose body is a RequestBody built by the caller. Every call sends the app id and secret
 * code as headers, which the caller supplies on each request. Recognition and dewarp replies come
 * wrapped in BaseResult. Conversion calls return BaseFileResult holding either a String or a
 * WordConvertResult.
 */
package com.renbera.scan.net

import com.renbera.scan.entity.TextRecoResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TextInApi{
    @POST("ai/service/v2/recognize")
    suspend fun textRecognize(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseResult<TextRecoResult>

    /**
     * The excel query defaults to 1, so the table request carries that flag unless the caller
     * passes another value.
     */
    @POST("ai/service/v2/recognize/table")
    suspend fun tableRecognize(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody,
        @Query("excel") excel: Int = 1
    ): BaseResult<TextRecoResult>

    /**
     * Both query values default to null, and Retrofit leaves a null query parameter out of the
     * URL, so a plain call sends neither crop nor inpainting. ByteArray.dewarp calls this and
     * decodes the Base64 image in the result.
     */
    @POST("ai/service/v1/dewarp")
    suspend fun dewarp(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody,
        @Query("crop")crop: Int? = null,
        @Query("inpainting")inpainting: Int? = null
    ): BaseResult<BaseImageResult>

    /**
     * The conversion endpoints below share one signature and return BaseFileResult<String>; only
     * the path decides which conversion runs.
     */
    @POST("ai/service/v1/file-convert/image-to-pdf") // 图片转pdf
    suspend fun image2Pdf(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    @POST("ai/service/v1/file-convert/pdf-to-image") // pdf转图片
    suspend fun pdf2Image(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    @POST("ai/service/v1/file-convert/word-to-pdf") // word转pdf
    suspend fun word2Pdf(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    @POST("ai/service/v1/file-convert/pdf-to-word") // pdf转word
    suspend fun pdf2Word(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    @POST("ai/service/v1/file-convert/excel-to-pdf") // excel转pdf
    suspend fun excel2Pdf(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    @POST("ai/service/v1/file-convert/word-to-image") // word转图片
    suspend fun word2Image(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    @POST("ai/service/v1/file-convert/pdf-to-excel") // pdf转excel
    suspend fun pdf2Excel(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    @POST("ai/service/v1/file-convert/pdf-to-ppt") // pdf转ppt
    suspend fun pdf2Ppt(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    /**
     * Unlike the others, this path sits under robot/v1.0, and its payload is a WordConvertResult
     * carrying the docx field.
     */
    @POST("robot/v1.0/api/doc_restore") // 图片转word
    suspend fun image2Word(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code")code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<WordConvertResult>
}
