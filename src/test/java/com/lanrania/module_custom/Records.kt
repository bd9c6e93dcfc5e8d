/*
 * Seeds and inspects count records through the app's Room database singleton, wrapping calls in
 * runBlocking so tests see the results synchronously. It also lays out lists, finds dialogs by tag
 * and reads toasts. Helpers that look at the UI idle the main looper first, so posted work,
 * fragment transactions and toasts are in place before they read.
 */
package com.lanrania.module_custom

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lanrania.module_custom.entity.CountResultEntity
import com.lanrania.module_custom.room.CountResultDb
import com.lanrania.module_custom.utils.BitmapConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Test helpers: count records in the app's database, and waiting for work that ends on the main thread. */
object Records {

    /**
     * Runs on Dispatchers.IO, so the tables are cleared off the test's own thread.
     */
    fun clear() = runBlocking(Dispatchers.IO) { CountResultDb.instance.clearAllTables() }

    fun add(modelId: Int, count: Int, createTime: Long, remarks: String = ""): Int = runBlocking {
        // Each record gets the Base64 form of a blank 8 by 8 bitmap as its picture.
        val picture = BitmapConvertUtils.convertImageToBase64(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))!!
        // Returns the row id that insert hands back, narrowed to an Int.
        CountResultDb.instance.dao()
            .insert(CountResultEntity(modelId = modelId, count = count, remarks = remarks, picBase64 = picture, createTime = createTime))
            .toInt()
    }

    fun all(): List<CountResultEntity> = runBlocking { CountResultDb.instance.dao().queryAllList() }

    /** Runs the main looper until [done] holds (database work runs on other threads). */
    fun waitFor(done: () -> Boolean) {
        // At most 500 rounds with a 10 ms sleep each, about 5 s, then the test fails with "timed
        // out". done is checked after each idle, so work already posted runs first.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** Lays [list] out on a large screen and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        ShadowLooper.idleMainLooper()
        // Exact 1080 by 4000 pixel specs followed by layout make the list create and bind its
        // rows; only rows that fit are returned, as child views in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun text(row: View, id: Int): String = row.findViewById<TextView>(id)!!.text.toString()

    fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
        ShadowLooper.idleMainLooper()
        // Idling first lets a pending fragment transaction commit; the cast fails the test if no
        // fragment has the tag.
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** The width of the dialog's view as its window lays it out, in dp. */
    fun shownWidthDp(dialog: DialogFragment): Int =
        Math.round(dialog.requireView().width / dialog.resources.displayMetrics.density)

    /** The text of the latest toast, whether it carries its text or shows it in its own view. */
    fun lastToast(): String? {
        ShadowLooper.idleMainLooper()
        val toast = ShadowToast.getLatestToast() ?: return null
        // Falls back to searching the toast's own view when the shadow has no text or only an
        // empty one.
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: findText(toast.view)
    }

    /**
     * Searches depth first and returns the text of the first TextView it finds, or null when there
     * is none.
     */
    private fun findText(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it)) }
        else -> null
    }
}
