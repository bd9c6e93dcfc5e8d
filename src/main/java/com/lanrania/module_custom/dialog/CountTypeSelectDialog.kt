/*
 * Shows the categories and their models in a dialog, using the same bindCountTypes that
 * CountTypeSelectActivity uses. onCreateView inflates the layout and wires the two lists; on a tap
 * it dismisses the dialog before passing the model to the listener. onStart then sizes the window.
 * The listener lives only in a field set by setDialogListener, so it has to be set before the
 * dialog is shown, and a dialog recreated by the system has none, so a tap there only dismisses
 * it.
 */
package com.lanrania.module_custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.seldenix.open.count.model.Model
import com.fenghuajueli.libbasecoreui.recycler.ViewBindAdapter
import com.fenghuajueli.libbasecoreui.recycler.bindAdapter
import com.lanrania.module_custom.databinding.DialogCountTypeSelectLayoutBinding
import com.lanrania.module_custom.databinding.ItemFuncLayoutBinding
import com.lanrania.module_custom.databinding.ItemTypeSelectTitleLayoutBinding
import com.lanrania.module_custom.model.getIconResByTitle
import com.lanrania.module_custom.model.jzlxList
import com.lanrania.module_custom.model.nyyzList
import com.lanrania.module_custom.model.shjsList
import com.lanrania.module_custom.model.tyjsList
import com.lanrania.module_custom.model.yljkList

/** The choice of what to count, as a dialog: a category, then one of its models. */
class CountTypeSelectDialog : DialogFragment() {

    interface DialogListener {
        fun click(model: Model)
    }

    private var listener: DialogListener? = null

    /**
     * Returns this so the call can be chained before show.
     */
    fun setDialogListener(listener: DialogListener): CountTypeSelectDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCountTypeSelectLayoutBinding.inflate(inflater, container, false)
        bindCountTypes(binding.rvTitle, binding.rvContent) {
            // Dismisses first, so the listener runs with the dialog already closing.
            dismiss()
            listener?.click(it)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The view is inflated without a parent, which drops its layout's 400dp height, so the
        // window gives it that height inside the insets of its background.
        dialog?.window?.run {
            // At density 2.75 with no padding this gives 1100 px; toInt drops any fraction.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (400 * resources.displayMetrics.density).toInt() + decorView.paddingTop + decorView.paddingBottom)
        }
    }
}

/** The model categories of ModelRes.kt under their titles. */
internal val countTypes: List<Pair<String, List<Model>>> = listOf(
    "建筑类型" to jzlxList, "通用计数" to tyjsList, "生活计数" to shjsList, "医疗健康" to yljkList, "农业养殖" to nyyzList,
)

/** Shows the categories in [rvTitle] and the chosen category's models in [rvContent]; a tapped model goes to [onClick]. */
internal fun bindCountTypes(rvTitle: RecyclerView, rvContent: RecyclerView, onClick: (Model) -> Unit) {
    // Three-column grid whose list is replaced each time a category is tapped.
    val models: ViewBindAdapter<Model, ItemFuncLayoutBinding> = rvContent.bindAdapter {
        layoutManger = GridLayoutManager(rvContent.context, 3)
        onBindView { binding, model, _ ->
            binding.tvFunc.text = model.title
            // The icon is looked up by title; when none is found, setImageResource is not called.
            getIconResByTitle(model.title)?.let { binding.ivFunc.setImageResource(it) }
        }
        onItemClick { _, model, _ -> onClick(model) }
    }
    // Index of the highlighted category, shared by the title binder and the click handler; it
    // starts at the first category.
    var selected = 0
    // lateinit because the click handler refers to this adapter before bindAdapter has returned
    // it.
    lateinit var titles: ViewBindAdapter<Pair<String, List<Model>>, ItemTypeSelectTitleLayoutBinding>
    titles = rvTitle.bindAdapter {
        onBindView { binding, type, position ->
            binding.tvTitle.text = type.first
            binding.tvTitle.isSelected = position == selected
        }
        onItemClick { _, type, position ->
            selected = position
            // Rebinds every title, so the old one loses its selected state and the new one gains
            // it.
            titles.notifyDataSetChanged()
            // Tapping position 2, for example, sets selected to 2 and shows shjsList.
            models.submitList(type.second)
        }
    }
    titles.submitList(countTypes)
    // The models start from countTypes[0], jzlxList, to match the initial selected value of 0.
    models.submitList(countTypes[selected].second)
}
