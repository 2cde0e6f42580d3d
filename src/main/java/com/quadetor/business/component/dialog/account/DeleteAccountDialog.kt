/*
 * Builds a centered delete-account confirmation dialog with a tip text and two buttons. It uses
 * lazy view lookups, chained setters and a listener. create rejects an empty tip. Each button
 * click dismisses the dialog first, then reports onDelete or onCancel to the listener.
 */
package com.quadetor.business.component.dialog.account

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

class DeleteAccountDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val contentView = lazy { findViewById<TextView>(R.id.content) }

        private val deleteView = lazy { findViewById<TextView>(R.id.delete) }
        private val laterView = lazy { findViewById<TextView>(R.id.later) }

        private var listener: OnDeleteAccountListener? = null

        init {
            setContentView(R.layout.dialog_delete_account)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Both buttons send their clicks to onClick.
            setOnClickListener(laterView.value, deleteView.value)
        }

        override fun create(): BaseDialog {
            // An empty tip text throws IllegalArgumentException, so setContentTip is required
            // before create.
            if ("" == contentView.value?.text.toString())
                throw IllegalArgumentException("Dialog tip not null")
            return super.create()
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view) {
                // also runs the listener callback after dismiss returns; with a null listener the
                // click only dismisses.
                deleteView.value -> dismiss().also { listener?.onDelete(super.getDialog()) }
                laterView.value -> dismiss().also { listener?.onCancel(super.getDialog()) }
            }
        }

        /**
         * 设置Tip
         */
        fun setContentTip(@StringRes id: Int) =
            apply { val tip = getString(id); contentView.value?.text = tip }

        /**
         * 设置左侧按钮文本
         */
        fun setLeftText(@StringRes id: Int) =
            apply { val tip = getString(id); deleteView.value?.text = tip }

        /**
         * 设置右侧按钮文本
         */
        fun setRightText(@StringRes id: Int) =
            apply { val tip = getString(id); laterView.value?.text = tip }

        /**
         * Passing null clears the listener, so clicks only dismiss.
         */
        fun setListener(listener: OnDeleteAccountListener?) = apply { this.listener = listener }
    }

    interface OnDeleteAccountListener {
        fun onDelete(dialog: BaseDialog?)
        /**
         * Default no-op, so only onDelete must be implemented.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
