/*
 * Holds process-wide, mutable settings for the count service client and builds one shared Retrofit
 * instance whose OkHttp client sends each call through SignatureInterceptor. The interceptor reads
 * the keys, signatureProducer, useLocalSigning and baseUrl on every request, so changing them
 * affects later calls. The Retrofit base URL itself is fixed the first time getRetrofit is called.
 */
package app.count.network

import android.util.Base64
import cn.seldenix.open.count.PtCount
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiConfig {
    // The system property count.baseUrl points the SDK at another count service (e.g. a stand-in).
    val baseUrls = arrayOf(System.getProperty("count.baseUrl") ?: "https://api.count-service.example/")
    /**
     * SignatureInterceptor sets this to the first entry of baseUrls when its HEAD probe gets a 2xx
     * answer; otherwise this value is used as the fallback host.
     */
    var baseUrl: String = baseUrls[0]
    var accessKey: String = ""
    var signKey: String = ""
    var signatureProducer: PtCount.SignatureProducer? = null
    var useLocalSigning: Boolean = true

    private val retrofitLazy by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(SignatureInterceptor())
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // HMAC-SHA256 over "timestamp\nsignKey", Base64-encoded and URL-encoded
    fun sign(timestamp: String): String {
        val stringToSign = """
                    ${timestamp}
                    ${signKey}
                    """.trimIndent()
        val sha256_HMAC = Mac.getInstance("HmacSHA256")
        val secretKey = SecretKeySpec(signKey.toByteArray(), "HmacSHA256")
        sha256_HMAC.init(secretKey)
        val hash = Base64.encode(sha256_HMAC.doFinal(stringToSign.toByteArray()), Base64.DEFAULT)
        // trim drops the trailing newline that Base64.DEFAULT adds before the value is
        // URL-encoded.
        return URLEncoder.encode(String(hash).trim(), "UTF-8")
    }

    fun getRetrofit(): Retrofit {
        return retrofitLazy
    }
}
