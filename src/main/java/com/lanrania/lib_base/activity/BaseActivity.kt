/*
 * Fixes the setup order for a screen: onCreate builds binding, sets its root as content, then
 * calls initView and initData, so both can use binding. Reading binding before onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.lanrania.lib_base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** A screen shown through its view binding: createViewBinding(), then initView() and initData(). */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun createViewBinding(): VB

    abstract fun initView()

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        initView()
        initData()
    }
}
