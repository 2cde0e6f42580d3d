/*
 * Builds a centered subscription-success dialog. dismiss is overridden, so every dismiss through
 * the builder calls onClose on the listener, if one is set. In the default mode a confirm click
 * runs through onClick and dismisses. updateWebOk switches the confirm view to a separate click
 * handler and makes onClick do nothing.
 */
package com.quadetor.business.component.dialog.vips

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.listener.ClickDispatcher
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.listener.dialog.ISubsSuccessListener
import dialogs.MultiDialogViewFinder

// 订阅成功
class SubsSuccessDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        @Suppress("UNCHECKED_CAST")
        private val confirmView by lazy(MultiDialogViewFinder(this, 1) as () -> TextView?)
        var listener: ISubsSuccessListener? = null

        /**
         * Set by updateWebOk(), after which the confirm button has its own listener that reports
         * onCancel, then dismisses.
         */
        private var webOkMode = false

        init {
            setContentView(R.layout.dialog_subscribe_success)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)

            setOnClickListener(confirmView)
        }

        override fun dismiss() {
            super.dismiss()
            listener?.onClose()
        }

        @SingleClick
        override fun onClick(view: View) {
            if (webOkMode) return
            dismiss()
        }

        fun setListener(listener: ISubsSuccessListener): Builder {
            this.listener = listener
            // Attaching a listener also turns off outside-touch and back-key cancellation. Without
            // setListener, the base builder's settings stay in place.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            return this
        }

        fun updateWebOk(): Builder {
            webOkMode = true
            confirmView?.setOnClickListener(ClickDispatcher(this, 9))
            return this
        }

    }
}
