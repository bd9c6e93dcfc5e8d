/*
 * Adds a view model and a loading dialog driven by the model's loadingText. Each emitted text
 * replaces the dialog with a new non-cancellable one, and a null text only closes it.
 */
package com.lanrania.lib_base.activity

import android.app.ProgressDialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.lanrania.lib_base.viewmodel.BaseViewModel

/** A BaseActivity with its view model; shows a loading dialog with the model's text while it asks for one. */
abstract class MVVMBaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VB>() {

    lateinit var model: VM

    private var loadingDialog: ProgressDialog? = null

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so model is ready when BaseActivity.onCreate runs
        // initView and initData.
        model = createViewModel()
        model.loadingText.observe(this) { text ->
            loadingDialog?.dismiss()
            loadingDialog = text?.let {
                ProgressDialog(this).apply {
                    setMessage(it)
                    setCancelable(false)
                    show()
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Closes a dialog that is still open when the screen ends.
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
