/*
 * Builds a centered tip dialog with confirm and cancel actions on top of a common dialog builder
 * that supplies the title and buttons. The init block installs the custom layout and animation,
 * then calls initTitle and initButtons. setTip fills the tip, which create requires to be
 * non-empty. A click on confirm or cancel calls autoDismiss, then the matching callback method.
 */
package com.quadetor.business.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.component.ui.EditRemoveActivityCallback

open class EditRemoveDialog{
    class Builder(context: Context) : CommonDialog.Builder<Builder>(context) {
        private var callback: EditRemoveCallback? = null
        private val tipView: TextView? by lazy { findViewById<TextView>(R.id.tv_tip) }
        init {
            setCustomView(R.layout.dialog_edit_remove)
            setAnimStyle(AnimAction.ANIM_IOS)
            setAnimStyle(AnimAction.ANIM_SCALE)
            // Calling super skips this class's setGravity override, so the scale animation comes
            // only from the explicit call above.
            super.setGravity(Gravity.CENTER)
            initTitle()
            initButtons()
        }

        override fun create(): BaseDialog {
            if ("" == tipView?.text.toString()) throw IllegalArgumentException("Dialog tip not null")
            return super.create()
        }

        /**
         * Only exact CENTER or CENTER_VERTICAL values switch the animation. CENTER_HORIZONTAL or
         * BOTTOM pass to the base unchanged.
         */
        override fun setGravity(gravity: Int) {
            // Centered dialogs switch to the centered animation style
            when (gravity) {
                Gravity.CENTER_VERTICAL, Gravity.CENTER -> setAnimStyle(AnimAction.ANIM_SCALE)
            }
            super.setGravity(gravity)
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    autoDismiss()
                    callback?.confirm()
                }
                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    callback?.onCancel()
                }
                else -> {}
            }


        }
        fun setCallback(callback: EditRemoveActivityCallback?) {
            this.callback = callback
        }

        fun setTip(@StringRes tip: Int) {
            tipView?.text = getString(tip)
        }


    }


}
