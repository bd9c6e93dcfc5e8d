/*
 * Drives MainActivity's home fragment with records seeded through the Records helper, checking the
 * function grid, the newest-first record list, its empty state and which screen each entry starts.
 * The activity is built lazily on first use of home, so records added before that are present when
 * the fragment first loads. Started screens are read one at a time from the shadow activity's
 * queue.
 */
package com.lanrania.module_custom.ui

import android.Manifest
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrania.lib_base.dialog.PayDialog
import com.lanrania.module_custom.R
import com.lanrania.module_custom.Records
import com.lanrania.module_custom.model.homeList
import com.lanrania.module_custom.ui.activity.CountTypeSelectActivity
import com.lanrania.module_custom.ui.activity.DetailsActivity
import com.lanrania.module_custom.ui.activity.HistoryActivity
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.ui.vip.VipActivity
import org.ixdavex.privacyfriendlycameraruler.cameraruler.CameraActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

/** The 首页 tab: MainActivity's first screen. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Records are cleared before and after each test, so no test sees another's rows.
     */
    @Before
    fun setUp() = Records.clear()

    @After
    fun tearDown() {
        // Resets the VIP flag that the VIP test sets, so later tests start unpaid.
        UserInfoManger.setVipForTest(false)
        Records.clear()
    }

    /**
     * The activity is built on first access, so each test decides whether to seed records before
     * it exists.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity get() = controller.get()
    private val home get() = activity.supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment

    /**
     * nextStartedActivity removes the intent it returns, so each call checks the next start; the
     * !! throws when nothing was started.
     */
    private fun started(): String = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun homeShowsFunctionsAndRecordsNewestFirstAndOpensThem() {
        val older = Records.add(modelId = 1, count = 5, createTime = 1_000_000)
        Records.add(modelId = 8, count = 9, createTime = 90_000_000)
        val b = home.binding
        // The list fills after setup, so the test waits for both rows before reading them.
        Records.waitFor { b.rvContent.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, b.tvNoData.visibility)
        assertEquals(4, (b.rvFun.layoutManager as GridLayoutManager).spanCount)
        assertEquals(homeList, Records.rows(b.rvFun).map { Records.text(it, R.id.tvFunc) })
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val rows = Records.rows(b.rvContent)
        // Newest first: 90 000 000 ms sorts above 1 000 000 ms; both use the default time zone, so
        // the check holds wherever it runs.
        assertEquals(listOf(format.format(90_000_000L), format.format(1_000_000L)), rows.map { Records.text(it, R.id.tvTime) })

        // rows[1] is the older record, so the details intent must carry its id.
        rows[1].performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals(older, details.getIntExtra("count_result_id", -1))
        b.tvCatAll.performClick()
        assertEquals(HistoryActivity::class.java.name, started())
    }

    @Test
    fun noRecordsShowsNoDataAndTheListReloadsOnResume() {
        val b = home.binding
        Records.waitFor { b.tvNoData.visibility == View.VISIBLE }
        Records.add(modelId = 2, count = 40, createTime = 1000)
        // Pausing and resuming makes the fragment reload the list, which picks up the record added
        // after the first, empty load.
        controller.pause().resume()
        Records.waitFor { b.rvContent.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, b.tvNoData.visibility)
    }

    @Test
    fun unpaidEntriesAskForAPurchaseWhoseConfirmOpensVip() {
        val b = home.binding
        assertEquals(View.VISIBLE, b.ivGoVip.visibility)
        // Each dialog must be gone before the next click, or single() would find two.
        for (entry in listOf(b.iv1, b.iv2)) {
            entry.performClick()
            Records.waitFor { home.childFragmentManager.fragments.any { it is PayDialog } }
            val dialog = home.childFragmentManager.fragments.filterIsInstance<PayDialog>().single()
            (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Records.waitFor { home.childFragmentManager.fragments.isEmpty() }
            assertEquals(VipActivity::class.java.name, started())
        }
        b.ivGoVip.performClick()
        assertEquals(VipActivity::class.java.name, started())
    }

    @Test
    fun vipOpensCountTypeChoiceAndCameraRulerAndHidesTheVipEntry() {
        UserInfoManger.setVipForTest(true)
        val b = home.binding
        // The VIP entry is INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, b.ivGoVip.visibility)
        b.iv1.performClick()
        assertEquals(CountTypeSelectActivity::class.java.name, started())
        b.iv2.performClick()
        assertEquals(CameraActivity::class.java.name, started())
    }

    @Test
    fun aFunctionOpensTheCameraRulerWithItsTypeOnceCameraIsAllowed() {
        // With camera access granted, the click starts the camera at once instead of asking.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        Records.rows(home.binding.rvFun)[2].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component!!.className)
        assertEquals(homeList[2], intent.getStringExtra("func_type"))
    }
}
