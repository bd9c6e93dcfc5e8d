// Replacement for the loading prompt of me.leefeng.promptlibrary (not served by the registry).
package me.leefeng.promptlibrary

import android.app.Activity
import android.app.ProgressDialog

class PromptDialog(private val activity: Activity) {

    private var dialog: ProgressDialog? = null

    fun showLoading(text: String) {
        dismissImmediately()
        dialog = ProgressDialog(activity).apply {
            setMessage(text)
            setCancelable(false)
            show()
        }
    }

    fun dismissImmediately() {
        dialog?.dismiss()
        dialog = null
    }
}
