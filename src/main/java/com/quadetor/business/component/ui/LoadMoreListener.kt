/*
 * Forwards a load-more gesture from the refresh layout to the screen chosen by kind: 0 to
 * EditContentActivity, and any other value to TagActivity.
 */
package com.quadetor.business.component.ui

import androidx.lifecycle.lifecycleScope
import com.quadetor.business.base.BaseBindingActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.launch

class LoadMoreListener(private val activity: BaseBindingActivity<*>, private val kind: Int) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            // EditContentActivity
            0 -> {
                val editActivity = activity as EditContentActivity
                // loadMoreContent runs in the activity's lifecycle scope, so it is cancelled if
                // the activity is destroyed.
                editActivity.lifecycleScope.launch { editActivity.loadMoreContent() }
            }
            // TagActivity
            else -> {
                (activity as TagActivity).viewModel.loadMoreTagList()
            }
        }
    }
}
