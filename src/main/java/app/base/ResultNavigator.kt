/*
 * Opens the count result screen. The file path, URL, mode and region are packed into one Bundle,
 * which is stored as the intent extra "bundle".
 */
package app.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.seldenix.open.count.activity.PtCountResultActivity
import cn.seldenix.open.count.model.IRect

/**
 * 跳转至结果展示
 */
object ResultNavigator {
    /**
     * @param activity 上层activity
     * @param modeType 模式
     * @param filePath 文件路径
     * @param url 地址
     * @param iRect 区域
     */
    fun openResult(
        activity: Activity,
        filePath: String,
        url: String,
        modeType: Int,
        iRect: IRect
    ) {
        val resultActivityIntent =
            Intent(activity, PtCountResultActivity::class.java)
        val bundle = Bundle()
        // The result screen must read these values back from the nested bundle using these exact
        // key strings.
        bundle.putString("filePath", filePath)
        bundle.putString("url", url)
        bundle.putInt("modeType", modeType)
        // putParcelable requires IRect to be Parcelable.
        bundle.putParcelable("iRect", iRect)
        resultActivityIntent.putExtra("bundle", bundle)
        activity.startActivity(resultActivityIntent)
    }
}
