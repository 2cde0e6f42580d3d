/*
 * Wraps an AppLovin MAX banner or MREC view for the shared ad framework. Construction builds the
 * view, registers this object as its ad, request and revenue listener, and applies the layout
 * inside launchMain. loadBanner waits for the GDPR result for the top activity, then either starts
 * a load or reports LoadFailed straight to the listener. SDK callbacks are forwarded to the
 * AdListenerProxy base, which holds the state returned by getAdStateInfo. maxAd keeps the latest
 * ad seen in onAdLoaded or onAdRevenuePaid. The view shows its own ads, so showAd does nothing and
 * readiness is always false.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launchMain
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity

class MaxBannerLoader constructor(
    private val adUnitId: String,
    adScene: String,
    private val isMREC: Boolean = false,
    adEntity: AdEntity,
    private val listener: AdResultListener?
) : AdListenerProxy(AdType.Banner, adUnitId, adScene, adEntity,listener), IAdLoader, MaxAdViewAdListener,
    MaxAdRevenueListener, MaxAdRequestListener, GdprResultListener {
    private var maxAd: MaxAd? = null
    private val gdprProxy: GDPRProxy = GDPRProxy.instance
    /**
     * A standard-format view is made here; when isMREC is true, init replaces it with an
     * MREC-format view before any listener is attached.
     */
    private var adView: MaxAdView = MaxAdView(adUnitId, appContext)

    init {
        if (isMREC) {
            adView = MaxAdView(adUnitId, MaxAdFormat.MREC, appContext)
        }
        // Listeners are attached after the possible replacement, so the view actually kept is the
        // one whose callbacks reach this object.
        adView.apply {
            setListener(this@MaxBannerLoader)
            setRequestListener(this@MaxBannerLoader)
            setRevenueListener(this@MaxBannerLoader)
        }
        if (isMREC) {
            setMRECConfig()
        } else {
            // Banners are never centered from init, so the view's gravity stays at its default.
            setBannerConfig(false)
        }
    }

    private fun setMRECConfig() {
        launchMain {
            // At a screen density of 2.0, dpToPx turns these values into 600 by 500 pixels.
            val width = AppLovinSdkUtils.dpToPx(appContext, 300)
            val heightPx = AppLovinSdkUtils.dpToPx(appContext, 250)
            // MREC 广告大小为 300x250 dp
            val layoutParams = FrameLayout.LayoutParams(width, heightPx)
            adView.setLayoutParams(layoutParams)
            adView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun setBannerConfig(isCenter: Boolean) {
        launchMain {
            val isTablet = AppLovinSdkUtils.isTablet(appContext)
            // Tablets get a 90 dp strip and phones 50 dp; at density 3.0 a phone banner is 150 px
            // tall, and its width follows the parent.
            val heightDp = if (isTablet) 90 else 50
            val heightPx = AppLovinSdkUtils.dpToPx(appContext, heightDp)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
            adView.setLayoutParams(layoutParams)
            adView.setLocalExtraParameter("adaptive_banner_type", "inline")
            adView.setBackgroundColor(Color.TRANSPARENT)
            if (isCenter){
                adView.setGravity(Gravity.CENTER)
            }
        }
    }

    /**
     * Error-level logging happens only when isDebugModel returns true.
     */
    private fun logDebugE(message: String) {
        if (isDebugModel()) {
            Log.e("商业化广告", message)
        }
    }

    override fun getAdStateInfo(): AdState = state
    override fun getAdInfo(): MaxAd? = maxAd

    /**
     * Both checks always return false, so callers must use the view handed to the base in
     * onAdLoaded rather than a show call.
     */
    override fun isAdReady(): Boolean = false
    override fun isFilledWithoutShow(): Boolean = false

    override fun showAd() {}

    /**
     * If consent is refused, loadAd is skipped and the listener gets LoadFailed directly, without
     * going through the base's failure path; a null top activity is passed on unchanged.
     */
    suspend fun loadBanner() {
        val gdprResult = getGdprResult(ActivityUtils.getTopActivity())
        if (gdprResult){
            logDebugE("广告状态：[加载的Banner类型 : ${if (isMREC) "MREC" else "Banner"}] 检索值<loadBanner> , >>>> adUnitId: $adUnitId")
            adView.loadAd()
        } else {
            listener?.onResult(adUnitId, AdRequestResult.LoadFailed)
        }
    }

    fun startAutoRefresh() {
        adView.startAutoRefresh()
    }

    fun stopAutoRefresh() {
        // The extra parameter is set before stopAutoRefresh so that the pause can take effect
        // immediately rather than after the current refresh.
        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        adView.stopAutoRefresh()
    }

    override fun onDestroy() {
        adView.destroy()
    }
    override suspend fun getGdprResult(activity: Activity?)=gdprProxy.getGdprResult(activity)


    /**
     * 广告开始加载
     */
    override fun onAdRequestStarted(maxAdStr: String) {
        // The SDK's string argument is ignored; the request is reported under this loader's
        // adUnitId.
        onAdRequestStartedProxy(adUnitId)
    }
    /**
     * 用户点击事件
     */
    override fun onAdClicked(maxAd: MaxAd) {
        onAdClickProxy(maxAd)
    }


    /**
     * 加载失败
     */
    override fun onAdLoadFailed(maxAdFailedStr: String, maxError: MaxError) {
        onAdLoadFailedProxy(maxError, this.adUnitId)
    }


    /**
     * 显示失败
     */
    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        onAdDisplayFailedProxy(maxAd, maxError)
    }


    /**
     * 广告加载完成
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        // maxAd is stored before forwarding, so getAdInfo already returns the new ad while the
        // base handles the load together with the view.
        this.maxAd = maxAd
        onAdLoadedProxy(maxAd, adView)
    }


    /**
     * 广告被关闭
     */
    override fun onAdHidden(maxAd: MaxAd) {
        onAdClosedProxy(maxAd)
    }

    /**
     * Display is not reported here; onAdRevenuePaid reports it instead.
     */
    override fun onAdDisplayed(maxAd: MaxAd) {}


    /**
     * Banner 展开回调
     */
    override fun onAdExpanded(maxAd: MaxAd) {
        logDebugE("广告状态：[Banner类型支持展开的回调 / Max专属] 检索值<onAdExpanded> , >>>> adUnitId: $adUnitId")
    }


    /**
     * Banner 缩回回调
     */
    override fun onAdCollapsed(maxAd: MaxAd) {
        logDebugE("广告状态：[Banner类型支持缩回的回调 / Max专属] 检索值<onAdCollapsed> , >>>> adUnitId: $adUnitId")
    }


    /**
     * 广告收益回调
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // Revenue doubles as the display signal: maxAd is updated first, then revenue is reported,
        // then display.
        this.maxAd = maxAd
        onAdRevenuePaidProxy(maxAd)
        onAdDisplayProxy(maxAd)
    }
}
