/*
 * Switches between the home and tool screens. Each tab click calls show with its index, which
 * marks the selected tab and replaces the fragment in main_container within one transaction. The
 * selected index is saved in the state bundle. On recreation only the tab highlight is set again,
 * while the fragment manager brings back the fragment itself.
 */
package com.lanrania.module_custom.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat.requireViewById
import androidx.fragment.app.Fragment
import com.lanrania.module_custom.R

/** The launcher: the app's two main screens under the tab buttons 首页 and 工具, one shown at a time. */
class MainActivity : AppCompatActivity() {

    // One screen per tab; a tab without a screen shows nothing.
    private val screens: List<() -> Fragment?> = listOf({ HomeFragment() }, { ToolFragment() })

    /**
     * Lazy, since the views exist only after setContentView; index 0 is home and 1 is tool,
     * matching screens.
     */
    private val tabs by lazy { listOf<TextView>(requireViewById(this, R.id.tab_home), requireViewById(this, R.id.tab_tool)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_tabs)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { show(index) } }
        // On a first start this shows tab 0 and creates its fragment; after recreation it uses the
        // saved index without a new transaction.
        show(savedInstanceState?.getInt(KEY_TAB) ?: 0, savedInstanceState == null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // indexOfFirst gives -1 when no tab is selected, and on restore that highlights none.
        outState.putInt(KEY_TAB, tabs.indexOfFirst { it.isSelected })
    }

    private fun show(index: Int, create: Boolean = true) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        if (!create) return
        val transaction = supportFragmentManager.beginTransaction()
        // The current fragment is removed in the same transaction, so the container holds only one
        // screen.
        supportFragmentManager.findFragmentById(R.id.main_container)?.let { transaction.remove(it) }
        // A new fragment is built on every click, even for the tab already shown.
        screens[index]()?.let { transaction.add(R.id.main_container, it) }
        transaction.commit()
    }

    private companion object {
        const val KEY_TAB = "tab"
    }
}
