/*
 * Uploads a local file and asks the repository to identify its subject, reporting the result as
 * one IRect through resultLiveData. The file's MD5 and size request a voucher. The file then goes
 * to the cos target, falling back to oss, and the winning link is stored on the view model as
 * fileLink. Each failure path shown here posts an empty IRect, whether the voucher, both uploads,
 * or the recognition call failed.
 */
package app.upload

import android.app.Activity
import android.util.Log

import app.log.Logger

import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Res

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传文件并识别主体
 */
class UploadAndPostTask(
    private val viewModel: SearchViewModel,
    private val filePath: String,
    private val activity: Activity,
    private val mode: Int
) {

    suspend fun run() {
        val localMD5 = viewModel.repository.computeMd5(File(filePath))
        val fileSize = File(filePath).length()
        val voucherResponse = viewModel.repository.uploadVoucher(
            activity = activity,
            mode = mode,
            md5 = localMD5,
            fileSize = fileSize
        )

        if (voucherResponse !is Res.succ) {
            // 获取上传凭证失败，往 LiveData 中塞个空数据
            viewModel.resultLiveData.postValue(IRect())
            return
        }

        // Same two-step order as in RecognizeTask: cos first, and oss only when that upload
        // returns false.
        var uploaded = viewModel.repository.uploadFileFull(
            cos = voucherResponse.data.cos,
            localFile = filePath,
            calculatedMD5 = localMD5
        )
        // fileLink is overwritten on every run. It becomes an empty string when both the cos and
        // oss uploads fail.
        viewModel.fileLink = if (uploaded) {
            voucherResponse.data.cos!!.file_link
        } else {
            uploaded = viewModel.repository.uploadFileSimple(
                oss = voucherResponse.data.oss,
                localFile = filePath,
                calculatedMD5 = localMD5
            )
            if (uploaded) voucherResponse.data.oss!!.file_link else ""
        }

        if (viewModel.fileLink.isNotEmpty()) {
            // 在主线程请求识别结果
            withContext(Dispatchers.Main) {
                val res = viewModel.repository.fileLink(
                    activity = activity,
                    path = viewModel.fileLink
                )
                when (res) {
                    is Res.succ -> {
                        viewModel.resultLiveData.postValue(res.data)
                    }
                    is Res.fail -> {
                        viewModel.resultLiveData.postValue(IRect())
                    }
                }
            }
        } else {
            // The error is logged only when Logger.enabled is set, but the empty IRect is posted
            // either way.
            if (Logger.enabled) {
                Log.e("CountSDK", "识别主体：文件上传失败")
            }
            viewModel.resultLiveData.postValue(IRect())
        }
    }
}
