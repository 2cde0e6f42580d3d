/*
 * Drives the shelf screen: each request runs on the IO dispatcher and posts its result to a
 * LiveData for the screen to observe. loadNativeAd keeps at most one ad request pending through
 * nativeAdLoading, which the listener clears on load, failure or timeout. requestTopRecommend
 * removes ad-only entries for sub users and keeps the last posted list in shelfRecommendList, so
 * an identical list is posted again only while hasShelfTasks() is true.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadetor.base.tool.launch2Io
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unitIds.shelf90NativeAdUnit
import com.quadetor.business.commercialize.unitIds.shelfNativeAdUnit
import com.quadetor.business.component.tasks.hasShelfTasks
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.network.request.requestUserAllInfo
import com.quadetor.business.network.request.requestShelfTopRecommend
import com.quadetor.business.tools.list.equalsExactly

class ShelfViewModel : ViewModel() {

    /**
     * Carries the loaded ad's info and view as a pair.
     */
    val nativeAdLiveData = MutableLiveData<Pair<Any?, Any?>>()
    // 信息流广告加载标识, 在广告未加载成功前，不加载新的广告
    var nativeAdLoading = false
    val shelfRecommendLiveData = MutableLiveData<MutableList<RecommendPlaceData>?>()
    val userInfoLiveData = MutableLiveData<UserAllInfo?>()
    /**
     * Last list posted to shelfRecommendLiveData; null until the first non-empty response.
     */
    private var shelfRecommendList: MutableList<RecommendPlaceData>? = null

    fun loadNativeAd() {
        // The flag is cleared when an ad loads or fails, so only a pending request makes a call
        // return here.
        if (nativeAdLoading) return
        nativeAdLoading = true
        viewModelScope.launch2Io {
            Ad.loadManualNative(
                shelf90NativeAdUnit,
                object : AdResultListener {
                    override fun onResult(adUnit: String, result: AdRequestResult) {
                        // Other result types leave the flag unchanged.
                        if (result is AdRequestResult.LoadFailed || result is AdRequestResult.Timeout) {
                            nativeAdLoading = false
                        }
                        if (result is AdRequestResult.OnAdLoaded) {
                            nativeAdLoading = false
                            nativeAdLiveData.postValue(
                                result.adInfo to result.view
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Releases both shelf ad units, including shelfNativeAdUnit, which loadNativeAd does not
     * request.
     */
    fun onDestroyShelfAd() {
        Ad.onUserDestroy(shelf90NativeAdUnit)
        Ad.onUserDestroy(shelfNativeAdUnit)
    }

    /**
     * 请求用户信息
     */
    fun parseUserInfoPoints() {
        viewModelScope.launch2Io {
            val userAllInfo = requestUserAllInfo()
            // A null response posts nothing, so observers keep the previous user info.
            if (userAllInfo != null) {
                userInfoLiveData.postValue(userAllInfo)
            }
        }
    }

    fun requestTopRecommend() {
        viewModelScope.launch2Io {
            val recommend = requestShelfTopRecommend()
            if (recommend != null && recommend.isNotEmpty()) {
                val filteredRecommend =
                    if (Ad.isSubUser()) recommend.filter { !it.isOnlyAd() } else recommend
                val recommendList = filteredRecommend.toMutableList()
                val lastRecommendList = shelfRecommendList
                // Posts on the first load, when equalsExactly finds a difference, or whenever
                // shelf tasks exist, even for an unchanged list.
                if (lastRecommendList == null || !lastRecommendList.equalsExactly(
                        recommendList
                    ) || hasShelfTasks()
                ) {
                    shelfRecommendList = recommendList
                    shelfRecommendLiveData.postValue(recommendList)
                }
            } else {
                // A null or empty response posts null.
                shelfRecommendLiveData.postValue(null)
            }
        }
    }
}
