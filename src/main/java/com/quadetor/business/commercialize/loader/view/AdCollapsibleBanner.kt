/*
 * Hosts one AdMob AdView inside a FrameLayout and requests a collapsible banner only after the
 * view has a measured width. Callers run initLayout to create the tracking entity and AdView, may
 * call setListener, then call loadAd, which defers the request to onGlobalLayout. The ad callbacks
 * fill the shared trackEntity with fill source, failure and close data, send tracking events, and
 * pass load results to the listener. Paid events store revenue and precision, which the load
 * callback copies. onDestroyAdView releases the AdView and the context reference; subclasses
 * supply the ad unit and the tracking entity.
 */
package com.quadetor.business.commercialize.loader.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.LoadAdError
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.tool.postAfAdClick
import com.quadetor.business.commercialize.track.AdTrackEntity
import com.quadetor.business.commercialize.track.alias
import com.quadetor.business.commercialize.track.onAdClickTrack
import com.quadetor.business.commercialize.track.onAdCloseTrack
import com.quadetor.business.commercialize.track.onAdLoadedFailedTrack
import com.quadetor.business.commercialize.track.onAdLoadedTrack
import com.quadetor.business.commercialize.track.onAdRequestStartedTrack
import com.quadetor.business.commercialize.unit.AdEntity
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * ## 折叠Banner加载
 * 统一AdView加载、配置及全生命周期管理
 */
