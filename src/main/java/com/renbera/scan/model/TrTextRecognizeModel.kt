/*
 * Runs image correction, text recognition and object recognition as coroutines on the IO
 * dispatcher in viewModelScope, and each publishes its result to its own LiveData. Each job shows
 * the loading indicator, wraps its work in runCatching so that a thrown error becomes a posted
 * null instead of a crash, then hides the indicator. recognizeText takes an EditImageState such as
 * the one handleImage posts, and uploads its dewarped bitmap. Results use postValue because the
 * work runs off the main thread.
 */
package com.renbera.scan.model

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.renbera.scan.entity.EditImageState
import com.renbera.scan.entity.StuffRecoResult
import com.renbera.scan.entity.TextRecoResult
import com.renbera.scan.ext.ImageProcessState
import com.renbera.scan.ext.toBase64
import com.renbera.scan.ext.toBitmap
import com.renbera.scan.net.textInApi
import com.renbera.scan.net.tianApi
import com.renbera.scan.net.TextInManager
import com.lanrania.lib_base.viewmodel.BaseViewModel

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.last

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class TrTextRecognizeModel : BaseViewModel() {

    private val appId = "YOUR_TEXTIN_APP_ID"
    private val secretCode = "YOUR_TEXTIN_SECRET_CODE"

    val ldaEditImageState = MutableLiveData<EditImageState?>()

    // 识别出来的文字结果
    val ldaTextRecognizeResult = MutableLiveData<TextRecoResult?>()

    val ldaStuffRecognizeResult = MutableLiveData<StuffRecoResult?>()

    /**
     * Uses postValue rather than setValue, so this can be called from any thread.
     */
    fun setRecordTextResult(result: TextRecoResult){
        ldaTextRecognizeResult.postValue(result)
    }


    // 图片截取
    fun handleImage(context: Context, uri: String) = viewModelScope.launch(Dispatchers.IO) {
        showLoading("图片校正中...")

        runCatching {
            // last() waits for the dewarp flow to complete and keeps only its final emission. A
            // flow that emits nothing makes last() throw, which ends up in onFailure.
            TextInManager.dewarp(context, uri).last().let {
                // Only a Success whose data is an ImageBitmap yields an edit state. It starts with
                // no rotation and an identity ColorMatrix.
                if(it is ImageProcessState.Success<*> && it.data is ImageBitmap){
                    EditImageState(
                        uri = uri,
                        dewarpImage = it.data,
                        rotation = 0,
                        colorMatrix = ColorMatrix()
                    )
                } else {
                    // An Error, a Start, or a Success with other data becomes null. It is posted
                    // through onSuccess, with no toast.
                    null
                }
            }
        }.onSuccess {
            ldaEditImageState.postValue(it)
        }.onFailure {
            // Observers get null on both failure paths, but only a thrown error also shows a
            // toast.
            ldaEditImageState.postValue(null)
            ToastUtils.showShort("图片处理异常")
        }

        // This runs after runCatching on success and on failure alike, so the indicator is hidden
        // either way.
        hideLoading()
    }

    // 识别文字
    fun recognizeText(editImageState: EditImageState) = viewModelScope.launch(Dispatchers.IO) {
        showLoading("识别中")

        runCatching {

            // ImageBitmap 转成 ByteArray
            editImageState.dewarpImage.asAndroidBitmap().let {
                ByteArrayOutputStream().apply{
                    // PNG is lossless, so the quality argument of 90 does not reduce the image.
                    it.compress(Bitmap.CompressFormat.PNG, 90, this)
                }.toByteArray()
            }.let {
                it.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            }.let {
                textInApi.textRecognize(appId, secretCode, it)
            }.let {
                LogUtils.d("文字识别 result = $it")
                // Only the response's result field is published, and the rest is only logged.
                ldaTextRecognizeResult.postValue(it.result)
            }

        }.onFailure {
            // A failure posts null without any toast, unlike handleImage.
            ldaTextRecognizeResult.postValue(null)
        }

        hideLoading()
    }

    // 识别物件
    fun recognizeStuff(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        showLoading("识别中")

        runCatching {
            (uri.toBitmap()?.toBase64()?:"").let {
                tianApi.recoStuff("YOUR_TIANAPI_KEY", it)
            }.let {
                LogUtils.d("物体识别接口result = $it")
                ldaStuffRecognizeResult.postValue(it.result)
            }
        }.onFailure {
            // The failure is logged and its stack trace printed before null is posted to
            // observers.
            LogUtils.d("物体识别接口 failure = ${it.message}")
            it.printStackTrace()
            ldaStuffRecognizeResult.postValue(null)
        }

        hideLoading()
    }
}
