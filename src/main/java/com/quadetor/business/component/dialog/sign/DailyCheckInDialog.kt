/*
 * Shows a full-screen check-in dialog fragment with day rewards, a point bonus and a progress bar,
 * all built from a CheckInDoubleTask passed in its arguments. The static show helper stores that
 * data under "DIALOG_DATA" and adds the fragment under the tag "DailyCheckInDialog", which the
 * hide and visibility helpers also look up. initView reads the data back and records a display
 * tracking event. initData fills the views and routes the close and double-reward taps to
 * DailyCheckInClickListener with index 0 and 1.
 */
package com.quadetor.business.component.dialog.sign

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialogs2.DailyCheckInClickListener
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.databinding.DialogCheckInBinding
import com.quadetor.business.keepdata.gifts.CheckInDoubleTask
import com.quadetor.business.tools.getBundleParcelable

/*
 * 签到弹窗,DialogFragment
 */
class DailyCheckInDialog : BaseDialogFragmentVB<DialogCheckInBinding>()  {

    /**
     * Read from arguments in initView, and stays null when no data was passed.
     */
    private var doubleTask: CheckInDoubleTask? = null

    override fun isFullScreen(): Boolean = true
    override fun dimAmount(): Float {
        return 0.7f
    }
    override fun animationRes(): Int {
        return AnimAction.ANIM_IOS
    }

    companion object{

        fun showDailyCheckInDialog(activity: Activity, data: CheckInDoubleTask? = null) {
            val dialog = DailyCheckInDialog().apply {
                val bundle = Bundle()
                 // The data may be null, and this key must match the one read in initView.
                 bundle.putParcelable("DIALOG_DATA",data)
                arguments = bundle
            }
            dialog.simpleShow(
                activity,
                "DailyCheckInDialog"
            )
        }

        //关闭签到提醒
        @JvmStatic
        fun hideDailyCheckInDialog(activity: FragmentActivity) {
            val dialog =
                activity.supportFragmentManager.findFragmentByTag("DailyCheckInDialog")
            // Dismisses only when the tagged fragment is this type; otherwise nothing happens.
            if (dialog is DailyCheckInDialog) {
                (dialog as BaseDialogFragmentVB<*>).dismiss()
            }
        }
        //签到提醒是否显示
        @JvmStatic
        fun isDailyCheckInDialog(activity: FragmentActivity): Boolean {
            val dialog =
                activity.supportFragmentManager.findFragmentByTag("DailyCheckInDialog")
            if (dialog is DailyCheckInDialog) {
                // isVisible is false when the fragment is added but its view is hidden or not
                // attached.
                return (dialog as BaseDialogFragmentVB<*>).isVisible
            }
            return false
        }

    }

    override fun initData() {
        // When doubleTask is null, all text, day-visibility and progress updates are skipped and
        // only the click listeners are set.
        doubleTask?.let {
            binding.dayValue1.setText(it.day1)
            binding.dayValue4.setText(it.day4)
            binding.dayValue7.setText(it.day7)
            binding.tvPoints.setText("+ ${it.doubleBean?.rewardsNumber}")
            val progress = it.progress
            // Each band hides one more day marker, starting from day2: all six are visible at 10
            // or less and all are gone above 55. Example: progress 30 fails the 10, 15 and 25
            // checks and hits the 35 branch, which hides day2 to day4 while day5 to day7 stay
            // visible.
            when {
                progress <= 10 -> {
                    binding.day2.visibility = View.VISIBLE
                    binding.day3.visibility = View.VISIBLE
                    binding.day4.visibility = View.VISIBLE
                    binding.day5.visibility = View.VISIBLE
                    binding.day6.visibility = View.VISIBLE
                    binding.day7.visibility = View.VISIBLE
                }
                progress <= 15 -> {
                    binding.day2.visibility = View.GONE
                    binding.day3.visibility = View.VISIBLE
                    binding.day4.visibility = View.VISIBLE
                    binding.day5.visibility = View.VISIBLE
                    binding.day6.visibility = View.VISIBLE
                    binding.day7.visibility = View.VISIBLE
                }
                progress <= 25 -> {
                    binding.day2.visibility = View.GONE
                    binding.day3.visibility = View.GONE
                    binding.day4.visibility = View.VISIBLE
                    binding.day5.visibility = View.VISIBLE
                    binding.day6.visibility = View.VISIBLE
                    binding.day7.visibility = View.VISIBLE
                }
                progress <= 35 -> {
                    binding.day2.visibility = View.GONE
                    binding.day3.visibility = View.GONE
                    binding.day4.visibility = View.GONE
                    binding.day5.visibility = View.VISIBLE
                    binding.day6.visibility = View.VISIBLE
                    binding.day7.visibility = View.VISIBLE
                }
                progress <= 45 -> {
                    binding.day2.visibility = View.GONE
                    binding.day3.visibility = View.GONE
                    binding.day4.visibility = View.GONE
                    binding.day5.visibility = View.GONE
                    binding.day6.visibility = View.VISIBLE
                    binding.day7.visibility = View.VISIBLE
                }
                progress <= 55 -> {
                    binding.day2.visibility = View.GONE
                    binding.day3.visibility = View.GONE
                    binding.day4.visibility = View.GONE
                    binding.day5.visibility = View.GONE
                    binding.day6.visibility = View.GONE
                    binding.day7.visibility = View.VISIBLE
                }
                else -> {
                    binding.day2.visibility = View.GONE
                    binding.day3.visibility = View.GONE
                    binding.day4.visibility = View.GONE
                    binding.day5.visibility = View.GONE
                    binding.day6.visibility = View.GONE
                    binding.day7.visibility = View.GONE
                }
            }
            // Set after the visibility update, using the same progress value that chose the band.
            binding.progressBarCheckIn.setProgress(progress)
        }

        binding.dialogClose.setOnClickListener(DailyCheckInClickListener(this, 0))
        binding.getDoubleRewards.setOnClickListener(DailyCheckInClickListener(this, 1))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //获取弹窗的数据
        doubleTask = arguments?.getBundleParcelable("DIALOG_DATA",CheckInDoubleTask::class.java)
        // Sends an app_activity event with activity_name check_in_pop and activity_state display
        // each time initView runs.
        trackDailyCheckIn("check_in_pop","display")
    }

}
