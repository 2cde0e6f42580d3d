/*
 * Routes pull-to-refresh, load-more and genre tag selection on the explore screen into
 * ExploreFragment's view model and views. Flags kept on the fragment (adsLoaded, tabLoaded,
 * booksLoaded) decide whether an event is the first load or a later reload. onSelectTag stores the
 * chosen genre, reloads the background image, and either shows the cached explore list on the
 * first pass or requests that genre's books. onRefresh then either finishes that first pass,
 * reloads the current genre, or just closes the spinner.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.R
import com.quadetor.business.keepdata.genres.GenresTagBean
import com.quadetor.business.utils.ImageUtils
import com.quadetor.novel.component.adapter.explore.IExploreTagListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ExploreEventListener(private val fragment: ExploreFragment) : IExploreTagListener,
    OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This branch runs once, after onSelectTag's first pass has set tabLoaded. It requests
        // books for the genre id that pass stored in lastRefreshTime, and setting adsLoaded sends
        // every later refresh to the current genre instead.
        if (!fragment.adsLoaded && fragment.tabLoaded) {
            fragment.exploreViewModel.requestClassificationBooks(fragment.lastRefreshTime, true)
            fragment.binding.genresBookRefreshSrl.setEnableLoadMore(true)
            fragment.adsLoaded = true
        } else if (fragment.exploreViewModel.currentGenresId != 0L) {
            fragment.exploreViewModel.requestClassificationBooks(
                fragment.exploreViewModel.currentGenresId,
                false
            )
            fragment.binding.genresBookRefreshSrl.setEnableLoadMore(true)
        } else {
            // No request is made when currentGenresId is 0, so the refresh is finished here.
            // Without this call the refresh header would stay open.
            fragment.binding.genresBookRefreshSrl.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.exploreViewModel.loadMoreBooks()
    }

    override fun onSelectTag(itemData: GenresTagBean) {
        /*
          是否展示继续阅读
         */
        LiveDataBus.postBoolean("STATIC_CONTINUE_READ_SHOW", true)
        fragment.exploreViewModel.setGenresTagBean(itemData)
        fragment.handleRefresh(false)
        // Load-more is only switched on when the view model reports more pages for this genre. It
        // is never switched off here.
        if (!fragment.exploreViewModel.checkIsLastPage(itemData.genreId)) {
            fragment.binding.genresBookRefreshSrl.setEnableLoadMore(true)
        }

        ImageUtils.load(
            fragment.binding.bgExploreDefault,
            itemData.cover,
            R.drawable.bg_explore_default
        )
        // The property is copied to a local so the null check can smart-cast, since a mutable
        // property of another class cannot be smart-cast.
        val exploreInfoList = fragment.exploreInfoList
        if (exploreInfoList != null) {
            // This is the first pass: the cached list is shown and autoRefresh is started, and
            // tabLoaded and booksLoaded are set so later selections take the else branch.
            if (!fragment.booksLoaded) {
                fragment.loadNativeAd()
                fragment.binding.genresBookSmart.showContent()
                fragment.binding.genresBookRefreshSrl.autoRefresh()
                fragment.tabLoaded = true
                fragment.categoryAdapter?.submitList(exploreInfoList)
                // The genre id is stored here because onRefresh's first branch reads it back.
                fragment.lastRefreshTime = itemData.genreId
                fragment.booksLoaded = true
            } else {
                // Later selections show the loading state and fetch the genre's books instead of
                // reusing the cached list.
                fragment.binding.genresBookSmart.showLoading()
                fragment.exploreViewModel.requestClassificationBooks(itemData.genreId, true)
            }
        } else {
            fragment.binding.genresBookSmart.showLoading()
            fragment.exploreViewModel.requestClassificationBooks(itemData.genreId, true)
        }
    }
}
