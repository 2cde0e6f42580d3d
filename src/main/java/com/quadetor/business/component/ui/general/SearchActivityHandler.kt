package com.quadetor.business.component.ui.general

import com.quadetor.business.databinding.ActivitySearchBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.search.DisClassification
import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

/**
 * type picks the update: 0 no-more flag, 1 history, 2 hot search, 3 tips, 4 first result page,
 * anything else a further page.
 */
class SearchActivityHandler(private val activity: SearchActivity, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val binding = activity.binding as ActivitySearchBinding
        when (type) {
            0 -> {
                val noMore = value as Boolean
                if (noMore) {
                    binding.searchResultSrl.finishLoadMore()
                    binding.searchResultSrl.setEnableLoadMore(false)
                }
            }
            1 -> {
                val history = value as List<*>?
                if (history != null) {
                    binding.searchHistory.root.visible()
                    binding.searchHistory.historyTag.setDataList(history)
                    binding.searchHistory.historyTag.setOnTagClick(HistoryTagClickListener(activity))
                } else {
                    binding.searchHistory.root.gone()
                }
            }
            2 -> {
                val result = value as DisClassification?
                if (result != null) {
                    val data = result.bookDetails
                    // With a result but no book list, the hot-search views stay as they are.
                    if (data != null) {
                        activity.hotSearchAdapter?.setData(data as MutableList<BookDetail>)
                    }
                } else {
                    binding.llHotSearchLayout.gone()
                    binding.rvHotSearch.gone()
                }
            }
            3 -> {
                val tips = value as List<*>?
                if (tips != null) {
                    binding.rvSearchTip.visible()
                    val tipAdapter = activity.searchTipAdapter
                    if (tipAdapter != null) {
                        tipAdapter.setData(tips)
                        return
                    }
                }
                // No tips to show: clear and hide the tip list
                binding.rootLoading.hideBookLoading()
                activity.searchTipAdapter?.clearData()
                binding.rvSearchTip.gone()
            }
            4 -> {
                val results = value as List<*>?
                if (results != null) {
                    val resultAdapter = activity.searchResultAdapter
                    if (resultAdapter != null) {
                        resultAdapter.setInputValue(binding.edSearch.text.toString().trim())
                        resultAdapter.setData(results)
                        // A new result set re-enables load-more that an earlier no-more flag may
                        // have switched off.
                        binding.searchResultSrl.setEnableLoadMore(true)
                        return
                    }
                }
                // No results: show the empty view with the searched text
                activity.onSearchEmpty()
                binding.emptySearchContainer.visible()
                binding.emptySearchContainer.setEmptyTips(binding.edSearch.text.toString().trim())
            }
            else -> {
                val results = value as List<*>?
                if (results != null) {
                    val resultAdapter = activity.searchResultAdapter
                    if (resultAdapter != null) {
                        resultAdapter.setInputValue(binding.edSearch.text.toString().trim())
                        resultAdapter.addData(results)
                    }
                    // A null page leaves the load-more indicator running.
                    binding.searchResultSrl.finishLoadMore()
                }
            }
        }
    }
}
