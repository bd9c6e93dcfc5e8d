/*
 * Edits remarks text in a dialog. The editor starts with the given text, and a counter below it
 * shows the current length. Save dismisses the dialog and hands the editor's text to the listener;
 * cancel dismisses it and reports only the cancel. onStart fixes the window width.
 */
package com.lanrania.module_custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import com.lanrania.module_custom.databinding.DialogEditRemarksLayoutBinding

/** Edits the remarks of a count record, starting from [remarks]; the listener decides what a save does. */
class EditRemarksDialog(private val remarks: String = "") : DialogFragment() {

    interface DialogListener {
        fun save(content: String)
        fun cancel()
    }

    private var listener: DialogListener? = null

    fun setDialogListener(listener: DialogListener): EditRemarksDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogEditRemarksLayoutBinding.inflate(inflater, container, false)
        // The watcher is added before setText, so the counter shows the initial length too, for
        // example 12字 for a 12-character remark.
        binding.edContent.doAfterTextChanged { binding.tvSize.text = "${it?.length ?: 0}字" }
        binding.edContent.setText(remarks)
        binding.tvCancel.setOnClickListener {
            dismiss()
            listener?.cancel()
        }
        binding.tvSave.setOnClickListener {
            dismiss()
            // The text is read at tap time from the binding the lambda holds; it may be empty.
            listener?.save(binding.edContent.text.toString())
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The view is inflated without a parent, which drops its layout's 300dp width, so the
        // window gives it that width inside the insets of its background.
        dialog?.window?.run {
            // At density 2 this is 600 px plus the horizontal padding of the window background.
            setLayout((300 * resources.displayMetrics.density).toInt() + decorView.paddingLeft + decorView.paddingRight, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
