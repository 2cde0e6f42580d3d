/*
 * Shows a full-screen bottom sheet with an explanation text. updateSubsExplain must be called
 * before initData, because initData copies the text into the view only once.
 */
package com.quadetor.read.components.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.read.databinding.DialogSubsExplainBinding

class SubsExplainDialog : BaseVBDialogFragment<DialogSubsExplainBinding>() {
    private var explainText: SpannableString? = null

    override fun gravity(): Int = Gravity.BOTTOM

    override fun animationRes(): Int = AnimAction.ANIM_BOTTOM

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.run {
            fullScreen(this)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun outSideAndCanceled(): Boolean = true

    override fun initData() {
        // The close icon and the whole root view each get a SubsExplainDialogDismissListener for
        // this dialog, and the second argument tells them apart.
        binding.close.setOnClickListener(SubsExplainDialogDismissListener(this, 0))
        binding.root.setOnClickListener(SubsExplainDialogDismissListener(this, 1))
        // If no text was supplied beforehand, the view receives null.
        binding.tvSubsExplain.text = explainText
    }

    fun updateSubsExplain(data: SpannableString) {
        // Only stores the text, so a sheet that is already showing keeps its old text.
        explainText = data
    }
}
