/*
 * Runs the Explore screen: it shows cached genre tabs at once, then asks ExploreViewModel for
 * fresh tabs and follows three of its flows (tabs, first book page, further pages) to update the
 * tab strip, the category list and the refresh layout. Each first book page builds a new
 * CategoryAdapter and hands it to MaxRvAdViewModel, which mixes native ads into it at the
 * configured interval. handleRefresh ends the pull-to-refresh and load-more spinners after every
 * result, and an empty result also turns load-more off. The search header opens search, and
 * resuming posts a flag on LiveDataBus.
 */
package com.quadetor.novel.component.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.cache.getExploreInfo
import com.quadetor.business.cache.getExploreTab
import com.quadetor.business.cache.saveExploreTab
import com.quadetor.business.commercialize.MaxScene
import com.quadetor.business.component.ui.general.SearchActivity
import com.quadetor.business.keepdata.genres.ExploreBean
import com.quadetor.business.keepdata.genres.GenresTagBean
import com.quadetor.business.server_config.ads.AdsCommonDeployManager
import com.quadetor.business.tools.visible
import com.quadetor.business.track.app.trackSearchInClick
import com.quadetor.novel.R
import com.quadetor.novel.component.adapter.explore.ExploreTitleTagAdapter
import com.quadetor.novel.component.adapter.explore.container.CategoryAdapter
import com.quadetor.novel.databinding.FragmentExploreBinding
import com.quadetor.novel.listener.IBaseHomeFragmentPager
import com.quadetor.novel.viewmodel.ExploreViewModel
import com.quadetor.novel.viewmodel.MaxRvAdViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ExploreFragment :
    Hilt_ExploreFragment<FragmentExploreBinding>(), View.OnClickListener, IBaseHomeFragmentPager {
    val exploreViewModel by viewModels<ExploreViewModel>()
    private val maxBannerAdModel by viewModels<MaxRvAdViewModel>()

    var titleTagAdapter: ExploreTitleTagAdapter? = null //title adapter
    var categoryAdapter: CategoryAdapter? = null //category adapter
    /**
     * Set only from the cached explore info in loadData, and only when that cache is not empty.
     */
    var exploreInfoList: List<ExploreBean>? = null

    var tabLoaded = false
    var booksLoaded = false
    var adsLoaded = false
    var lastRefreshTime = 0L


    companion object {
        fun newInstance(): ExploreFragment {
            return ExploreFragment()
        }
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentExploreBinding {
        return FragmentExploreBinding.inflate(inflater)
    }

    /**
     * Attaches the search click on the first resume rather than on every resume.
     */
    override fun onFirstResume() {
        binding.layoutTopSearch.layoutRoot.setOnClickListener(this)
    }

    /**
     * The three collectors are launched before the cached tabs are shown and before requestTabList
     * runs.
     */
    override fun loadData() {
        lifecycleScope.launch {
             exploreViewModel.tabListFlow.collect { list ->
                 if (!list.isNullOrEmpty()) {
                    // Caching the fresh tabs lets getExploreTab show them on the next open before
                    // the network answers.
                    saveExploreTab(list)
                    showTabs(list)
                } else {
                    // An empty tab list shows the error page and passes true, which stops
                    // load-more.
                    binding.mainSmartLayout.showError()
                    handleRefresh(true)
                }
            }
        }

        lifecycleScope.launch {
             exploreViewModel.booksFlow.collect { list ->
                 if (!list.isNullOrEmpty()) {
                    // loadNativeAd replaces categoryAdapter, so submitList below fills the adapter
                    // the ad model has just received.
                    loadNativeAd()

                    binding.genresBookSmart.showContent()
                    categoryAdapter?.submitList(list)
                    handleRefresh(false)
                } else {
                    binding.genresBookSmart.showError()
                    handleRefresh(true)
                }
            }
        }

        lifecycleScope.launch {
             exploreViewModel.booksMoreFlow.collect { list ->
                 if (list.isNullOrEmpty()) {
                    // An empty further page is treated as the end of the list, so load-more is
                    // switched off.
                    handleRefresh(true)
                    return@collect
                }

                categoryAdapter?.addDataList(list)
                handleRefresh(false)

                delay(500) //延迟后列表静止时再显示静默继读
                // The flag is posted only if the list is at rest after the 500 ms wait. A fling
                // still running at that point skips it.
                if (binding.genresTabBookRv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    LiveDataBus.postBoolean("STATIC_CONTINUE_READ_SHOW", true)
                }
            }
        }

        //预先显示缓存的标签
        getExploreTab()?.let { tabs ->
            val exploreInfo = getExploreInfo()
            // Each cached value is used only when SecurityUtils reports it as not empty.
            if (!SecurityUtils.isEmpty(exploreInfo)) {
                exploreInfoList = exploreInfo as MutableList<ExploreBean>
            }

            if (!SecurityUtils.isEmpty(tabs)) {
                showTabs(tabs as MutableList<GenresTagBean>)
            }
        }


        //请求数据
        exploreViewModel.requestTabList()




        // Both error views retry the tab request, not the book request.
        binding.mainSmartLayout.attachToErrorClickView { exploreViewModel.requestTabList() }

        binding.genresBookSmart.attachToErrorClickView { exploreViewModel.requestTabList() }


        // The refresh and the load-more actions each get their own ExploreEventListener bound to
        // this fragment.
        binding.genresBookRefreshSrl.setOnRefreshListener(ExploreEventListener(this))
        binding.genresBookRefreshSrl.setOnLoadMoreListener(ExploreEventListener(this))
    }

    override fun currentShowFragment(): String {
        return "explore"
    }


    /**
     * load ad
     */
    fun loadNativeAd() {
        categoryAdapter = CategoryAdapter()
        val adsEntity = AdsCommonDeployManager.instance.getAdsEntity("explore_list_native")
        // A missing ads config gives an interval of 0.
        val adInterval = adsEntity?.adInterval ?: 0

        // The call passes the native layout at 320 by 82, the adapter assigned two lines above,
        // listOf(1) and a FeaturedTabResultHandler with the value 2.
        maxBannerAdModel.loadAdsRecyclerView(requireActivity(), "YOUR_MAX_AD_UNIT_ID", MaxScene.EXPLORE_LIST_NATIVE.scene, R.layout.recyc_native_ads_special,320,82, categoryAdapter!!, adInterval, listOf(1), FeaturedTabResultHandler(this, 2))
    }


    /**
     * show tabs
     */
    fun showTabs(list: List<GenresTagBean>) {
        binding.genresTabRv.visible()
        binding.mainSmartLayout.showContent()

        // The adapter is built from the first list only. Later calls just show the views and keep
        // that adapter.
        if (titleTagAdapter == null) {
            //init title adapter
            titleTagAdapter = ExploreTitleTagAdapter(list, ExploreEventListener(this))

            titleTagAdapter?.let {
                //rv
                binding.genresTabRv.layoutManager = LinearLayoutManager(
                    binding.genresTabRv.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                binding.genresTabRv.adapter = it
            }
        }
    }

    /**
     * 取消刷新状态
     */
    fun handleRefresh(enableLoadMore: Boolean) {
        // Switches to Main so the collectors and onPause can both call it. Any spinner that is
        // running is closed.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                if (binding.genresBookRefreshSrl.isLoading) {
                    binding.genresBookRefreshSrl.finishLoadMore()
                }

                if (binding.genresBookRefreshSrl.isRefreshing) {
                    binding.genresBookRefreshSrl.finishRefresh()
                }

                // true turns load-more off. false leaves its current setting as it is.
                if (enableLoadMore) {
                    binding.genresBookRefreshSrl.setEnableLoadMore(false)
                }
            }

        }
    }

    override fun onClick(view: View) {
        // The search header is the only view handled here.
        if (view == this.binding.layoutTopSearch.layoutRoot) {
            trackSearchInClick("explore_search")
            SearchActivity.launchSearch(requireActivity(), "explore_search")
        }
    }


    override fun onDestroy() {
        // The ad model's ads are released before the fragment itself is destroyed.
        maxBannerAdModel.onAdDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Ends any running spinner when leaving, without changing load-more.
        handleRefresh(false)
        super.onPause()
    }

    override fun onResume() {
        // Posts the same flag that booksMoreFlow posts, so the continue-read prompt is shown again
        // on every resume.
        LiveDataBus.postBoolean(
            "STATIC_CONTINUE_READ_SHOW",
            true
        )
        super.onResume()
    }
}
