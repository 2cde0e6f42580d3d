/*
 * Shows a full-screen, dimmed reward dialog after a check-in, filled from a TaskRewardResult
 * passed through fragment arguments. The companion shows it under its simple class name as tag and
 * uses that same tag to test visibility or dismiss it, so all three must agree on the tag.
 * initView reads the reward back, logs a display event and writes the VIP hours, points and
 * optional expiry text. initData wires the close and claim buttons.
 */
package com.quadetor.business.component.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialogs.DismissClickListener
import com.blankj.utilcode.util.TimeUtils
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.R
import com.quadetor.business.component.dialog.sign.track208Activity
import com.quadetor.business.databinding.DialogContinuousCheckInBinding
import com.quadetor.business.keepdata.gifts.TaskRewardResult
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.getBundleParcelable

class ContinuousCheckInDialog :
    BaseDialogFragmentVB<DialogContinuousCheckInBinding>() {

    companion object {
        fun showContinuousCheckInDialog(
            activity: Activity,
            data: TaskRewardResult? = null
        ) {
            val dialog = ContinuousCheckInDialog()
            val bundle = Bundle()
            // The key must match the one read back in initView.
            bundle.putParcelable("DIALOG_DATA", data)
            dialog.arguments = bundle
            val tag = ContinuousCheckInDialog::class.java.simpleName
            dialog.simpleShow(activity, tag)
        }

        /**
         * 判断 ContinuousCheckInDialog 是否正在显示
         */
        @JvmStatic
        fun isContinuousCheckInDialog(activity: FragmentActivity): Boolean {
            val fragment: Fragment? =
                activity.supportFragmentManager.findFragmentByTag(ContinuousCheckInDialog::class.java.simpleName)
            if (fragment is ContinuousCheckInDialog) {
                // isVisible is false while the fragment is added but its view is not yet shown, so
                // a pending dialog counts as not showing.
                return fragment.isVisible
            }
            return false
        }

        /**
         * 隐藏 ContinuousCheckInDialog
         */
        @JvmStatic
        fun hideContinuousCheckInDialog(activity: FragmentActivity) {
            val fragment: Fragment? =
                activity.supportFragmentManager.findFragmentByTag(ContinuousCheckInDialog::class.java.simpleName)
            if (fragment is ContinuousCheckInDialog) {
                fragment.dismiss()
            }
        }
    }

    private var rewardResult: TaskRewardResult? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The result is read from the arguments on each view creation, so it survives the fragment
        // being recreated.
        rewardResult = arguments?.getBundleParcelable("DIALOG_DATA", TaskRewardResult::class.java)

        track208Activity("check_in_7day", "display")
        binding.apply {
            tvVipCard.text = "${rewardResult?.extraReward?.toHours()} ${appString( R.string.hour_vip)}"
            tvPoints.text = "${rewardResult?.weekCheckInAllReward} ${appString( R.string.me_points)}"
            // The expiry line is written only when a time is present; otherwise the layout's own
            // text stays.
            rewardResult?.expiredTime?.let {
                tvExpiresDate.text =appString( R.string.dialog_expires_on).plus(" ")
                    .plus(
                        TimeUtils.millis2String(
                            it, TimeUtils.getSafeDateFormat("dd-MM-yyyy HH:mm")
                        )
                    )
            }
        }
    }

    /**
     * Divides by 60.0 rather than 60 so the result keeps fractions: 90 gives 1.5 and 1440 gives
     * 24.0.
     */
    fun Int.toHours(): Double {
        return this / 60.0
    }

    override fun initData() {

        binding.apply {
            // Index 0 marks the close button and 1 the claim button for the shared listener type.
            dialogClose.setOnClickListener(DismissClickListener(this@ContinuousCheckInDialog, 0))
            getTheReward.setOnClickListener(DismissClickListener(this@ContinuousCheckInDialog, 1))
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun dimAmount(): Float {
        return 0.7f
    }


    override fun animationRes(): Int {
        return AnimAction.ANIM_IOS
    }
}
