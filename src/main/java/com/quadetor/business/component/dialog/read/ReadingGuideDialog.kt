/*
 * Builds a centred, dimmed, cancellable guide dialog that closes on a click anywhere in its root
 * layout. Clicks route through onClick, which dismisses the dialog and then calls the
 * OnReadingGuideDialogListener with the underlying dialog. Cancelling by the back key or an
 * outside touch is also enabled, but it does not pass through onClick, so the listener is not told
 * of it.
 */
package com.quadetor.business.component.dialog.read

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

/**
 * <pre>
 * @desc: 阅读引导弹窗
 * </pre>
 */
class ReadingGuideDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /** 任意点击 */
        private val rootLayout by lazy {
            findViewById<ConstraintLayout>(R.id.cl_root)
        }
        /**
         * While this is true, any click routed to onClick dismisses the dialog and notifies the
         * listener, and the when block is skipped.
         */
        private val dismissOnAnyClick = true

        private var listener: OnReadingGuideDialogListener? = null

        init {
            setContentView(R.layout.dialog_reading_guide)

            setGravity(Gravity.CENTER)

            setCancelable(true)

            setCanceledOnTouchOutside(true)

            setBackgroundDimAmount(0.8f)

            // Only the root layout is registered, so it is the sole view whose clicks reach
            // onClick.
            setOnClickListener(rootLayout)
        }

        @SingleClick
        override fun onClick(view: View) {
            if(dismissOnAnyClick){
                dismiss()
                listener?.onCancel(dialog)
                return
            }
            when (view) {
                rootLayout -> {
                    dismiss()
                    listener?.onCancel(dialog)
                }
            }
        }

        /** 设置监听器 */
        fun setListener(listener: OnReadingGuideDialogListener): Builder {
            this.listener = listener
            return this
        }
    }
}
