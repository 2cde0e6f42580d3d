/*
 * Routes the refresh layout's gestures to InboxNotificationFragment: load-more requests with true,
 * while refresh re-enables load-more and then requests again from the start.
 */
package com.quadetor.business.component.fragment.inbox

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class NotificationListener(
    private val fragment: InboxNotificationFragment,
) : OnLoadMoreListener, OnRefreshListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.viewModel.requestNotifications(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        with(fragment) {
            // Load-more is switched back on in case it was off, so a refreshed list can page
            // again.
            binding.smartRefresh.setEnableLoadMore(true)
            viewModel.requestNotifications()
        }
    }
}
