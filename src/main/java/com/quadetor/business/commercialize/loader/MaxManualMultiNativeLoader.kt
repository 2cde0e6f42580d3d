/*
 * Loads one AppLovin MAX native ad into a custom 240 layout for the entity's ad unit and passes
 * each loader event on to the AdListenerProxy base. loadNative needs a foreground activity and a
 * true GDPR result before it builds the view binder and starts the request. Otherwise it reports
 * LoadFailed straight to the result listener. The callbacks registered in init keep loadedAd and
 * adReady in step. Revenue callbacks also serve as the display signal. onDestroy releases the held
 * ad and then the loader.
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
import com.quadetor.base.tool.logD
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
class MaxManualMultiNativeLoader constructor(val adEntity: AdEntity, val resultListener: AdResultListener?) :
    AdListenerProxy(AdType.Native, adEntity.adUnitId, adEntity.adScene, adEntity, resultListener), MaxAdRevenueListener,
    IAdLoader {

    // 广告数据
    private var revenueAd: MaxAd? = null

    // 已加载的广告
    private var loadedAd: MaxAd? = null

    // 就绪
    private var adReady = false

    /**
     * Built once per instance with the application context rather than an activity, using the unit
     * id from adEntity.
     */
    private val nativeAdLoader: MaxNativeAdLoader = MaxNativeAdLoader(adEntity.adUnitId, appContext)

    init {
        // Both listeners are attached at construction, before any loadNative call, so callbacks
        // from the first request reach this object.
        nativeAdLoader.setRevenueListener(this)
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {

            // 广告加载完成
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
                // On a reload the previous MaxAd is destroyed before it is replaced, so at most
                // one loaded ad is held at a time.
                if (loadedAd != null) {
                    nativeAdLoader.destroy(loadedAd)
                }
                loadedAd = maxAd
                adReady = true
                onAdLoadedProxy(maxAd, nativeAdView)
            }

            // 加载失败
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // Only the flag is cleared here; an ad from an earlier successful load stays in
                // loadedAd until the next load or onDestroy.
                adReady = false
                onAdLoadFailedProxy(error, adUnitId)
            }

            // 广告过期
            override fun onNativeAdExpired(maxAd: MaxAd) {
                // Expiry is only logged, and only in debug builds; adReady stays true and no
                // reload is triggered.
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
     * Left empty; together with isFilledWithoutShow returning false, this loader has no show step
     * of its own.
     */
    override fun showAd() {

    }

    override fun isFilledWithoutShow(): Boolean {
        return false
    }

    /**
     * Holds the ad from the latest revenue callback, so this is null after a load until revenue
     * has been paid once.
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
        // Without a top activity there is nothing to pass to the GDPR check, so the request fails
        // at once with LoadFailed.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            resultListener?.onResult(adEntity.adUnitId, AdRequestResult.LoadFailed)
            return
        }
        val activity: Activity? = WeakReference(topActivity).get()
        val gdprForRemote = GDPRProxy.instance.getGdprResult(activity)
        if (gdprForRemote) {
            // The started event fires before the view is built, so the base records a request even
            // when the load later fails.
            onAdRequestStartedProxy(adEntity.adUnitId)
            // Maps each asset slot of the 240 layout to its view id; the view built from it is
            // what the loaded ad is rendered into.
            val binder = MaxNativeAdViewBinder.Builder(R.layout.ad_native_custom_ad_view_240)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setCallToActionButtonId(R.id.cta_button).build()
            val maxNativeAdView = MaxNativeAdView(binder, appContext)
            // The outcome arrives later through onNativeAdLoaded or onNativeAdLoadFailed.
            nativeAdLoader.loadAd(maxNativeAdView)
        } else {
            resultListener?.onResult(adEntity.adUnitId, AdRequestResult.LoadFailed)
        }
    }

    /**
     *  广告收益
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        logD("[双原生广告] 双原生广告收益：${maxAd.revenue}", "客户端业务日志")
        revenueAd = maxAd
        onAdRevenuePaidProxy(maxAd)
        // Each revenue payment is also reported as a display, so one paid impression raises
        // revenue and then display on the base.
        onAdDisplayProxy(maxAd)
    }

    /**
     *  广告销毁
     */
    override fun onDestroy() {
        // The held ad is destroyed before the loader itself and then cleared, so a second
        // onDestroy call skips this step.
        if (loadedAd != null) {
            nativeAdLoader.destroy(loadedAd)
            loadedAd = null
        }
        adReady = false
        nativeAdLoader.destroy()
        logD("[双原生广告] 双原生广告销毁 >>> ", "客户端业务日志")
    }
}
