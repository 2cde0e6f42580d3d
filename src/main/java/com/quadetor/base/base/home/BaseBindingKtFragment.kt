/*
 * Fragment base that inflates its view through a ViewBinding supplied by the subclass and returns
 * the binding's root as the fragment's view.
 */
package com.quadetor.base.base.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 描      述：baseapp-直接绑定的Fragment（不带 BaseFragment 的加载回调），通过泛型(viewbinding传值)
 */
abstract class BaseBindingKtFragment<VB : ViewBinding> : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws, and nothing here clears it when the
     * view is destroyed.
     */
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
