/*
 * Runs on every request of the shared Retrofit client. It adds Access-Key, Timestamp and Signature
 * headers, probes the first configured base URL with a HEAD request, and redirects the request to
 * the scheme, host and port of whichever base URL it settles on.
 */
package app.count.network

import app.log.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class SignatureInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val timestamp: String
        val signature: String
        if (ApiConfig.useLocalSigning) {
            timestamp = System.currentTimeMillis().toString()
            signature = ApiConfig.sign(timestamp)
        } else {
            // With remote signing the producer also supplies the access key, which overwrites
            // ApiConfig.accessKey; a null producer or null result leaves all three headers empty.
            val signatureData = ApiConfig.signatureProducer?.produce()
            ApiConfig.accessKey = signatureData?.access_key ?: ""
            timestamp = signatureData?.timestamp ?: ""
            signature = signatureData?.signature ?: ""
        }

        var request: Request = chain.request()
        request = request.newBuilder()
            .addHeader("Access-Key", ApiConfig.accessKey)
            .addHeader("Timestamp", timestamp)
            .addHeader("Signature", signature)
            .build()

        // The probe uses its own client with a 250 ms connect timeout and runs before every
        // request; a timeout or any other IOException falls back to ApiConfig.baseUrl.
        val client = OkHttpClient.Builder()
            .connectTimeout(250, TimeUnit.MILLISECONDS)
            .build()

        var baseUrl = ApiConfig.baseUrls[0]
        val primaryUrl = baseUrl

        val checkRequest = Request.Builder()
            .head()
            .url(primaryUrl)
            .build()

        // Use the primary host if it answers, otherwise fall back to the stored base URL
        baseUrl = try {
            val resp = client.newCall(checkRequest).execute()
            resp.close()
            if (resp.code in 200..299) {
                ApiConfig.baseUrl = primaryUrl
                primaryUrl
            } else {
                ApiConfig.baseUrl
            }
        } catch (e: IOException) {
            Logger.logError(e)
            e.printStackTrace()
            ApiConfig.baseUrl
        }

        val url = baseUrl.toHttpUrlOrNull()
        // Only the scheme, host and port change, and the path Retrofit built stays. For example, a
        // call to ai/distinguish on host A, with a base URL on host B port 8080, goes to
        // ai/distinguish on B:8080.
        val newUrl = request.url.newBuilder().scheme(url!!.scheme)
            .host(url.host)
            .port(url.port)
            .build()
        request = request.newBuilder().url(newUrl).build()
        return chain.proceed(request)
    }
}
