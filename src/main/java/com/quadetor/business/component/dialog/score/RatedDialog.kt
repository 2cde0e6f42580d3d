/*
 * Builds a centered dialog from the rated layout with a single confirm button. That button is the
 * only view wired for clicks, and tapping it just dismisses the dialog.
 */
package com.quadetor.business.component.dialog.score

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

class RatedDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val confirmButton by lazy { findViewById<TextView>(R.id.tv_confirm) }

        init {
            setContentView(R.layout.dialog_rated_layout)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(this.confirmButton)
        }

        @SingleClick
        override fun onClick(view: View) {
            // Any other view click falls through without effect.
            if (view === confirmButton) {
                dismiss()
            }
        }
    }
}
