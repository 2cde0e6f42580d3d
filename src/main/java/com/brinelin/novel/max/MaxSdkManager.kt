/*
 * Loads and shows one AppLovin MAX rewarded ad per request and forwards SDK events to the latest
 * IMaxRequestListener. init must complete first; a request stores the listener, starts loadAd and
 * schedules a UI-thread timeout check. SDK callbacks update the shared flags, show the ad once it
 * loads unless the timeout fired, and report a final onResult.
 */
package com.brinelin.novel.max

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.blankj.utilcode.util.ThreadUtils
import com.brinelin.novel.tool.logD
import com.brinelin.novel.tool.logE

object MaxSdkManager : MaxRewardedAdListener {

    private const val TAG = "MaxSdkManager"

    private var listener: IMaxRequestListener? = null
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * True from loadAd until the load succeeds or fails, the timeout fires, or onDestroyMax runs;
     * the timeout check acts only while it is set.
     */
    private var loading = false
    @JvmField
    var initialized = false
    private var cancelAutoShow = false
    private var rewarded = false
    private var requestSeq = 0

    fun init(context: Context) {
        AppLovinSdk.getInstance(context).setMediationProvider("max")
        logD("开始初始化Max...", TAG)
        // initialized turns true only inside the SDK completion callback, so requests made before
        // then fail at once.
        AppLovinSdk.initializeSdk(context) { initialized = true }
    }

    /*==============================================================================================
     * ADS Event
     *============================================================================================*/

    override fun onAdClicked(ad: MaxAd) {
        ad ?: return
        listener?.onAdClick(ad.adUnitId, ad.networkName)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logE("onAdDisplayFailed：MaxAd（$ad）", TAG)
        logE("onAdDisplayFailed：MaxError（$error）", TAG)
        listener?.let {
            it.onAdShowFailed(ad.adUnitId, ad.networkName, error.message)
        }
        loading = false
        listener?.onResult(MaxAdType.Reward, MaxRequestResult.LoadFailed)

    }

    override fun onAdDisplayed(ad: MaxAd) {
        listener?.onAdShow(ad.adUnitId, ad.networkName)
    }

    override fun onAdHidden(ad: MaxAd) {
        logE("onAdHidden：MaxAd（$ad）", TAG)

        // rewarded is set by onUserRewarded, so closing the ad before that reports OnNoneReward;
        // the reset keeps the next ad from inheriting a reward.
        val result = if (rewarded) MaxRequestResult.OnReward else MaxRequestResult.OnNoneReward
        rewarded = false
        listener?.onResult(MaxAdType.Reward, result)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        logE("onAdDisplayFailed：adUnitId（$adUnitId）", TAG)
        logE("onAdDisplayFailed：MaxError（$error）", TAG)
        listener?.onAdFillFailed(adUnitId, error.message)
        // Clearing loading here stops the pending timeout check from also reporting Timeout.
        loading = false
        listener?.onResult(MaxAdType.Reward, MaxRequestResult.LoadFailed)
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Cleared before showing so the timeout check stays silent once the ad has loaded.
        loading = false
        logE("onAdLoaded：MaxAd（$ad）", TAG)
        listener?.let {
            it.onAdFill(ad.adUnitId, ad.networkName, ad.revenue)
        }
        // cancelAutoShow is set by the timeout: with a 5000 ms timeout and a load at 7000 ms,
        // Timeout was already reported, so the ad is not shown.
        if (!cancelAutoShow) {
            rewardedAd?.showAd()
        }
    }

    /**
     * With loading false and listener null, a still pending timeout check reports nothing.
     */
    fun onDestroyMax() {
        loading = false
        listener = null
        rewardedAd?.destroy()
        rewardedAd = null
    }

    fun onRewardedVideoCompleted(ad: MaxAd?) {
        logE("onRewardedVideoCompleted：MaxAd（$ad）", TAG)
    }

    fun onRewardedVideoStarted(ad: MaxAd?) {
        logE("onRewardedVideoStarted：MaxAd（$ad）", TAG)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        rewarded = true
        logE("onUserRewarded：MaxAd（$ad）", TAG)
        logE("onUserRewarded：MaxReward（$reward）", TAG)
        listener?.onAdReward(ad.adUnitId, ad.networkName)
    }

    /*==============================================================================================
     * ADS Request
     *============================================================================================*/

    fun requestRewardAd(
        adUnitId: String,
        activity: Activity,
        timeout: Long,
        listener: IMaxRequestListener
    ) {
        if (!initialized) {
            logE("RequestRewardAd失败，请确保初始化", TAG)
            listener.onResult(MaxAdType.Reward, MaxRequestResult.LoadFailed)
            return
        }

        // Reset so a timeout on an earlier request does not block showing this one.
        cancelAutoShow = false

        val isAutoAd = null == adUnitId

        if (loading) {
            if (isAutoAd) {
                logD("继续等待上一个激励视频请求：（adUnitId：$adUnitId）", TAG)
                return
            }
        }

        logD("开始请求激励视频：（adUnitId：$adUnitId）", TAG)

        if (!isAutoAd) {
            rewardedAd?.destroy()
        }

        loading = true
        // The timeout closure keeps seq: if request 1 (seq 1) is followed by request 2 (seq 2),
        // request 1's check sees 1 ≠ 2 and does nothing.
        val seq = ++requestSeq

        // Replaces any earlier listener, so further callbacks from a previous ad go to this one.
        MaxSdkManager.listener = listener
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity)
        rewardedAd!!.setListener(this)

        MaxSdkManager.listener?.onAdRequest(adUnitId)

        rewardedAd?.loadAd()

        // Give up on the request if it is still loading once the timeout has passed
        ThreadUtils.runOnUiThreadDelayed({
            if (loading && seq == requestSeq) {
                logD("激励视频请求超时：（adUnitId：$adUnitId）", TAG)
                loading = false
                cancelAutoShow = true
                MaxSdkManager.listener?.onResult(MaxAdType.Reward, MaxRequestResult.Timeout)
            }
        }, timeout)

    }
}
