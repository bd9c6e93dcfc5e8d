// Replacement for the list adapter of com.fenghuajueli.libbasecoreui (not served by the registry):
// a RecyclerView adapter whose rows are view bindings, set up with bindAdapter { ... }.
package com.fenghuajueli.libbasecoreui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : RecyclerView.Adapter<ViewBindAdapter.Holder<VB>>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /** The layout manager that bindAdapter gives the list; a vertical list when none is set. */
    var layoutManger: RecyclerView.LayoutManager? = null

    private var bindView: ((VB, T, Int) -> Unit)? = null
    private var itemClick: ((VB, T, Int) -> Unit)? = null
    private val items = mutableListOf<T>()

    fun onBindView(block: (binding: VB, item: T, position: Int) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (binding: VB, item: T, position: Int) -> Unit) {
        itemClick = block
    }

    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> {
        val holder = Holder(inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClick?.invoke(holder.binding, items[position], position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        bindView?.invoke(holder.binding, items[position], position)
    }
}

/** Sets up a [ViewBindAdapter] whose rows inflate [VB] and puts it and its layout manager on this list. */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(block: ViewBindAdapter<T, VB>.() -> Unit): ViewBindAdapter<T, VB> {
    val inflate = VB::class.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    val adapter = ViewBindAdapter<T, VB> { inflater, parent, attach -> inflate.invoke(null, inflater, parent, attach) as VB }
    adapter.block()
    layoutManager = adapter.layoutManger ?: LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}
