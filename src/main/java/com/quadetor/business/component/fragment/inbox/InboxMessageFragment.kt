/*
 * Shows the message tab; loading data only sets the layout to its loading state and then straight
 * to its empty state, with no request in between.
 */
package com.quadetor.business.component.fragment.inbox

import android.view.LayoutInflater
import android.view.ViewGroup

import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.business.databinding.FragmentInboxLayoutBinding

/**
 * 消息tab界面
 */
class InboxMessageFragment : BaseBindingFragment<FragmentInboxLayoutBinding>() {

    override fun loadData() {
        with(binding) {
            smartLayout.showLoading()
            // Called right after showLoading, so the empty state replaces loading at once.
            smartLayout.showEmpty()
        }
    }

    override fun getBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentInboxLayoutBinding.inflate(inflater)

    companion object {
        fun newInstance(): InboxMessageFragment {
            return InboxMessageFragment()
        }
    }
}
