/*
 * Follows a rewarded chapter-unlock ad. Revenue is written to the model, and a successful unlock
 * is posted to userAChapterAdLiveData only when the reward was issued. Other outcomes go to the Ad
 * toast handlers.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.read.viewmodel.data.ChapterUnlockRevenueEntity

/**
 * 解锁激励视频广告结果跟进监听器
 */
class UnlockRewardAdResultListener(
    private val model: ReadingAdViewModel,
) : AdResultListener {

    override fun onResult(adUnit: String, result: AdRequestResult) {
        if (result is AdRequestResult.OnAdRevenuePaid) {
            // The revenue is stored on the model so that the close branch can include it in the
            // unlock entity.
            model.chapterUnlockRevenue = result.revenue
        } else if (result is AdRequestResult.OnAdClose) {
            if (result.issueReward) {
                // This sets the flag that parseUnLockInter clears after an interstitial unlock.
                model.alwaysUseInterUnlock = true
                model.userAChapterAdLiveData.postValue(ChapterUnlockRevenueEntity(unlockSuccess = true, unlockRevenue = model.chapterUnlockRevenue))
            } else {
                // The user closed the ad without earning the reward, so no unlock is posted.
                Ad.instance.onAdToastClose()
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
