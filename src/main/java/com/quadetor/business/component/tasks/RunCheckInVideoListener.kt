/*
 * Handles callbacks from the plain sign-in dialog: a video tap is tracked and signInAdUnit is
 * loaded through HomeDialogTask on its bound activity.
 */
package com.quadetor.business.component.tasks

import androidx.fragment.app.DialogFragment
import com.quadetor.business.commercialize.unitIds.signInAdUnit
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.listener.dialog.ISignInListener
import com.quadetor.business.track.app.uploadTaskGetReward

class RunCheckInVideoListener(private val task: HomeDialogTask) : ISignInListener {

    override fun checkInVideo(sign: TaskRewardBean?, isDouble: Boolean, dialog: DialogFragment?) {
        // 上报
        uploadTaskGetReward(sign, isDouble)
        task.loadSingInAd(null, signInAdUnit, sign, isDouble) {}

    }

    override fun closeDialog() {
        // Clearing the reference stops updatePriorityTask from later dismissing a dialog that is
        // already gone.
        task.signInDialog?.let {
            it.dismiss()
        }
        task.signInDialog = null
    }
}
