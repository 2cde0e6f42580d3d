/*
 * Loads one audio icon ad from the ad SDK and turns the SDK's callbacks into the AdListenerProxy
 * reports. loadIcon must be called first. It arms a pending show and puts up a waiting dialog with
 * a timeout. It then asks for GDPR consent, and only with consent does it create the AdUnit;
 * without consent it sends GDPRFailed or LoadFailed to the listener. Every callback writes into
 * one shared AudioIconEntity, and that object is what each proxy call reports. onDestroy cancels
 * the pending show, dismisses the dialog and removes the ad.
 */
package com.quadetor.business.commercialize.loader

import android.app.Activity
import android.util.Log

import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launchMain
import com.quadetor.business.commercialize.AdLoadDialog
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.GDPRProxy
import com.quadetor.business.commercialize.GdprResultListener
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.other.isContextValid
import com.quadetor.business.commercialize.repo.response.AudioIconEntity
import com.quadetor.business.commercialize.repo.response.OblatecFailError
import com.quadetor.business.commercialize.ump.gdprPrivacyOptions
import com.quadetor.business.commercialize.unit.AdEntity

import io.oblatec.sdk.AdListener
import io.oblatec.sdk.AdUnit
import io.oblatec.sdk.callbackData.AdData
import io.oblatec.sdk.callbackData.ImpressionData

import java.lang.ref.WeakReference

/**
 * Loads one Oblatec audio icon ad for the given placement, shows a waiting dialog while it loads,
 * and shows the ad as soon as the SDK reports it available. Results go out through the
 * AdListenerProxy callbacks.
 */
