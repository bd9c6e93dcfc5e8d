/*
 * Reacts to camera events by refreshing the flash buttons when the camera opens. Each taken
 * picture is decoded to a bitmap of at most 1280x1280 and saved as a JPEG named by the current
 * millis in the cache directory. The saved file is then opened through MainBodyLauncher.
 */
package app.base

import android.graphics.Bitmap
import app.count.util.now
import app.count.util.saveBitmap
import cn.seldenix.open.count.activity.PtCameraActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import launcher.MainBodyLauncher

class CameraPictureListener(private val activity: PtCameraActivity) : CameraListener() {

    override fun onCameraOpened(options: CameraOptions) {
        activity.updateFlashButtons()
    }

    override fun onPictureTaken(result: PictureResult) {
        super.onPictureTaken(result)
        result.toBitmap(1280, 1280, ::saveAndOpen)
    }

    private fun saveAndOpen(bitmap: Bitmap?) {
        val file = File(activity.cacheDir, "${now()}.jpg")
        // A null bitmap or a failed write returns here, so nothing is launched.
        if (bitmap == null || !saveBitmap(bitmap, file)) {
            return
        }
        MainBodyLauncher.launch(activity, file.absolutePath)
    }

}
