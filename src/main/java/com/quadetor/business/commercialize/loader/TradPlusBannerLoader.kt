/*
 * Loads TradPlus banner ads into a TPBanner tied to a weakly held Activity and relays its events
 * through the AdListenerProxy callbacks. loadBanner checks that the activity is still valid and
 * GDPR consent is granted, failing fast through resultListener otherwise. It then reuses or
 * creates the banner, attaches a fresh listener, signals the request start and loads. Fills that
 * arrive after the activity becomes invalid destroy the banner instead of being reported.
 * onDestroy releases the banner and nulls it, so the next load builds a new one.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.other.isContextValid
import com.quadetor.business.commercialize.unit.AdEntity
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.banner.BannerAdListener
import com.tradplus.ads.open.banner.TPBanner
import java.lang.ref.WeakReference

internal class TradPlusBannerLoader(
    private val context: WeakReference<Activity>,
    private val adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    private val resultListener: AdResultListener?,
) : AdListenerProxy(
    AdType.Banner,
    adUnitId,
    adScene,
    adEntity,
    resultListener,
), GdprResultListener, IAdLoader {

    private val gdprProxy = GDPRProxy.instance

    /**
     * Created lazily on the first load and reused by later loads until onDestroy nulls it.
     */
    private var banner: TPBanner? = null

    override fun getAdInfo(): Any? {
        TODO("Not yet implemented")
    }

    /**
     * 获取广告加载状态
     */
    override fun getAdStateInfo(): AdState {
        return state
    }

    /**
     * 启动后显示广告
     */
    override fun showAd() {
        // 这里无需执行任何代码
    }

    /**
     * 是否 GDPR 授权
     */
    override suspend fun getGdprResult(activity: Activity?): Boolean {
        return gdprProxy.getGdprResult(activity)
    }

    /**
     * 加载横幅广告
     */
    suspend fun loadBanner() {
        // The activity check runs before the GDPR check, so a destroyed or collected activity
        // fails without asking for consent.
        if(context.get()?.isContextValid() != true) {
            resultListener?.onResult(adUnitId, AdRequestResult.LoadFailed)
            return
        }
        // 是否 gdpr 授权，未 gdpr 授权，回传广告错误消息
        if (!getGdprResult(context.get())) {
            resultListener?.onResult(adUnitId, AdRequestResult.LoadFailed)
            return
        }
        // 创建横幅广告控件实例，并且监听广告事件回调
        if(banner==null) {
            // Built from the activity at this moment; the weak reference is read again on each
            // later check.
            banner = TPBanner(context.get())
        }
        // Installed on every load, replacing any earlier listener on the reused banner.
        banner?.setAdListener(
            object : BannerAdListener() {
                /**
                 * 广告点击事件回调
                 */
                override fun onAdClicked(tpAdInfo: TPAdInfo) {
                    onAdClickProxy(tpAdInfo)
                }

                /**
                 * 广告关闭回调
                 */
                override fun onAdClosed(tpAdInfo: TPAdInfo) {
                    onAdClosedProxy(tpAdInfo)
                }

                /**
                 * 广告加载失败回调
                 */
                override fun onAdLoadFailed(error: TPAdError) {
                    onAdLoadFailedProxy(
                       error = error,
                       adUnitId = adUnitId,
                   )
                }

                /**
                 * 广告加载成功回调
                 */
                override fun onAdLoaded(tpAdInfo: TPAdInfo) {
                    // The activity may have gone away while the request was in flight. In that
                    // case the banner is destroyed and no loaded callback is sent.
                    if(context.get()?.isContextValid() != true) {
                        this@TradPlusBannerLoader.onDestroy()
                        return
                    }
                    logD("[聚合广告] TradPlus - Banner广告填充成功", "客户端业务日志")
                    onAdLoadedProxy(
                        adInfo = tpAdInfo,
                        view = banner,
                    )
                }

                /**
                 * 广告完全曝光事件回调/营收回调
                 */
                override fun onAdImpression(tpAdInfo: TPAdInfo) {
                    // A TradPlus impression is reported both as a revenue event and as a display,
                    // in that order.
                    onAdRevenuePaidProxy(
                        adPaid = tpAdInfo,
                    )
                    onAdDisplayProxy(tpAdInfo)
                }
            }
        )
        // 广告请求开始回调
        onAdRequestStartedProxy(adUnitId)
        // 开始加载横幅广告
        logD("[聚合广告] TradPlus - Banner广告发起请求", "客户端业务日志")
        // The unit id is passed at load time rather than when the banner is constructed.
        banner?.loadAd(adUnitId)
    }

    /**
     * 广告是否准备就绪
     */
    override fun isAdReady(): Boolean {
        return false
    }

    /**
     * 该广告是否已填充，但是不展示
     */
    override fun isFilledWithoutShow(): Boolean {
        return false
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        // Setting banner to null makes the next loadBanner create a new TPBanner rather than reuse
        // the destroyed one.
        banner?.onDestroy()
        banner = null
        logD("[聚合广告] TradPlus - Banner广告被销毁 = ${adUnitId}", "客户端业务日志")
    }
}