abstract class AdCollapsibleBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

    /** 广告回调 */
    private var listener: CollapsibleBannerListener? = null
    // 弱引用防止 Activity 泄漏
    private var contextRef: WeakReference<Context>? = WeakReference(context)
    /** 广告单元配置 */
    abstract val adUnit: AdEntity
    /** 埋点实体 */
    private var trackEntity: AdTrackEntity? = null

    /**
     * Returns true when the weak reference is null or cleared, or when the context is an Activity
     * that is finishing or destroyed; after onDestroyAdView the reference is null, so this returns
     * true.
     */
    private fun isContextInvalid(): Boolean {
        val ctx = contextRef?.get()
        if (ctx == null) return true
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) {
            if (isDebugModel()) Log.e("商业化广告", "[折叠Banner]Cannot load ad, activity is finishing or destroyed.")
            return true
        }
        return false
    }

    /**
     * Set only by initLayout; before that call or after onDestroyAdView it is null, so every
     * adView?. call below does nothing.
     */
    private var adView: AdView? = null

    /**
     * abstract，子类实现
     */
    abstract fun createTrackEntity(): AdTrackEntity

    /**
     * Must run before loadAd, or onGlobalLayout finds no AdView and no tracking entity. Each call
     * adds another AdView as a child, and only the newest one is kept in adView.
     */
    fun initLayout() {
        trackEntity = createTrackEntity()
        adView = AdView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            adUnitId = adUnit.adUnitId
        }
        addView(adView)
        if (isDebugModel()) Log.e("商业化广告", "[折叠Banner] initLayout ")
    }

    fun setListener(listener: CollapsibleBannerListener) {
        this.listener = listener
    }

    /**
     * Replaces the stored context with the caller's context, so the validity check uses that one
     * instead of the constructor's context. The request itself waits for the next layout pass,
     * when the width is known.
     */
    fun loadAd(context: Context) {
        contextRef = WeakReference(context)
        if (isContextInvalid()) {
            return
        }
        viewTreeObserver.addOnGlobalLayoutListener(this)
        if (isDebugModel()) Log.e("商业化广告", "[折叠Banner] start load ")
    }

    /**
     * Once the reference is nulled, a pending onGlobalLayout returns early and makes no request.
     */
    fun onDestroyAdView() {
        adView?.destroy()
        adView = null
        contextRef?.clear()
        contextRef = null
    }

    /**
     * Reset for each request and written by the paid-event listener; onAdLoaded copies the current
     * values, which stay 0.0 and empty if no paid event has arrived yet.
     */
    private var adRevenue: Double = 0.0
    private var precisionType: String = ""

    /**
     * While the context is invalid it returns before unregistering, so it runs again on later
     * layouts. Once valid, it removes itself first, so each loadAd sends one request.
     */
    override fun onGlobalLayout() {
        if (isContextInvalid()) {
            return
        }
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        // 获取 Banner 宽度
        val widthDp = (width / resources.displayMetrics.density).toInt()
        // The width is converted from pixels to dp first, e.g. 1080 px at density 2.75 gives 392
        // dp for the adaptive size.
        val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp)
        adView?.setAdSize(adSize)

        // 起点 collapsible 折叠广告-扩展内容到广告请求中
        val extras = Bundle().apply { putString("collapsible", "bottom") }
        // Each request gets a fresh random id next to the collapsible placement value in the AdMob
        // extras.
        val rid = UUID.randomUUID().toString()
        extras.putString("collapsible_request_id", rid)
        val adRequest: AdRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        // 终点

        adRevenue = 0.0
        precisionType = ""
        // The entity is reused across requests, so its unit, scene and start time are overwritten
        // here before the request-start event.
        trackEntity?.let {
            it.adUnitId = adUnit.adUnitId
            it.adScene = adUnit.adScene
            it.startTime = System.currentTimeMillis()
        }
        trackEntity?.let {
            onAdRequestStartedTrack(it)
        }

        // Set again on every request. The callbacks read adView when they fire, so after
        // onDestroyAdView their response lookups yield null sources.
        adView?.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                if (isDebugModel()) Log.e("商业化广告", "[折叠Banner]当广告加载成功时调用(广告填充成功)")
                listener?.onAdLoaded()

                // Source name and id stay null when no adapter response is available.
                val responseInfo: AdapterResponseInfo? = adView?.responseInfo?.loadedAdapterResponseInfo
                trackEntity?.let {
                    it.adFillSource = responseInfo?.adSourceName
                    it.adFillSourceId = responseInfo?.adSourceId
                    it.adReward = adRevenue.toString()
                    it.adPrecisionType = precisionType
                    // Clears failure fields that an earlier failed load left on the shared entity.
                    it.failCode = ""
                    it.failReason = ""
                }
                trackEntity?.let {
                    onAdLoadedTrack(it)
                }
            }

            override fun onAdFailedToLoad(loadError: LoadAdError) {
                if (isDebugModel()) Log.e("商业化广告", "[折叠Banner]当广告加载失败时调用(填充失败)")
                listener?.onAdLoadedFailed()

                // Uses the error's own response info instead of adView's.
                val responseInfo: AdapterResponseInfo? = loadError.responseInfo?.loadedAdapterResponseInfo
                trackEntity?.let {
                    it.adFillSource = responseInfo?.adSourceName
                    it.adFillSourceId = responseInfo?.adSourceId
                    it.failCode = loadError.code.toString()
                    it.failReason = loadError.message
                }
                trackEntity?.let {
                    onAdLoadedFailedTrack(it)
                }
            }

            override fun onAdClosed() {
                if (isDebugModel()) Log.e("商业化广告", "[折叠Banner]广告关闭(当前Banner类型不支持广告关闭，其它Banner类型可能支持)")

                val responseInfo: AdapterResponseInfo? = adView?.responseInfo?.loadedAdapterResponseInfo
                trackEntity?.let {
                    it.adFillSource = responseInfo?.adSourceName
                    it.adFillSourceId = responseInfo?.adSourceId
                    // This value is not cleared by the other callbacks, so it stays on the entity
                    // for later events.
                    it.closeStatue = "close_midway"
                }
                trackEntity?.let {
                    onAdCloseTrack(it)
                }
            }

            override fun onAdImpression() {
                if (isDebugModel()) Log.e("商业化广告", "[折叠Banner]广告展示成功")
            }

            override fun onAdClicked() {
                // 当用户点击广告时调用
                if (isDebugModel()) Log.e("商业化广告", "[折叠Banner]广告点击 : 当用户点击广告时调用")

                val responseInfo: AdapterResponseInfo? = adView?.responseInfo?.loadedAdapterResponseInfo
                trackEntity?.let {
                    it.adFillSource = responseInfo?.adSourceName
                    it.adFillSourceId = responseInfo?.adSourceId
                }
                trackEntity?.let {
                    onAdClickTrack(it)
                    // A click is sent to both the tracking helper and postAfAdClick, with the
                    // banner type alias.
                    postAfAdClick(AdType.Banner.alias(),it)
                }
            }

            override fun onAdOpened() {
                // 当广告打开覆盖屏幕的覆盖层时要执行的代码。
                if (isDebugModel()) Log.e("商业化广告", "[折叠Banner]当广告打开覆盖屏幕的覆盖层时要执行的代码(当前类型不支持)")
            }
        })

        // Micros are divided as a Float and then widened, e.g. 1500 micros gives about 0.0015 with
        // Float precision.
        adView?.setOnPaidEventListener { adValue ->
            adRevenue = (adValue.valueMicros / 1000000f).toDouble()
            this@AdCollapsibleBanner.precisionType = adValue.precisionType.toString()
        }
        adView?.loadAd(adRequest)
    }

    /**
     * Every method has an empty default body, so implementers override only what they need;
     * onAdLoaded and onAdLoadedFailed come from the load callbacks.
     */
    interface CollapsibleBannerListener {
        fun onAdLoaded() {}
        fun onAdLoadedFailed() {}
        fun onAdDisplay(revenue: Double) {}
    }
}