class OblatecAudioIconAdLoader(
    private val activityRef: WeakReference<Activity>,
    private val adUnitId: String,
    adScene: String,
    private val adEntity: AdEntity,
    private val listener: AdResultListener?
) :
    AdListenerProxy(AdType.AudioIconAd, adUnitId, adScene, adEntity, listener), GdprResultListener,
    IAdLoader {

    /**
     * Shared consent helper; getGdprResult only delegates to it.
     */
    private val gdprProxy = GDPRProxy.instance

    /**
     * Hands out the AdUnit itself, which is null before loadIcon passes the consent check and
     * after onDestroy.
     */
    override fun getAdInfo(): Any? = adUnit

    override fun getAdStateInfo(): AdState = state

    /**
     * A null adUnit gives false; otherwise the SDK's cache flag decides. isFilledWithoutShow
     * applies the same check.
     */
    override fun isAdReady(): Boolean {
        adUnit?.let {
            if (it.isAdCached) {
                return true
            }
        }
        return false
    }

    /**
     * Created only in loadIcon after consent and nulled in onDestroy; cache checks and showAd go
     * through it.
     */
    private var adUnit: AdUnit? = null
    /**
     * One entity serves the whole loader, so fields set by earlier callbacks, such as closeReason
     * or rewardIcon, are still present in later reports.
     */
    private val entity = AudioIconEntity()
    /**
     * Also reused: each show failure overwrites its fields before it is reported.
     */
    private val failError: OblatecFailError = OblatecFailError()
    /**
     * Armed in loadIcon; cleared after the first available report or in onDestroy.
     */
    private var showPending = false
    /**
     * Set true by the timeout block and false when a show fails.
     */
    private var focusInterrupt = false
    /**
     * Held weakly, so a dismiss through get() does nothing once the dialog builder has been
     * collected.
     */
    private var adWaitingDialog: WeakReference<AdLoadDialog.Builder>? = null

    override fun isFilledWithoutShow(): Boolean {
        adUnit?.let {
            if (it.isAdCached) {
                return true
            }
        }
        return false
    }

    /**
     * loadIcon creates the ad unit only when this suspending check returns true.
     */
    override suspend fun getGdprResult(activity: Activity?): Boolean {
        return gdprProxy.getGdprResult(activity)
    }

    /**
     * Dismisses through launchMain, the same route that creates the dialog. The reference is kept
     * afterwards, so repeated calls just dismiss again.
     */
    private fun stopAdWaiting() {
        if (adWaitingDialog != null) {
            launchMain {
                if (adWaitingDialog != null) {
                    adWaitingDialog?.get()?.dismiss()
                }
            }
        }
    }

    suspend fun loadIcon() {
        // With no live activity it returns at once: no dialog, no request and no listener result.
        val activity = activityRef.get() ?: return
        // Armed before the AdUnit exists, so the first availability report with an ad triggers a
        // show.
        showPending = true
        launchMain {
            // Removes a dialog left over from an earlier loadIcon call before a new one replaces
            // the reference.
            if (adWaitingDialog != null) {
                adWaitingDialog?.get()?.dismiss()
            }
            adWaitingDialog = WeakReference(AdLoadDialog.Builder(activityRef.get()!!))
            adWaitingDialog?.get()?.show()
            if (isDebugModel()) {
                Log.e("商业化广告", "[Oblatec] 检查 超时行为")
            }
            // A null adEntity.timeout falls back to 8000; for example, a timeout of 5 becomes 5L.
            val timeout = adEntity.timeout?.toLong() ?: 8000L
            if (isDebugModel()) {
                Log.e("商业化广告", "[Oblatec] 开始超时")
            }
            // When the timeout block runs, it marks focusInterrupt and dismisses the waiting
            // dialog; it does not report anything to the listener.
            withAdTimeout(timeout) {
                if (isDebugModel()) {
                    Log.e("商业化广告", "[Oblatec] 超时结束")
                }
                focusInterrupt = true
                stopAdWaiting()
            }
        }
        // The dialog block is launched without waiting, so the consent check runs alongside it.
        if (getGdprResult(activity)) {
            // The request start is reported before the AdUnit is built, so it precedes every SDK
            // callback.
            onAdRequestStartedProxy(adUnitId)
            val placementType = AdUnit.PlacementType.AudioIconAd
            val placementID = adUnitId
            this.adUnit = AdUnit(activity, placementType, object : AdListener {
                override fun onPause(stateChangeReason: AdUnit.StateChangeReason) {
                    val msg = "Oblatec(onPause stateChangeReason = ${stateChangeReason})"

                    if (isDebugModel()) {
                        Log.e("商业化广告", msg)
                    }
                    // onPause and onResume write the same field, so the last state change wins.
                    entity.stateChangeReason = stateChangeReason.toString()
                }

                override fun onShowFailed(
                    placementID: String,
                    errorShowReason: AdUnit.ErrorShowReason,
                    description: String?
                ) {
                    // A show failure dismisses the dialog, records the reason in both the entity
                    // and failError, and reports it as a load failure.
                    stopAdWaiting()
                    focusInterrupt = false
                    val msg =
                        "[Oblatec] (onShowFailed)展示广告失败时调用 \n placementID = ${placementID}, \n errorShowReason = ${errorShowReason}, \n description = ${description}"

                    if (isDebugModel()) {
                        Log.e("商业化广告", msg)
                    }
                    entity.errorShowReason = errorShowReason.toString()
                    entity.description = description
                    failError.placementID = placementID
                    failError.errorShowReason = errorShowReason.toString()
                    failError.description = description
                    onAdLoadFailedProxy(failError, adUnitId)

                }

                override fun onShow() {
                    if (isDebugModel()) {
                        Log.e("商业化广告", "[Oblatec] (onShow)广告开始展示时调用")
                    }
                    // Each onShow reports display and revenue paid together from the same entity.
                    onAdDisplayProxy(entity)
                    onAdRevenuePaidProxy(entity)
                }

                override fun onReward(reward: Float) {
                    if (isDebugModel()) {
                        Log.e("商业化广告", "[Oblatec] (onReward)用户获得奖励时触发}")
                    }
                    // The reward is only stored here; it reaches the listener with the next proxy
                    // call that passes the entity.
                    entity.rewardIcon = reward.toDouble()
                }

                override fun onRewardedPopupAppear() {
                    if (isDebugModel()) {
                        Log.e("商业化广告", "[Oblatec] (onRewardedPopupAppear)当奖励弹窗出现时调用")
                    }
                }

                override fun onRewardedPopupClosed(closeReason: AdUnit.CloseReason) {
                    val msg = "[Oblatec] (onRewardedPopupClosed)当奖励弹窗关闭时调用 = ${closeReason}"

                    if (isDebugModel()) {
                        Log.e("商业化广告", msg)
                    }
                    // This shares closeReason with onClose, so the popup's reason can be
                    // overwritten by the ad's close.
                    entity.closeReason = closeReason.toString()
                }

                override fun onClick() {
                    if (isDebugModel()) {
                        Log.e("商业化广告", "[Oblatec] (onClick)用户点击广告时调用")
                    }
                    onAdClickProxy(entity)
                }

                override fun onImpression(impressionData: ImpressionData) {
                    // Copies the SDK's impression values over the defaults written after
                    // construction.
                    entity.impressionData.run {
                        country = impressionData.country
                        customTag = impressionData.customTag
                        payableAmount = impressionData.payableAmount
                        this.placementID = impressionData.placementID
                        this.placementType = impressionData.placementType.toString()
                        sessionID = impressionData.sessionID
                        transactionID = impressionData.transactionID
                    }
                    val msg = "[Oblatec] (onImpression)广告曝光时调用（即广告展示给用户）= $impressionData"

                    if (isDebugModel()) {
                        Log.e("商业化广告", msg)
                    }

                }

                // Runs for every availability change, including isAvailable = false. Only the
                // first call with isAvailable = true after loadIcon tries to show, because
                // showPending is cleared right after. It is cleared even when showAd finds nothing cached.
                override fun onAvailabilityChanged(isAvailable: Boolean, adData: AdData) {
                    // The dialog is dismissed on every availability change, before the show
                    // decision is made.
                    stopAdWaiting()
                    if (showPending && isAvailable) {
                        showAd()
                        showPending = false
                    }
                    entity.isAvailable = isAvailable
                    entity.adData.run {
                        country = adData.country
                        customTag = adData.customTag
                        eCPM = adData.eCPM
                        this.placementID = adData.placementID
                        this.placementType = adData.placementType.toString()
                        sessionID = adData.sessionID
                        transactionID = adData.transactionID
                    }
                    // This is reported for unavailable changes too, and entity.isAvailable tells
                    // the receiver which case it was.
                    onAdLoadedProxy(entity)
                }

                override fun onResume(stateChangeReason: AdUnit.StateChangeReason) {
                    val msg =
                        "[Oblatec] (onResume)广告恢复播放时调用（例如从暂停状态恢复） = $stateChangeReason"

                    if (isDebugModel()) {
                        Log.e("商业化广告", msg)
                    }
                    entity.stateChangeReason = stateChangeReason.toString()
                }

                override fun onClose(closeReason: AdUnit.CloseReason) {
                    val msg =
                        "[Oblatec] (onClose)广告关闭时调用(音频广告播放完成会自动关闭) = $closeReason "

                    if (isDebugModel()) {
                        Log.e("商业化广告", msg)
                    }
                    entity.closeReason = closeReason.toString()
                    onAdClosedProxy(entity)
                }

                override fun onMute(isEnabled: Boolean) {
                    val msg = "[Oblatec] (onMute)音频静音状态发生变化时调用 = $isEnabled"
                    if (isDebugModel()) {
                        Log.e("商业化广告", msg)
                    }
                    entity.isEnabled = isEnabled
                }
            }, placementID)
            // Placement type and ID are written into both blocks right after construction, so
            // reports sent before any SDK data arrives still carry them. Later callbacks overwrite
            // them with the SDK's values.
            entity.adData.run {
                this.placementType = placementType.toString()
                this.placementID = placementID
            }
            entity.impressionData.run {
                this.placementType = placementType.toString()
                this.placementID = placementID
            }
        } else {
            // Without consent, no AdUnit is created, so isAdReady stays false. The listener
            // receives GDPRFailed when gdprPrivacyOptions is set and LoadFailed otherwise.
            stopAdWaiting()
            if (gdprPrivacyOptions) {
                listener?.onResult(adUnitId, AdRequestResult.GDPRFailed)
            } else {
                listener?.onResult(adUnitId, AdRequestResult.LoadFailed)
            }

        }
    }

    /**
     * Clearing showPending first stops any late availability callback from showing the ad. Nulling
     * adUnit makes isAdReady and showAd inert afterwards.
     */
    override fun onDestroy() {
        showPending = false
        // This dismisses directly rather than through launchMain.
        adWaitingDialog?.get()?.dismiss()
        adUnit?.removeAd()
        adUnit = null
    }

    override fun showAd() {
        val activity = activityRef.get()
        adUnit?.let {
            // All three conditions must hold: an ad is cached, the activity is still referenced,
            // and isContextValid accepts it.
            if (it.isAdCached && activity != null && activity.isContextValid()) {
                if (isDebugModel()) Log.e("商业化广告", "Oblatec(auto show ad)")
                adUnit?.showAd()
                return
            }
        }
        // This is reached when there is no unit, nothing is cached, or the activity is gone or
        // invalid; it only logs and reports nothing to the listener.
        if (isDebugModel()) Log.e("商业化广告", "Oblatec(not cached ad show)")

    }
}
