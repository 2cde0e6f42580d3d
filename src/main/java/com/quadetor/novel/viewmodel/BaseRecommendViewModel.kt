/*
 * Fetches library recommendations on a background coroutine at most once per throttle window and
 * publishes one entry through LiveData. Each non-empty fetch rotates to the next entry. When
 * flowRecommendCache returns true, the rotation index is kept in MMKV, so rotation continues
 * across instances.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.network.request.requestLibraryRecommend

/**
 * 基础推荐ViewModel
 */
open class BaseRecommendViewModel : ViewModel() {

    val flowRecommendLiveData = MutableLiveData<RecommendPlaceData?>()

    open fun flowRecommendCache(): Boolean {
        return true
    }

    private var lastRequestTimeMillis = 0L
    var lastFlowRecommend: RecommendPlaceData? = null

    /**
     * lastRequestTimeMillis starts at 0, so the first call always runs. It is stamped before the
     * request, so a failed fetch also blocks retries for the whole window.
     */
    fun requestFlowRecommend(thirtyMinutesMillis: Long = 1800000L) {
        val currentTimeMillis = System.currentTimeMillis()

        if (currentTimeMillis - lastRequestTimeMillis < thirtyMinutesMillis) {
            return
        }
        lastRequestTimeMillis = currentTimeMillis
        viewModelScope.launch2Io {
            requestLibraryRecommend()?.let {
                if (it.isNotEmpty()) {
                    // Example: a stored index of 2 and a list of 3 gives 3, which wraps to 0. The
                    // default of -1 yields 0 on first use.
                    lastFlowRecommendCacheIndex += 1

                    if (lastFlowRecommendCacheIndex >= it.size) {
                        lastFlowRecommendCacheIndex = 0
                    }
                    lastFlowRecommend = it[lastFlowRecommendCacheIndex]
                    flowRecommendLiveData.postValue(lastFlowRecommend)
                } else {
                    flowRecommendLiveData.postValue(null)
                }
            }
        }
    }

    // 轮播位置：开启缓存时持久化到 MMKV
    private var lastFlowRecommendCacheIndex: Int = run {
        // This runs during construction and calls the open flowRecommendCache, so an override must
        // not read subclass fields.
        if (!flowRecommendCache()) {
            -1
        } else {
            MMKVs.getInt("FLOW_RECOMMEND_CACHE", -1)
        }
    }
        set(value) {
            field = value
            if (flowRecommendCache()) MMKVs.putInt("FLOW_RECOMMEND_CACHE", value)
        }

}
