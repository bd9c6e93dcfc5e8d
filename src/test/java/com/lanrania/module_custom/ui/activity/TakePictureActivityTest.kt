/*
 * Starts TakePictureActivity with a model passed as JSON and checks three paths. An album photo is
 * copied into filesDir and handed to IdentifyResultActivity with the model. The switcher dialog
 * replaces the current model. When unpaid, the shutter stays locked while the flash still toggles.
 * The two general models also show their own icons.
 */
package com.lanrania.module_custom.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import cn.seldenix.open.count.model.Model
import com.blankj.utilcode.util.GsonUtils
import com.lanrania.module_custom.R
import com.lanrania.module_custom.Records
import com.lanrania.module_custom.dialog.CountTypeSelectDialog
import com.lanrania.module_custom.model.方木
import com.lanrania.module_custom.model.通用圆形
import com.lanrania.module_custom.model.通用方形
import com.lanrania.module_custom.model.钢管
import com.otaliastudios.cameraview.controls.Flash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TakePictureActivityTest {

    /**
     * The model reaches the activity as Gson JSON in the "json" extra.
     */
    private fun start(model: Model) = Robolectric.buildActivity(
        TakePictureActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TakePictureActivity::class.java).putExtra("json", GsonUtils.toJson(model))
    ).setup().get()

    @Test
    fun anAlbumPhotoIsCopiedAndGoesToIdentifyWithTheModel() {
        val activity = start(方木)
        assertEquals("方木", activity.binding.tvModel.text.toString())
        // Granting image access first makes the album button start the picker at once.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.binding.tvGoPhotoAlbum.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val uri = Uri.parse("content://photos/1")
        // The shadow content resolver serves these three bytes for the URI, so the copy can be
        // checked byte for byte.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        val identify = shadowOf(activity).nextStartedActivity
        assertEquals(IdentifyResultActivity::class.java.name, identify.component!!.className)
        val path = identify.getStringExtra("path")!!
        // The copy lies under filesDir and holds exactly the picked bytes.
        assertTrue(path.startsWith(activity.filesDir.path))
        assertEquals(listOf<Byte>(1, 2, 3), File(path).readBytes().toList())
        assertEquals(方木, GsonUtils.fromJson(identify.getStringExtra("json"), Model::class.java))
    }

    @Test
    fun theSwitcherChangesTheModelAndTheShutterIsLockedUnpaid() {
        // Camera access is granted before the activity starts, so opening the camera needs no
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = start(方木)
        // the camera opens without asking for the microphone
        assertNull(shadowOf(activity).lastRequestedPermission)
        activity.binding.llModel.performClick()
        val dialog = Records.dialog(activity, "") as CountTypeSelectDialog
        val titles = dialog.requireView().findViewById<RecyclerView>(R.id.rvTitle)!!
        val models = dialog.requireView().findViewById<RecyclerView>(R.id.rvContent)!!
        // The dialog's height in dp (pixels divided by density, rounded) must be 400.
        assertEquals(400, Math.round(dialog.requireView().height / dialog.resources.displayMetrics.density))
        assertEquals(5, titles.childCount)
        assertTrue(models.childCount > 0)
        // The first model in the dialog's initial list is 钢管; picking it updates curModel and the
        // label.
        models.getChildAt(0).performClick()
        assertEquals(钢管, activity.curModel)
        assertEquals("钢管", activity.binding.tvModel.text.toString())

        // When unpaid, the shutter shows a toast and no capture starts.
        activity.binding.ivTakePicture.performClick()
        assertEquals("该功能需开通会员后使用", Records.lastToast())
        assertFalse(activity.binding.cameraView.isTakingPicture)

        // Each flash tap switches between TORCH and OFF.
        activity.binding.ivFlash.performClick()
        assertEquals(Flash.TORCH, activity.binding.cameraView.flash)
        activity.binding.ivFlash.performClick()
        assertEquals(Flash.OFF, activity.binding.cameraView.flash)
    }

    @Test
    fun generalRoundAndSquareShowTheirOwnIcons() {
        // createdFromResId gives the resource each drawable was loaded from.
        assertEquals(R.mipmap.image_generalround, shadowOf(start(通用圆形).binding.ivModel.drawable).createdFromResId)
        assertEquals(R.mipmap.image_generalsquare, shadowOf(start(通用方形).binding.ivModel.drawable).createdFromResId)
    }
}
