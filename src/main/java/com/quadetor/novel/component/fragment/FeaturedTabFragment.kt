/*
 * Shows one featured tab as a list of columns, with a paged recommendation feed after the columns
 * on the first tab only. loadData reads the tab arguments, wires the list, the refresh listener
 * and two FeaturedTabResultHandler instances, and then shows cached columns or a loading state
 * before requesting the columns. onFeaturedListSubmitted handles a submitted column list: it
 * resets the feed page count, rebuilds the spacing decoration and, on the first tab, caches the
 * columns and starts the feed. handlePullLists turns feed pages into rows and replaces or appends
 * them. The pageIndex and itemDecoration fields carry state across these steps.
 */
package com.quadetor.novel.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.R
import com.quadetor.business.cache.getTabInfo
import com.quadetor.business.cache.saveTabInfo
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.tools.appString
import com.quadetor.novel.component.fragment.container.MultiItemStyleAdapter
import com.quadetor.novel.databinding.FragmentFeaturesTabBinding
import com.quadetor.novel.listener.ITabFragmentProxy
import com.quadetor.novel.viewmodel.FeaturedTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

/**
 * 精选的一个标签页：栏目列表(MultiItemStyleAdapter)，第一个标签在栏目下方接"猜你喜欢"分页。
 * The result handling lives in FeaturedTabResultHandler (0: pull pages, 1: columns), the refresh
 * listener in FeaturedTabRefreshListener and the error retry in FeaturedErrorRetryAction.
 */
@AndroidEntryPoint
class FeaturedTabFragment : Hilt_FeaturedTabFragment<FragmentFeaturesTabBinding>(), ITabFragmentProxy {

    companion object {
        fun newInstance(position: Int, tabName: String?, tab: Int): FeaturedTabFragment {
            val fragment = FeaturedTabFragment()
            fragment.arguments = Bundle().apply {
                putInt("TAB_INDEX", position)
                putString("TAB_NAME", tabName)
                putInt("TAB_ID", tab)
            }
            return fragment
        }

        /**
         * Extension form of featuredViewModel(), for callers that import it from the companion.
         */
        fun FeaturedTabFragment.viewModel(): FeaturedTabViewModel = featuredViewModel()
    }

    private val tabViewModel by viewModels<FeaturedTabViewModel>()
    /**
     * The adapter is built lazily by FragmentLazyAction with code 0. adapter() casts it on every
     * read, so any other type produced there throws ClassCastException.
     */
    private val adapterLazy = lazy(FragmentLazyAction(this, 0))

    /** 标签位置、名称、id(请求栏目用) */
    var tabIndex = 0
    var tabName: String? = null
    var tabId: Int? = null
    var sortType = 0

    /** 当前显示的"猜你喜欢"页数(栏目提交会替换整个列表，归 0) */
    var pageIndex = 0
    var itemDecoration: RecyclerView.ItemDecoration? = null

    fun featuredViewModel(): FeaturedTabViewModel = tabViewModel

    fun adapter(): MultiItemStyleAdapter = adapterLazy.value as MultiItemStyleAdapter

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeaturesTabBinding {
        return FragmentFeaturesTabBinding.inflate(inflater)
    }

