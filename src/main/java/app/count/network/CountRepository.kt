/*
 * Wraps the CountApi calls so each returns a Res instead of throwing. Any non-empty err_msg is
 * shown as a toast on the given activity, success requires err_code 0, and every exception becomes
 * Res.fail without a toast. computeMd5 produces the Base64 MD5 string that the two upload methods
 * send as Content-MD5 when they PUT a local JPEG to the host and key named in a Voucher.
 */
package app.count.network

import android.app.Activity
import android.util.Base64
import android.util.Log
import android.widget.Toast
import app.log.Logger
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.model.DistinguishReq
import cn.seldenix.open.count.model.FileLinkReq
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Res
import cn.seldenix.open.count.model.Resp
import cn.seldenix.open.count.model.UploadVoucher
import cn.seldenix.open.count.model.UploadVoucherReq
import cn.seldenix.open.count.model.Voucher
import java.io.File
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class CountRepository {
    /**
     * Created from the shared Retrofit, so every request made here passes through
     * SignatureInterceptor.
     */
    private val api = ApiConfig.getRetrofit().create(CountApi::class.java)

    suspend fun distinguish(activity: Activity, content: String, type: Int, rect: IRect): Res<List<IRect>> {
        return try {
            val resp = api.distinguish(DistinguishReq(content, type, rect))
            if (resp.err_msg.isNotEmpty()) {
                // The toast is posted to the UI thread because the coroutine may resume on another
                // thread; it appears whenever err_msg is set, even when err_code is 0.
                activity.runOnUiThread { showDistinguishError(activity, resp) }
            }
            // An empty results list counts as failure: err_code 0 with no rects gives Res.fail
            // carrying err_msg, which may itself be empty.
            if (resp.err_code == 0 && resp.results.isNotEmpty()) {
                Res.succ(resp.results)
            } else {
                if (Logger.enabled) Log.i("CountSDK", resp.err_msg)
                Res.fail(Exception(resp.err_msg))
            }
        } catch (e: Exception) {
            if (Logger.enabled) Log.i("CountSDK", e.message ?: "")
            Res.fail(e)
        }
    }

    suspend fun fileLink(activity: Activity, path: String): Res<IRect> {
        return try {
            val resp = api.fileLink(FileLinkReq(path))
            if (resp.err_msg.isNotEmpty()) {
                activity.runOnUiThread { showFileLinkError(activity, resp) }
            }
            if (resp.err_code == 0 && resp.results.isNotEmpty()) {
                // Only the first rectangle is returned and any further entries are dropped.
                Res.succ(resp.results[0])
            } else {
                if (Logger.enabled) Log.i("CountSDK", resp.err_msg)
                Res.fail(Exception(resp.err_msg))
            }
        } catch (e: Exception) {
            if (Logger.enabled) Log.i("CountSDK", e.message ?: "")
            Res.fail(e)
        }
    }

    /**
     * Sends the value of PtCount.getVersion(activity) along with the mode, MD5 and size; unlike
     * the other two calls, err_code 0 alone means success, so resp.results is passed through
     * without a check.
     */
    suspend fun uploadVoucher(activity: Activity, mode: Int, md5: String, fileSize: Long): Res<UploadVoucher> {
        return try {
            val resp = api.uploadVoucher(
                UploadVoucherReq(mode, PtCount.getVersion(activity), md5, fileSize)
            )
            if (resp.err_msg.isNotEmpty()) {
                activity.runOnUiThread { showUploadError(activity, resp) }
            }
            // Non-zero err_code fails here even when results are present.
            if (resp.err_code == 0) {
                Res.succ(resp.results)
            } else {
                if (Logger.enabled) Log.i("CountSDK", resp.err_msg)
                Res.fail(Exception(resp.err_msg))
            }
        } catch (e: Exception) {
            if (Logger.enabled) Log.i("CountSDK", e.message ?: "")
            Res.fail(e)
        }
    }

    companion object {
        private fun showDistinguishError(activity: Activity, resp: Resp<List<IRect>>) {
            Toast.makeText(activity, resp.err_msg, Toast.LENGTH_SHORT).show()
        }

        private fun showFileLinkError(activity: Activity, resp: Resp<List<IRect>>) {
            Toast.makeText(activity, resp.err_msg, Toast.LENGTH_SHORT).show()
        }

        private fun showUploadError(activity: Activity, resp: Resp<UploadVoucher>) {
            Toast.makeText(activity, resp.err_msg, Toast.LENGTH_SHORT).show()
        }
    }

        /**
         * Reads the file in 4096-byte chunks so it never has to fit in memory, then Base64-encodes
         * the 16-byte digest into 24 characters; removing "\n" drops the line break that
         * Base64.DEFAULT appends, which would otherwise end up inside the header value.
         */
        fun computeMd5(file: File): String {
            val md = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    md.update(buffer, 0, bytesRead)
                }
            }
            val digest = md.digest()
            return Base64.encodeToString(digest, Base64.DEFAULT).replace("\n", "")
        }

        /**
         * Returns true only when the voucher is non-null and the PUT gets a 2xx answer; a null
         * voucher or any exception, such as an unreadable file, yields false.
         */
        suspend fun uploadFileSimple(oss: Voucher?, localFile: String, calculatedMD5: String): Boolean {
            return try {
                if (oss != null) {
                    Logger.log("typeo upload start")
                    val client = OkHttpClient()
                    val mediaType = "image/jpeg".toMediaTypeOrNull()
                    val body = File(localFile).asRequestBody(mediaType)
                    // The URL is the plain concatenation of file_host and object_key, so any slash
                    // between them must already be part of one of the two.
                    val request = Request.Builder()
                        .url(oss.file_host + oss.object_key)
                        .put(body)
                        .addHeader("Content-Type", "image/jpeg")
                        .addHeader("Content-MD5", calculatedMD5)
                        .addHeader("Date", oss.date)
                        .addHeader("Authorization", oss.authorization)
                        .build()
                    val response = client.newCall(request).execute()
                    Logger.log("typeo upload success: " + response.message)
                    // use closes the response after its status has been read, releasing the
                    // connection.
                    response.use { it.isSuccessful }
                } else {
                    false
                }
            } catch (e: Exception) {
                Logger.log("typeo upload failed: " + e.message)
                e.printStackTrace()
                false
            }
        }

        /**
         * Works like uploadFileSimple, but also sends Content-Length from the file size and a Host
         * header taken from the voucher.
         */
        suspend fun uploadFileFull(cos: Voucher?, localFile: String, calculatedMD5: String): Boolean {
            return try {
                if (cos != null) {
                    Logger.log("typec upload start")
                    val client = OkHttpClient()
                    val mediaType = "image/jpeg".toMediaTypeOrNull()
                    val body = File(localFile).asRequestBody(mediaType)
                    val request = Request.Builder()
                        .url(cos.file_host + cos.object_key)
                        .put(body)
                        .addHeader("Content-Type", "image/jpeg")
                        .addHeader("Content-Length", File(localFile).length().toString())
                        .addHeader("Content-MD5", calculatedMD5)
                        .addHeader("Date", cos.date)
                        .addHeader("Host", cos.host)
                        .addHeader("Authorization", cos.authorization)
                        .build()
                    val response = client.newCall(request).execute()
                    Logger.log("typec upload success: " + response.message)
                    response.use { it.isSuccessful }
                } else {
                    false
                }
            } catch (e: Exception) {
                Logger.log("typec upload failed: " + e.message)
                e.printStackTrace()
                false
            }
        }
    }
