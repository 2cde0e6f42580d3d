/*
 * Wraps one AppLovin MAX rewarded ad unit: it loads the ad, can show a waiting dialog while
 * loading, and plays the ad once it is ready. loadReward is the entry point; it checks consent
 * through the GDPR proxy, then either reports failure to the listener or starts a load. The SDK
 * callbacks below forward events to the AdListenerProxy base and close the dialog. The preloading
 * flag, shared by loadReward, showAdIfReady and onAdLoaded, decides whether a finished load plays
 * at once, and the inherited timedOut flag stops that play. The dialog is held weakly and
 * dismissed on the main thread.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launchMain
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.AdLoadDialog
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.FdMaxScene
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.MaxScene
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.ump.gdprPrivacyOptions
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.server_config.abtest.ABCommonDeployManager
import com.quadetor.business.track.ThinkingManager
import java.lang.ref.WeakReference
import org.json.JSONObject

class MaxRewardLoader(
    private val context: Activity,
    private val adUnitId: String,
    private val adScene: String,
    private val adEntity: AdEntity,
    private val listener: AdResultListener?
) : AdListenerProxy(AdType.Reward, adUnitId, adScene, adEntity, listener), IAdLoader,
    GdprResultListener, MaxRewardedAdListener, MaxAdRevenueListener,
    MaxAdRequestListener {

    private val rewardedAd: MaxRewardedAd = MaxRewardedAd.getInstance(adUnitId, context)
    private var loadedAd: MaxAd? = null
    private var dialogRef: WeakReference<AdLoadDialog.Builder>? = null
    private val gdprProxy = GDPRProxy.instance
    /**
     * Starts true, so a load that finishes before any show request keeps the ad cached instead of
     * playing it.
     */
    private var preloading = true

    companion object {
        const val INITIAL_FLAG = 0
    }


    /**
     * Registering this object as all three listeners routes every SDK callback into the overrides
     * below.
     */
    init {
        rewardedAd.setListener(this)
        rewardedAd.setRequestListener(this)
        rewardedAd.setRevenueListener(this)
    }

    override fun isAdReady(): Boolean {
        return rewardedAd.isReady
    }

    /**
     * Returns the same readiness flag as isAdReady.
     */
    override fun isFilledWithoutShow(): Boolean {
        return rewardedAd.isReady
    }

    override fun getAdInfo(): Any? {
        return loadedAd
    }

    override fun getAdStateInfo(): AdState {
        return state
    }

    /**
     * 标记为非预加载；广告已就绪且未超时则播放
     */
    fun showAdIfReady() {
        // Clearing the flag first means that if the ad is not ready yet, onAdLoaded will show it
        // when the load completes.
        preloading = false
        if (rewardedAd.isReady && !timedOut) {
            rewardedAd.showAd(context)
        }
    }

    override fun onDestroy() {
        dialogRef?.get()?.dismiss()
        rewardedAd.destroy()
    }

    /**
     * 关闭广告请求框
     */
    fun stopAdWaiting() {
        // Posted through launchMain, so any caller can close the dialog; once the builder has been
        // collected, the weak reference gives null and nothing happens.
        launchMain {
            dialogRef?.get()?.dismiss()
        }
    }


    override fun showAd() {
        // Resets timedOut so an explicit show is not blocked by an earlier load timeout.
        timedOut = false
        showAdIfReady()
    }

    /**
     * With isPreload false and a ready ad, the ad plays and no request is made; with isPreload
     * false and no ready ad, a dialog opens and a load starts; with isPreload true, the load is
     * silent and any timeout is ignored.
     */
    suspend fun loadReward(isPreload: Boolean = true, timeout: Long? = null) {
        preloading = isPreload
        if (!isPreload && rewardedAd.isReady) {
            // 只显示广告，不在重新请求广告
            timedOut = false
            showAdIfReady()
            stopAdWaiting()
            return
        } else if (!isPreload) {
            launchMain {
                // 预加载时不显示请求框
                if (preloading) {
                    return@launchMain
                }
                // Closes any earlier dialog, so that only one dialog is tracked at a time.
                dialogRef?.get()?.dismiss()
                // 章节解锁相关场景使用特定的请求框
                val dialog =
                    if (adEntity.adScene == MaxScene.CHAPTER_UNLOCK.scene
                        || adEntity.adScene == FdMaxScene.FD_CHAPTER_UNLOCK.scene
                        || adEntity.adScene == MaxScene.MORE_CHAPTERS.scene
                    ) {
                        AdLoadDialog.Builder(context, 15000)
                    } else {
                        AdLoadDialog.Builder(context)
                    }
                dialogRef = WeakReference(dialog)
                if (adEntity.adScene == MaxScene.CHAPTER_UNLOCK.scene
                    || adEntity.adScene == FdMaxScene.FD_CHAPTER_UNLOCK.scene
                    || adEntity.adScene == MaxScene.MORE_CHAPTERS.scene
                ) {
                    // 章节解锁场景更新请求框标题
                    dialogRef?.get()?.updateReadUnLockChapterTitle()
                }

                showing = false
                dialog.show()
            }
        }

        val gdprResult = getGdprResult(context)

        // Without consent no load is made: the listener gets GDPRFailed when privacy options apply
        // and LoadFailed otherwise, the failure is tracked, and the dialog is closed.
        if (!gdprResult) {
            if (gdprPrivacyOptions) {
                listener?.onResult(adUnitId, AdRequestResult.GDPRFailed)
            } else {
                listener?.onResult(adUnitId, AdRequestResult.LoadFailed)
            }
            ThinkingManager.instance.track("request_ad_fail", JSONObject().apply {
                put("gdpr", gdprPrivacyOptions)
                put("ad_type", "reward")
            })
            stopAdWaiting()
            return
        }

        onAdRequestStartedProxy(adUnitId)
        rewardedAd.loadAd()
        // A null timeout skips timeout handling entirely.
        timeout?.run {
            if (isPreload) {
                logE(
                    "[多类型广告] 预加载激励视频-不触发超时",
                    "客户端业务日志"
                )
            } else {
                // 非预加载时观察超时情况
                withAdTimeout(this) { stopAdWaiting() }
            }
        }
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        this.loadedAd = maxAd
        this.onAdLoadedProxy(maxAd)
        // A preloaded or timed-out ad stays cached until a later showAd or loadReward(false) call
        // plays it.
        if (preloading || timedOut) {
            return
        } else { // 被动展示广告。
            showAdIfReady()
        }
    }

    override fun onAdLoadFailed(maxAdFailedStr: String, maxError: MaxError) {
        this.onAdLoadFailedProxy(maxError, adUnitId)
        // For the two chapter-unlock scenes, the dialog always closes on failure; for other scenes
        // it closes only when the A/B config does not report the new chapter-unlock flow.
        if (adScene == MaxScene.CHAPTER_UNLOCK.scene || adScene == FdMaxScene.FD_CHAPTER_UNLOCK.scene) {
            stopAdWaiting()
        } else {
            // 未启用章节解锁新流程时停止等待
            if (!ABCommonDeployManager.instance.readChapterUnlockIsNewFlow()) {
                stopAdWaiting()
            }
        }
    }


    /**
     * 激励广告视频播放完成回调
     * @param maxAd 广告实例
     * @param maxReward 奖励
     */
    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        // This is the only place that sets the inherited rewarded flag.
        rewarded = true
        val message = "广告状态：" +
                "[激励视频奖励<完整观看视频获得奖励>] " +
                ">>>> adUnitId: " + adUnitId
        if (isDebugModel()) {
            Log.e("商业化广告", message)
        }
    }


    override fun onAdDisplayed(maxAd: MaxAd) {
        // 广告开始显示，把请求框取消
        stopAdWaiting()
    }

    override fun onAdClicked(maxAd: MaxAd) {
        this.onAdClickProxy(maxAd)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        this.onAdClosedProxy(maxAd)
        stopAdWaiting()
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        this.onAdDisplayFailedProxy(maxAd, maxError)
        stopAdWaiting()
    }


    override suspend fun getGdprResult(activity: Activity?): Boolean {
        return gdprProxy.getGdprResult(activity)
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // 广告支付回调
        this.loadedAd = maxAd
        this.onAdRevenuePaidProxy(maxAd)
        this.onAdDisplayProxy(maxAd)
        stopAdWaiting()
    }

    override fun onAdRequestStarted(maxAdStr: String) {
    }
}
