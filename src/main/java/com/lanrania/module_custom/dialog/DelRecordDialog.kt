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
}
