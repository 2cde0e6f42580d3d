/*
 * Shows the followed-books shelf in a three-column grid. It draws the cached shelf first and then
 * follows the states of FavoritesViewModel's flow. Refresh states rebuild the list through
 * showFavorites, and load-more states append a page or switch loading more off. Pull-to-refresh,
 * load-more and each resume send intents to the view model. Their results come back only through
 * the flow collected in loadData, so the listeners never touch the adapter.
 */
package com.quadetor.novel.component.fragment.shelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.cache.getFavorites
import com.quadetor.business.keepdata.shelf.ChoiceFollowBook
import com.quadetor.business.keepdata.shelf.LibraryChoiceFollowBooks
import com.quadetor.business.sealed.FavoritesIntent
import com.quadetor.business.sealed.state.FavoritesState
import com.quadetor.novel.component.fragment.shelf.adapter.FavoritesAdapter
import com.quadetor.novel.databinding.FragmentTabFavoritesBinding
import com.quadetor.novel.viewmodel.FavoritesViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch

/**
 * 书架 - 收藏(追更)列表；与 PastReadsFragment 同一结构，数据来自 FavoritesViewModel 的状态流。
 */
class FavoritesFragment : BaseBindingFragment<FragmentTabFavoritesBinding>() {
    private val viewModel: FavoritesViewModel by viewModels()
    val adapter = FavoritesAdapter()
    /**
     * The first resume uses autoRefresh, which plays the header animation and fires onRefresh.
     * Later resumes send the refresh intent directly.
     */
    private var firstResume = true

    companion object {
        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTabFavoritesBinding {
        // Inflated without the container, so the fragment host attaches the root itself.
        return FragmentTabFavoritesBinding.inflate(inflater)
    }

    override fun loadData() {
        // Set before any data arrives, so the cached shelf and later states have a list to fill.
        binding.rvFavorites.layoutManager = GridLayoutManager(activity, 3)
        binding.rvFavorites.adapter = adapter
        // 先显示缓存的书架
        getFavorites()?.let { showFavorites(it) }
        // Collection runs in the fragment's lifecycleScope, and every state the view model emits
        // updates the same adapter.
        lifecycleScope.launch {
            viewModel.favoritesInfoFlow.collect { state ->
                when (state) {
                    is FavoritesState.Refresh -> {
                        // The header stops whether the request brought data or not.
                        binding.refreshLayout.finishRefresh()
                        // A failed request keeps what is shown (the cache); with nothing shown the
                        // add entry still appears.
                        if (state.data != null) showFavorites(state.data) else if (adapter.itemCount == 0) adapter.addData(mutableListOf())
                    }
                    is FavoritesState.LoadMore -> {
                        binding.refreshLayout.finishLoadMore()
                        // A no-more-data page disables loading more; onRefresh and later resumes
                        // turn it back on.
                        if (state.isNoHaveMore) {
                            binding.refreshLayout.setEnableLoadMore(false)
                        } else {
                            // A page with null records appends nothing, though the footer was
                            // already finished above.
                            state.data?.userFollowRecords?.list?.let {
                                adapter.loadMoreData(it.toMutableList())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter always ends with the add entry, so an empty shelf shows just that entry.
     */
    private fun showFavorites(data: LibraryChoiceFollowBooks) {
        // Either userFollowRecords or its list being null gives an empty list.
        val list: MutableList<ChoiceFollowBook> = data.userFollowRecords?.list?.toMutableList() ?: mutableListOf()
        // Posts true only when at least one book is listed, so an empty shelf posts false.
        LiveDataBus.postBoolean("EDIT_PERMIT_CLICK_FAVORITES", list.isNotEmpty())
        binding.rvFavorites.visibility = View.VISIBLE
        // Refresh results go through addData, while load-more pages go through loadMoreData.
        adapter.addData(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.sendIntent(FavoritesIntent.LoadMoreFavorites)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.sendIntent(FavoritesIntent.RefreshFavorites)
                // Re-enables load-more that an earlier no-more-data page switched off.
                binding.refreshLayout.setEnableLoadMore(true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // 每次回到书架都刷新(阅读后追更状态可能变化)
        if (firstResume) {
            firstResume = false
            binding.refreshLayout.autoRefresh()
        } else {
            // No autoRefresh here, so returning to the shelf refreshes without the header
            // animation.
            viewModel.sendIntent(FavoritesIntent.RefreshFavorites)
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }
}
