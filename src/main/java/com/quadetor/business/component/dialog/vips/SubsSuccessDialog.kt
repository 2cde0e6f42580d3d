package com.quadetor.business.component.dialog.vips

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.listener.dialog.ISubsSuccessListener

// 订阅成功
class SubsSuccessDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val confirmView by lazy { findViewById(R.id.tv_dialog_subscribe_success_confirm) as TextView? }
        var listener: ISubsSuccessListener? = null

        /**
         * Set by updateWebOk(), after which the confirm button has its own listener that only
         * dismisses.
         */
        private var webOkMode = false

        init {
            setContentView(R.layout.dialog_subscribe_success)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)

            setOnClickListener(confirmView)
        }

        /**
         * Every dismissal through this builder reports onClose, whatever triggered it.
         */
        override fun dismiss() {
            super.dismiss()
            listener?.onClose()
        }

        @SingleClick
        override fun onClick(view: View) {
            if (webOkMode) return
            dismiss()
            listener?.onClose()
        }

        fun setListener(listener: ISubsSuccessListener): Builder {
            this.listener = listener
            // Setting a listener also locks the dialog: back and outside touches no longer close
            // it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            return this
        }

        fun updateWebOk(): Builder {
            webOkMode = true
            // Replaces the listener registered in init, so onClick no longer runs for this button.
            confirmView?.setOnClickListener { dismiss() }
            return this
        }

    }
}
