/*
 * Builds a centered logout confirmation dialog whose tip, logout and cancel texts come from fixed
 * string resources through three setters. The constructor loads the layout before the lazy views
 * are first read and registers both buttons for clicks. Unless the layout already supplies tip
 * text, setTipText must run before create, which throws on an empty tip. A click dismisses the
 * dialog, then reports logout or cancel to the callback.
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
import com.quadetor.novel.component.SettingActivity.SettingActivityCallback

class LogOutDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var callback: LogOutCallback? = null
        private val logOutTip by lazy { findViewById<TextView>(R.id.tv_log_out_tip) }
        private val tvLogOut: TextView? by lazy { findViewById(R.id.tv_ui_left) }
        private val tvCancel: TextView? by lazy { findViewById(R.id.tv_ui_right) }
        init {
            setContentView(R.layout.dialog_log_out)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(tvCancel, tvLogOut)
        }
        fun setTipText() {
            logOutTip?.text = getString(R.string.setting_logout_tip)
        }
        fun setLogOutText() {
            tvLogOut?.text = getString(R.string.setting_logout_log_out)
        }
        fun setCancelText() {
            tvCancel?.text = getString(R.string.setting_logout_cancel)
        }
        override fun create(): BaseDialog {
            if ("" == logOutTip?.text.toString()) throw IllegalArgumentException("Dialog tip not null")
            return super.create()
        }

        @SingleClick
        override fun onClick(view: View) {
           // Views are compared by instance with the cached lazy lookups, so the same objects
           // registered in init are matched here.
           when (view) {
                tvLogOut -> {
                    dismiss()
                    callback?.onLogOut()
                }
               tvCancel -> {
                   dismiss()
                   callback?.onCancel()
               }
           }

        }

        fun setCallback(callback: SettingActivityCallback?) {
            this.callback = callback
        }
    }
}
