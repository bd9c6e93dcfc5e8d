/*
 * Opens MainActivity's tool tab and checks each tool entry. When unpaid, a click shows a pay
 * dialog whose confirm starts VipActivity. When paid, it starts the tool's screen or, for the two
 * recognition tools, a photo picker whose result is forwarded to RecognizeActivity. JUnit builds a
 * new instance per test, so every test gets its own activity, and the VIP flag is reset after
 * each.
 */
package com.lanrania.module_custom.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lanrania.module_custom.R
import com.lanrania.module_custom.databinding.FragmentToolLayoutBinding
import com.lanrania.module_custom.ui.activity.ProtractorActivity
import com.lanrania.module_custom.ui.activity.ZnzActivity
import com.renbera.function_4.DecibelActivity
import com.renbera.scan.RecognizeActivity
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.ui.vip.VipActivity
import eu.ixleza.app.heartbeat.HeartActivity
import org.ixdavex.privacyfriendlycameraruler.screenruler.RulerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.graphics.Rect
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.woheller69.level.LevelActivity

@RunWith(RobolectricTestRunner::class)
class ToolFragmentTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun unpay() = UserInfoManger.setVipForTest(false)

    /**
     * The tab click commits the fragment on the main looper, so idling is needed before the
     * container holds ToolFragment.
     */
    private fun toolTab(): FragmentToolLayoutBinding {
        activity.findViewById<View>(R.id.tab_tool)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_container) as ToolFragment
        return fragment.binding
    }

    /**
     * Returns null when nothing was started; each call consumes one start from the queue.
     */
    private fun nextStarted(): Class<*>? =
        shadowOf(activity).nextStartedActivity?.component?.className?.let { Class.forName(it) }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun unpaidToolsShowThePayDialogWhoseConfirmOpensThePurchaseScreen() {
        val binding = toolTab()
        assertEquals(View.VISIBLE, binding.ivGoVip.visibility)
        // the whole badge shows, none of it cut off by the padding (xxhdpi: the title is shorter than the badge)
        val shown = Rect()
        // getGlobalVisibleRect returns false when no part is shown; equal heights mean no row of
        // the badge is clipped.
        assertTrue(binding.ivGoVip.getGlobalVisibleRect(shown))
        assertEquals(binding.ivGoVip.height, shown.height())
        listOf(binding.iv1, binding.iv4, binding.iv8).forEach { tool ->
            tool.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // An unpaid tool starts nothing until its dialog is confirmed.
            assertNull(nextStarted())
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(VipActivity::class.java, nextStarted())
        }
        binding.ivGoVip.performClick()
        assertEquals(VipActivity::class.java, nextStarted())
    }

    @Test
    fun paidToolsOpenTheirScreens() {
        UserInfoManger.setVipForTest(true)
        // Both permissions are granted, so the camera and audio tools start their screens without
        // a permission request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val binding = toolTab()
        assertEquals(View.INVISIBLE, binding.ivGoVip.visibility)
        // mapOf keeps insertion order, so the clicks run iv1 to iv6 and each start is checked
        // right after its click.
        mapOf(
            binding.iv1 to RulerActivity::class.java, binding.iv2 to ProtractorActivity::class.java,
            binding.iv3 to HeartActivity::class.java, binding.iv4 to ZnzActivity::class.java,
            binding.iv5 to DecibelActivity::class.java, binding.iv6 to LevelActivity::class.java,
        ).forEach { (tool, screen) ->
            tool.performClick()
            assertEquals(screen, nextStarted())
        }
    }

    @Test
    fun recognitionToolsOpenRecognizeWithThePickedPhoto() {
        UserInfoManger.setVipForTest(true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val binding = toolTab()
        listOf(binding.iv7 to RecognizeActivity.TEXT_RECOGNIZE, binding.iv8 to RecognizeActivity.THINGS_RECOGNIZE)
            .forEach { (tool, type) ->
                tool.performClick()
                // The picker is started for a result; feeding back RESULT_OK with a content URI
                // must start RecognizeActivity with that tool's type and the same URI.
                val picker = shadowOf(activity).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
                val photo = Uri.parse("content://photos/$type")
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
                val recognize = shadowOf(activity).nextStartedActivity
                assertEquals(RecognizeActivity::class.java.name, recognize.component!!.className)
                assertEquals(type, recognize.getIntExtra("type", -1))
                assertEquals(photo, recognize.getParcelableExtra("uri", Uri::class.java))
            }
    }
}
