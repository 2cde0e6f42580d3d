/*
 * Handles a rewarded ad's result for a home task. A rewarded close completes the task named by
 * data.adsType through HomeAdViewModel.handelGiftsTask. A close without a reward, and each failure
 * kind, shows the matching Ad toast, and other results are ignored.
 */
package com.quadetor.novel.viewmodel

import android.app.Activity
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.keepdata.AdsHomeBusiness

/**
 * 首页任务激励广告结果：奖励关闭后完成对应任务(1 双倍签到、2 每日视频、3 每日视频翻倍)。
 * Failures are reported through the ad toasts, as GiftsAdsViewModel.finishAdsTask does.
 */
class AdsHomeResultListener(
    private val viewModel: HomeAdViewModel,
    private val data: AdsHomeBusiness,
    private val context: Activity,
) : AdResultListener {
    override fun onResult(adUnit: String, result: AdRequestResult) {
        when (result) {
            is AdRequestResult.OnAdClose -> {
                if (result.issueReward) {
                    when (data.adsType) {
                        // Any adsType other than the two constants falls to the else branch with
                        // todayVideoGifts and true. Only the plain video gift passes false.
                        AdsHomeBusiness.MAIN_ADS_CHECK_IN_DOUBLE_REWARDS -> viewModel.handelGiftsTask(data, viewModel.todayCheckInDouble, true)
                        AdsHomeBusiness.MAIN_ADS_VIDEO_GIFTS -> viewModel.handelGiftsTask(data, viewModel.todayVideoGifts, false)
                        else -> viewModel.handelGiftsTask(data, viewModel.todayVideoGifts, true)
                    }
                } else {
                    // The ad closed before its reward was issued.
                    Ad.instance.onAdToastClose()
                }
            }

            is AdRequestResult.GDPRFailed -> Ad.instance.onAdGDPRFailed()
            is AdRequestResult.LoadFailed -> Ad.instance.onAdToastFailed()
            is AdRequestResult.Timeout -> Ad.instance.onAdToastTimeOut()
            else -> {}
        }
    }
}
