/*
 * Shows a full-screen welcome-gift dialog fragment under the tag "WelcomeGiftForNewcomersDialog",
 * which the companion's show, hide and visibility helpers all look up. The show helper packs the
 * point amount into the arguments. initView reads the amount back, marks the gift as shown in
 * NewcomerGiftsManager, records a display event, and wires the close and transfer buttons to
 * WelcomeGiftClickListener with codes 0 and 1.
 */
package com.quadetor.business.component.dialog.give_gifts

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.component.dialog.sign.track208Activity
import com.quadetor.business.databinding.DialogWelcomeGiftForNewcomersBinding

import ui.gift.WelcomeGiftClickListener

class WelcomeGiftForNewcomersDialog :
    BaseDialogFragmentVB<DialogWelcomeGiftForNewcomersBinding>() {

    companion object {

        @JvmStatic
        fun hideWelcomeGiftForNewcomersDialog(activity: FragmentActivity) {
            (activity.supportFragmentManager.findFragmentByTag("WelcomeGiftForNewcomersDialog") as? WelcomeGiftForNewcomersDialog)?.dismiss()

        }

        @JvmStatic
        fun isWelcomeGiftForNewcomersDialog(activity: FragmentActivity): Boolean {
            val findFragmentByTag =
                activity.supportFragmentManager.findFragmentByTag("WelcomeGiftForNewcomersDialog") as? WelcomeGiftForNewcomersDialog
            // Returns false when no such fragment is found, and also when one is added but not
            // visible.
            return findFragmentByTag?.isVisible ?: false
        }

        fun showWelcomeGiftForNewcomersDialog(
            activity: Activity,
            taskPoint: Long = 0
        ) {
            WelcomeGiftForNewcomersDialog().apply {
                arguments = Bundle().apply {
                    putLong("DIALOG_TASK_POINTS", taskPoint)
                }
            }.simpleShow(activity, "WelcomeGiftForNewcomersDialog")
        }
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Missing arguments give 0. With taskPoint 2000 the label reads "+ 2000". toInt keeps only
        // the low 32 bits of larger values.
        val points =
            (arguments?.getLong("DIALOG_TASK_POINTS")) ?: 0L
        // Runs on every view creation, so canGiveGifts returns false from this point on.
        NewcomerGiftsManager.updateGiveGifts2000Points()

        track208Activity("newcomer_gifts", "display")

        binding.run {
            points2000.text = "+ ${points.toInt()}"
            dialogClose.setOnClickListener(WelcomeGiftClickListener(this@WelcomeGiftForNewcomersDialog, 0))
            transferToMyAccount.setOnClickListener(WelcomeGiftClickListener(this@WelcomeGiftForNewcomersDialog, 1))
        }
    }


    override fun initData() {
    }

    override fun animationRes(): Int {
        return AnimAction.ANIM_IOS
    }

    override fun dimAmount(): Float {
        return 0.8f
    }

    override fun isFullScreen(): Boolean {
        return true
    }

}
