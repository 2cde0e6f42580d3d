/*
 * Loads and shows one extra ad for batch unlocking, then reports the outcome. Revenue results are
 * stored in inBatchUnlockRevenue. When the ad closes, a BatchUnlockRevenueEntity carrying that
 * revenue is posted on the "INFORM_ONE_MORE_AD_UNLOCK" bus key. Failures and timeouts go to the
 * matching Ad toast handlers.
 */
package com.quadetor.read.viewmodel.read

import android.app.Activity
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.read.viewmodel.data.BatchUnlockRevenueEntity

suspend fun ReadingAdViewModel.parseMoreAdBatchUnlock(context: Activity, adUnitIdPacking: AdEntity, adType: String) {
    val listener = object : AdResultListener {
        override fun onResult(adUnit: String, result: AdRequestResult) {
            if (result is AdRequestResult.OnAdRevenuePaid) {
                // The revenue arrives before the close, so the close branch can attach it to the
                // unlock event; if no revenue result came, the field keeps whatever value it
                // already held.
                inBatchUnlockRevenue = result.revenue
            } else if (result is AdRequestResult.OnAdClose) {
                if (adType == "reward") {
                    // A reward ad closed before the reward was issued unlocks nothing and only
                    // triggers the close toast.
                    if (result.issueReward) {
                        LiveDataBus.postObject(
                            "INFORM_ONE_MORE_AD_UNLOCK",
                            BatchUnlockRevenueEntity::class.java,
                            BatchUnlockRevenueEntity(unlockSuccess = true, unlockRevenue = inBatchUnlockRevenue)
                        )
                    } else {
                        Ad.instance.onAdToastClose()
                    }
                } else {
                    // Any other adType counts every close as a successful unlock, with no reward
                    // check.
                    LiveDataBus.postObject(
                        "INFORM_ONE_MORE_AD_UNLOCK",
                        BatchUnlockRevenueEntity::class.java,
                        BatchUnlockRevenueEntity(unlockSuccess = true, unlockRevenue = inBatchUnlockRevenue)
                    )
                }
            } else if (result is AdRequestResult.GDPRFailed) {
                Ad.instance.onAdGDPRFailed()
            } else if (result is AdRequestResult.LoadFailed) {
                Ad.instance.onAdToastFailed()
            } else if (result is AdRequestResult.Timeout) {
                Ad.instance.onAdToastTimeOut()
            }
        }
    }
    Ad.instance.loadAd(context, adUnitIdPacking, listener)
}
