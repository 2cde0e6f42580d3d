/*
 * Loads a Google Mobile Ads rewarded interstitial for one ad unit and shows it either as soon as
 * it loads or later through show(). loadRewardInter may open a waiting dialog, checks consent,
 * reports start, failure and success through the AdListenerProxy hooks, and sets pendingShow and
 * loaded when the ad arrives. showAd only acts when pendingShow is set, isConsumed() is false and
 * no show has started. The waiting dialog is held weakly and dismissed on refused consent, failed
 * load, timeout or onDestroy.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.quadetor.base.tool.launchMain
import com.quadetor.business.commercialize.AdConsentChecker
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.component.dialog.AdWaitingLoadDialog
import com.quadetor.business.commercialize.listener.AdResultListener
import ads.AdLoader2
import java.lang.ref.WeakReference

class AdmobRewardedInterLoader(
    context: Activity,
    private val adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    private val listener: AdResultListener?,
) : AdListenerProxy(
    AdType.DefaultConfig,
    adUnitId,
    adScene, adEntity, listener
), AdLoader2, OnUserEarnedRewardListener {

    /**
     * Set to true by a successful load and never cleared in this class.
     */
    private var loaded: Boolean = false
    /**
     * True after a successful load and false after a failed one; showAd requires it, so show()
     * before onAdLoaded does nothing.
     */
    private var pendingShow: Boolean = false
    /**
     * Set when showAd starts a show and never reset here, so each instance passes showAd's check
     * at most once.
     */
    private var isShowing: Boolean = false
    private var rewardedAd: RewardedInterstitialAd? = null
    private val activity: Activity = context
    /**
     * Held weakly, so get() can return null, and each dismissal is then skipped.
     */
    private var adWaitingDialog: WeakReference<AdWaitingLoadDialog.Builder>? = null
    private val consentChecker = AdConsentChecker

    override fun isLoaded(): Boolean = loaded
    override fun isPendingShow(): Boolean = pendingShow

    override fun state(): AdState {
        return state
    }

    override fun show() {
        showAd()
    }

    /**
     * Dropping the ad makes a later showAd call a no-op, because show is called on a null
     * reference; pendingShow is left unchanged.
     */
    override fun onDestroy() {
        adWaitingDialog?.get()?.dismiss()
        rewardedAd = null
    }

    override fun onSceneChanged(adScene: String) {
    }

    private fun showAd() {
        if (pendingShow && !isConsumed() && !isShowing) {
            isShowing = true
            (activity).let { activity ->
                rewardedAd?.show(activity, this)
            }
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // The reward details are read but no reward is granted here.
        val rewardAmount = rewardItem.amount
        val rewardType = rewardItem.type
    }

    override fun onReload() {
    }

    override fun onClose() {

    }

    private fun setFullScreenCallback() {
        // Needs rewardedAd assigned first, because on null the safe call sets no callback.
        rewardedAd?.fullScreenContentCallback = FullScreenCallback(this)
    }

    /**
     * isPreload false opens the waiting dialog and shows the ad once it loads; a null
     * timeoutDuration skips awaitTimeout.
     */
    suspend fun loadRewardInter(isPreload: Boolean, timeoutDuration: Long?) {
        if (!isPreload) {
            launchMain {
                // Closes any earlier dialog before its reference is replaced, since the old one
                // could not be dismissed afterwards.
                adWaitingDialog?.get()?.dismiss()
                adWaitingDialog = WeakReference(AdWaitingLoadDialog.Builder(activity))
                adWaitingDialog?.get()?.show()
            }
        }
        // On refused consent the listener gets GDPRFailed, and no request is made.
        if (!consentChecker.canRequestAds(activity)) {
            stopAdWaiting()
            listener?.onResult(adUnitId, AdRequestResult.GDPRFailed)
            return
        }
        onLoadStart(adUnitId)
        // Request a new ad; the callback shows it right away unless this is a preload.
        launchMain {
            val adRequest = AdRequest.Builder().build()
            RewardedInterstitialAd.load(activity,
                adUnitId,
                adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        rewardedAd = null
                        pendingShow = false
                        stopAdWaiting()
                        onLoadFailed(loadError, adUnitId)
                    }

                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        // pendingShow is set before showAd below runs, because showAd checks it.
                        pendingShow = true
                        loaded = true
                        rewardedAd = ad
                        setFullScreenCallback()
                        onLoaded(rewardedAd?.responseInfo)
                        if (!isPreload) {
                            if (!isConsumed()) {
                                showAd()
                            }
                        }
                    }
                })
        }

        // With no timeout, only the consent path and a failed load dismiss the waiting dialog here.
        if (timeoutDuration == null) return
        // The block given to awaitTimeout only dismisses the waiting dialog.
        awaitTimeout(timeoutDuration) {
            stopAdWaiting()
        }
    }

    private fun stopAdWaiting() {
        launchMain {
            adWaitingDialog?.get()?.dismiss()
        }
    }
}
