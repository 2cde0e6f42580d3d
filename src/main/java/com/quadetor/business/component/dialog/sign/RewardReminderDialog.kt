/*
 * Shows a centered reminder dialog with cancel and yes buttons, and each click is tracked through
 * trackRewardReminderPop. Cancelling lowers the persisted remainingDisplayNum that
 * whetherDisplayRewardReminder checks. Yes dismisses first and then calls the listener.
 */
package com.quadetor.business.component.dialog.sign

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogRewardReminderBinding

class RewardReminderDialog : BaseVBDialogFragment<DialogRewardReminderBinding>(), View.OnClickListener {
    private var listener : IRewardReminderListener? = null
    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun animationRes(): Int {
        return AnimAction.ANIM_IOS
    }

    override fun initData() {
        // Tracks "display" each time initData runs.
        trackRewardReminderPop("display")
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.tvCancel.setOnClickListener(this)
        binding.tvYes.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(v == binding.tvCancel) {
            trackRewardReminderPop("close")
            // Only cancel uses up a display: from the stored default of 3, three cancels bring it
            // to 0, and whetherDisplayRewardReminder then returns false.
            remainingDisplayNum -= 1
            dismiss()
        }else if(v == binding.tvYes) {
            trackRewardReminderPop("yes")
            dismiss()
            listener?.onRewardReminderClick()
        }
    }

    fun setListener(listener : IRewardReminderListener) {
        this.listener = listener
    }
}
