package com.quadetor.novel.component

import com.quadetor.business.component.dialog.sign.IRewardReminderListener
import com.quadetor.business.utils.full.XXPermissionsUtils

/**
 * 奖励提醒点击后申请权限
 */
class RewardReminderListener(val activity: BookTokMainActivity) :
    IRewardReminderListener {

    /**
     * Asks for the reminder permission; once granted, BookTokMainCallback writes the weekly event.
     */
    override fun onRewardReminderClick() {
        XXPermissionsUtils.requestPermission(activity, BookTokMainCallback(activity, 6))
    }
}
