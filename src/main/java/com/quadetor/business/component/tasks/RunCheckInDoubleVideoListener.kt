package com.quadetor.business.component.tasks

import androidx.fragment.app.DialogFragment
import com.quadetor.business.commercialize.unitIds.signInDoubleAdUnit
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.listener.dialog.ISignInListener
import com.quadetor.business.track.app.uploadTaskGetReward

/**
 * Sign-in listener for the double-reward video. It loads signInDoubleAdUnit.
 */
class RunCheckInDoubleVideoListener : ISignInListener {
    // 未绑定首页任务，始终为空
    private val task: HomeDialogTask? = null

    /**
     * The reward request is tracked, with the caller's isDouble flag, before the ad is loaded.
     */
    override fun checkInVideo(sign: TaskRewardBean?, isDouble: Boolean, dialog: DialogFragment?) {
        // 上报
        uploadTaskGetReward(sign, isDouble)
        task!!.loadSingInAd(null, signInDoubleAdUnit, null, isDouble) {}
    }

    override fun closeDialog() {
        throw NullPointerException()
    }
}
