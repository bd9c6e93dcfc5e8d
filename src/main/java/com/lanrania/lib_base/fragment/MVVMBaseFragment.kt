/*
 * Gives fragments a fixed setup order. onCreateView builds the binding through createViewBinding
 * and returns its root, then onViewCreated creates the view model and calls initView and initData
 * in that order, so both hooks can use the binding and the model.
 */
package com.lanrania.lib_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanrania.lib_base.viewmodel.BaseViewModel

/** A fragment shown through its view binding, with its view model: initView(root), then initData(). */
abstract class MVVMBaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var model: VM

    lateinit var binding: VB

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView(containerView: View)

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No inflater or container is passed on, so each subclass inflates its binding by itself.
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = createViewModel()
        initView(view)
        initData()
    }
}
