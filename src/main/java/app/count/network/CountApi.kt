/*
 * Declares the three POST endpoints used through ApiConfig's Retrofit; the paths are relative, so
 * they resolve against the base URL, whose scheme, host and port the interceptor may later
 * replace.
 */
package app.count.network

import cn.seldenix.open.count.model.DistinguishReq
import cn.seldenix.open.count.model.FileLinkReq
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Resp
import cn.seldenix.open.count.model.UploadVoucher
import cn.seldenix.open.count.model.UploadVoucherReq
import retrofit2.http.Body
import retrofit2.http.POST

interface CountApi {
    @POST("ai/distinguish")
    suspend fun distinguish(@Body req: DistinguishReq): Resp<List<IRect>>

    @POST("ai/main_body")
    suspend fun fileLink(@Body req: FileLinkReq): Resp<List<IRect>>

    @POST("ai/upload_voucher")
    suspend fun uploadVoucher(@Body req: UploadVoucherReq): Resp<UploadVoucher>
}
