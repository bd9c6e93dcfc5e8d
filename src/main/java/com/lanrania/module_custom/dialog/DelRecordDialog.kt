/*
 * Asks for a yes or no in a dialog. Both buttons dismiss it first and then report the choice to
 * the listener set by setDialogListener; without a listener they only dismiss. onStart fixes the
 * window width.
 */
package com.lanrania.module_custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lanrania.module_custom.databinding.DialogDelRecordLayoutBinding

/** Asks before a count record is deleted. */
class DelRecordDialog : DialogFragment() {

    interface DialogListener {
        fun confirm()
        fun cancel()
    }

    private var listener: DialogListener? = null

    /**
     * Returns this so the call can be chained before show.
     */
    fun setDialogListener(listener: DialogListener): DelRecordDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDelRecordLayoutBinding.inflate(inflater, container, false)
        binding.tvCancel.setOnClickListener {
            dismiss()
            listener?.cancel()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            listener?.confirm()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The view is inflated without a parent, which drops its layout's 280dp width, so the
        // window gives it that width inside the insets of its background.
        dialog?.window?.run {
            // At density 3, for example, the width is 840 px plus the left and right padding of
            // the window background.
            setLayout((280 * resources.displayMetrics.density).toInt() + decorView.paddingLeft + decorView.paddingRight, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
