/*
 * Shows the notification tab as a list fed by InboxNotificationViewModel. loadData starts a first
 * request, attaches a new adapter, and hooks one NotificationListener each to load-more and
 * pull-to-refresh. Those listeners reach back into this fragment's public viewModel and binding.
 * Results come back through three LiveData streams, each handed to InboxNotificationCallback with
 * its own mode number.
 */
package com.quadetor.business.component.fragment.inbox

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.business.component.adapter.inbox.InboxNotificationAdapter
import com.quadetor.business.component.model.InboxNotificationViewModel
import com.quadetor.business.databinding.FragmentInboxNotificationBinding

/**
 * 通知tab界面
 */
class InboxNotificationFragment : BaseBindingFragment<FragmentInboxNotificationBinding>() {

    val viewModel by viewModels<InboxNotificationViewModel>()

    @JvmField
    var adapter: InboxNotificationAdapter? = null

    override fun loadData() {
        with(binding) {
            smartLayout.showLoading()
            viewModel.requestNotifications()
            // If the fragment has no context yet, adapter stays null and the list is left without
            // one.
            adapter = context?.let { InboxNotificationAdapter(it) }
            notificationRv.adapter = adapter

            smartRefresh.setOnLoadMoreListener(NotificationListener(this@InboxNotificationFragment))
            smartRefresh.setOnRefreshListener(NotificationListener(this@InboxNotificationFragment))
            viewModel.refresh.observe(this@InboxNotificationFragment) {
                // Mode 0 marks refresh results, 1 marks load-more results and 2 marks the no-more
                // signal; the callback decides what each does.
                InboxNotificationCallback(this@InboxNotificationFragment, 0).invoke(it)
            }
            viewModel.loadMore.observe(this@InboxNotificationFragment) {
                InboxNotificationCallback(this@InboxNotificationFragment, 1).invoke(it)
            }
            viewModel.noMore.observe(this@InboxNotificationFragment) {
                InboxNotificationCallback(this@InboxNotificationFragment, 2).invoke(it)
            }
        }
    }

    override fun getBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentInboxNotificationBinding.inflate(inflater)

    companion object {
        fun newInstance(): InboxNotificationFragment {
            return InboxNotificationFragment()
        }
    }
}
