/*
 * Turns the separate callbacks of several ad SDKs into one lifecycle for a single ad unit. Each
 * proxy method takes the SDK's own object as Any and picks a branch by its runtime class: Google
 * Mobile Ads ResponseInfo, AdValue or LoadAdError; AppLovin MaxAd or MaxError; TradPlus TPAdInfo
 * or TPAdError; or the app's AudioIconEntity and OblatecFailError. Every method writes into one
 * shared trackEntity that is reused across requests, so a field set by one callback stays there
 * until a later callback overwrites it. The expected order is request start, then load or load
 * failure, then display or display failure, clicks and close, with revenue callbacks arriving in
 * between. Most results also go to the optional AdResultListener, and withAdTimeout races a delay
 * against isAdReady and showing.
 */
package com.quadetor.business.commercialize.base

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.FdMaxScene
import com.quadetor.business.commercialize.MaxScene
import com.quadetor.business.commercialize.TaiChiAROTool
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.repo.response.AudioIconEntity
import com.quadetor.business.commercialize.repo.response.OblatecFailError
import com.quadetor.business.commercialize.roas.uploadAFMetaROAS
import com.quadetor.business.commercialize.roas.uploadAFMintegralROASAdmob
import com.quadetor.business.commercialize.roas.uploadAFMintegralROASMax
import com.quadetor.business.commercialize.roas.uploadAFMintegralROASTradPlus
import com.quadetor.business.commercialize.strategy.updateInterval
import com.quadetor.business.commercialize.tool.postAfAdClick
import com.quadetor.business.commercialize.tool.toAdPrecisionType
import com.quadetor.business.commercialize.tool.toAdRevenueValue
import com.quadetor.business.commercialize.tool.uploadAfEventValue
import com.quadetor.business.commercialize.track.AdTrackEntity
import com.quadetor.business.commercialize.track.alias
import com.quadetor.business.commercialize.track.onAdClickTrack
import com.quadetor.business.commercialize.track.onAdCloseTrack
import com.quadetor.business.commercialize.track.onAdDisplayFailedTrack
import com.quadetor.business.commercialize.track.onAdDisplayTrack
import com.quadetor.business.commercialize.track.onAdLoadedFailedTrack
import com.quadetor.business.commercialize.track.onAdLoadedTrack
import com.quadetor.business.commercialize.track.onAdRequestStartedTrack
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.component.dialog.vips.ad.checkSubRemoveAdDialog
import com.quadetor.business.component.dialog.vips.ad.moreAddUpTime
import com.quadetor.business.server_config.tools.lastHotAdShowTime
import com.quadetor.business.tools.fastToast
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import kotlinx.coroutines.delay

/**
 * ### 商业化广告状态监听
 *
 * - SDK 底层闭包代理
 * - 广告状态管理
 */
