/*
 * Shows a full-screen confirmation after a chapter error report, and its confirm button closes it.
 * The companion object opens it under the fragment tag "ErrorChapterFeedBackSuccessDialog". The
 * hide and visibility helpers look it up by that same tag, so all three must keep the tag in step.
 */
package com.quadetor.business.component.dialog.read.feedback

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.databinding.DialogErrorChapterFeedbackSuccessBinding

/**
 * 章节错误反馈成功
 */
class ErrorChapterFeedBackSuccessDialog : BaseDialogFragmentVB<DialogErrorChapterFeedbackSuccessBinding>() {

    override fun animationRes() = AnimAction.ANIM_IOS

    override fun isFullScreen() = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Dismissing is the only action this dialog offers; initData has nothing to load.
        binding.tvConform.setOnClickListener { dismiss() }
    }

    override fun initData() {
    }

    companion object {
        fun showErrorChapterFeedBackSuccessDialog(activity: Activity) {
            ErrorChapterFeedBackSuccessDialog().apply { arguments = Bundle() }
                .simpleShow(activity, "ErrorChapterFeedBackSuccessDialog")
        }

        @JvmStatic
        fun hideErrorChapterFeedBackSuccessDialog(activity: FragmentActivity) {
            // findFragmentByTag returns null when nothing carries the tag, and the type check
            // turns that case into a no-op.
            activity.supportFragmentManager.findFragmentByTag("ErrorChapterFeedBackSuccessDialog").let {
                if (it is ErrorChapterFeedBackSuccessDialog) {
                    it.dismiss()
                }
            }
        }

        @JvmStatic
        fun isErrorChapterFeedBackSuccessDialog(activity: FragmentActivity): Boolean {
            // Returns false when the tag is absent, when another type holds it, or when the dialog
            // is added but not showing.
            return activity.supportFragmentManager.findFragmentByTag("ErrorChapterFeedBackSuccessDialog").let {
                if (it is ErrorChapterFeedBackSuccessDialog) {
                    it.isVisible
                } else {
                    false
                }
            }
        }
    }
}
