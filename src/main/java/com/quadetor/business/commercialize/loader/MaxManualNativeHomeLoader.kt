/*
 * Loads a single AppLovin MAX native ad into the custom 198 layout and forwards its events to the
 * AdListenerProxy base. loadNative first needs a top activity and then a true GDPR result. Only
 * then does it start the request; otherwise it reports LoadFailed to the result listener. The
 * anonymous listener set in init keeps the held ad and the ready flag current. A revenue callback
 * counts as both revenue and display. onDestroy frees the held ad and the loader.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import android.util.Log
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
import java.lang.ref.WeakReference

/**
 *  Max 手动-原生广告
 */
class MaxManualNativeHomeLoader constructor(val adEntity: AdEntity, val resultListener: AdResultListener?) :
    AdListenerProxy(AdType.Native, adEntity.adUnitId, adEntity.adScene, adEntity, resultListener), MaxAdRevenueListener,
    IAdLoader {

    // 广告数据
    private var revenueAd: MaxAd? = null

    // 已加载的广告
    private var loadedAd: MaxAd? = null

    // 就绪
    private var adReady = false

    /**
     * Created with the application context and the entity's unit id; one loader serves every
     * request made by this instance.
     */
    private val nativeAdLoader: MaxNativeAdLoader = MaxNativeAdLoader(adEntity.adUnitId, appContext)

    init {
        // Registered during construction so that no callback of the first load is lost.
        nativeAdLoader.setRevenueListener(this)
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {

            // 广告加载完成
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
                // Loading again destroys the older MaxAd first, keeping only the newest ad alive.
                if (loadedAd != null) {
                    nativeAdLoader.destroy(loadedAd)
                }
                loadedAd = maxAd
                adReady = true
                onAdLoadedProxy(maxAd, nativeAdView)
            }

            // 加载失败
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // A failure clears readiness but keeps any earlier ad in loadedAd until it is
                // replaced or destroyed.
                adReady = false
                onAdLoadFailedProxy(error, adUnitId)
            }

            // 广告过期
            override fun onNativeAdExpired(maxAd: MaxAd) {
                // An expired ad is logged in debug builds only; nothing here clears adReady or
                // reloads.
                if (isDebugModel()) {
                    Log.e("商业化广告", "广告类型：${AdType.Native::class.java.simpleName}，广告过期 ->> onNativeAdExpired")
                }
            }

            // 广告点击
            override fun onNativeAdClicked(maxAd: MaxAd) {
                onAdClickProxy(maxAd)
            }
        })
    }

    /**
     * Intentionally empty; isFilledWithoutShow also returns false, so no separate show step exists
     * here.
     */
    override fun showAd() {

    }

    override fun isFilledWithoutShow(): Boolean {
        return false
    }

    /**
     * Returns the ad from the last revenue callback, not loadedAd, so it stays null until a
     * payment arrives.
     */
    override fun getAdInfo(): Any? {
        return revenueAd
    }

    override fun getAdStateInfo(): AdState {
        return state
    }

    override fun isAdReady(): Boolean {
        return adReady
    }

    suspend fun loadNative() {
        // Fails fast with LoadFailed when no activity is in the foreground, since the GDPR check
        // takes one.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            resultListener?.onResult(adEntity.adUnitId, AdRequestResult.LoadFailed)
            return
        }
        val activity: Activity? = WeakReference(topActivity).get()
        // A false result skips the loader entirely and reports LoadFailed.
        val gdprForRemote = GDPRProxy.instance.getGdprResult(activity)
        if (gdprForRemote) {
            // Reported before the binder is built, so a request is recorded even if the load later
            // fails.
            onAdRequestStartedProxy(adEntity.adUnitId)
            // Binds the 198 layout's title, body, advertiser, icon, media, options, rating and
            // call-to-action views to MAX asset slots.
            val binder = MaxNativeAdViewBinder.Builder(R.layout.ad_native_custom_ad_view_198)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setCallToActionButtonId(R.id.cta_button).build()
            val maxNativeAdView = MaxNativeAdView(binder, appContext)
            // Asynchronous; the result comes back through onNativeAdLoaded or
            // onNativeAdLoadFailed.
            nativeAdLoader.loadAd(maxNativeAdView)
        } else {
            resultListener?.onResult(adEntity.adUnitId, AdRequestResult.LoadFailed)
        }
    }

    /**
     *  广告收益
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        revenueAd = maxAd
        onAdRevenuePaidProxy(maxAd)
        // Each payment is also sent on as a display, after the revenue event.
        onAdDisplayProxy(maxAd)
    }

    /**
     *  广告销毁
     */
    override fun onDestroy() {
        // The loaded ad is released and nulled before the loader is destroyed, so a repeated call
        // skips this branch.
        if (loadedAd != null) {
            nativeAdLoader.destroy(loadedAd)
            loadedAd = null
        }
        adReady = false
        nativeAdLoader.destroy()
    }
}
