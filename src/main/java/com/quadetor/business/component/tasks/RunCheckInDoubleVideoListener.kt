/*
 * Handles callbacks from the double-reward sign-in dialog: a video tap is tracked and passed to
 * HomeDialogTask.loadSingInAd with signInDoubleAdUnit and no activity, so the ad uses the task's
 * bound activity.
 */
package com.quadetor.business.component.tasks

import androidx.fragment.app.DialogFragment
import com.quadetor.business.commercialize.unitIds.signInDoubleAdUnit
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.listener.dialog.ISignInListener
import com.quadetor.business.track.app.uploadTaskGetReward

class RunCheckInDoubleVideoListener(private val task: HomeDialogTask) : ISignInListener {

    override fun checkInVideo(sign: TaskRewardBean?, isDouble: Boolean, dialog: DialogFragment?) {
        // 上报
        uploadTaskGetReward(sign, isDouble)
        task.loadSingInAd(null, signInDoubleAdUnit, sign, isDouble) {}
    }

    override fun closeDialog() {
        // SignInDoubleDialog dismisses itself before calling this.
    }
}
