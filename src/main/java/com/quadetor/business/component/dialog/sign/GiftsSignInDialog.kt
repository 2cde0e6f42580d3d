/*
 * Shows a full-screen sign-in reward dialog fragment whose reward data comes from setSignInData
 * rather than from arguments. initView stretches the window and clears
 * LocalSignInManager.hasSignIn. initData writes the reward count into the texts, and onStart
 * starts a looping scale animation on the ad button. The close button and the ad button both
 * simply dismiss the dialog.
 */
package com.quadetor.business.component.dialog.sign

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.R
import com.quadetor.business.databinding.DialogSignInBinding
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.listener.dialog.ISignInListener
import com.quadetor.business.manager.notification.LocalSignInManager
import com.quadetor.business.tools.animateScaleLoop
import com.quadetor.business.tools.appString

/**
 * 礼品签到
 */
class GiftsSignInDialog : BaseVBDialogFragment<DialogSignInBinding>() {

    private var signInData: TaskRewardBean? = null
    private var listener: ISignInListener? = null

    override
    fun initData() {
        binding?.tvCurrencyValue?.text = "X" + signInData?.rewardsNumber
        binding?.dialogSubTip?.text =  "${signInData?.rewardsNumber} " + appString(R.string.dialog_sign_tip_points_wait_for_you)
        binding?.dialogClose?.setOnClickListener { dismiss() }
        binding?.adSignIn?.setOnClickListener { dismiss() }
    }

    override
    fun initView(view: View, savedInstanceState: Bundle?) {
        this.dialog?.window?.apply {
            fullScreen(this)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Cleared each time the view is initialized, so code that reads the flag afterwards sees
        // false.
        LocalSignInManager.hasSignIn = false
    }


    override
    fun onStart() {
        super.onStart()
        binding?.adSignIn?.let {
            // Runs on every onStart, so the loop starts again whenever the fragment is started
            // again.
            it.animateScaleLoop()
        }
    }

    fun setListener(listener: ISignInListener) {
        this.listener = listener
    }

    fun setSignInData(data: TaskRewardBean?) {
        signInData = data
    }

}
