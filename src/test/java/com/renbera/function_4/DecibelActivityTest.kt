/*
 * Robolectric tests feed ShadowAudioRecord a synthetic square wave and check how DecibelActivity
 * and DecibelDetector turn it into a level: in the text, on the gauge and from getDecibelLevel.
 * The source reads the amplitude field at every buffer fill, so changing the field between looper
 * advances changes the next reading. feed must install the source before recording starts. clear
 * removes it after every test so that no source carries over into the next one.
 */
package com.renbera.function_4

import android.Manifest
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.dyzs.compassservant.CompassServant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DecibelActivityTest {

    /** Feeds a square wave of this amplitude, whose RMS is the amplitude. */
    private var amplitude = 0

    /**
     * Fills the whole requested range and reports all of it as read, so every read returns a full
     * buffer of alternating +a and -a samples.
     */
    private fun feed() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (if (i % 2 == 0) amplitude else -amplitude).toShort()
            return sizeInShorts
        }
    })

    @After
    fun clear() = ShadowAudioRecord.clearSource()

    @Test
    fun recordsAndShowsTheLevelEvery100msAndToggles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        amplitude = 5000
        feed()
        val activity = Robolectric.buildActivity(DecibelActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.decibel_text)!!
        val button = activity.findViewById<Button>(R.id.start_stop_button)!!
        val gauge = activity.findViewById<CompassServant>(R.id.compass_servant)!!
        // One 100 ms step of the main looper lets the activity's periodic update run once.
        // Amplitude 5000 shows 73 dB, and full scale (32767) shows 90.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("当前分贝: 73 dB", text.text.toString())
        assertEquals("停止检测", button.text.toString())
        amplitude = 32767
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("当前分贝: 90 dB", text.text.toString())
        // mLastValue is private, so it is read by reflection to check that the gauge received the
        // same 90.
        val lastValue = CompassServant::class.java.getDeclaredField("mLastValue").apply { isAccessible = true }
        assertEquals(90f, lastValue.getFloat(gauge))

        // Each click flips recording and the button label, and shows a toast naming the new state.
        button.performClick()
        assertEquals("开始检测", button.text.toString())
        assertEquals("分贝检测已停止", ShadowToast.getTextOfLatestToast())
        button.performClick()
        assertEquals("停止检测", button.text.toString())
        assertEquals("分贝检测已开始", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutThePermissionItSaysSo() {
        // RECORD_AUDIO is never granted here, so setup ends with the permission toast and the
        // button keeps its start label.
        val activity = Robolectric.buildActivity(DecibelActivity::class.java).setup().get()
        assertEquals("请先授予录音权限", ShadowToast.getTextOfLatestToast())
        assertEquals("开始检测", activity.findViewById<Button>(R.id.start_stop_button)!!.text.toString())
    }

    @Test
    fun decibelFromRmsIsClampedToZero() {
        feed()
        val detector = DecibelDetector()
        // Before startRecording the level reads exactly 0.
        assertEquals(0.0, detector.getDecibelLevel(), 0.0)
        detector.startRecording()
        // Full scale reads 90, and a tenth of it (3277) reads 70, 20 dB lower. Amplitude 1 would
        // come out just below zero and silence has no finite level, so both are clamped to 0.
        for ((a, db) in listOf(0 to 0.0, 1 to 0.0, 3277 to 70.0, 32767 to 90.0)) {
            amplitude = a
            assertEquals("$a", db, detector.getDecibelLevel(), 0.01)
        }
        // After stopping, the level falls back to 0 instead of keeping the last reading.
        detector.stopRecording()
        assertFalse(detector.isRecording())
        assertEquals(0.0, detector.getDecibelLevel(), 0.0)
    }
}
