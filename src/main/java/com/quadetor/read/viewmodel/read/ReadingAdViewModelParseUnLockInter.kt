/*
 * Shows the interstitial chapter-unlock ad. Revenue is stored in defaultUnlockRevenue. On close, a
 * successful ChapterUnlockRevenueEntity is posted to userAChapterAdLiveData. GDPR, load and
 * timeout failures are logged and passed to the matching Ad toast handlers.
 */
package com.quadetor.read.viewmodel.read

import android.app.Activity
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unitIds.chapterUnLockInterA
import com.quadetor.read.viewmodel.data.ChapterUnlockRevenueEntity

/**
 * 初始化，请求插屏
 */
suspend fun ReadingAdViewModel.parseUnLockInter(context: Activity) {
    val adUnit = chapterUnLockInterA
    val listener = object : AdResultListener {
        override fun onResult(adUnit: String, result: AdRequestResult) {
            if (result is AdRequestResult.OnAdRevenuePaid) {
                // The revenue is kept so that the close branch can report it with the unlock.
                defaultUnlockRevenue = result.revenue
            } else if (result is AdRequestResult.OnAdClose) {
                // This clears the flag that UnlockRewardAdResultListener sets to true after a
                // rewarded unlock.
                alwaysUseInterUnlock = false
                // For the interstitial, any close counts as a successful unlock; it does not check
                // issueReward.
                userAChapterAdLiveData.postValue(ChapterUnlockRevenueEntity(unlockSuccess = true, unlockRevenue = defaultUnlockRevenue))
            } else if (result is AdRequestResult.GDPRFailed) {
                logE("[解锁卡章样式] GDPR失败 ", "客户端业务日志")
                Ad.instance.onAdGDPRFailed()
            } else if (result is AdRequestResult.LoadFailed) {
                logE("[解锁卡章样式] 填充失败 ", "客户端业务日志")
                Ad.instance.onAdToastFailed()
            } else if (result is AdRequestResult.Timeout) {
                logE("[多类型广告] 常规超时（插屏）", "客户端业务日志")
                logE("[解锁卡章样式] 广告超时 ", "客户端业务日志")
                Ad.instance.onAdToastTimeOut()
            }
        }
    }
    Ad.instance.loadAd(context, adUnit, listener)
}
