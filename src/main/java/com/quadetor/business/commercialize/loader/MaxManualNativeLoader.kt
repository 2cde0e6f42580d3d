/*
 * Loads AppLovin MAX native ads into views supplied by the caller, but only after the GDPR check
 * passes, and forwards click, failure, load and revenue events to the AdListenerProxy base.
 * loadNative queues the container, picks a layout from the entity's flags and starts a load. The
 * load callback later hands the rendered view to the container that was queued first. currentAd,
 * loadedAds and pendingContainers are shared between these calls and onDestroy. Display is
 * reported from the revenue callback, and showAd does nothing.
 */
package com.quadetor.business.commercialize.loader

import android.util.Log
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.R
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity

/**
 * @describe: Max原生广告加载器
 */
class MaxManualNativeLoader(
    adEntity: AdEntity, listener: AdResultListener?
) :
    AdListenerProxy(AdType.Native, adEntity.adUnitId, adEntity.adScene, adEntity, listener),
    MaxAdRevenueListener, IAdLoader {

    /**
     * Set to true only by a successful load and back to false by a failed one; isAdReady returns
     * it.
     */
    private var adReady: Boolean = false
    /**
     * The last ad passed to onAdRevenuePaid; getAdInfo returns it, and it stays null until the
     * first revenue event.
     */
    private var paidAd: MaxAd? = null

    private val entity = adEntity
    private val resultListener = listener

    /**
     * One loader per instance, used for every loadNative call and for destroying ads.
     */
    private val nativeLoader: MaxNativeAdLoader = MaxNativeAdLoader(entity.adUnitId, appContext)

    private val nativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdClicked(ad: MaxAd) {
            onAdClickProxy(ad)
        }

        override fun onNativeAdExpired(ad: MaxAd) {
            val logText =
                "广告类型：${AdType.Native::class.java.simpleName}，${"广告过期 ->> onNativeAdExpired"}"
            if (isDebugModel()) {
                Log.e("商业化广告", logText)
            }
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            // A failed load makes isAdReady false even if an earlier load succeeded.
            adReady = false
            onAdLoadFailedProxy(error, adUnitId)
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            // 将加载好的广告视图放入最早等待的容器
            val containers = pendingContainers.toMutableList()
            // Containers are served first in, first out: with [A, B] queued, the view goes into A
            // and [B] is left. If nothing is queued, the view is not attached but is still passed
            // to onAdLoadedProxy.
            if (containers.isNotEmpty()) {
                val container = containers.removeAt(0)
                container.addView(nativeAdView)
                pendingContainers.clear()
                pendingContainers.addAll(containers)
            }

            // 翻页模式下销毁上一个广告
            if (entity.nativePageTurn) {
                // In page-turn mode the previous ad is destroyed so that only the newest is kept.
                // Otherwise every loaded ad stays in loadedAds until onDestroy.
                currentAd?.let {
                    nativeLoader.destroy(it)
                    loadedAds.remove(it)
                }
            }
            currentAd = ad
            loadedAds.add(ad)
            adReady = true
            onAdLoadedProxy(ad, nativeAdView)
        }
    }

    /**
     * The listeners use fields declared below this block. Those fields are set by the end of
     * construction, before loadNative can start any load.
     */
    init {
        nativeLoader.setRevenueListener(this)
        nativeLoader.setNativeAdListener(nativeAdListener)
    }

    private var currentAd: MaxAd? = null
    private var loadedAds = arrayListOf<MaxAd>()
    private val pendingContainers = java.util.ArrayList<ViewGroup>()
    suspend fun loadNative(adContentView: ViewGroup?) {
        // If the GDPR result is false, nothing is requested: the listener gets LoadFailed directly
        // and no request-started event is sent.
        if (GDPRProxy.getGdprResult(ActivityUtils.getTopActivity())) {
            onAdRequestStartedProxy(entity.adUnitId)

            // A null container still starts a load, and its view goes to whichever container was
            // queued earliest, if any.
            adContentView?.let {
                pendingContainers.add(it)
            }

            // The 90 layout takes priority, so an entity that is both a 90 ad and page-turn gets
            // the 90 layout.
            val pageTurnLayoutId = when {
                entity.is90NativeAd() -> R.layout.ad_native_custom_ad_view_90
                entity.nativePageTurn -> R.layout.ad_native_custom_ad_view_430
                else -> R.layout.ad_native_custom_ad_view_370
            }

            val binder = MaxNativeAdViewBinder.Builder(pageTurnLayoutId)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build()
            // An empty template view built from the binder; the loader fills its bound views when
            // the ad arrives.
            val loadAdContainer = MaxNativeAdView(
                binder,
                appContext
            )
            nativeLoader.loadAd(loadAdContainer)
        } else {
            resultListener?.onResult(entity.adUnitId, AdRequestResult.LoadFailed)
        }
    }

    override fun onDestroy() {
        // Destroys each ad still tracked, then the loader itself, and drops queued containers so
        // no later load can attach to them.
        if (loadedAds.isNotEmpty()) {
            for (ad in loadedAds) {
                nativeLoader.destroy(ad)
            }
        }
        nativeLoader.destroy()
        pendingContainers.clear()
    }

    override fun showAd() {

    }

    override fun isAdReady(): Boolean = adReady
    override fun isFilledWithoutShow(): Boolean = false

    override fun getAdInfo(): Any? = paidAd
    override fun getAdStateInfo(): AdState = state

    /**
     * A paid revenue event is also counted as the ad being displayed.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        paidAd = ad
        onAdRevenuePaidProxy(ad)
        onAdDisplayProxy(ad)
    }
}
