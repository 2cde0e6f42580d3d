/*
 * Inflates the view through the subclass's getBinding in onCreateView and returns its root, so
 * binding is set only from onCreateView on and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.quadetor.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 描      述：baseapp-直接绑定的Fragment, 通过泛型(viewbinding传值)
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {
    lateinit var binding: VB

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getBinding(inflater, container)
        return binding.root
    }
}
