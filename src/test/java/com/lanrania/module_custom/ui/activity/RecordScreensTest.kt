/*
 * Seeds records through the Records helper and opens DetailsActivity by record id, or
 * HistoryActivity. It checks the count with its model's unit, the picture, remark editing, the
 * delete confirmation, the newest-first history list and the unit lookup by model id. Tests wait
 * until the activity's data is set before reading its views.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanrania.module_custom.R
import com.lanrania.module_custom.Records
import com.lanrania.module_custom.model.getUnitByModelId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Record details and history, as the home list and 查看全部 open them. */
@RunWith(RobolectricTestRunner::class)
class RecordScreensTest {

    @Before
    fun setUp() = Records.clear()

    @After
    fun tearDown() = Records.clear()

    /**
     * Opens details for the given record id through the count_result_id extra, the same extra the
     * home and history lists send.
     */
    private fun details(id: Int) = Robolectric.buildActivity(
        DetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("count_result_id", id)
    ).setup().get()

    @Test
    fun detailsShowCountWithUnitPictureAndRemarks() {
        val id = Records.add(modelId = 8, count = 12, createTime = 1000, remarks = "三号仓")
        val activity = details(id)
        Records.waitFor { activity.data != null }
        // Model 8's unit follows the count: 12 gives "12卷".
        assertEquals("12卷", activity.binding.tvNumber.text.toString())
        assertNotNull(activity.binding.ivContent.drawable)
        // Stored remarks show after a "备注:" line; without remarks the line is GONE.
        assertEquals("备注:\n三号仓", activity.binding.tvRemarksShow.text.toString())
        assertEquals(View.VISIBLE, activity.binding.tvRemarksShow.visibility)
    }

    @Test
    fun detailsEditRemarksSavesAndEmptyTextIsRefused() {
        val id = Records.add(modelId = 79, count = 3, createTime = 1000)
        val activity = details(id)
        Records.waitFor { activity.data != null }
        assertEquals(View.GONE, activity.binding.tvRemarksShow.visibility)

        activity.binding.tvRemarks.performClick()
        var dialog = Records.dialog(activity, "edit_remarks")
        // The dialog width is read back in dp: 300 here, 280 for the delete dialog.
        assertEquals(300, Records.shownWidthDp(dialog))
        // Saving the untouched, empty field is refused with a toast, and nothing is shown.
        dialog.requireView().findViewById<TextView>(R.id.tvSave)!!.performClick()
        assertEquals("备注不能为空", Records.lastToast())
        assertEquals(View.GONE, activity.binding.tvRemarksShow.visibility)

        activity.binding.tvRemarks.performClick()
        dialog = Records.dialog(activity, "edit_remarks")
        dialog.requireView().findViewById<EditText>(R.id.edContent)!!.setText("东栏")
        // The counter shows the field's length: "东栏" has two characters, so it reads "2字".
        assertEquals("2字", dialog.requireView().findViewById<TextView>(R.id.tvSize)!!.text.toString())
        dialog.requireView().findViewById<TextView>(R.id.tvSave)!!.performClick()
        assertEquals("备注:\n东栏", activity.binding.tvRemarksShow.text.toString())
        // The shown text changes at once; the test waits for the stored remark.
        Records.waitFor { Records.all().single().remarks == "东栏" }
    }

    @Test
    fun detailsDeleteAsksFirstThenRemovesAndCloses() {
        val id = Records.add(modelId = 1, count = 5, createTime = 1000)
        val activity = details(id)
        Records.waitFor { activity.data != null }

        activity.binding.tvDel.performClick()
        val dialog = Records.dialog(activity, "del_record")
        assertEquals(280, Records.shownWidthDp(dialog))
        // Cancel closes only the dialog: the screen stays open and the record stays stored.
        dialog.requireView().findViewById<TextView>(R.id.tvCancel)!!.performClick()
        assertFalse(activity.isFinishing)
        assertEquals(1, Records.all().size)

        activity.binding.tvDel.performClick()
        Records.dialog(activity, "del_record").requireView().findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        // Confirm deletes the record and then finishes the screen, so the test waits on finishing.
        Records.waitFor { activity.isFinishing }
        assertTrue(Records.all().isEmpty())
    }

    @Test
    fun historyListsRecordsNewestFirstAndOpensDetails() {
        Records.add(modelId = 1, count = 5, createTime = 1000)
        val newest = Records.add(modelId = 48, count = 300, createTime = 3000)
        Records.add(modelId = 79, count = 7, createTime = 2000)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = activity.binding.rvContent
        Records.waitFor { list.adapter!!.itemCount == 3 }
        val rows = Records.rows(list)
        // Records are sorted by createTime descending: 3000, 2000, 1000 give 300粒 (model 48), 7头
        // (model 79) and 5根 (model 1).
        assertEquals(listOf("300粒", "7头", "5根"), rows.map { Records.text(it, R.id.tvNumber) })

        rows[0].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, started.component!!.className)
        // The first row is the newest record, so its id goes to DetailsActivity.
        assertEquals(newest, started.getIntExtra("count_result_id", -1))
    }

    @Test
    fun unitLookupFallsBackToRoot() {
        // Model ids 75, 5 and 202 must resolve to these units.
        assertEquals("粒", getUnitByModelId(75))
        assertEquals("套", getUnitByModelId(5))
        assertEquals("根", getUnitByModelId(202))
    }
}
