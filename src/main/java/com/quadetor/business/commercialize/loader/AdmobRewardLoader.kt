/*
 * Loads and shows a Google Mobile Ads rewarded ad, reporting load, failure and reward events
 * through the AdListenerProxy base and the optional AdLoadListener. A call to showAd either shows
 * an ad that is already ready or, when none is ready or loaded, starts a user-triggered load with
 * an 8000 ms timeout. That load shows a waiting dialog, checks consent, requests the ad on the
 * main thread and shows it once loaded. The flags ready, loaded, showing and isPreload are shared
 * between the show path and the load callbacks.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.quadetor.base.tool.launchInScope
import com.quadetor.base.tool.launchOnMain
import com.quadetor.business.commercialize.AdConsentChecker
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.base.AdRequestFactory
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.component.dialog.AdWaitingLoadDialog
import java.lang.ref.WeakReference
import ads.AdLoadListener
import ads.AdLoader2
import ads.AdResult

class AdmobRewardLoader(
    context: Activity,
    adUnitId: String,
    adScene: String,
    adEntity: AdEntity,
    callback: AdLoadListener?
) : AdListenerProxy(AdType.DefaultAdScope, adUnitId, adScene, adEntity, callback), AdLoader2,
    OnUserEarnedRewardListener {

    private val activity = context
    private val adUnitId = adUnitId
    private val callback = callback
    private val adConsentChecker = AdConsentChecker
    private var rewardedAd: RewardedAd? = null

    /**
     * The load callbacks set ready and loaded, and showReward sets showing; together they decide
     * whether showReward shows the ad, starts a load, or does nothing.
     */
    private var showing = false
    private var loaded = false
    private var ready = false
    private var isPreload = true

    /**
     * Held weakly, so each dismiss goes through get() and does nothing once the builder has been
     * collected.
     */
    private var adDialogRef: WeakReference<AdWaitingLoadDialog.Builder>? = null

    override val adState: AdState
        get() = buildAdState()

    override fun showAd() {
        showReward()
    }

    override fun onAdSceneChanged(adScene: String) {

    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    override fun isReady(): Boolean {
        return ready
    }

    override fun onDestroy() {
        adDialogRef?.get()?.dismiss()
        rewardedAd = null
    }

    /**
     * Reached because showReward passes this loader as the reward listener to RewardedAd.show.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        rewardItem.amount
        rewardItem.type
        onRewardEarned()
    }

    override fun onAdImpression() {

    }

    override fun onAdClicked() {

    }

    private fun showReward() {
        isPreload = false
        // The two checks are independent: for example, with ready false, loaded false and showing
        // false, the first is skipped and the second starts a load.
        if (ready && !isAdBusy && !showing) {
            showing = true
            rewardedAd?.apply {
                show(activity, this@AdmobRewardLoader)
            }
        }
        if (!ready && !loaded && !showing) {
            // isPreload was just cleared, so this load shows the waiting dialog and shows the ad
            // itself when it arrives.
            launchInScope { loadReward(isPreload, 8000L) }
        }
    }

    /**
     * With a null timeout no timer is started, so the dialog is closed only by a load failure or
     * by onDestroy.
     */
    suspend fun loadReward(isPreload: Boolean, timeout: Long?) {
        this.isPreload = isPreload
        if (!isPreload) {
            launchOnMain() {
                adDialogRef?.get()?.dismiss()
                adDialogRef = WeakReference(AdWaitingLoadDialog.Builder(activity))
                adDialogRef?.get()?.show()
            }
        }
        // When consent is denied, the listener gets CONSENT_DENIED directly and no request is
        // made.
        if (!adConsentChecker.checkConsent(activity)) {
            stopAdWaiting()
            callback?.onLoadFailed(adUnitId, AdResult.AdEventReason.CONSENT_DENIED)
            return
        }
        // The request is built and sent on the main thread.
        launchOnMain() {
            reportLoadStart(adUnitId)

            val adRequest = buildAdRequest()
            RewardedAd.load(activity, adUnitId, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    rewardedAd = null
                    ready = false
                    reportLoadFailure(loadError, adUnitId)
                    stopAdWaiting()
                }

                override fun onAdLoaded(admobAd: RewardedAd) {
                    ready = true
                    loaded = true
                    rewardedAd = admobAd
                    admobAd.attachFullScreenCallback()
                    notifyLoadResponse(admobAd.responseInfo)

                    // This uses the parameter isPreload, not the field, so only user-triggered
                    // loads show the ad automatically.
                    if (!isPreload && !isAdBusy) {
                        showReward()
                    }
                }
            })
        }
        // Once the timeout runs out, close the waiting dialog.
        timeout?.let { millis ->
            awaitTimeout(millis) {
                stopAdWaiting()
            }
        }
    }

    private fun RewardedAd.attachFullScreenCallback() {
        // Full-screen events for this ad go to a FullScreenCallback2 that holds this loader.
        this.fullScreenContentCallback = FullScreenCallback2(this@AdmobRewardLoader)
    }

    private fun buildAdRequest(): AdRequest {
        return AdRequestFactory.createRequest()
    }

    private fun buildAdState(): AdState {
        return currentAdState()
    }

    private fun stopAdWaiting() {
        launchOnMain() {
            adDialogRef?.get()?.dismiss()
        }
    }
}
