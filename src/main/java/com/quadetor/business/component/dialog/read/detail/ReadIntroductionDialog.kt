/*
 * A bottom-anchored, full-screen dialog that shows a book's introduction text and reports which of
 * its two buttons was tapped to a listener. The caller stores the text with pullIntroduction and
 * the callback with setListener before the dialog shows, and initData then copies the text into
 * the view once. Both buttons dismiss the dialog first and then notify the listener. The listener
 * may be null, in which case a tap only closes the dialog.
 */
package com.quadetor.business.component.dialog.read.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.databinding.DialogReadIntroductionBinding

/**
 * 书籍简介
 */
class ReadIntroductionDialog : BaseVBDialogFragment<DialogReadIntroductionBinding>(),
    View.OnClickListener {

    private var listener: IReadIntroductionListener? = null

    /**
     * Only initData reads this, so a pullIntroduction call after that does not change the text on
     * screen.
     */
    private var introduction = ""

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun animationRes(): Int {
        return AnimAction.ANIM_BOTTOM
    }

    override fun initData() {
        binding.tvBookDescription.text = introduction
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {

            fullScreen()

            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        binding.apply {
            icFold.setOnClickListener(this@ReadIntroductionDialog)

            llReadNow.setOnClickListener(this@ReadIntroductionDialog)
        }

    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v) {
                icFold -> {
                    dismiss()
                    listener?.onDialogFold()
                }

                llReadNow -> {
                    dismiss()
                    listener?.onReadingNow()
                }

            }
        }
    }

    /**
     * 简介
     */
    fun pullIntroduction(data: String) {
        this.introduction = data
    }

    fun setListener(listener: IReadIntroductionListener) {
        this.listener = listener
    }

}
