/*
 * Builds its AlertDialog in onCreateDialog; the positive button calls the listener's confirm and
 * the negative one only closes. setDialogListener returns the dialog for chaining. The listener is
 * a plain field, so a dialog the system recreates has none and its positive button does nothing.
 */
package com.lanrania.lib_base.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Tells that a function needs a purchase; confirming hands over to the listener (the purchase screen). */
class PayDialog : DialogFragment() {

    interface DialogListener {
        fun confirm()
    }

    private var listener: DialogListener? = null

    fun setDialogListener(listener: DialogListener): PayDialog {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("开通会员")
            .setMessage("该功能需开通会员后使用")
            .setPositiveButton("去开通") { _, _ -> listener?.confirm() }
            .setNegativeButton("取消", null)
            .create()
}
