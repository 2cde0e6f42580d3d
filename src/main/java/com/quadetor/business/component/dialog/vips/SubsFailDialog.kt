/*
 * Builds a top-anchored subscription-failure dialog with a left button and a retry button, each
 * routed through onClick to an ISubsFailListener. updateCancel turns the left button from feedback
 * into cancel. onlyCancel swaps the button bar for the help view, whose own click handler cancels
 * and closes the dialog. Both setters and setListener return the builder for chaining.
 */
package com.quadetor.business.component.dialog.vips

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.listener.dialog.ISubsFailListener
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.invisible
import com.quadetor.business.tools.visible

class SubsFailDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val helpView by lazy { findViewById(R.id.tv_dialog_subscribe_fail_help) as TextView? }
        private val leftButton by lazy { findViewById(R.id.tv_dialog_subscribe_cancel) as TextView? }
        private val retryButton by lazy { findViewById(R.id.tv_dialog_subscribe_retry) as TextView? }
        private val buttonBar by lazy { findViewById(R.id.ll_dialog_subscribe_fail_bottom) as LinearLayout? }

        var listener: ISubsFailListener? = null
        private var cancelMode = false
        /**
         * Set by onlyCancel. Once it is true, onClick ignores both buttons and only the help
         * view's handler still reacts.
         */
        private var clickLocked = false

        init {
            setContentView(R.layout.dialog_subscribe_fail)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.TOP)

            setOnClickListener(leftButton, retryButton)
        }

        @SingleClick
        override fun onClick(view: View) {
            if (clickLocked) return
            // Every handled button closes the dialog before its callback runs.
            dismiss()
            if (view == leftButton) {
                // Without updateCancel the left button means feedback, and after it the same
                // button cancels and passes the dialog to the listener.
                if (cancelMode) {
                    listener?.onCancel(dialog)
                    dismiss()
                } else {
                    listener?.onFeedback()
                }
            } else if (view == retryButton) {
                listener?.onSubRetry()
            }
        }

        fun setListener(listener: ISubsFailListener): Builder {
            this.listener = listener
            return this
        }

        fun onlyCancel(): Builder {
            clickLocked = true
            helpView?.visible()
            buttonBar?.invisible()
            // The listener is read when the help view is clicked, not here, so setListener may
            // come after onlyCancel.
            helpView?.setOnClickListener {
                listener?.onCancel(dialog)
                dismiss()
            }
            return this
        }

        fun updateCancel(): Builder {
            cancelMode = true
            leftButton?.text = appString(R.string.common_cancel)
            return this
        }
    }
}
