/*
 * Builds a non-cancelable confirmation dialog with a looping Lottie animation, a tip text and two
 * buttons. Callers chain the setters to fill the texts and the listener, then create. A button
 * click dismisses the dialog before notifying the listener. Outside touches and the back key are
 * blocked, so only the two buttons close it.
 */
package com.quadetor.business.component.dialog.account

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.airbnb.lottie.LottieAnimationView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

class CreateAccountTipsDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /** Loading动画控件  */
        private val loadingView = lazy { findViewById<LottieAnimationView>(R.id.ao_dialog_loading_lav) }
        /**
         * Each view is looked up lazily on first access, which happens in init after
         * setContentView, so the lookups find the inflated layout.
         */
        private val contentView = lazy { findViewById<TextView>(R.id.content) }

        private val cancelView = lazy { findViewById<TextView>(R.id.cancel) }

        private val createAccountView = lazy { findViewById<TextView>(R.id.create_account) }

        /**
         * Stays null until setListener is called; clicks then only dismiss.
         */
        private var listener: OnCreateAccountListener? = null

        init {
            setContentView(R.layout.dialog_create_account_tips)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Registers both buttons so their clicks reach onClick below.
            setOnClickListener(cancelView.value, createAccountView.value)
            loadingView.value?.apply {
                loop(true)
                setAnimation("global_loading.json")
                playAnimation()
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnKeyListener(object : BaseDialog.OnKeyListener {
                // Returning true consumes the event, so the back key and null events are swallowed
                // while other keys pass through.
                override fun onKey(dialog: BaseDialog?, event: KeyEvent?): Boolean {
                    // 如果当前按下的是返回键，暂时不起效果
                    return event == null || event.keyCode == KeyEvent.KEYCODE_BACK
                }
            })
        }

        override fun create(): BaseDialog {
            val content: CharSequence? = contentView.value?.text
            // An empty tip text makes create throw IllegalArgumentException, so setContentTip
            // should run before create.
            if ("" == content.toString()) {
                throw IllegalArgumentException("Dialog tip not null")
            }
            return super.create()
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view == createAccountView.value) {
                dismiss()
                // The listener gets the dialog instance from the base builder after dismiss has
                // already run.
                listener?.onCreateAccount(super.getDialog())
            } else if (view == cancelView.value) {
                dismiss()
                listener?.onCancel(super.getDialog())
            }
        }

        /**
         * 设置Tip
         */
        fun setContentTip(@StringRes id: Int): Builder {
            // Resolves the string resource at call time and writes it straight into the view,
            // returning the builder for chaining; the two button setters below work the same way.
            val tipString: String = getString(id)
            contentView.value?.apply {
                text = tipString
            }
            return this
        }

        /**
         * 设置左侧按钮文本
         */
        fun setLeftText(@StringRes id: Int): Builder {
            val tipString: String = getString(id)
            cancelView.value?.apply {
                text = tipString
            }
            return this
        }

        /**
         * 设置右侧按钮文本
         */
        fun setRightText(@StringRes id: Int): Builder {
            val tipString: String = getString(id)
            createAccountView.value?.apply {
                text = tipString
            }
            return this
        }

        fun setListener(listener: OnCreateAccountListener?): Builder {
            this.listener = listener
            return this
        }
    }

    interface OnCreateAccountListener {
        fun onCreateAccount(dialog: BaseDialog?)
        /**
         * Default no-op, so implementers only need to handle account creation.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
