/*
 * Shows a full-screen notice that the user lacks points, with a close button and a button to earn
 * more. It takes no data: the companion attaches an empty arguments bundle and shows the dialog
 * under its simple class name. The check and hide helpers look it up by that same tag. All wiring
 * happens in initData, since initView has nothing to fill.
 */
package com.quadetor.business.component.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialogs.InsufficientPointsClickListener
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.databinding.DialogInsufficientPointsBinding

/**
 * @Description 获得虚拟币不足的弹框
 */
class InsufficientPointsDialog :
    BaseDialogFragmentVB<DialogInsufficientPointsBinding>() {

    companion object {
        fun showInsufficientPointsDialog(
            activity: Activity
        ) {
            val dialog = InsufficientPointsDialog()
            val bundle = Bundle()
            // The bundle stays empty; nothing in this dialog reads arguments.
            dialog.arguments = bundle
            val tag = InsufficientPointsDialog::class.java.simpleName
            dialog.simpleShow(activity, tag)
        }
        /**
         * 判断是否正在显示
         */
        @JvmStatic
        fun isInsufficientPointsDialog(activity: FragmentActivity): Boolean {
            val fragment: Fragment? =
                activity.supportFragmentManager.findFragmentByTag(InsufficientPointsDialog::class.java.simpleName)
            if (fragment is InsufficientPointsDialog) {
                // A dialog that is found but not yet visible still counts as false.
                return fragment.isVisible
            }
            return false
        }

        /**
         * 隐藏
         */
        @JvmStatic
        fun hideInsufficientPointsDialog(activity: FragmentActivity) {
            val fragment: Fragment? =
                activity.supportFragmentManager.findFragmentByTag(InsufficientPointsDialog::class.java.simpleName)
            // Does nothing when no dialog is found under the tag, so calling it twice is harmless.
            if (fragment is InsufficientPointsDialog) {
                fragment.dismiss()
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    override fun initData() {
        binding.apply {
            // Both buttons share one listener type, told apart by the index: 0 close, 1 earn more.
            dialogClose.setOnClickListener(
                InsufficientPointsClickListener(this@InsufficientPointsDialog, 0))
            earnMorePoints.setOnClickListener(
                InsufficientPointsClickListener(this@InsufficientPointsDialog, 1))
        }

    }

    /**
     * Uses the same enter and exit animation as the check-in dialog.
     */
    override fun animationRes(): Int {
        return AnimAction.ANIM_IOS
    }

    override fun isFullScreen(): Boolean = true
}
