/*
 * Callback for MissionRewardsDoubleDialog; only onJumpTaskDoubleAd must be implemented, since
 * closeDialog defaults to doing nothing.
 */
package com.quadetor.business.component.dialog.sign

import com.quadetor.base.base.BaseDialog
import com.quadetor.business.keepdata.gifts.TaskRewardBean

interface OnTaskFinishDListener {
    fun closeDialog() {}
    fun onJumpTaskDoubleAd(dialog: BaseDialog?, taskDoubleBean: TaskRewardBean?)
}
