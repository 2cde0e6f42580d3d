/*
 * Wraps an AppLovin MaxNativeAdLoader for template native ads and reports its lifecycle through
 * the AdListenerProxy callbacks. loadNative first checks GDPR consent, then signals the request
 * start, optionally queues a container and triggers loadAd. The load callback puts the rendered
 * view into the oldest queued container, then records the ready flag and the view-to-ad mapping.
 * Revenue events report revenue and then a display, and also refresh adInfo. onViewDestroy
 * releases a single ad by its view, while onDestroy tears down the whole loader and the container
 * queue.
 */
package com.quadetor.business.commercialize.loader

import com.quadetor.base.tool.appContext
import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity

internal class MaxTemplateNativeAdLoader(
    private val adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    private val resultListener: AdResultListener?,
) : AdListenerProxy(
    AdType.Native,
    adUnitId,
    adScene,
    adEntity,
    resultListener,
), GdprResultListener, IAdLoader, MaxAdRevenueListener {

    /**
     * Set on every successful load and never cleared here, so it keeps the most recent fill.
     */
    private var loadedAd: MaxAd? = null
    /**
     * Maps each rendered view to its MaxAd so onViewDestroy can release exactly the ad behind a
     * view.
     */
    private val loadedAds = HashMap<MaxNativeAdView, MaxAd>()
    private val gdprProxy = GDPRProxy.instance
    private val nativeAdLoader = MaxNativeAdLoader(adUnitId, appContext)
    private var adReady: Boolean = false
    private var adInfo: MaxAd? = null

    // 广告是否已过期
    private var nativeAdExpired: Boolean = false

    /**
     * FIFO queue of containers waiting for a view; each successful load consumes at most one
     * entry.
     */
    private val pendingContainers = ArrayList<ViewGroup>()

    init {
        // 设置原生广告加载监听
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
                super.onNativeAdLoaded(nativeAdView, maxAd)
                adInfo = maxAd
                // 如果绑定了容器，则将广告放入容器中
                val list = pendingContainers.toMutableList()
                if(list.isNotEmpty()) {
                    val container = list.removeAt(0)
                    container.addView(nativeAdView)
                    pendingContainers.apply {
                        clear()
                        addAll(list)
                    }
                }
                // 相关数据反馈
                adReady = true
                nativeAdExpired = false
                loadedAd = maxAd
                // Only non-null views are recorded; a null view leaves its ad out of the map, so
                // onViewDestroy cannot release it.
                nativeAdView?.let { loadedAds[it] = maxAd }
                onAdLoadedProxy(
                    adInfo = maxAd,
                    view = nativeAdView,
                )
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                super.onNativeAdLoadFailed(adUnitId, error)
                // A failure clears readiness but leaves adInfo, loadedAd and the expiry flag as
                // they were.
                adReady = false
                onAdLoadFailedProxy(
                    error = error,
                    adUnitId = adUnitId,
                )
            }

            /**
             * 广告点击事件回调
             */
            override fun onNativeAdClicked(maxAd: MaxAd) {
                super.onNativeAdClicked(maxAd)
                onAdClickProxy(maxAd)
            }

            /**
             * 广告过期回调
             */
            override fun onNativeAdExpired(maxAd: MaxAd) {
                super.onNativeAdExpired(maxAd)
                // Expiry only sets this flag and logs in debug builds; adReady stays true.
                nativeAdExpired = true
                val message = "广告类型：${AdType.Native::class.java.simpleName}，广告过期 ->> onNativeAdExpired"
                if (isDebugModel()) {
                    Log.e("商业化广告", message)
                }
            }
        })

        // 注册广告付费事件监听器
        nativeAdLoader.setRevenueListener(this)
    }

    /**
     * 获取广告内容，用于展示
     */
    override fun getAdInfo(): Any? {
        return adInfo
    }

    /**
     * 获取广告状态
     */
    override fun getAdStateInfo(): AdState {
        return state
    }

    /**
     * 是否准备就绪
     */
    override fun isAdReady(): Boolean {
        return adReady
    }

    /**
     * 是否 GDPR 授权
     */
    override suspend fun getGdprResult(activity: Activity?): Boolean {
        return gdprProxy.getGdprResult(activity)
    }

    /**
     * 开始加载原生广告
     */
    suspend fun loadNative(adContentView: ViewGroup? = null) {
        // 是否 gdpr 授权，未 gdpr 授权，回传广告错误消息
        if (!getGdprResult(ActivityUtils.getTopActivity())) {
            // Returns before onAdRequestStartedProxy, so a consent failure never shows up as a
            // started request.
            resultListener?.onResult(adUnitId, AdRequestResult.LoadFailed)
            return
        }
        // 广告请求开始回调
        onAdRequestStartedProxy(adUnitId)
        // The container is queued before loadAd so that the load callback can find it. Repeated
        // calls queue several containers, which later loads fill in order.
        if(adContentView != null) {
            pendingContainers.add(adContentView)
        }
        nativeAdLoader.loadAd()
    }

    /**
     * 启动后显示广告
     */
    override fun showAd() {
        // 这里无需执行任何代码
    }

    /**
     * 广告营收回调
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // Overwrites adInfo with the paid ad, so getAdInfo returns whichever ad was most recently
        // loaded or paid.
        adInfo = maxAd
        onAdRevenuePaidProxy(
            adPaid = maxAd,
        )
        onAdDisplayProxy(adInfo)
    }

    /**
     * 该广告是否已填充，但是不展示
     */
    override fun isFilledWithoutShow(): Boolean {
        return false
    }

    /**
     * 主动销毁广告视图
     */
    override fun onViewDestroy(adView: Any?) {
        super.onViewDestroy(adView)
        if(adView is MaxNativeAdView) {
            // remove yields an ad only for a recorded view. Unknown views, or a second call with
            // the same view, destroy nothing.
            loadedAds.remove(adView)?.let { nativeAdLoader.destroy(it) }
        }
    }

    /**
     * 销毁广告
     */
    override fun onDestroy() {
        // Clearing the queue means a later load callback finds no container to add its view to.
        nativeAdLoader.destroy()
        pendingContainers.clear()
    }
}
