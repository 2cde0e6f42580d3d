/*
 * Turns the four check-in bar actions (normal, double, more, regain) into ad-backed reward tasks
 * for GiftFragment. Each handler logs, records a check-in bar tracking event with its own state,
 * and calls adsViewModel.finishAdsTask with the host activity, an ad unit for that action and the
 * tapped TaskRewardBean. Only the double and more paths set isDouble or isMore, and only the
 * normal check-in also uploads a sign-show event.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.unitIds.regainSignInAdUnit
import com.quadetor.business.commercialize.unitIds.signInAdUnit
import com.quadetor.business.commercialize.unitIds.signInDoubleAdUnit
import com.quadetor.business.commercialize.unitIds.signInMoreAdUnit
import com.quadetor.business.component.dialog.sign.trackDailyCheckIn
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.track.app.uploadSignShow
import com.quadetor.business.widget.gifts.GiftsDailyCheckInView

class GiftCheckInListener(private val fragment: GiftFragment) : GiftsDailyCheckInView.IGiftsDailyCheckInListener {
    override fun onCheckInRewards(data: TaskRewardBean?) {
        logD("[208任务中心] 触发正常签到", "客户端业务日志")
        uploadSignShow(data, false, "gifts")
        trackDailyCheckIn(name = "check_in_bar", state = "click_check_in")
        // requireActivity throws if the fragment is no longer attached, so these callbacks only
        // work while GiftFragment sits in an activity.
        fragment.adsViewModel.finishAdsTask(
            fragment.requireActivity(), signInAdUnit, data
        )
    }

    override fun onDoubleCheckInRewards(data: TaskRewardBean?) {
        logD("[208任务中心] 触发翻倍签到", "客户端业务日志")
        trackDailyCheckIn(name = "check_in_bar", state = "click_double")
        fragment.adsViewModel.finishAdsTask(
            fragment.requireActivity(), signInDoubleAdUnit, data, isDouble = true
        )
    }

    override fun onMoreCheckInRewards(data: TaskRewardBean?) {
        logD("[208任务中心] 触发更多签到", "客户端业务日志")
        trackDailyCheckIn(name = "check_in_bar", state = "click_more")
        fragment.adsViewModel.finishAdsTask(
            fragment.requireActivity(), signInMoreAdUnit, data, isMore = true
        )
    }

    override fun onRegain(data: TaskRewardBean?) {
        logD("[208任务中心] 触发补签", "客户端业务日志")
        trackDailyCheckIn(name = "check_in_bar", state = "click_regain")
        fragment.adsViewModel.finishAdsTask(
            fragment.requireActivity(), regainSignInAdUnit, data
        )
    }
}
