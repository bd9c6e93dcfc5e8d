package com.renbera.scan.net

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Built once on first use, like textInApi; the base URL comes from the setting scan.tianapi.url.
 */
val tianApi: TianApi by lazy {
    val builder = OkHttpClient.Builder()
        .readTimeout(15000, TimeUnit.MILLISECONDS)
        .connectTimeout(15000, TimeUnit.MILLISECONDS)
    val retrofit = Retrofit.Builder()
        .client(builder.build())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(System.getProperty("scan.tianapi.url", "https://apis.tianapi.com/"))
        .build()
    retrofit.create(TianApi::class.java)
}
