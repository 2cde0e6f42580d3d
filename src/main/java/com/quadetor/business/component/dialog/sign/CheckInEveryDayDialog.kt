/*
 * Shows and manages a full-screen daily check-in reminder dialog fragment, dimmed to 0.7 and using
 * the ANIM_IOS animation. The companion adds a new instance under the tag "CheckInEveryDayDialog",
 * and the hide and visibility helpers look it up by that same tag, so the three strings must stay
 * equal. Taps on the close and check-in views go to CheckInDialogClickListener with index 0 and 1.
 */
package com.quadetor.business.component.dialog.sign

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialogs2.CheckInDialogClickListener
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.databinding.DialogCheckInEveryDayBinding

class CheckInEveryDayDialog: BaseDialogFragmentVB<DialogCheckInEveryDayBinding>() {

    companion object{

        //显示每一天签到提醒
        @SuppressLint("CommitTransaction")
        fun showCheckInEveryDayDialog(activity: Activity) {
            val dialog = CheckInEveryDayDialog().apply {
                // An empty Bundle is set so arguments is non-null even though no data is passed.
                arguments = Bundle()
            }
            dialog.simpleShow(
                activity,
                "CheckInEveryDayDialog"
            )
        }

        //关闭每一天签到提醒
        @JvmStatic
        fun hideCheckInEveryDayDialog(activity: FragmentActivity) {
            val dialog =
                activity.supportFragmentManager.findFragmentByTag("CheckInEveryDayDialog")
            // Does nothing when no fragment has the tag or when the tagged fragment is another
            // type.
            if (dialog is CheckInEveryDayDialog) {
                (dialog as BaseDialogFragmentVB<*>).dismiss()
            }
        }
        //每一天签到提醒是否显示
        @JvmStatic
        fun isCheckInEveryDayDialog(activity: FragmentActivity): Boolean {
            val dialog =
                activity.supportFragmentManager.findFragmentByTag("CheckInEveryDayDialog")
            if (dialog is CheckInEveryDayDialog) {
                // isVisible is false when the fragment is added but its view is hidden or not
                // attached.
                return (dialog as BaseDialogFragmentVB<*>).isVisible
            }
            return false
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun dimAmount(): Float {
        return 0.7f
    }

    override fun animationRes(): Int {
        return AnimAction.ANIM_IOS
    }

    override fun initData() {
        binding?.dialogClose?.setOnClickListener(CheckInDialogClickListener(this, 0))
        binding?.checkInEveryday?.setOnClickListener(CheckInDialogClickListener(this, 1))
    }
    override fun initView(view: View, savedInstanceState: Bundle?) {}
}
