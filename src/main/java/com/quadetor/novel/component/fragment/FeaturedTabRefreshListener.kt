package com.quadetor.novel.component.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh and load-more listener for [FeaturedTabFragment].
 */
class FeaturedTabRefreshListener(private val fragment: FeaturedTabFragment) : OnRefreshListener,
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        FeaturedTabFragment.apply {
            // Load-more calls getDiscoverPull with false, while pull-to-refresh goes through
            // refreshDiscover instead.
            fragment.viewModel().getDiscoverPull(false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        FeaturedTabFragment.apply {
            fragment.also {
                // When tabId is null no request is sent, so the refresh indicator is finished
                // here.
                if (null != it.tabId) {
                    it.viewModel().refreshDiscover(
                        it.tabId!!,
                        it.sortType
                    )
                } else {
                    refreshLayout.finishRefresh()
                }
            }
        }
    }

}