abstract class AdListenerProxy(
    val type: AdType,
    private val adUnitId: String,
    adSceneProxy: String,
    private val adEntity: AdEntity,
    private val listener: AdResultListener?
) : BaseListenerProxy() {
    // 是否正在展示
    protected var showing: Boolean = false
        /**
         * Only onAdDisplayProxy sets this to true, and nothing in this class sets it back to
         * false. After its delay, withAdTimeout reads it and skips the timeout report while it is
         * true.
         */
        protected set

    // 是否超时
    protected var timedOut: Boolean = false
        /**
         * Only withAdTimeout sets this to true. Load failure, display and display failure clear
         * it, so any of those callbacks arriving after a timeout resets the flag.
         */
        protected set

    // 是否已完成奖励
    internal var rewarded: Boolean = false

    // 广告收益
    var revenue = 0.0
        /**
         * Only the AdValue branch of onAdRevenuePaidProxy writes this. The Admob load, display and
         * display-failure reports copy it into adReward, so they carry whatever the last revenue
         * callback left, which is 0.0 before any has arrived.
         */
        private set

    // 广告展示开始时间
    protected var showStartTime: Long = 0L
        /**
         * onAdDisplayProxy stamps this. onAdClosedProxy resets it to 0 after using it to compute
         * watch time.
         */
        private set

    // 广告场景
    private val adScene: String

    /**
     * The trackEntity initializer below reads adScene. Kotlin runs initializers in declaration
     * order, so this block must stay above that property.
     */
    init {
        this.adScene = adSceneProxy
    }

    // 广告上报实体
    protected val trackEntity = AdTrackEntity(
        adUnitId, adScene, type.alias(),
        adProviderType = adEntity.adProviderType
    )

    // 实时广告状态
    var state: AdState = AdState.INIT
        /**
         * The proxy methods move this through LOADING, LOADED or LOAD_FAILED, TIMEOUT, SHOWING or
         * SHOWING_FAILED, CLICKED and CLOSED. Each method overwrites it without checking the
         * previous value.
         */
        private set

    // 收益类型
    var precisionType: String = ""
        /**
         * Only an Admob AdValue fills this. The other networks write fixed labels into
         * trackEntity.adPrecisionType instead of using it.
         */
        private set

    // 植入广告场景，非空时展示上报优先使用
    var implantAdScene: String = ""

    /**
     * ## 是否已准备好
     */
    abstract fun isAdReady():Boolean


    /**
     * ## 广告请求开始
     * - 代理闭包
     * - 重置初始状态
     */
    fun onAdRequestStartedProxy(adUnitId: String) {
        // trackEntity is reused for every request, so this step restores it. rewarded is cleared
        // so an earlier full watch does not mark the next close as full_watch. The tracked unit id
        // becomes the argument, which may differ from the constructor's, and startTime is stamped.
        // adScene goes back to the constructor scene, undoing any implantAdScene that a previous
        // display wrote into it.
        state = AdState.LOADING
        rewarded = false  // 请求前重置字段
        trackEntity.apply {
            this.adUnitId = adUnitId
            startTime = System.currentTimeMillis()
            this@AdListenerProxy.adScene.let {
                this.adScene = it
            }
        }
        // This is reported only after the reset, so the start event carries the new unit id, start
        // time and scene.
        onAdRequestStartedTrack(trackEntity)
        val msg =
            """
=============================================
>>> 检索：onAdRequestStartedProxy
>>> 广告状态：[广告开始请求]
>>> 广告场景：[adScene = $adScene]
>>> 广告ID：[adUnitId = $adUnitId]
=============================================
""".trimIndent()
        if (isDebugModel()) Log.e(TaiChiLogTag, msg)
    }

    /**
     * ## 广告收益回调
     * - 支持 Admob / Max / TradPlus / Oblatec
     */
    fun onAdRevenuePaidProxy(adPaid: Any, info: ResponseInfo? = null) {
        // These locals pin the listener, unit id and type for the branches below. The branch is
        // chosen by the runtime class of adPaid; any other class is ignored with no log and no
        // callback.
        val taiChi = TaiChiAROTool
        val resultListener = listener
        val adUnitId = this.adUnitId
        val type = this.type
        when (adPaid) {
            is AdValue -> {
                // Only the Admob branch updates revenue and precisionType. The Max, TradPlus and
                // Oblatec branches pass their value straight through and leave both fields
                // untouched.
                revenue = adPaid.valueMicros.toAdRevenueValue(adPaid.precisionType)
                precisionType = precisionType.toAdPrecisionType(adPaid.precisionType)
                // All four reports and the listener get the same converted revenue. Only this
                // branch also hands the ResponseInfo to the ROAS upload, and that argument is null
                // when the caller passes none.
                taiChi.eventAdmobAdValue(adPaid)
                uploadAfEventValue(type, adUnitId , revenue)
                uploadAFMintegralROASAdmob(adPaid, info)
                // uploadAFMetaROAS takes the type alias and a revenue value. The Max and TradPlus
                // branches call it the same way, but the AudioIconEntity branch does not call it.
                uploadAFMetaROAS(type.alias(),revenue)
                resultListener?.onResult(adUnitId, AdRequestResult.OnAdRevenuePaid(revenue))
                val msg =
                    "广告状态：[广告收益回调 / ${type.alias()}] 聚合广告商：Admob >>>> adUnitId：${adUnitId}，收益：${adPaid.valueMicros}," + "换算结果：${revenue}，(Admob专属)收益类型 : ${precisionType}"
                if (isDebugModel()) Log.e(TaiChiLogTag, msg)
            }

            is MaxAd -> {
                // Max supplies revenue directly through getRevenue(). The same value goes
                // unchanged to every upload and to the listener, but it is not stored in revenue.
                taiChi.eventMaxAdValue(adPaid)
                uploadAfEventValue(type , adUnitId , adPaid.getRevenue())
                uploadAFMintegralROASMax(adPaid)
                uploadAFMetaROAS(type.alias(),adPaid.getRevenue())
                resultListener?.onResult(adUnitId, AdRequestResult.OnAdRevenuePaid(adPaid.getRevenue()))
                val msg =
                    "广告状态：[广告收益回调 / ${type.alias()}] 聚合广告商：Max >>>> adUnitId：${adPaid.adUnitId}，收益回调收入：${adPaid.getRevenue()}"
                if (isDebugModel()) Log.e(TaiChiLogTag, msg)
            }

            is TPAdInfo -> {
                // TradPlus gives ecpm as text for a thousand impressions. It is parsed and divided
                // by 1000 to get one impression's value, so "2.5" gives 0.0025, and that value is
                // used for both uploads and the listener.
                uploadAfEventValue(type , adUnitId , adPaid.ecpm.toDouble() / 1000)
                uploadAFMintegralROASTradPlus(adPaid)
                uploadAFMetaROAS(type.alias(),adPaid.ecpm.toDouble() / 1000)
                resultListener?.onResult(adUnitId, AdRequestResult.OnAdRevenuePaid(adPaid.ecpm.toDouble() / 1000))
                val msg =
                    "广告状态：[广告收益回调 / ${type.alias()}] 聚合广告商：TradPlus >>>> true_adunit_id：${adPaid.true_adunit_id}，收益回调收入：${adPaid.ecpm.toDouble() / 1000}"
                if (isDebugModel()) Log.e(TaiChiLogTag, msg)
            }

            is AudioIconEntity -> {
                // The event upload uses impressionData.payableAmount, while the listener gets
                // adData.eCPM divided by 1000, so the two can see different numbers for the same
                // impression. No ROAS upload runs in this branch.
                uploadAfEventValue(type , adUnitId, adPaid.impressionData.payableAmount)
                resultListener?.onResult(adUnitId, AdRequestResult.OnAdRevenuePaid(adPaid.adData.eCPM / 1000))
                val msg =
                    "广告状态：[广告收益回调 / ${type.alias()}] 聚合广告商：Oblatec >>>> adUnitId：${adPaid.impressionData.placementID}，收益回调收入：${adPaid.adData.eCPM / 1000}"
                if (isDebugModel()) Log.e(TaiChiLogTag, msg)
            }

        }
    }

    /**
     * ## 广告填充成功
     * - 将广告商上报的数据予以保存成实体类并上报
     */
    fun onAdLoadedProxy(adInfo:Any?,view: Any? = null) {
        // LOADED is set before the type check. An unrecognised adInfo therefore still leaves the
        // state LOADED, even though nothing is tracked and the listener is not told.
        state = AdState.LOADED
        val resultListener = listener
        val adUnitId = this.adUnitId
        // Every branch clears failCode and failReason, because trackEntity is shared and an
        // earlier load failure or timeout would otherwise leak into this success report.
        trackEntity.run {
            when (adInfo) {
                is ResponseInfo -> {
                    this.adFillSource = adInfo.loadedAdapterResponseInfo?.adSourceName
                    this.adFillSourceId = adInfo.loadedAdapterResponseInfo?.adSourceId
                    // This takes the revenue and precision left by the latest Admob revenue
                    // callback, which may not have arrived yet for this ad.
                    this.adReward = revenue.toString()
                    this.adPrecisionType = precisionType
                    this.failCode = ""
                    this.failReason = ""
                    onAdLoadedTrack(this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdLoaded(adInfo,view))
                    val msg =
                        "广告状态：[填充成功] 检索值<adLoadAdmob> , >>>> 广告配置信息: $this"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                is MaxAd -> {
                    adFillSource = adInfo.networkName
                    adFillSourceId = adInfo.networkPlacement
                    // Max exposes revenue on the loaded ad itself, so adReward here is that ad's
                    // own value. The track call in this branch also receives the MaxAd.
                    adReward = adInfo.revenue.toString()
                    adPrecisionType = "Max no PrecisionType"
                    failCode = ""
                    failReason = ""
                    onAdLoadedTrack(this , adInfo)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdLoaded(adInfo,view))
                    val msg =
                        "广告状态：[填充成功] 检索值<adLoadMax> , >>>> 广告配置信息: $this"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                is TPAdInfo -> {
                    adFillSource = adInfo.adSourceName
                    adFillSourceId = adInfo.adSourceId
                    // This uses the same per-impression conversion as the revenue callback: ecpm
                    // text divided by 1000.
                    adReward = (adInfo.ecpm.toDouble()/1000).toString()
                    adPrecisionType = "TradPlus no PrecisionType"
                    failCode = ""
                    failReason = ""
                    onAdLoadedTrack(this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdLoaded(adInfo,view))
                    val msg =
                        "广告状态：[填充成功] 检索值<adLoadTradPlus> , >>>> 广告配置信息: $this"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                }

                is AudioIconEntity -> {
                    adFillSource = "oblatec AudioIcon no adFillSource"
                    adFillSourceId = adInfo.adData.sessionID
                    adReward = adInfo.impressionData.payableAmount.toString()
                    adPrecisionType = "Oblatec no PrecisionType"
                    // Only the AudioIconEntity branch fills ecpm at load time. Its adReward takes
                    // payableAmount rather than the eCPM.
                    this.ecpm = adInfo.adData.eCPM.toString()
                    failCode = ""
                    failReason = ""
                    onAdLoadedTrack(this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdLoaded(adInfo,view))
                    val msg =
                        "广告状态：[填充成功] 检索值<adLoadOblatec> , >>>> 广告配置信息: $this"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                }

                else -> {
                    val msg =
                        "广告状态：[填充成功] 检索值<onAdLoadedProxy> 无法识别广告填充成功类型 , >>>> adUnitId: ${adUnitId} , adInfo: $adInfo"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }
            }

        }
    }

    /**
     * ## 广告填充失败
     * - 将广告商上报的数据予以保存成实体类并上报
     */
    fun onAdLoadFailedProxy(error: Any, adUnitId: String) {
        // The adUnitId parameter shadows the field. The listener and the unrecognised-type log use
        // the argument, while the recognised branches log the constructor's unit id.
        state = AdState.LOAD_FAILED
        // This clears a timeout flag raised earlier, so an SDK failure arriving after
        // withAdTimeout fired leaves the ad load-failed rather than timed out.
        timedOut = false
        trackEntity.run {
            when (error) {
                is LoadAdError -> {
                    // A load error's response may still name the adapter that answered. When it
                    // does not, both fields become null.
                    adFillSource = error.responseInfo?.loadedAdapterResponseInfo?.adSourceName
                    adFillSourceId = error.responseInfo?.loadedAdapterResponseInfo?.adSourceId
                    failCode = error.code.toString()
                    failReason = error.message
                    onAdLoadedFailedTrack(this)
                    val msg =
                        "广告状态：[填充失败] 检索值<adLoadFailedAdmob> , adUnitId: ${this@AdListenerProxy.adUnitId} ,>>>> error: $error"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }
                is MaxError -> {
                    // The waterfall's loaded ad, when present, names the Max network and
                    // placement. Otherwise both fields become null.
                    adFillSource = error.waterfall?.loadedAd?.networkName
                    adFillSourceId = error.waterfall?.loadedAd?.networkPlacement
                    failCode = error.code.toString()
                    failReason = error.message
                    onAdLoadedFailedTrack(this)
                    val msg =
                        "广告状态：[填充失败] 检索值<adLoadFailedMax> , adUnitId: ${this@AdListenerProxy.adUnitId} ,>>>> maxError: $error"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                is TPAdError -> {
                    // TradPlus failures carry no fill source, so adFillSource and adFillSourceId
                    // keep whatever an earlier callback wrote into the shared entity.
                    failCode = error.errorCode.toString()
                    failReason = error.errorMsg
                    onAdLoadedFailedTrack(this)
                    val msg =
                        "广告状态：[填充失败] 检索值<adLoadFailedTradPlus> , adUnitId: ${this@AdListenerProxy.adUnitId} ,>>>> errorCode: ${error.errorCode} errorMsg = ${error.errorMsg}"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)                }

                is OblatecFailError -> {
                    // Like TradPlus, this failure type sets only the code and the errorShowReason
                    // text. The fill-source fields stay as they were.
                    failCode = error.code.toString()
                    failReason = error.errorShowReason
                    onAdLoadedFailedTrack(this)
                    val msg =
                        "广告状态：[填充失败] 检索值<adLoadFailedOblatec> , adUnitId: ${this@AdListenerProxy.adUnitId} ,>>>> error: $error"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)                }

                else -> {
                    val msg =
                        "广告状态：[填充失败] 检索值<onAdLoadFailedProxy> 无法识别广告填充失败类型 , >>>> adUnitId: $adUnitId"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }
            }

        }
        // This is sent after the when for every error, recognised or not. The success path
        // differs: there an unrecognised type reaches no listener.
        listener?.onResult(adUnitId, AdRequestResult.LoadFailed)
    }

    /**
     * ## 广告展示成功
     */
    fun onAdDisplayProxy(adInfo: Any?) {
        // These four steps run before the type check, so any adInfo marks the ad as showing. That
        // stops a pending withAdTimeout from reporting and starts the watch-time clock that
        // onAdClosedProxy reads.
        state = AdState.SHOWING
        timedOut = false
        showing = true
        showStartTime = System.currentTimeMillis()
        val resultListener = listener
        val adUnitId = this.adUnitId
        trackEntity.run {
            when (adInfo) {
                is ResponseInfo -> {
                    this.adFillSource = adInfo.loadedAdapterResponseInfo?.adSourceName
                    this.adFillSourceId = adInfo.loadedAdapterResponseInfo?.adSourceId
                    this.adReward = revenue.toString()
                    this.adPrecisionType = precisionType
                    // The requested scene is kept in adRequestPlace, and adScene switches to
                    // implantAdScene when that is set. For example, constructor scene "home" with
                    // implantAdScene "reader" reports place "home" and scene "reader". With an
                    // empty implantAdScene, adScene keeps its current value.
                    this.adRequestPlace = this@AdListenerProxy.adScene
                    this.adScene = implantAdScene.ifEmpty { this.adScene }
                    onAdDisplayTrack(this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdShow)
                    // 热启
                    if (adEntity.isHotAd){
                        lastHotAdShowTime = System.currentTimeMillis()
                    }
                    val msg = "广告状态：[展示成功] 检索值<onAdDisplayAdmob> , >>>> 广告配置信息: ${this}"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                is MaxAd -> {
                    // The unlock toast is attempted only in the Max and TradPlus branches.
                    // showUnlockToast itself decides whether it appears.
                    showUnlockToast()
                    adFillSource = adInfo.networkName
                    adFillSourceId = adInfo.networkPlacement
                    adReward = adInfo.revenue.toString()
                    adPrecisionType = "Max no PrecisionType"
                    this.adRequestPlace = this@AdListenerProxy.adScene
                    this.adScene = implantAdScene.ifEmpty { this.adScene }
                    onAdDisplayTrack(this, adInfo)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdShow)
                    val msg =
                        "广告状态：[展示成功] 检索值<onAdDisplayMax> , >>>> 广告配置信息: ${this},\n Track: ${this.adReward} \n Max展示时收益: ${adInfo.revenue}"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                is TPAdInfo -> {
                    showUnlockToast()
                    adFillSource = adInfo.adSourceName
                    adFillSourceId = adInfo.adSourceId
                    adReward = (adInfo.ecpm.toDouble()/1000).toString()
                    adPrecisionType = "TradPlus no PrecisionType"
                    this.adRequestPlace = this@AdListenerProxy.adScene
                    this.adScene = implantAdScene.ifEmpty { this.adScene }
                    // ecpm keeps the raw per-thousand text, while adReward holds the
                    // per-impression value.
                    this.ecpm = adInfo.ecpm
                    onAdDisplayTrack(this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdShow)
                    val msg =
                        "广告状态：[展示成功] 检索值<onAdDisplayTradPlus> , >>>> 广告配置信息: ${this},\n Track: ${this.adReward} \n TradPlus展示时收益: ${adInfo.ecpm.toDouble()/1000}"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                is AudioIconEntity -> {
                    adFillSource = "oblatec AudioIcon no adFillSource"
                    // The session id comes from impressionData here, but from adData at load time.
                    adFillSourceId = adInfo.impressionData.sessionID
                    adReward = adInfo.impressionData.payableAmount.toString()
                    adPrecisionType = "Oblatec no PrecisionType"
                    this.adRequestPlace = this@AdListenerProxy.adScene
                    this.adScene = implantAdScene.ifEmpty { this.adScene }
                    this.ecpm = adInfo.adData.eCPM.toString()
                    onAdDisplayTrack(this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdShow)
                    val msg =
                        "广告状态：[展示成功] 检索值<onAdDisplayOblatec> , >>>> 广告配置信息: ${this},\n Track: ${this.adReward} \n 展示时收益(用的是填充给的payableAmount[收益]): ${adInfo.impressionData.payableAmount}"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                else -> {
                    val msg =
                        "广告状态：[广告展示成功] 检索值<onAdDisplayProxy> 无法识别广告展示成功类型 , >>>> adUnitId: ${adUnitId} , adInfo: $adInfo"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }
            }

        }
    }

    // 非自然量用户展示章节解锁激励广告时弹出提示
    private fun showUnlockToast(){
        // Organic users return early. Null attribution info does not count as organic, so the
        // toast can still show in that case. Beyond that, it needs the alias REWARDED and an
        // entity scene equal to one of the two chapter-unlock scenes.
        if (userAttributionInfo?.isOrganic() == true){
            return
        }
        if(type.alias() == "REWARDED" && (adEntity.adScene == FdMaxScene.FD_CHAPTER_UNLOCK.scene || adEntity.adScene == MaxScene.CHAPTER_UNLOCK.scene)){
            fastToast(true)
        }

    }

    /**
     * ## 广告展示失败
     * - 将广告商上报的数据予以保存成实体类并上报
     */
    fun onAdDisplayFailedProxy(adInfo: Any?,error: Any?) {
        // This sets SHOWING_FAILED and clears timedOut but leaves showing untouched, and no branch
        // notifies the listener. Only AdError and MaxError are tracked; every other error,
        // including TradPlus ones, is only logged.
        state = AdState.SHOWING_FAILED
        timedOut = false
        trackEntity.run {
            when (error) {
                is AdError -> {
                    // adInfo is optional context here. When it is not a ResponseInfo, the safe
                    // cast yields null and the fill-source fields become null.
                    val partAdInfo = adInfo as? ResponseInfo
                    adFillSource = partAdInfo?.loadedAdapterResponseInfo?.adSourceName
                    adFillSourceId = partAdInfo?.loadedAdapterResponseInfo?.adSourceId
                    adReward = revenue.toString()
                    failCode = error.code.toString()
                    failReason = error.message
                    adPrecisionType = precisionType
                    // This is the same scene swap as on display: adScene becomes implantAdScene
                    // when that is non-empty, and adRequestPlace the constructor scene.
                    adScene = implantAdScene.ifEmpty { adScene }
                    adRequestPlace = this@AdListenerProxy.adScene
                    onAdDisplayFailedTrack(this)
                    val msg =
                        "广告状态：[展示失败] 检索值<onAdDisplayFailedAdmob> , >>>> error: $error"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                }

                is MaxError -> {
                    val partAdInfo = adInfo as? MaxAd
                    adFillSource = partAdInfo?.networkName
                    adFillSourceId = partAdInfo?.networkPlacement
                    adReward = partAdInfo?.revenue.toString()
                    failCode = error.code.toString()
                    failReason = error.message
                    adPrecisionType = "Max no PrecisionType"
                    adScene = implantAdScene.ifEmpty { adScene }
                    adRequestPlace = this@AdListenerProxy.adScene
                    // The Max branch also passes the MaxError on to the track call.
                    onAdDisplayFailedTrack(this, error)
                    val msg =
                        "广告状态：[展示失败] 检索值<onAdDisplayFailedMax> , >>>> error: $error"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                }
                else -> {
                    val msg =
                        "广告状态：[广告展示失败] 检索值<onAdDisplayFailedProxy> 无法识别广告展示失败类型 , >>>> adUnitId: ${this@AdListenerProxy.adUnitId} , error: $error"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                }
            }

        }
    }

    /**
     * ## 广告点击
     * - 将广告商上报的数据予以保存成实体类并上报
     */
    fun onAdClickProxy(adInfo: Any?) {
        // CLICKED is set for any adInfo. Each recognised branch tracks the click, posts it through
        // postAfAdClick with the type alias, and then notifies the listener; an unrecognised type
        // is only logged.
        state = AdState.CLICKED
        val resultListener = listener
        val adUnitId = this.adUnitId
        val type = this.type
        trackEntity.run {
            when (adInfo) {
                is ResponseInfo -> {
                    this.adFillSource = adInfo.loadedAdapterResponseInfo?.adSourceName
                    this.adFillSourceId = adInfo.loadedAdapterResponseInfo?.adSourceId
                    onAdClickTrack(this)
                    postAfAdClick(type.alias(), this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdClick)
                    val msg =
                        "广告状态：[广告点击] 检索值<onAdClickedAdmob> , >>>> 广告配置信息: $this"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                is MaxAd -> {
                    this.adFillSource = adInfo.networkName
                    this.adFillSourceId = adInfo.networkPlacement
                    onAdClickTrack(this)
                    postAfAdClick(type.alias(), this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdClick)
                    val msg =
                        "广告状态：[广告点击] 检索值<onAdClickedMax> , >>>> 广告配置信息: $this"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                is TPAdInfo -> {
                    this.adFillSource = adInfo.adSourceName
                    this.adFillSourceId = adInfo.adSourceId
                    onAdClickTrack(this)
                    postAfAdClick(type.alias(), this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdClick)
                    val msg =
                        "广告状态：[广告点击] 检索值<onAdClickedTradPlus> , >>>> 广告配置信息: $this"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                is AudioIconEntity -> {
                    adFillSource = "oblatec AudioIcon no adFillSource"
                    adFillSourceId = adInfo.impressionData?.sessionID
                    onAdClickTrack(this)
                    postAfAdClick(type.alias(), this)
                    resultListener?.onResult(adUnitId, AdRequestResult.OnAdClick)
                    val msg =
                        "广告状态：[广告点击] 检索值<onAdClickedOblatec> , >>>> 广告配置信息: $this"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }

                else -> {
                    val msg =
                        "广告状态：[广告点击] 检索值<onAdClickedProxy> 无法识别广告点击类型 , >>>> adUnitId: $adUnitId"
                    if (isDebugModel()) Log.e(TaiChiLogTag, msg)
                }
            }
        }
    }

    /**
     * ## 广告关闭
     * - 将广告商上报的数据予以保存成实体类并上报
     */
    fun onAdClosedProxy(adInfo: Any?) {
        // This state change and updateInterval run before the type check, so even an unrecognised
        // adInfo counts toward the interval strategy.
        state = AdState.CLOSED
        // 每次展示结束计入间隔策略
        updateInterval(type)
        val resultListener = listener
        // Inside trackEntity.run, unqualified members resolve to trackEntity rather than the
        // adInfo receiver of apply.
        adInfo.apply {
            val adUnitId = this@AdListenerProxy.adUnitId
            trackEntity.run {
                when (adInfo) {
                    is ResponseInfo -> {
                        this.adFillSource = adInfo.loadedAdapterResponseInfo?.adSourceName
                        this.adFillSourceId = adInfo.loadedAdapterResponseInfo?.adSourceId
                        // rewarded is reset at every request start, so it reflects only the ad
                        // being closed. The listener receives the same flag.
                        this.closeStatue = if (rewarded) "full_watch" else "close_midway"
                        onAdCloseTrack(this)
                        resultListener?.onResult(adUnitId, AdRequestResult.OnAdClose(rewarded))
                        val msg =
                            "广告状态：[关闭] 检索值<onAdClosedAdmob> , >>>> adUnitId: $adUnitId"
                        if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                    }

                    is MaxAd -> {
                        this.adFillSource = adInfo.networkName
                        this.adFillSourceId = adInfo.networkPlacement
                        this.closeStatue = if (rewarded) "full_watch" else "close_midway"
                        onAdCloseTrack(this)
                        resultListener?.onResult(adUnitId, AdRequestResult.OnAdClose(rewarded))
                        val msg =
                            "广告状态：[关闭] 检索值<onAdClosedMax> , >>>> adUnitId: $adUnitId"
                        if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                    }

                    is TPAdInfo -> {
                        this.adFillSource = adInfo.adSourceName
                        this.adFillSourceId = adInfo.adSourceId
                        this.closeStatue = if (rewarded) "full_watch" else "close_midway"
                        onAdCloseTrack(this)
                        resultListener?.onResult(adUnitId, AdRequestResult.OnAdClose(rewarded))
                        val msg =
                            "广告状态：[关闭] 检索值<onAdClosedTradPlus> , >>>> adUnitId: $adUnitId"
                        if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                    }

                    is AudioIconEntity -> {
                        adFillSource = "oblatec AudioIcon no adFillSource"
                        adFillSourceId = adInfo.impressionData?.sessionID
                        this.closeStatue = if (rewarded) "full_watch" else "close_midway"
                        onAdCloseTrack(this)
                        resultListener?.onResult(adUnitId, AdRequestResult.OnAdClose(rewarded))
                        val msg =
                            "广告状态：[关闭] 检索值<onAdClosedOblatec> , >>>> adUnitId: $adUnitId"
                        if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                    }

                    else -> {
                        val msg =
                            "广告状态：[关闭] 检索值<onAdClosedProxy> 无法识别广告关闭类型 , >>>> adUnitId: $adUnitId"
                        if (isDebugModel()) Log.e(TaiChiLogTag, msg)

                    }
                }


            }
        }

        // Only reward, interstitial and rewarded-interstitial closes add watch time. The time
        // since onAdDisplayProxy stamped showStartTime is added to moreAddUpTime: shown at
        // 1_000_000 ms and closed at 1_030_000 ms adds 30_000. The stamp is then zeroed.
        if(type == AdType.Reward || type == AdType.Interstitial || type == AdType.RewardInter){
            val diff = System.currentTimeMillis() - showStartTime
            showStartTime = 0L
            moreAddUpTime += diff
            // The lookup uses the constructor scene, not implantAdScene. A scene that is a key of
            // Ad.subsAdScene passes SHOW_HOME_PAGE to checkSubRemoveAdDialog; any other scene
            // passes SHOW_READ_PAGE.
            val placeCode  = if (Ad.subsAdScene.containsKey(adScene)){
                "SHOW_HOME_PAGE"
            }else{
                "SHOW_READ_PAGE"
            }
            checkSubRemoveAdDialog(placeCode)
        }
    }

    /**
     * ## 广告超时提醒
     */
    suspend fun withAdTimeout(timeout: Long, checkRemoteConfig: (() -> Unit)? = null) {
        // If the ad is already ready, the call returns at once with no report. Otherwise it
        // suspends for timeout milliseconds, then reports a timeout unless showing is true.
        // Cancelling the calling coroutine during the delay skips the report.
        if (isDebugModel()) Log.e(
            TaiChiLogTag, "----------------------------------------------\n" +
                    "客户端检测超时状态：" + isAdReady() + " \n" +
                    "----------------------------------------------"
        )
        if (isAdReady()) return
        delay(timeout) // 等待一定时间
        if (isDebugModel()) Log.e(
            TaiChiLogTag, "----------------------------------------------\n" +
                    "客户端进入超时判断，当前是否正在展示广告：" + showing + " [PS: true 则不作超时处理，false 则满足超时上报] \n" +
                    "----------------------------------------------"
        )
        // After the delay only showing is checked, not isAdReady or state. An ad that loaded
        // during the wait but has not started showing is therefore still reported as timed out.
        if (!showing) {
            state = AdState.TIMEOUT
            // The listener gets Timeout first. The timeout is then tracked as a load failure with
            // code 408, and checkRemoteConfig runs after the track call. These fail fields stay in
            // trackEntity until a later load success clears them.
            timedOut = true
            listener?.onResult(adUnitId, AdRequestResult.Timeout)
            trackEntity.run {
                failCode = "408"
                failReason = "ad request timeout"
                onAdLoadedFailedTrack(this)
                checkRemoteConfig?.invoke()
                val msg =
                    """
=============================================
>>> 检索：withAdTimeout
>>> 广告状态：[广告超时]
>>> 超时时长：[timeout = $timeout]
>>> 广告ID：[adUnitId = ${this@AdListenerProxy.adUnitId}]
=============================================
""".trimIndent()
                if (isDebugModel()) Log.e(TaiChiLogTag, msg)
            }
        }
    }

    companion object {
        /**
         * This tag is used for every debug log in this class. Logging happens only when
         * isDebugModel() returns true.
         */
        private const val TaiChiLogTag = "商业化广告"
    }
}
