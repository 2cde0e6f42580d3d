/*
 * Loads ads and recommendation lists for a gifts and task screen, and hands results to the UI
 * through LiveData. Two recommendation requests run on the IO dispatcher; for subscribed users
 * they drop ad-only entries before posting. loadAudioDailyTask starts an Oblatec audio ad, relays
 * its callback events to oblatecAdLiveData, and also preloads a full-screen native ad into a queue
 * that getNativeUnlockAd drains. loadNativeAd fetches a separate manual native ad for
 * nativeAdLiveData, guarded by a pending flag. onDestroyGiftsAd releases all of these units.
 */
package com.quadetor.novel.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.AdNative
import com.quadetor.business.commercialize.OblatecAd
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unitIds.gifts90NativeAdUnit
import com.quadetor.business.commercialize.unitIds.giftsNativeAdUnit
import com.quadetor.business.commercialize.unitIds.missionNativeAdmobUnLockAdUnit
import com.quadetor.business.commercialize.unitIds.oblatecIconAdMissionAdUnit
import com.quadetor.business.commercialize.unitIds.oblatecIconAdRewardInterAdUnit
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.network.request.requestGiftsShortTvRecommend
import com.quadetor.business.network.request.requestRewardRecommend
import com.quadetor.business.tools.showCommonError
import java.lang.ref.WeakReference

class GiftsAdViewModel : ViewModel() {
    private var nativeAdLoading = false
    /**
     * Reset to false at the start of each audio load and set true on OnAdShow, so a later Timeout
     * is not forwarded to observers.
     */
    var oblatecAdShown = false
    /**
     * Both flags are reset to false on each response, then set true only when a non-subscribed
     * user's list contains at least one ad-only entry.
     */
    private var giftsOnlyAd = false
    private var recInfoOnlyAd = false
    var giftsRecommends: List<RecommendPlaceData>? = null
    var recInfo: List<RecommendPlaceData>? = null
    /**
     * Holds the ad info first and its view second, both taken from an OnAdLoaded result.
     */
    val nativeAdLiveData = MutableLiveData<Pair<Any?, Any?>?>()
    val giftsRecommendsLiveData = MutableLiveData<List<RecommendPlaceData>?>()
    val resLiveData = MutableLiveData<List<RecommendPlaceData>?>()
    /**
     * Receives OnAdLoaded, OnAdShow, OnAdClose and Timeout from the audio ad callback; every other
     * result is handled inside the callback and never posted.
     */
    val oblatecAdLiveData = MutableLiveData<AdRequestResult>()

    // Full-screen native ads preloaded for unlocking
    private val cachedNativeAds = ArrayDeque<Pair<Any?, Any?>>()

    /**
     * Releases every ad unit this screen loads, both native and Oblatec.
     */
    fun onDestroyGiftsAd() {
        Ad.instance.onUserDestroy(gifts90NativeAdUnit, giftsNativeAdUnit, missionNativeAdmobUnLockAdUnit)
        OblatecAd.onUserDestroy(oblatecIconAdRewardInterAdUnit, oblatecIconAdMissionAdUnit)
    }

    /**
     * Removes and returns the oldest cached ad, so ads are used in the order they loaded; returns
     * null when nothing is cached.
     */
    @Synchronized
    fun getNativeUnlockAd(): Pair<Any?, Any?>? {
        return if (cachedNativeAds.isNotEmpty()) {
            cachedNativeAds.removeAt(0)
        } else null
    }

    /**
     * A null response posts nothing and leaves recInfo as it was. Example: 5 entries with 2
     * ad-only give a subscribed user 3 entries with the flag false, and anyone else all 5 with the
     * flag true.
     */
    fun getRecInfoAd() {
        viewModelScope.launch2Io {
            requestGiftsShortTvRecommend()?.let {
                recInfoOnlyAd = false
                recInfo = if (Ad.instance.isSubUser()) {
                    it.filter { placeData -> !placeData.isOnlyAd() }
                } else {
                    recInfoOnlyAd = it.any { placeData -> placeData.isOnlyAd() }
                    it
                }
                resLiveData.postValue(recInfo)
            }
        }
    }

    /**
     * Follows the same filter and flag rules as getRecInfoAd, but stores into giftsRecommends and
     * posts to giftsRecommendsLiveData.
     */
    fun getRecommendsInfo() {
        viewModelScope.launch2Io {
            requestRewardRecommend()?.let {
                giftsOnlyAd = false
                giftsRecommends = if (Ad.instance.isSubUser()) {
                    it.filter { placeData -> !placeData.isOnlyAd() }
                } else {
                    giftsOnlyAd = it.any { placeData -> placeData.isOnlyAd() }
                    it
                }
                giftsRecommendsLiveData.postValue(giftsRecommends)
            }
        }
    }

