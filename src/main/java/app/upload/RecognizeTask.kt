/*
 * Shows a loading dialog, makes sure the file has a remote link, then asks the repository to
 * recognize boxes inside the given rect and publishes them as RectF values in liveItems. When
 * fileLink is empty, the file's MD5 and size request an upload voucher on the IO dispatcher, and
 * the file is sent to the cos target first and the oss target second. The link from whichever
 * upload succeeds is what distinguish receives. The dialog is stored on the view model, so an
 * existing one is reused and is set back to null at the end.
 */
package app.upload

import android.app.Activity
import android.graphics.RectF

import app.base.LoadingDialog
import app.count.util.toRectF

import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Res

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecognizeTask(
    private val viewModel: PickerViewModel,
    private val activity: Activity,
    private val fileLink: String,
    private val mode: Int,
    private val rect: IRect,
    private val filePath: String
) {

    suspend fun run() {

        // 显示加载 Loading
        if (viewModel.loadingDialog == null) {
            // Created lazily, so a dialog already held by the view model is shown again rather
            // than a second one being built.
            viewModel.loadingDialog = LoadingDialog(activity)
        }
        viewModel.loadingDialog?.show()

        // 如果当前已有值，直接返回，否则需要先上传文件，上传成功后得到 path
        var result = fileLink

        withContext(Dispatchers.IO) {

            // A non-empty fileLink skips hashing and upload. This return leaves only the IO
            // block, so recognition still runs with that value.
            if (result.isNotEmpty()) {
                return@withContext
            }

            val localMD5 = viewModel.repository.computeMd5(File(filePath))
            val fileSize = File(filePath).length()
            val voucherResponse = viewModel.repository.uploadVoucher(
                activity = activity,
                mode = mode,
                md5 = localMD5,
                fileSize = fileSize
            )
            if (voucherResponse is Res.succ) {
                var uploaded = viewModel.repository.uploadFileFull(
                    cos = voucherResponse.data.cos,
                    localFile = filePath,
                    calculatedMD5 = localMD5
                )
                // Fallback order: cos is tried first, and oss only when the cos upload returns
                // false. If the voucher request itself fails, result stays empty and recognition
                // is skipped.
                result = if (uploaded) {
                    voucherResponse.data.cos!!.file_link
                } else {
                    uploaded = viewModel.repository.uploadFileSimple(
                        oss = voucherResponse.data.oss,
                        localFile = filePath,
                        calculatedMD5 = localMD5
                    )
                    if (uploaded) voucherResponse.data.oss!!.file_link else ""
                }
            }
        }

        // An empty result means no link could be obtained, and liveItems is then left unchanged;
        // the failure branch below instead sets it to an empty list.
        if (result.isNotEmpty()) {
            val res = viewModel.repository.distinguish(activity, result, mode, rect)
            when (res) {
                is Res.succ -> {
                    val list = ArrayList<RectF>()
                    // Boxes are converted one by one in the order returned, so liveItems keeps the
                    // repository's ordering.
                    for (box in res.data) {
                        list.add(box.toRectF())
                    }
                    viewModel.liveItems.value = list
                }
                is Res.fail -> {
                    viewModel.liveItems.value = ArrayList()
                }
            }
        }

        // 关闭加载动画
        if (viewModel.loadingDialog?.isShowing() == true) {
            viewModel.loadingDialog?.dismiss()
        }
        viewModel.loadingDialog = null

    }

}
