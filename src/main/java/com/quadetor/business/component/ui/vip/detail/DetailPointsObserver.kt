/*
 * Routes each observed value to the points-history screen according to a branch number fixed at
 * construction. Branches 0 to 3 serve income history and branch 4 and above serve consumption
 * history. Each group covers a no-more flag that toggles load-more on the refresh layout, a first
 * page that hides loading and either submits the list or shows the empty state, an empty flag, and
 * an appended page. Every branch casts both the value and the fragment's binding without a check,
 * so the branch must match the type its source emits.
 */
package com.quadetor.business.component.ui.vip.detail

import androidx.core.view.isGone
import com.quadetor.business.keepdata.vip.UserPointsHistoryConsumeEntity
import com.quadetor.business.keepdata.vip.UserPointsHistoryIncomeEntity
import com.quadetor.business.databinding.FragmentDetailPointsBinding
import com.quadetor.business.loading.hideLoading
import com.quadetor.business.tools.visible

/**
 * One instance is made per observed source, and branch selects both the cast applied to the value
 * and the handler that runs.
 */
internal class DetailPointsObserver(private val fragment: DetailPointFragment, private val branch: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                val noMore = it as Boolean
                val binding = fragment.binding as FragmentDetailPointsBinding

                val smartRefreshLayout = binding.srlDetailPoint
                // The pending load-more is closed before further loads are disabled. When more
                // data exists, loading is simply re-enabled.
                if (noMore) {
                    smartRefreshLayout.finishLoadMore()
                    smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    smartRefreshLayout.setEnableLoadMore(true)
                }
            }
            1 -> {
                val data = it as UserPointsHistoryIncomeEntity?
                val binding = fragment.binding as FragmentDetailPointsBinding
                binding.root.hideLoading()
                // a missing list still counts as content; only an empty one shows the empty state
                if (null != data && data.list?.isEmpty() != true) {
                    with(fragment.binding as FragmentDetailPointsBinding) {
                        // The list is made visible only when it is currently gone. Otherwise it is
                        // left untouched.
                        if (rvDetailPoint.isGone) rvDetailPoint.visible()
                    }
                    fragment.submitPointsList(data)
                } else fragment.showEmptyState()
            }
            2 -> {
                // A true flag shows the empty state, and a false flag does nothing.
                if (it as Boolean) fragment.showEmptyState()
            }
            3 -> {
                val data = it as UserPointsHistoryIncomeEntity

                val binding = fragment.binding as FragmentDetailPointsBinding
                // Load-more is closed before the items are checked, so even a page with nothing to
                // add still ends the loading.
                binding.srlDetailPoint.finishLoadMore()
                val loadMoreData = mutableListOf<PointsItem>()
                data.list?.forEach {
                    // A null element in the list throws here.
                    loadMoreData.add(PointsItem.DetailPointsInfo(it!!))
                }
                // A null or empty list appends nothing to the adapter.
                if (loadMoreData.isNotEmpty()) fragment.mAdapter.pullData(loadMoreData)
            }
            4 -> {
                val noMore = it as Boolean
                val binding = fragment.binding as FragmentDetailPointsBinding

                val smartRefreshLayout = binding.srlDetailPoint
                if (noMore) {
                    smartRefreshLayout.finishLoadMore()
                    smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    smartRefreshLayout.setEnableLoadMore(true)
                }
            }
            5 -> {
                val data = it as UserPointsHistoryConsumeEntity?
                val binding = fragment.binding as FragmentDetailPointsBinding
                binding.root.hideLoading()
                // a missing list still counts as content; only an empty one shows the empty state
                if (null != data && data.list?.isEmpty() != true) {
                    with(fragment.binding as FragmentDetailPointsBinding) {
                        if (rvDetailPoint.isGone) rvDetailPoint.visible()
                    }
                    fragment.submitPointsList(data)
                } else fragment.showEmptyState()
            }
            6 -> {
                if (it as Boolean) fragment.showEmptyState()
            }
            else -> {
                // This branch runs for 7 and any larger value, and handles an appended consumption
                // page.
                val data = it as UserPointsHistoryConsumeEntity

                val binding = fragment.binding as FragmentDetailPointsBinding
                binding.srlDetailPoint.finishLoadMore()
                val loadMoreData = mutableListOf<PointsItem>()
                data.list?.forEach {
                    loadMoreData.add(PointsItem.DetailPointsInfo(it!!))
                }
                if (loadMoreData.isNotEmpty()) fragment.mAdapter.pullData(loadMoreData)
            }
        }
    }
}
