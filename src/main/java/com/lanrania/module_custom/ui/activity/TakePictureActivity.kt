/*
 * A camera screen that captures a photo with CameraView or takes one from the gallery, then opens
 * IdentifyResultActivity with the image path and the current Model as JSON. The Model arrives as
 * the "json" extra from start(), is parsed in initExtra, and can be replaced through
 * CountTypeSelectDialog. curModel is shared state that both capture paths read when they launch
 * the result screen. The camera is opened in onResume, closed in onPause and destroyed in
 * onDestroy, with the activity also registered as its lifecycle owner.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.model.Model
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.libbasecoreui.baseswitch.PublicFunction
import com.fenghuajueli.libbasecoreui.utils.MyStatusBarUtils
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.R
import com.lanrania.module_custom.databinding.ActivityTakePictureLayoutBinding
import com.lanrania.module_custom.dialog.CountTypeSelectDialog
import com.lanrania.module_custom.ext.tempPicFile
import com.lanrania.module_custom.model.getIconResByTitle
import com.lanrania.permission.AllowPermissionUseCase

class TakePictureActivity : BaseActivity<ActivityTakePictureLayoutBinding>() {

    private val accessKey = "YOUR_ACCESS_KEY"
    private val accessSecret = "YOUR_ACCESS_SECRET"

    override fun createViewBinding(): ActivityTakePictureLayoutBinding {
        return ActivityTakePictureLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this,"#FFFFFF")
        // Runs once per initView, before any capture or gallery pick can start.
        PtCount.syncSignature(accessKey, accessSecret)
        binding.apply {
            // initExtra runs first so that curModel and the model label are set before the camera
            // and the buttons are wired.
            initExtra(this)
            initCameraView(this)
            ivBack.setOnClickListener {
                finish()
            }
            ivFlash.setOnClickListener {
                // Toggles only between TORCH and OFF; any other flash mode switches to TORCH.
                if(cameraView.flash == Flash.TORCH){
                    cameraView.flash = Flash.OFF
                    ivFlash.setImageResource(R.mipmap.icon_flash_off)
                }else{
                    cameraView.flash = Flash.TORCH
                    ivFlash.setImageResource(R.mipmap.icon_flash_on)
                }
            }
            ivTakePicture.setOnClickListener {
                // Capture is allowed only when checkCanUsedByPosition(1, true) returns true. The
                // isTakingPicture check stops a second takePicture while one is still in progress.
                if(PublicFunction.checkCanUsedByPosition(1,true)){
                    if(cameraView.isTakingPicture){
                        ToastUtils.showShort("正在拍摄图片中，请稍后")
                        return@setOnClickListener
                    }
                    cameraView.takePicture()
                }
            }
            llModel.setOnClickListener {
                CountTypeSelectDialog().setDialogListener(object :CountTypeSelectDialog.DialogListener{
                    override fun click(model: Model) {
                        // curModel changes even when no icon is found for the title, but the icon
                        // and label update only when getIconResByTitle returns a resource.
                        curModel = model
                        getIconResByTitle(model.title)?.let {
                            ivModel.setImageResource(it)
                            tvModel.text = model.title
                        }
                    }
                }).show(supportFragmentManager,"")
            }
            tvGoPhotoAlbum.setOnClickListener {
                AllowPermissionUseCase.useGallery(this@TakePictureActivity){
                    // Runs after the gallery permission step and allows exactly one photo, copied
                    // into private storage.
                    val mPhotoSelectorBuilder = PhotoSelectorBuilder.builder(this@TakePictureActivity)
                        .mode(PhotoConfig.Mode.PHOTO)
                        .isCopyToPrivate(true)
                        .maxCount(1)
                        .minCount(1)
                    mPhotoSelectorBuilder.listener { dataResultList ->
                        if (dataResultList.isEmpty()) {
                            ToastUtils.showShort("选择文件为空")
                        } else {
                            // Only the first result is used, and curModel is serialized at the
                            // moment of selection.
                            val path = dataResultList[0].getPath()
                            IdentifyResultActivity.start(this@TakePictureActivity,path,GsonUtils.toJson(curModel))
                        }
                    }
                }

            }
        }
    }

    private fun initExtra(curBinding: ActivityTakePictureLayoutBinding) = curBinding.run {
        // Reads the key written by start(). If no model is parsed, curModel stays null and the
        // icon and label keep their layout values.
        curModel = GsonUtils.fromJson(intent.getStringExtra("json"),Model::class.java)
        curModel?.run {
            getIconResByTitle(title)?.let {
                ivModel.setImageResource(it)
                tvModel.text = title
            }
        }
    }

    private fun initCameraView(curBinding: ActivityTakePictureLayoutBinding) = curBinding.run {
        cameraView.setLifecycleOwner(this@TakePictureActivity)
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val tempFile = this@TakePictureActivity.tempPicFile()
                // The file is written asynchronously, and the result screen opens only from the
                // completion callback, once the image is on disk.
                result.toFile(tempFile){
                    IdentifyResultActivity.start(this@TakePictureActivity,tempFile.absolutePath,GsonUtils.toJson(curModel))
                }
            }
        })

    }

    /**
     * Written by initExtra and the model dialog, and read when either capture path launches the
     * result screen.
     */
    var curModel : Model ?= null

    override fun initData() {


    }

    override fun onResume() {
        super.onResume()
        // Opening on resume and closing on pause keeps the camera held only while the screen is in
        // the foreground.
        binding.cameraView.open()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.destroy()
    }

    companion object{
        fun start(activity: FragmentActivity,json:String){
            val intent = Intent(activity,TakePictureActivity::class.java)
            // The extra key must match the one initExtra reads.
            intent.putExtra("json",json)
            activity.startActivity(intent)
        }
    }
}
