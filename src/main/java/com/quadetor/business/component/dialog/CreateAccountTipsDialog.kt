/*
 * Builds a centered, iOS-style animated dialog with a tip text, cancel and create buttons, and a
 * Lottie loading view. Both buttons simply dismiss it. build refuses to create the dialog while
 * the tip text is empty, so the text must be set on the builder before build is called. A nested
 * key filter rejects the back key and accepts all other keys.
 */
package com.quadetor.business.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.base.action.AnimAction

class CreateAccountTipsDialog private constructor() {

    class Builder constructor(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val createVisitorTip: TextView? by lazy { findViewById<TextView>(R.id.tv_create_visitor_account_tip) }
        private val tvCancel: TextView? by lazy { findViewById<TextView>(R.id.tv_ui_left) }
        private val tvCreateVisitor: TextView? by lazy { findViewById<TextView>(R.id.tv_ui_right) }

        init {
            // This is a lazy local, so the lookup runs at first access, after setContentView has
            // inflated the layout.
            val loadingView: LottieAnimationView? by lazy { findViewById<LottieAnimationView>(R.id.loading_view) }
            setContentView(R.layout.dialog_create_account_tips)
            setAnimStyle(AnimAction.ANIM_IOS)
            setOnClickListener(tvCancel, tvCreateVisitor)
            setGravity(Gravity.CENTER)
            loadingView?.apply {
                k()
                n("global_loading.json")
                l()
            }
            getWindow()
            init()
            setOnKeyListener(KeyEventFilter())
        }

        @SingleClick
        override fun onClick(view: View) {
            // Both buttons currently behave the same; any other clicked view is ignored.
            when (view) {
                tvCreateVisitor -> {
                    dismiss()
                }

                tvCancel -> {
                    dismiss()
                }
            }
        }

        override fun build(): BaseDialog {
            // This throws IllegalArgumentException when the tip text is empty at build time.
            if (createVisitorTip?.text.toString().isEmpty()) {
                throw IllegalArgumentException("Dialog tip not null")
            }
            return super.build()
        }

        class KeyEventFilter internal constructor() : BaseDialog.OnKeyListener {
            override fun accept(event: KeyEvent?): Boolean {
                // Returns false for the back key and true for any other key, including a null
                // event.
                return !(event?.keyCode == KeyEvent.KEYCODE_BACK)
            }
        }
    }
}
