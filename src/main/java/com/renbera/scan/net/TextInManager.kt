/*
 * Builds the shared Retrofit client for the TextIn service and wires image dewarping into a flow.
 * TextInManager.dewarp runs an image check on the uri and sends each byte array through
 * ByteArray.dewarp. Any other emitted value passes through unchanged.
 */
package com.renbera.scan.net

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.graphics.asImageBitmap
import com.blankj.utilcode.util.LogUtils
import com.renbera.scan.ext.ImageProcessState
import com.renbera.scan.ext.checkImageFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TextInManager{
    /**
     * flatMapConcat handles upstream values in order and finishes one inner flow before starting
     * the next.
     */
    fun dewarp(context: Context, uri: String): Flow<Any?> = uri.checkImageFlow(context).flatMapConcat {
        if (it is ByteArray){
            it.dewarp()
        }else{
            flowOf(it)
        }
    }
}

/**
 * Created on first access and then reused. Reads and connects each time out after 15000 ms, and
 * the interceptor logs whole request and response bodies.
 */
val textInApi: TextInApi by lazy {
    val builder = OkHttpClient.Builder()
        .readTimeout(15000, TimeUnit.MILLISECONDS)
        .connectTimeout(15000, TimeUnit.MILLISECONDS)
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
    val retrofit = Retrofit.Builder()
        .client(builder.build())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(System.getProperty("scan.textin.url", "https://api.textin.com/"))
        .build()
    retrofit.create(TextInApi::class.java)
}

// 图片去扭曲
suspend fun ByteArray.dewarp(): Flow<ImageProcessState> = flow {
    // A reply code other than 200 becomes an Error state naming that code, not an exception. On
    // 200, the Base64 image is decoded into an ImageBitmap and emitted as Success.
    val result = textInApi.dewarp(
        appId = "YOUR_TEXTIN_APP_ID",
        code = "YOUR_TEXTIN_SECRET_CODE",
        requestBody = this@dewarp.toRequestBody("application/octet-stream".toMediaTypeOrNull())
    )
    LogUtils.d("textInApi结果（$result）")
    if (result.code != 200) emit(ImageProcessState.Error("图片处理失败：错误码${result.code}"))
    else {
        val decode = Base64.decode(result.result.image, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size).asImageBitmap()
        emit(ImageProcessState.Success(bitmap))
    }
}
