/*
 * Builds a centered confirm dialog from the dialog_log_out layout through a chained Builder. The
 * setters fill the tip and button texts from string resources. create refuses to build when the
 * tip text is empty. A click on either button first dismisses the dialog, then reports to
 * OnLogOutListener.
 */
package com.quadetor.business.component.dialog.login

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

class LogOutDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /**
         * These views are resolved on first access. init touches the buttons only after
         * setContentView, so each lookup searches the inflated layout.
         */
        private val contentTip by lazy { findViewById<TextView?>(R.id.contentTip) }
        private val leftButton by lazy { findViewById<TextView?>(R.id.left) }
        private val rightButton by lazy { findViewById<TextView?>(R.id.right) }
        private var listener: OnLogOutListener? = null

        init {
            setContentView(R.layout.dialog_log_out)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(rightButton, leftButton)
        }

        override fun create(): BaseDialog {
            // A missing tip view gives the text "null", which passes this check; only an empty tip
            // throws.
            if ("" == contentTip?.text.toString()) {
                throw IllegalArgumentException("Dialog tip not null")
            }
            return super.create()
        }

        @SingleClick
        override fun onClick(view: View) {
            // The left button means log out and the right one means cancel. In both cases the
            // dialog is dismissed before the listener is called.
            if (view == leftButton) {
                dismiss()
                listener?.onLogOut(dialog)
            } else if (view == rightButton) {
                dismiss()
                listener?.onCancel(dialog)
            }
        }

        fun setContentTip(@StringRes id: Int): Builder {
            val string: String = getString(id)
            contentTip?.text = string
            return this
        }

        fun setLeftText(@StringRes id: Int): Builder {
            val string: String = getString(id)
            leftButton?.text = string
            return this
        }

        fun setListener(listener: OnLogOutListener?): Builder {
            this.listener = listener
            return this
        }

        fun setRightText(@StringRes id: Int): Builder {
            val string: String = getString(id)
            rightButton?.text = string
            return this
        }
    }

    interface OnLogOutListener {
        fun onLogOut(dialog: BaseDialog?)

        /**
         * Has an empty default body, so an implementer needs to override only onLogOut.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
