/*
 * Inserts MAX native ads into an existing RecyclerView list and reports their lifecycle to
 * tracking and attribution helpers. loadAdsRecyclerView builds placement settings and a view
 * binder, wraps the caller's adapter in a MaxRecyclerAdapter, hands that wrapper to the caller,
 * then starts loading. Listener callbacks fill in one shared AdTrackEntity before each click, load
 * or revenue report, so each event carries the latest unit, scene and network. One wrapper is held
 * at a time; a new load or onAdDestroy destroys the previous one, and onCleared does this when the
 * ViewModel ends.
 */
package com.quadetor.novel.viewmodel

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.AdPlatform
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.TaiChiAROTool
import com.quadetor.business.commercialize.roas.uploadAFMetaROAS
import com.quadetor.business.commercialize.roas.uploadAFMintegralROASMax
import com.quadetor.business.commercialize.tool.postAfAdClick
import com.quadetor.business.commercialize.tool.uploadAfEventValue
import com.quadetor.business.commercialize.track.AdTrackEntity
import com.quadetor.business.commercialize.track.alias
import com.quadetor.business.commercialize.track.onAdClickTrack
import com.quadetor.business.commercialize.track.onAdDisplayTrack
import com.quadetor.business.commercialize.track.onAdLoadedTrack
import com.quadetor.business.commercialize.track.onAdRequestStartedTrack
import com.tradplus.ads.ironsource.R
import java.lang.ref.WeakReference

class MaxRvAdViewModel : ViewModel() {
    /**
     * Shared by every load and callback of this ViewModel; unit and scene are overwritten on each
     * load, and network fields on each click or revenue event.
     */
    private val adTrackEntity = AdTrackEntity(
        adType = AdType.Native.alias(),
        adProviderType = AdPlatform.MAX.platformName
    )
    /**
     * Current wrapper around the caller's adapter, or null before the first load and after
     * onAdDestroy.
     */
    private var recyclerAdapter: MaxRecyclerAdapter? = null

    /**
     * 发起广告请求
     * @param activity 上下文
     * @param adUnitId MAX配置的 AD UnitId
     * @param adScene 广告场景
     * @param layout 配置广告样式的布局
     * @param layoutWidth 广告的宽:推荐为 320
     * @param layoutHeight 广告的高:推荐为 82
     * @param originalAdapter  正常的 [RecyclerView.Adapter]
     * @param repeatingInterval 投放间隔
     * @param addFixedPositions 自定义投放位置 [Int] 可多条投放
     * @param finishCallback 请求结束的回调 [MaxRecyclerAdapter]
     */
    fun loadAdsRecyclerView(
        activity: Activity,
        adUnitId: String,
        adScene: String,
        @LayoutRes
        layout: Int,
        layoutWidth: Int = 320,
        layoutHeight: Int = 82,
        originalAdapter: RecyclerView.Adapter<*>,
        repeatingInterval: Int = 3,
        addFixedPositions: List<Int>? = null,
        finishCallback: ((adapter: MaxRecyclerAdapter?) -> Unit)? = null
    ) {
        // Set before any tracking so the request-started report and later callbacks name this unit
        // and scene.
        adTrackEntity.adUnitId = adUnitId
        adTrackEntity.adScene = adScene
        //广告占位设置
        val adPlacerSettings = MaxAdPlacerSettings(adUnitId).apply {
            // A null list skips custom positions, and only positive indexes are kept, so [0, 2, 5]
            // adds 2 and 5 only.
            addFixedPositions?.forEach {
                if (it > 0) addFixedPosition(it)
            }
            setRepeatingInterval(repeatingInterval)
        }
        //原生广告视图绑定
        val adViewBinder = MaxNativeAdViewBinder.Builder(layout)
            .setTitleTextViewId(R.id.native_ad_title)
            .setBodyTextViewId(R.id.native_ad_body)
            .setAdvertiserTextViewId(R.id.native_ad_advertiser)
            .setIconImageViewId(R.id.native_ad_icon)
            .setMediaContentViewGroupId(R.id.native_ad_media)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.native_ad_call_to_action)
            .build()

        // Destroys the wrapper from an earlier call so repeated loads don't leave a second placer
        // running alongside the new one.
        recyclerAdapter?.destroy()
        recyclerAdapter = MaxRecyclerAdapter(adPlacerSettings, originalAdapter, WeakReference(activity).get())
            .also { adapter ->
                adapter.setListener(object : MaxAdPlacer.Listener {
                    //广告点击回调
                    override fun onAdClicked(maxAd: MaxAd?) {
                        logE("[广告测试-Max-RecyclerView] 点击 ", "客户端业务日志")
                        // Records which network served the clicked ad before the click is tracked
                        // and posted.
                        adTrackEntity.adFillSource = maxAd?.networkName
                        adTrackEntity.adFillSourceId = maxAd?.networkPlacement
                        onAdClickTrack(adTrackEntity)
                        postAfAdClick(
                            afAdType = AdType.Native.alias(),
                            entity = adTrackEntity
                        )
                    }

                    override fun onAdLoaded(position: Int) {
                        logE("[广告测试-Max-RecyclerView] 填充成功 ", "客户端业务日志")
                        onAdLoadedTrack(adTrackEntity)
                    }

                    //收益事件回调 内部去参考调用曝光事件 ！！
                    override fun onAdRevenuePaid(adInfo: MaxAd?) {
                        // Fill source and revenue are written into the shared entity before the
                        // display report so that report carries them.
                        adTrackEntity.apply {
                            adFillSource = adInfo?.networkName
                            adFillSourceId = adInfo?.networkPlacement
                            adReward = adInfo?.revenue.toString()                 //收益
                            adPrecisionType = "Max no PrecisionType"                     //精度类型 Max 无
                        }
                        onAdDisplayTrack(adTrackEntity)   //曝光
                        // Revenue uploads run only when ad info is present; a null adInfo still
                        // gets the display report above.
                        adInfo?.let {
                            TaiChiAROTool.eventMaxAdValue(it)
                            uploadAfEventValue(AdType.Native, adUnitId, it.revenue)
                            uploadAFMintegralROASMax(it)
                            uploadAFMetaROAS(AdType.Native.alias(), it.revenue)
                        }
                        logE("[广告测试-Max-RecyclerView] 收益回调 ", "客户端业务日志")
                    }

                    override fun onAdRemoved(position: Int) {

                    }
                })
            }
        //MaxAdPlacer 控件设置：广告控件配置
        recyclerAdapter?.adPlacer?.apply {
            // Binder and size are set on the placer before loadAds so loaded ads render with the
            // caller's layout and dimensions.
            setNativeAdViewBinder(adViewBinder)
            setAdSize(layoutWidth, layoutHeight)
        }
        // The caller gets the wrapper before loading starts, so it can be attached to the list
        // before any ad arrives.
        finishCallback?.invoke(recyclerAdapter)
        onAdRequestStartedTrack(adTrackEntity)            //上报打点
        recyclerAdapter?.loadAds()
    }

    fun onAdDestroy() {
        // Clearing the field makes a second call do nothing and lets the next load start without a
        // stale wrapper.
        recyclerAdapter?.destroy()
        recyclerAdapter = null
    }

    override fun onCleared() {
        // Releases the wrapper when the ViewModel is cleared, so the placer is not kept past its
        // owner.
        onAdDestroy()
        super.onCleared()
    }
}
