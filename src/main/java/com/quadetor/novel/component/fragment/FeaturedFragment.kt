/*
 * Builds the featured home page: a horizontal tab strip above a ViewPager2 with one page per tab.
 * Cached tabs are shown first. The list collected from FeaturedViewModel.tabListFlow then replaces
 * them and is saved back to the cache. showTabs creates the strip and pager adapters once and
 * rebuilds them only when the tab ids change. Selection flows both ways: swiping selects the
 * matching tab through the page callback, and tapping a tab moves the pager through onTabSelected.
 */
package com.quadetor.novel.component.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.quadetor.business.cache.getTab
import com.quadetor.business.cache.saveTab
import com.quadetor.business.module.featured.DiscoverTabBean
import com.quadetor.novel.component.adapter.FeaturedTabFragmentAdapter
import com.quadetor.novel.component.adapter.TabLayoutAdapter
import com.quadetor.novel.databinding.FragmentFeaturedBinding
import com.quadetor.novel.listener.IBaseHomeFragmentPager
import com.quadetor.novel.listener.OnTabListener
import com.quadetor.novel.viewmodel.FeaturedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 精选(首页)：顶部标签 + 每个标签一页 FeaturedTabFragment。
 */
@AndroidEntryPoint
class FeaturedFragment : Hilt_FeaturedFragment<FragmentFeaturedBinding>(), IBaseHomeFragmentPager, OnTabListener {

    val mFeaturedViewModel by viewModels<FeaturedViewModel>()
    private var tabLayoutAdapter: TabLayoutAdapter? = null

    companion object {
        fun newInstance(): FeaturedFragment {
            return FeaturedFragment()
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeaturedBinding {
        return FragmentFeaturedBinding.inflate(inflater)
    }

    override fun currentShowFragment(): String {
        return "featured"
    }

    override fun loadData() {
        // Search and subscription taps share FeaturedClickListener, told apart by codes 0 and 1.
        binding.homeSearch.setOnClickListener(FeaturedClickListener(this, 0))
        binding.homeSub.setOnClickListener(FeaturedClickListener(this, 1))
        binding.tabLayout.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.featuredMainContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swipes reach the strip only through this callback, which marks the tab and scrolls
            // the strip until that tab is visible.
            override fun onPageSelected(position: Int) {
                tabLayoutAdapter?.select(position)
                binding.tabLayout.smoothScrollToPosition(position)
            }
        })
        lifecycleScope.launch {
            // A non-empty list is saved and shown. An empty or null list shows the error view only
            // while no tabs have ever been shown, so a failed refresh after cached tabs keeps the
            // cached tabs on screen.
            mFeaturedViewModel.tabListFlow.collect { list ->
                if (!list.isNullOrEmpty()) {
                    saveTab(list)
                    showTabs(list)
                } else if (tabLayoutAdapter == null) {
                    binding.smartLayout.attachToErrorClickView(FeaturedErrorRetryAction(binding.smartLayout, this@FeaturedFragment, 0))
                    binding.smartLayout.showError()
                }
            }
        }
        // 先显示缓存的标签
        val cacheTabs = getTab()?.filterNotNull()
        // With cached tabs the content appears immediately. The network request still runs either
        // way, and its result arrives through the collector above.
        if (!cacheTabs.isNullOrEmpty()) showTabs(cacheTabs) else binding.smartLayout.showLoading()
        mFeaturedViewModel.requestTabList()
    }

    /**
     * Pages are built once; a later list with the same tabs only refreshes the strip.
     */
    private fun showTabs(list: List<DiscoverTabBean>) {
        binding.smartLayout.showContent()
        val current = binding.featuredMainContainer.currentItem
        // The selected flag follows the pager's current item, which is 0 before any pager adapter
        // exists.
        list.forEachIndexed { index, bean -> bean.setTabSelected(index == current) }
        val adapter = tabLayoutAdapter
        if (adapter == null) {
            // First call: both adapters are created from the same list, and tabLayoutAdapter being
            // non-null from here on marks that tabs have been shown.
            tabLayoutAdapter = TabLayoutAdapter(list, this).also { binding.tabLayout.adapter = it }
            binding.featuredMainContainer.adapter = FeaturedTabFragmentAdapter(list, this)
        } else if (adapter.tabs.map { it.tab } != list.map { it.tab }) {
            // Runs only when the tab ids differ from the ones shown. Selection resets to the first
            // tab and the pager gets a new adapter for the new list. When the ids match, neither
            // the strip nor the pager is changed.
            adapter.currentSelect = 0
            list.forEachIndexed { index, bean -> bean.setTabSelected(index == 0) }
            adapter.refresh(list)
            binding.featuredMainContainer.adapter = FeaturedTabFragmentAdapter(list, this)
        }
    }

    override fun onTabSelected(position: Int) {
        // The pager moves only when select reports true, and without animation. Its page callback
        // then selects the same tab again.
        if (tabLayoutAdapter?.select(position) == true) {
            binding.featuredMainContainer.setCurrentItem(position, false)
        }
    }
}
