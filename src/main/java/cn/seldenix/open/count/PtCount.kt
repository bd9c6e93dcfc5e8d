/*
 * Keeps process-wide settings for a counting feature in one singleton and starts that feature in
 * one of two ways. Each setter returns the same object so calls can be chained, and writes either
 * a private field or shared state in ApiConfig and Logger; internal getters expose the private
 * fields. startCount opens the camera screen, while startIdentify saves the given bitmap to a
 * cache file, compresses it and hands that path to MainBodyLauncher. Both starts record model,
 * mode and the callback in shared fields, and each start overwrites what the previous one left.
 */
package cn.seldenix.open.count

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import cn.seldenix.open.count.activity.PtCameraActivity
import cn.seldenix.open.count.model.Model
import cn.seldenix.open.count.model.Screens
import cn.seldenix.open.count.model.SignatureData
import launcher.MainBodyLauncher
import app.log.ImageSaver
import app.log.Logger
import app.count.util.now
import app.count.util.saveBitmap
import app.count.network.ApiConfig
import java.io.File

@Suppress("UNUSED", "MemberVisibilityCanBePrivate")
object PtCount {

    private var mainBodyEnabledValue: Boolean = false
    private var pointStylesEnabledValue: Boolean = false
    private var themeColorValue = Color.parseColor("#2855D1")

    internal var screens: Screens = Screens.Auto
        private set
    internal var model: Model = Model.钢管
        private set

    // 1: 拍照计数, 2: 图片识别
    internal var mode: Int = 1
        private set

    internal var gallery = false
        private set
    internal var countCallback: OnCountCallback? = null
        private set

    fun setMainBodyEnabled(enabled: Boolean): PtCount {
        this.mainBodyEnabledValue = enabled
        return this
    }

    fun setScreenType(screens: Screens): PtCount {
        this.screens = screens
        return this
    }

    fun setThemeColor(@ColorInt color: Int): PtCount {
        this.themeColorValue = color
        return this
    }

    fun setPointStylesEnabled(enabled: Boolean): PtCount {
        this.pointStylesEnabledValue = enabled
        return this
    }

    /**
     * Together with syncSignature this sets one shared flag, so whichever of the two is called
     * last decides the signing mode; values written by the other one stay in ApiConfig.
     */
    fun asyncSignature(signatureProducer: SignatureProducer): PtCount {
        ApiConfig.useLocalSigning = false
        ApiConfig.signatureProducer = signatureProducer
        return this
    }

    fun syncSignature(accessKey: String, accessSecret: String): PtCount {
        ApiConfig.useLocalSigning = true
        ApiConfig.accessKey = accessKey
        ApiConfig.signKey = accessSecret
        return this
    }

    fun printLogEnable(enable: Boolean): PtCount {
        Logger.enabled = enable
        return this
    }

    /**
     * A new ColorStateList is built from the stored int on every read, so a later setThemeColor
     * shows up on the next read.
     */
    internal val themeColor: ColorStateList get() {
        return ColorStateList.valueOf(themeColorValue)
    }

    internal val mainBodyEnabled get() = mainBodyEnabledValue
    internal val pointStylesEnabled get() = pointStylesEnabledValue

    /**
     * Reads the PT_VERSION entry from the host application's manifest meta-data, giving an empty
     * string when there is no meta-data bundle or no such key.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    internal fun getVersion(context: Context): String {
        return context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        ).metaData?.getString("PT_VERSION") ?: ""
    }

    //region 快速计数/识别模式
    interface OnCountCallback {
        fun onCountCall(bitmap: Bitmap, count: Int)
        fun onCancel()
    }

    /**
     * @param model Model 模型
     * @param galleryEnable 是否可以通过相册打开图片
     * @param callback 结果回调
     */
    fun startCount(context: Context, model: Model, galleryEnable: Boolean, callback: OnCountCallback) {
        PtCount.model = model
        PtCount.mode = 1
        PtCount.gallery = galleryEnable
        context.startActivity(Intent(context, PtCameraActivity::class.java))
        countCallback = callback
    }

    fun startIdentify(context: Context, model: Model, bitmap: Bitmap, callback: OnCountCallback) {
        PtCount.model = model
        // gallery is not touched here, so it keeps whatever the last startCount stored.
        PtCount.mode = 2
        // mkdir creates only this one folder, which works because the app cache directory is its
        // parent.
        val cacheDir = File(context.cacheDir, "count-sdk")
        if (!cacheDir.exists()) cacheDir.mkdir()
        val file = File(cacheDir, "${now()}.jpg")
        // If saving fails nothing is launched and the callback is told of the cancel, but model and
        // mode already hold the new values.
        if (!saveBitmap(bitmap, file)) return callback.onCancel()
        // The launcher gets the compressed copy's path, not the file that was just saved.
        val compress = ImageSaver.compressToCache(context, file.absolutePath)
        countCallback = callback
        MainBodyLauncher.launch(context, compress.absolutePath)

    }
    //endregion

    interface SignatureProducer {
        fun produce(): SignatureData
    }

}
