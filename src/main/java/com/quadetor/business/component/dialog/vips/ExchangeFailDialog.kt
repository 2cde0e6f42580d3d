/*
 * Shows a centered, one-button notice for a failed exchange. The confirm view is the only
 * registered click target, so every click reaching onClick just closes the dialog, and no listener
 * is told about it.
 */
package com.quadetor.business.component.dialog.vips

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

class ExchangeFailDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val confirmView by lazy { findViewById(R.id.tv_dialog_confirm) as TextView? }

        init {
            setContentView(R.layout.dialog_exchange_fail)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)

            setOnClickListener(confirmView)
        }

        @SingleClick
        override fun onClick(view: View) {
            // 点击了确定
            dismiss()
        }
    }

}
