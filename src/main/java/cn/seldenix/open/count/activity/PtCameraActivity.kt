/*
 * Runs a camera screen that previews, zooms, switches a torch flash, takes pictures and can pick a
 * gallery image. onCreate restores zoom, flash and exposure from the saved bundle, requires camera
 * permission up front, and wires the click, seek-bar and touch listeners. onResume reopens the
 * camera and reapplies the saved state, onPause closes it, and onDestroy destroys it. Zoom is kept
 * in zoomLevel as 0..1 and pushed to the camera, the seek bar and the label by updateZoomDisplay.
 * Gallery results come back through onActivityResult, which compresses the first image to cache
 * and passes its path to MainBodyLauncher.
 */
package cn.seldenix.open.count.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatSeekBar
import app.base.CameraGestureListener
import app.base.CameraHideHandler
import app.base.CameraPictureListener
import app.base.CameraZoomGestureListener
import app.base.CameraZoomSeekListener
import launcher.MainBodyLauncher
import app.base.OrientationActivity
import bindings.CameraBinding
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.util.PhotoPicker
import cn.seldenix.open.count.util.UriUtil
import com.otaliastudios.cameraview.controls.Flash
import app.log.ImageSaver
import app.log.Logger
import app.log.PickImagesContract
import app.log.PickerRequest
import app.count.util.now
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Acts as its own result callback, so gallery picks from pickImageLauncher arrive in
 * onActivityResult(List<Uri>).
 */
class PtCameraActivity : OrientationActivity(), ActivityResultCallback<List<Uri>> {

    companion object {
        /**
         * Message code that updateZoomDisplay removes from handler's queue before showing the seek
         * bar again.
         */
        const val MSG_HIDE_SEEKBAR = 0

    }

    lateinit var binding: CameraBinding
    /**
     * Zoom as a fraction from 0 to 1, which becomes seek-bar progress times 100. For example, 0.5
     * gives a progress of 50.
     */
    @JvmField var zoomLevel: Float = 0f
    /**
     * When true, the camera flash is set to TORCH rather than OFF. The value survives recreation
     * under the "flash" key.
     */
    var flashOn: Boolean = false
    /**
     * Applied as the camera's exposureCorrection on every resume and saved under the "exposure"
     * key.
     */
    var exposure: Float = 0f
    lateinit var seekbar: AppCompatSeekBar
    var pinchScale: Float = 0f

    /**
     * Registered during construction, because activity-result launchers must be registered before
     * the activity is started.
     */
    val pickImageLauncher =
        registerForActivityResult(PickImagesContract(), this)


    /**
     * Applies zoomLevel everywhere at once. For example, 0.26 gives zoomText 3.34, seek-bar
     * progress 26 and the label "3.3x".
     */
    fun updateZoomDisplay() {
        // Drop any pending MSG_HIDE_SEEKBAR message so an earlier scheduled one cannot act on the seek bar
        // layout that is being shown again here.
        if (handler.hasMessages(MSG_HIDE_SEEKBAR)) {
            handler.removeMessages(MSG_HIDE_SEEKBAR)
        }
        binding.seekbarLayout.visibility = View.VISIBLE
        // zoom 0..1 is shown as 1x..10x
        val zoomText = zoomLevel * 9 + 1
        binding.focusView.showZoom(zoomText)
        binding.cameraView.zoom = zoomLevel
        seekbar.progress = (zoomLevel * 100).roundToInt()
        // FLOOR keeps the label from rounding up, so 3.34 and 3.38 both show "3.3x", and the "0.#"
        // pattern shows 1.0 as "1x".
        binding.cameraZoom.text =
            DecimalFormat("0.#").apply { roundingMode = RoundingMode.FLOOR }.format(zoomText) + "x"
    }

    /**
     * Bound to the main looper, so the messages it handles run on the UI thread.
     */
    @JvmField val handler = CameraHideHandler(this, Looper.getMainLooper())

    val startTime = now()

