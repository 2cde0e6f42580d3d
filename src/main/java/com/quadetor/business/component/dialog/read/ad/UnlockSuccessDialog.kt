/*
 * Shows a full-screen success dialog after the extra-ad unlock. It puts the configured chapter
 * count into its text and highlights it, then starts a five-second countdown whose end dismisses
 * the dialog. The user can also toggle whether it shows again. The companion helpers show it and
 * look it up by its class simple name, so show, hide and the visibility check must all use that
 * same tag. The countdown timer is shared by setup, clicks and teardown, and each exit path
 * cancels it and clears it.
 */
package com.quadetor.business.component.dialog.read.ad

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.R
import com.quadetor.business.databinding.DialogUnlockSuccessBinding
import com.quadetor.business.server_config.abtest.moreAdvertUnlockConfig
import com.quadetor.business.server_config.abtest.unlockSuccessShow
import com.quadetor.business.tools.appColor
import com.quadetor.business.utils.KeyWordUtil

class UnlockSuccessDialog : BaseDialogFragmentVB<DialogUnlockSuccessBinding>(),
    View.OnClickListener {

    /**
     * Created in initData. It is nulled after the close click and in both destroy callbacks, so
     * later cancels do nothing.
     */
    private var countDownTimer: CountDownTimerUtils? = null

    companion object {

        fun showUnlockSuccessDialog(activity: Activity) {
            val dialog = UnlockSuccessDialog()
            dialog.arguments = Bundle()
            // Passes the class simple name, which is the same tag the hide and visibility helpers
            // search for.
            dialog.simpleShow(activity, UnlockSuccessDialog::class.java.simpleName)
        }

        @JvmStatic
        fun hideUnlockSuccessDialog(activity: FragmentActivity) {
            val dialog =
                activity.supportFragmentManager.findFragmentByTag(UnlockSuccessDialog::class.java.simpleName)
            // Does nothing if no fragment has that tag or the fragment is of another type.
            if (dialog is UnlockSuccessDialog) {
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun isUnlockSuccessDialog(activity: FragmentActivity): Boolean {
            val dialog =
                activity.supportFragmentManager.findFragmentByTag(UnlockSuccessDialog::class.java.simpleName)
            if (dialog is UnlockSuccessDialog) {
                // A dialog that has been added but is not currently visible counts as false.
                return dialog.isVisible
            }
            return false
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun animationRes(): Int {
        return AnimAction.ANIM_SCALE
    }

    override fun dimAmount(): Float {
        return 0.9f
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        trackUnlockSuccess("display")

        binding.close.setOnClickListener(this)
        binding.llNextTime.setOnClickListener(this)
    }

    override fun initData() {
        val unlockChapterNums = moreAdvertUnlockConfig?.unlockChapterNums

        // The layout text holds the literal placeholder unknown. With a count of 3, every unknown
        // becomes 3.
        val replaceText = binding.tvChapterUnlock.text.toString().trim()
            .replace("unknown", "$unlockChapterNums")
        // The keyword is the same count string that was just put into the text, so the two must
        // stay in step.
        binding.tvChapterUnlock.text = KeyWordUtil.matcherTitle(
            appColor(R.color.color_FFCA79),
            replaceText,
            arrayOf("$unlockChapterNums")
        )

        // 倒计时结束后自动关闭
        val onFinishListener: () -> Unit = { dismiss() }
        // Given 5000 and 1000, tvAutoTime for the display, and the dismiss callback for when the
        // countdown finishes.
        countDownTimer = CountDownTimerUtils(5000, 1000, binding.tvAutoTime, onFinishListener)
        countDownTimer?.start()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.close -> {
                trackUnlockSuccess("end")
                // Cancelling before dismissing stops the countdown's finish callback from calling
                // dismiss again.
                countDownTimer?.cancel()
                countDownTimer = null
                dismiss()
            }

            binding.llNextTime -> {
                // Each tap flips the shared flag. The icon below shows the new value, so the
                // selected icon means the flag is now true.
                val value = unlockSuccessShow.not()
                unlockSuccessShow = value
                trackUnlockSuccess("check")

                //勾选
                binding.icUnlockSuccess.setImageResource(if (value) R.drawable.dialog_more_ad_select else R.drawable.dialog_more_ad_unselect)
            }
        }
    }

    override fun onDestroy() {
        // Also done in onDestroyView. Running it twice is harmless because the field is nulled
        // after the first cancel.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