    override fun loadData() {
        tabIndex = arguments?.getInt("TAB_INDEX") ?: 0
        tabName = arguments?.getString("TAB_NAME")
        // Bundle.getInt returns 0 for a missing key, so tabId is null only when there are no
        // arguments at all. In that case the column request below is skipped.
        tabId = arguments?.getInt("TAB_ID")

        binding.discoverGenresContainer.layoutManager = LinearLayoutManager(requireContext())
        binding.discoverGenresContainer.adapter = adapter()
        // Starts with a column count of 0, which adds no spacing until a column list is known.
        itemDecoration = FeaturedTabFragmentUpdateItemDecoration(0).also {
            binding.discoverGenresContainer.addItemDecoration(it)
        }
        val refreshListener = FeaturedTabRefreshListener(this)
        // One listener object serves both pull-to-refresh and load-more.
        binding.featuredSmartRefresh.setOnRefreshListener(refreshListener)
        binding.featuredSmartRefresh.setOnLoadMoreListener(refreshListener)
        // 只有第一个标签接"猜你喜欢"分页
        binding.featuredSmartRefresh.setEnableLoadMore(tabIndex == 0)

        val columnsHandler = FeaturedTabResultHandler(this, 1)
        val pullHandler = FeaturedTabResultHandler(this, 0)
        // Column results go to handler mode 1, and feed pages go to handler mode 0.
        tabViewModel.discoverInfoLivedata.observe(this) { columnsHandler(it) }
        tabViewModel.discoverPullList.observe(this) { pullHandler(it) }

        // 第一个标签先显示缓存的栏目
        val cache = if (tabIndex == 0) getTabInfo()?.filterNotNull() else null
        // Tabs other than the first always start in the loading state, because only the first
        // tab's columns are cached.
        if (!cache.isNullOrEmpty()) adapter().submitList(cache) else binding.smartLayout.showLoading()
        tabId?.let { tabViewModel.refreshDiscover(it, sortType) }
    }

    /**
     * 栏目列表提交后：显示内容、按栏目数更新分割线；第一个标签第一页时缓存栏目并开始"猜你喜欢"。
     */
    fun onFeaturedListSubmitted(list: List<ClassificationsInfo>) {
        binding.smartLayout.showContent()
        pageIndex = 0
        // The old decoration is removed first; otherwise both would add their offsets.
        itemDecoration?.let { binding.discoverGenresContainer.removeItemDecoration(it) }
        // One spacing slot per column except the last. For example, 4 columns give spacing under
        // positions 0 to 2. An empty list gives abs(-1) = 1 instead of a negative count.
        itemDecoration = FeaturedTabFragmentUpdateItemDecoration(abs(list.size - 1)).also {
            binding.discoverGenresContainer.addItemDecoration(it)
        }
        // For a non-empty column list on the first tab, the columns are cached and the feed is
        // requested with its refresh flag set to true.
        if (tabIndex == 0 && pageIndex == 0 && list.isNotEmpty()) {
            saveTabInfo(list)
            featuredViewModel().getDiscoverPull(true)
        }
    }

    /**
     * 刷新时替换"猜你喜欢"(标题行 + 第一页)，加载更多时追加在末尾。
     */
    fun handlePullLists(isRefresh: Boolean, list: List<BookDetail>) {
        // Each book becomes a FAKE_PULL_ITEM_TYPE row labelled with its book name, so feed rows
        // share the column list's adapter.
        val rows = list.map { ClassificationsInfo(ClassificationsInfo.FAKE_PULL_ITEM_TYPE, it.bookName, it) }
        if (isRefresh) {
            pageIndex = 1
            // A refresh drops every earlier feed title and feed row, keeps the columns, and
            // appends one title row followed by the new first page. pageIndex becomes 1.
            val columns = adapter().getAllData().filter {
                it.style != ClassificationsInfo.FAKE_PULL_TITLE_TYPE && it.style != ClassificationsInfo.FAKE_PULL_ITEM_TYPE
            }
            adapter().submitList(columns + ClassificationsInfo(ClassificationsInfo.FAKE_PULL_TITLE_TYPE, appString(R.string.common_title)) + rows)
        } else {
            // Load-more appends after whatever the list holds, with no extra title row. For
            // example, pageIndex goes from 1 to 2.
            pageIndex++
            adapter().addList(rows)
        }
    }

    override fun getCurrentFragmentPosition(): Int = tabIndex

    override fun getCurrentPageName(): String = tabName ?: "featured"

    /**
     * Any state other than idle, such as dragging or settling, counts as scrolling.
     */
    override fun isScrolling(): Boolean =
        binding.discoverGenresContainer.scrollState != RecyclerView.SCROLL_STATE_IDLE
}
