/*
 * Builds a centered account-deletion confirmation dialog whose delete and cancel buttons share one
 * click handler. The constructor loads the layout, so the lazy views resolve against it. create
 * refuses to build while the tip is empty. A click dismisses the dialog, then reports the choice
 * to the registered callback.
 */
package com.quadetor.business.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.component.ui.DeleteAccountActivity.DeleteAccountActivityCallback

class DeleteAccountDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var callback: DeleteAccountCallback? = null
        /**
         * Lazy views cache their first lookup, so setContentView in init must run before any of
         * them is read.
         */
        private val deleteAccountTip by lazy { findViewById<TextView>(R.id.tv_delete_account_tip) }
        private val tvDelete: TextView? by lazy { findViewById(R.id.tv_ui_left) }
        private val tvCancel: TextView? by lazy { findViewById(R.id.tv_ui_right) }
        init {
            setContentView(R.layout.dialog_delete_account)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(tvCancel, tvDelete)
        }

        override fun create(): BaseDialog {
            // With no tip view the ?. chain gives null, whose string is "null", so only an
            // existing but empty tip throws.
            if ("" == deleteAccountTip?.text.toString()) throw IllegalArgumentException("Dialog tip not null")
            return super.create()
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view) {
                // Matching is by instance against the cached views, and dismissal happens before
                // the callback runs.
                tvDelete -> {
                    dismiss()
                    callback?.onDelete()
                }
                tvCancel -> {
                    dismiss()
                    callback?.onCancel()
                }
            }

        }

        fun setCallback(callback: DeleteAccountActivityCallback?) {
            this.callback = callback
        }
    }
}
