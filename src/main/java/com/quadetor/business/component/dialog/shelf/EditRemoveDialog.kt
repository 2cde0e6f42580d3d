/*
 * Builds a centered confirmation dialog from the dialog_edit_remove layout. Tapping confirm or
 * cancel calls autoDismiss and then reports to an optional OnListener. Callers set the tip text
 * with setTip before create, because create throws IllegalArgumentException when the tip view
 * exists but its text is empty.
 */
package com.quadetor.business.component.dialog.shelf

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.component.dialog.CommonDialog

@Suppress("MemberVisibilityCanBePrivate")
class EditRemoveDialog {
    interface OnListener {
        fun onRemove(dialog: BaseDialog?)
        /**
         * Has an empty default body, so implementers only need to write onRemove.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
    class Builder(context: Context): CommonDialog.Builder<Builder>(context) {
        private var listener: OnListener? = null
        /**
         * Resolved lazily on first use, which comes after the init block has installed the custom
         * layout.
         */
        private val tipView: TextView? by lazy {
            findViewById<TextView>(R.id.tv_ui_tip)
        }
        init {
            setCustomView(R.layout.dialog_edit_remove)
            setAnimStyle(AnimAction.ANIM_IOS)
            // The overridden setGravity turns CENTER into ANIM_SCALE, so this call replaces the
            // ANIM_IOS style set two lines above.
            setGravity(Gravity.CENTER)
            setBackgroundDimEnabled(true)
            setCanceledOnTouchOutside(false)
        }
        override fun create(): BaseDialog {
            // 检查所需要的参数是否填写
            require(tipView?.text.toString() != "") { "Dialog tip not null" }
            return super.create()
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id){
                R.id.tv_ui_confirm -> {
                    autoDismiss()
                     // The listener receives the builder's dialog reference, which may be null.
                     listener?.onRemove(dialog)
                }
                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    listener?.onCancel(dialog)
                }

            }

        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        fun setTip(@StringRes id: Int): Builder {
            tipView?.text = (getString(id))
            return this
        }

        override fun setGravity(gravity: Int): Builder {
            // 如果这是个居中的 Dialog
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                // 设置动画效果为缩放动画
                setAnimStyle(AnimAction.ANIM_SCALE)
            }
            super.setGravity(gravity)
            return this
        }
    }

}
