/*
 * Checks MainActivity's two tabs and how selection moves between them, and that a generated view
 * binding inflates its layout with the application's inflater.
 */
package com.lanrania.module_custom.ui

import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lanrania.module_custom.R
import com.lanrania.moduledev.databinding.JunkComLanraniaWwkcUiXqaotdb29ActivityQoxrrb1Binding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithTwoTabsAndSwitchesTheSelectedOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.findViewById<TextView>(R.id.tab_home)!!
        val tool = activity.findViewById<TextView>(R.id.tab_tool)!!
        assertEquals("首页", home.text.toString())
        assertEquals("工具", tool.text.toString())
        // The home tab starts selected; a click moves the selection, so only one tab is selected
        // at a time.
        assertTrue(home.isSelected)
        tool.performClick()
        assertTrue(tool.isSelected)
        assertFalse(home.isSelected)
    }

    @Test
    fun junkBindingInflatesItsLayoutAndFindsItsTextView() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = JunkComLanraniaWwkcUiXqaotdb29ActivityQoxrrb1Binding.inflate(inflater)
        assertEquals(com.lanrania.moduledev.R.id.tv_text_witszn, binding.tvTextWitszn.id)
        // indexOfChild finds only direct children, so the text view must sit right under the root.
        assertTrue(binding.root.indexOfChild(binding.tvTextWitszn) >= 0)
    }
}