    @SuppressLint("DiscouragedApi", "SetTextI18n", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle on first launch leaves zoom, flash and exposure at 0, false and 0.
        zoomLevel = savedInstanceState?.getFloat("zoom", 0f) ?: 0f
        flashOn = savedInstanceState?.getBoolean("flash", false) ?: false
        exposure = savedInstanceState?.getFloat("exposure", 0f) ?: 0f
        binding = CameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        seekbar = binding.seekbar as AppCompatSeekBar
        // Throws instead of asking for the permission, so the caller must already hold CAMERA
        // before starting this activity.
        if (checkSelfPermission(
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw RuntimeException("没有相机权限")
        }
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(CameraPictureListener(this))
        binding.titleBar.text = PtCount.model.title
        seekbar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)
        seekbar.progressTintList = PtCount.themeColor
        seekbar.thumbTintList = PtCount.themeColor
        binding.backAction.setOnClickListener(::onBackClick)
        // openFlashAction is the button shown while the torch is on, so tapping it turns the flash
        // off. closeFlashAction does the reverse.
        binding.openFlashAction.setOnClickListener(::onCloseFlashClick)
        binding.closeFlashAction.setOnClickListener(::onOpenFlashClick)
        binding.takePicture.imageTintList = PtCount.themeColor
        seekbar.setOnSeekBarChangeListener(CameraZoomSeekListener(this))
        // INVISIBLE rather than GONE keeps the button's space in the layout when the gallery is
        // disabled.
        binding.imagePickerAction.visibility = if (PtCount.gallery) View.VISIBLE else View.INVISIBLE
        binding.imagePickerAction.setOnClickListener(::onPickImageClick)
        binding.takePicture.setOnClickListener(::onTakePictureClick)
        binding.cameraView.setOnTouchListener(CameraGestureListener(this))
        binding.cameraZoom.setOnTouchListener(CameraZoomGestureListener(this))
    }


    private fun onCloseFlashClick(view: View) {
        flashOn = false
        updateFlashButtons()
    }

    private fun onOpenFlashClick(view: View) {
        flashOn = true
        updateFlashButtons()
    }

    /**
     * From API 33 the picker needs READ_MEDIA_IMAGES. Below that it needs both read and write
     * external storage. Any missing permission throws before the picker launches.
     */
    private fun onPickImageClick(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.READ_MEDIA_IMAGES
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (Logger.enabled) {
                    Log.e("CountSDK", "没有相册权限,请先获取READ_MEDIA_IMAGES权限")
                }
                throw RuntimeException("没有相册权限,请先获取READ_MEDIA_IMAGES权限")
            }
        } else {
            var permission = Manifest.permission.READ_EXTERNAL_STORAGE
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (Logger.enabled) {
                    Log.e("CountSDK", "没有相册权限,请先获取READ_EXTERNAL_STORAGE权限")
                }
                throw RuntimeException("没有相册权限,请先获取READ_EXTERNAL_STORAGE权限")
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (Logger.enabled) {
                    Log.e("CountSDK", "没有相册权限,请先获取WRITE_EXTERNAL_STORAGE权限")
                }
                throw RuntimeException("没有相册权限,请先获取WRITE_EXTERNAL_STORAGE权限")
            }
        }
        pickImageLauncher.launch(PickerRequest(PhotoPicker.Type.IMAGES_ONLY))
    }

    /**
     * Only the first Uri is used. An empty list, or a Uri that UriUtil cannot turn into a file,
     * does nothing.
     */
    override fun onActivityResult(result: List<Uri>) {
        if (result.isNotEmpty()) {
            val uri = result[0]
            val file = UriUtil.uri2File(this, uri)
            if (file != null) {
                val cache = ImageSaver.compressToCache(this, file.absolutePath)
                MainBodyLauncher.launch(this, cache.absolutePath)
            }
        }
    }


    /**
     * Both buttons are hidden first. If cameraOptions is still null, both stay hidden. With flash
     * support, the camera flash is set and exactly one matching button is shown.
     */
    fun updateFlashButtons() {
        binding.openFlashAction.visibility = View.GONE
        binding.closeFlashAction.visibility = View.GONE
        val opts = binding.cameraView.cameraOptions ?: return
        if (opts.supportedFlash != null && opts.supportedFlash.isNotEmpty()) {
            binding.cameraView.flash = if (flashOn) Flash.TORCH else Flash.OFF
            val button = if (flashOn) binding.openFlashAction else binding.closeFlashAction
            button.visibility = View.VISIBLE
        }
    }

    /**
     * Closes the screen and reports a cancel to the optional countCallback.
     */
    private fun onBackClick(view: View) {
        finish()
        PtCount.countCallback?.onCancel()
    }

    private fun onTakePictureClick(view: View) {
        binding.cameraView.takePicture()
    }

    /**
     * A system back press is also reported as a cancel, just like the back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        PtCount.countCallback?.onCancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.close()
    }

    /**
     * The camera is closed in onPause, so zoom, seek-bar position, exposure and flash are pushed
     * again after each reopen.
     */
    override fun onResume() {
        super.onResume()
        binding.cameraView.open()
        binding.cameraView.zoom = zoomLevel
        seekbar.progress = (zoomLevel * 100).roundToInt()
        binding.cameraView.exposureCorrection = exposure
        updateFlashButtons()
    }

    /**
     * The keys must match those read in onCreate, or the values are lost on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("zoom", zoomLevel)
        outState.putBoolean("flash", flashOn)
        outState.putFloat("exposure", exposure)
    }

}
