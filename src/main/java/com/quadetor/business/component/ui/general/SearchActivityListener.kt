package com.quadetor.business.component.ui.general

import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class SearchActivityListener(val activity: SearchActivity) : KeyboardUtils.OnSoftInputChangedListener,
    OnLoadMoreListener {
    override fun onSoftInputChanged(height: Int) {
        // Soft input changes need no handling here
    }

    /**
     * Pull-up asks the view model for the next page of the current search.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.viewModel.loadMoreSearch()
    }

}
