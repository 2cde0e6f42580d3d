/*
 * Builds a centered two-button dialog from a fixed layout, with optional title, cancel and confirm
 * text and a custom view placed into a container. The self-typed Builder parameter lets subclasses
 * chain setters and get their own type back. Cancel and confirm clicks go to the base builder's
 * click handling, where subclasses can call autoDismiss; it closes the dialog unless
 * setAutoDismiss(false) was applied.
 */
package com.quadetor.business.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

/**
 *    desc   : 通用对话框
 */
class CommonDialog {

    open class Builder<B : Builder<B>>(context: Context) : BaseDialog.Builder<B>(context) {
        private val customViewContainer: ViewGroup? by lazyFindView(R.id.fl_custom)
        private val titleView: TextView? by lazyFindView(R.id.tv_ui_title)
        private val cancelView: TextView? by lazyFindView(R.id.tv_ui_cancel)
        private val cancelContainer: View?  by lazyFindView(R.id.fl_cancel)
        private val confirmView: TextView? by lazyFindView(R.id.tv_ui_confirm)

        private var autoDismissEnabled: Boolean = true

        init {
            setContentView(R.layout.dialog_common_ui)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Registered after setContentView so the lazily found buttons are taken from this
            // layout.
            setOnClickListener(cancelView, confirmView)
        }

        fun autoDismiss() {
            if (autoDismissEnabled) {
                dismiss()
            }
        }

        /**
         * The cast to B holds as long as each subclass passes itself as B; the same applies to the
         * other setters.
         */
        @Suppress("UNCHECKED_CAST")
        fun setAutoDismiss(dismiss: Boolean): B = apply {
            autoDismissEnabled = dismiss
        } as B

        @Suppress("UNCHECKED_CAST")
        fun setTitle(text: CharSequence?): B = apply {
            titleView?.text = text
        } as B

        fun setTitle(@StringRes id: Int): B  =setTitle(getString(id))

        @Suppress("UNCHECKED_CAST")
        fun setCancel(text: CharSequence?): B = apply {
            cancelView?.text = text
            // A null or empty text hides the whole cancel container, so setCancel("") leaves only
            // the confirm button.
            cancelContainer?.visibility = if (text == null || "" == text.toString()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } as B

        fun setCancel(@StringRes id: Int): B  =setCancel(getString(id))

        @Suppress("UNCHECKED_CAST")
        fun setConfirm(text: CharSequence?): B = apply {
            confirmView?.text = text
        } as B

        fun setConfirm(@StringRes id: Int): B  =setConfirm(getString(id))

        @Suppress("UNCHECKED_CAST")
        fun setCustomView(view: View?): B = apply {
            // Index 1 puts the view after the container's first child, so the container must
            // already hold at least one child.
            customViewContainer?.addView(view, 1)
        } as B

        fun setCustomView(@LayoutRes id: Int): B  = setCustomView(LayoutInflater.from(context).inflate(id, customViewContainer, false))
    }
}
