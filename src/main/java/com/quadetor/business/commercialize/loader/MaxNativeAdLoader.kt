/*
 * Wraps the AppLovin MAX native ad loader so that each request can have a container the ad view is
 * placed into. loadNative checks consent with the top activity, queues the optional container and
 * starts an SDK load. The SDK listener set up in init then puts the loaded view into the oldest
 * queued container, records the ad, and reports load, click and failure events through the
 * AdListenerProxy notify methods. Revenue callbacks come back to this class, which forwards and
 * reports them. onDestroy releases every recorded ad and then the SDK loader itself.
 */
package com.quadetor.business.commercialize.loader

import ads.AdEventReason
import ads.AdLoadListener
import ads.AdLoader2
import android.util.Log
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.AppContextProvider
import com.quadetor.business.commercialize.AdConsentChecker
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity
import debug.DebugSwitch

/**
 * @description 自定义的 Max Native 广告加载器，继承自 AdListenerProxy 并实现相关接口
 */
class MaxNativeAdLoader constructor(
    private val adUnitId: String,
    adScene: String,
    mAdEntity: AdEntity,
    private val listener: AdLoadListener?
) : AdListenerProxy(AdType.NativeAdType, adUnitId, adScene, mAdEntity, listener), AdLoader2, MaxAdRevenueListener {
    /**
     * Most recently loaded ad; it is replaced on each successful load and cleared in onDestroy.
     */
    private var currentAd: MaxAd? = null
    /**
     * Every ad delivered by the SDK is kept here so that onDestroy can destroy each one before
     * destroying the loader.
     */
    private val loadedAds: ArrayList<MaxAd> = ArrayList()

    /**
     * 广告加载成功标识
     */
    private var loaded = false
    /**
     * One SDK loader per instance, built with the application context rather than an activity; all
     * loads and destroys go through it.
     */
    private var maxLoader =
        com.applovin.mediation.nativeAds.MaxNativeAdLoader(this@MaxNativeAdLoader.adUnitId, AppContextProvider.getApplicationContext())
    /**
     * FIFO of containers waiting for a view: each loadNative call with a non-null container
     * appends one, and each successful load fills the first one. A failed load leaves its
     * container queued, so the next success fills it.
     */
    private val containerList: ArrayList<ViewGroup> = ArrayList()
    private val mAdManager = AdConsentChecker


    /**
     * 设置 Max Native 广告的监听器
     */
    init {
        val nativeAdListener = object : MaxNativeAdListener() {
            // 点击
            override fun onNativeAdClicked(maxAd: MaxAd) {
                super.onNativeAdClicked(maxAd)
                notifyClicked(maxAd)
            }

            // 过期
            override fun onNativeAdExpired(maxAd: MaxAd) {
                super.onNativeAdExpired(maxAd)
                val msg = "广告类型：${AdType.NativeAdType::class.java.simpleName}，" +
                        "广告过期 ->> onNativeAdExpired"
                if (DebugSwitch.isEnabled()) Log.e("商业化广告", msg)
            }

            // 广告加载失败
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                super.onNativeAdLoadFailed(adUnitId, error)
                loaded = false
                notifyLoadFailed(error, adUnitId)
            }

            // The view is passed to notifyLoaded even when no container was queued, so callers can
            // place it themselves.
            override fun onNativeAdLoaded(view: MaxNativeAdView?, maxAd: MaxAd) {
                super.onNativeAdLoaded(view, maxAd)
                // 广告加载成功时，将广告内容放入容器中显示
                val copy = containerList.toMutableList()
                if (copy.isNotEmpty()) {
                    copy.removeAt(0).addView(view)
                    containerList.clear()
                    containerList.addAll(copy)
                }
                loaded = true
                currentAd = maxAd
                loadedAds.add(maxAd)
                notifyLoaded(maxAd, view)
            }
        }
        maxLoader.setNativeAdListener(nativeAdListener)
        // The SDK sends revenue callbacks to onAdRevenuePaid below.
        maxLoader.setRevenueListener(this@MaxNativeAdLoader)
    }

    /**
     * 加载 Native 广告，异步操作
     */
    suspend fun loadNative(container: ViewGroup?) {
        // Consent is checked against whichever activity is on top at call time.
        val activity = ActivityUtils.getTopActivity()
        if (mAdManager.checkConsent(activity)) {
            notifyLoadStart(adUnitId)
            container?.let { containerList.add(container) }
            maxLoader.loadAd()
        } else {
            // When consent is refused, the listener is called directly: notifyLoadStart is skipped
            // and the container is not queued.
            listener?.onLoadFailed(adUnitId, AdEventReason.GdprConsent)
        }
    }

    /**
     * 获取广告状态
     */
    override fun getAdState(): AdState = currentAdState()

    /**
     * 设置广告场景
     */
    override fun setScene(adScene: String) {
    }

    /**
     * Native 广告无需处理
     */
    override fun onStart() {
    }

    /**
     * Native 广告无需处理
     */
    override fun onStop() {
    }

    /**
     * Native 广告无需处理
     */
    override fun onRefresh() {
    }

    /**
     * 判断广告加载是否成功
     */
    override fun isLoaded(): Boolean = loaded

    /**
     * 判断广告是否加载失败（暂不支持）
     */
    override fun hasError(): Boolean = false

    /**
     * Max Native 广告收益回调
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        notifyRevenuePaid(maxAd)
        reportRevenue(maxAd)// 上报广告收益
    }

    /**
     * Destroys the loaded ads and the SDK loader and drops pending containers. Views already added to a container
     * stay there.
     */
    override fun onDestroy() {
        loadedAds.forEach { maxLoader.destroy(it) }
        loadedAds.clear()
        currentAd = null
        maxLoader.destroy()
        containerList.clear()
    }
}
