/*
 * Follows IdentifyResultActivity from a stored photo and a model to the counting SDK's screen. It
 * then feeds the count back through PtCount's callback and checks the shown number, the saved
 * record and remark editing.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.activity.PtMainBodyActivity
import com.blankj.utilcode.util.GsonUtils
import com.lanrania.module_custom.R
import com.lanrania.module_custom.Records
import com.lanrania.module_custom.model.方木
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IdentifyResultActivityTest {

    @Test
    fun theSdkResultIsShownStoredAndItsRemarksEdited() {
        // There is no @Before here, so records are cleared first for single() to see only this
        // run's record.
        Records.clear()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.filesDir, "photo.jpg")
        // Writes a real 40×30 JPEG at the path the activity is given.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val intent = Intent(app, IdentifyResultActivity::class.java).putExtra("path", photo.path).putExtra("json", GsonUtils.toJson(方木))
        val activity = Robolectric.buildActivity(IdentifyResultActivity::class.java, intent).setup().get()
        // Setup starts PtMainBodyActivity at once.
        assertEquals(PtMainBodyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the SDK's result screen hands the count back
        PtCount.countCallback!!.onCountCall(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 42)
        // The count is shown with the model's unit after it: 42 gives "42根".
        assertEquals("42根", activity.binding.tvNumber.text.toString())
        // The record is saved after the callback; the test waits until data is set before reading
        // the store.
        Records.waitFor { activity.data != null }
        val record = Records.all().single()
        assertEquals(方木.id, record.modelId)
        assertEquals(42, record.count)

        activity.binding.tvRemarks.performClick()
        var dialog = Records.dialog(activity, "edit_remarks").requireView()
        dialog.findViewById<EditText>(R.id.edContent)!!.setText("A区")
        dialog.findViewById<TextView>(R.id.tvSave)!!.performClick()
        assertEquals("A区", activity.binding.tvRemarksShow.text.toString())
        Records.waitFor { Records.all().single().remarks == "A区" }

        activity.binding.tvRemarks.performClick()
        dialog = Records.dialog(activity, "edit_remarks").requireView()
        // Saving an empty remark is refused with a toast, and the remark line is then GONE.
        dialog.findViewById<EditText>(R.id.edContent)!!.setText("")
        dialog.findViewById<TextView>(R.id.tvSave)!!.performClick()
        assertEquals("备注不能为空", Records.lastToast())
        assertEquals(View.GONE, activity.binding.tvRemarksShow.visibility)

        activity.binding.tvReset.performClick()
        assertTrue(activity.isFinishing)
    }
}