    @Volatile
    private var fullNativeLoading = false

    /**
     * The activity is held through a WeakReference, so the pending ad request does not keep it
     * alive.
     */
    fun loadAudioDailyTask(content: Activity) {
        oblatecAdShown = false
        logE("[任务中心广告] 开始加载音频广告", "客户端业务日志")
        viewModelScope.launch2Io {
            OblatecAd.loadAd(WeakReference(content), oblatecIconAdMissionAdUnit, object : AdResultListener {
                override fun onResult(adUnit: String, result: AdRequestResult) {
                    when {
                        // An SDKInitialized result is treated as an error here and only shows the
                        // common error message.
                        result is AdRequestResult.SDKInitialized -> {
                            showCommonError()
                        }
                        result is AdRequestResult.OnAdLoaded -> {
                            oblatecAdLiveData.postValue(AdRequestResult.OnAdLoaded())
                        }
                        result is AdRequestResult.GDPRFailed -> {
                            OblatecAd.onAdGDPRFailed()
                        }
                        result is AdRequestResult.LoadFailed -> {
                            OblatecAd.onAdToastFailed()
                        }
                        result is AdRequestResult.OnAdShow -> {
                            oblatecAdShown = true
                            logE("[任务中心广告] 音频广告展示成功", "客户端业务日志")
                            oblatecAdLiveData.postValue(AdRequestResult.OnAdShow)
                        }
                        result is AdRequestResult.OnAdClose -> {
                            logE("[任务中心广告] 音频广告关闭", "客户端业务日志")
                            oblatecAdLiveData.postValue(AdRequestResult.OnAdClose())
                            // Closing the audio ad releases both Oblatec units, the
                            // reward-interstitial one included.
                            OblatecAd.onUserDestroy(oblatecIconAdRewardInterAdUnit, oblatecIconAdMissionAdUnit)
                        }
                        result is AdRequestResult.Timeout -> {
                            logE("[任务中心广告] 音频广告超时", "客户端业务日志")
                            // A timeout that arrives after the ad has already shown is not posted,
                            // so observers do not react to it.
                            if (!oblatecAdShown) {
                                oblatecAdLiveData.postValue(AdRequestResult.Timeout)
                            }
                        }
                        else -> {}
                    }
                }
            })
        }

        if (fullNativeLoading) {
            logE("[任务中心广告] 全屏原生已经正在预加载了，无需重复请求", "客户端业务日志")
        } else {
            fullNativeLoading = true
            // When an ad is already cached, no request is made and the flag is cleared again at
            // once.
            if (cachedNativeAds.isNotEmpty()) {
                logE("[任务中心广告] 已有缓存，拦截全屏原生广告请求", "客户端业务日志")
                fullNativeLoading = false
            } else {
                logE("[任务中心广告] 开始加载全屏原生广告", "客户端业务日志")
                viewModelScope.launch2Io {
                    AdNative.loadAd(missionNativeAdmobUnLockAdUnit, object : AdResultListener {
                        override fun onResult(adUnit: String, result: AdRequestResult) {
                            // The flag is cleared on any result, so a later call can preload
                            // again; only OnAdLoaded adds an ad to the queue.
                            fullNativeLoading = false
                            if (result is AdRequestResult.OnAdLoaded) {
                                logE("[任务中心广告] 全屏原生广告填充成功", "客户端业务日志")
                                cachedNativeAds.add(Pair(result.adInfo, result.view))
                            } else if (result is AdRequestResult.LoadFailed) {
                                logE("[任务中心广告] 全屏原生广告填充失败", "客户端业务日志")
                            }
                        }
                    })
                }
            }
        }
    }

    fun loadNativeAd() {
        // Skips the request while one is pending; the flag is cleared in the callback when an ad
        // loads, fails or times out.
        if (nativeAdLoading) return
        nativeAdLoading = true
        viewModelScope.launch2Io {
            Ad.instance.loadManualNative(gifts90NativeAdUnit, object : AdResultListener {
                override fun onResult(adUnit: String, result: AdRequestResult) {
                    if (result is AdRequestResult.LoadFailed || result is AdRequestResult.Timeout) {
                        nativeAdLoading = false
                    }
                    if (result is AdRequestResult.OnAdLoaded) {
                        nativeAdLoading = false
                        // Each loaded ad replaces the previous value, so observers see only the
                        // latest pair.
                        nativeAdLiveData.postValue(Pair(result.adInfo, result.view))
                    }
                }
            })
        }
    }
}
