/*
 * Builds a centered dialog that collects an email address and cannot be cancelled by touching
 * outside or by the back key. If getUserEmailInfo returns a stored address, the input is prefilled
 * with it. The builder also watches the input and switches the submit button's background between
 * two drawables. On submit, empty input is ignored without any message, and a non-null result from
 * validateEmail is shown as a toast. Otherwise the emailTask flag is set, the address goes to the
 * listener and the dialog dismisses.
 */
package com.quadetor.business.component.dialog.task

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.tools.gifts.emailTask
import com.quadetor.business.tools.gifts.getUserEmailInfo
import com.quadetor.business.tools.gifts.validateEmail
import com.quadetor.business.widget.edittext.ClearEditText

class MailboxDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder?>(context), TextWatcher {

        private var listener: IMailboxListener? = null
        private val closeView: ImageView? by lazy { findViewById(R.id.close_view) }
        private val emailInput: ClearEditText? by lazy { findViewById(R.id.email_input) }
        private val submitButton: TextView? by lazy { findViewById(R.id.submit_button) }
        /**
         * Index 0 is used while the trimmed input is empty and index 1 once it holds text; both
         * the init block and onTextChanged pick from this array.
         */
        private val backgroundResIds = intArrayOf(R.drawable.shape_bg_4fd1fb_40a0f9_10_ap30, R.drawable.shape_bg_4fd1fb_40a0f9_10)

        init {
            setContentView(R.layout.dialog_mailbox_layout)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnClickListener(this.closeView, this.submitButton)
            val userEmailInfo = getUserEmailInfo()
            // The text watcher is registered only after setText, so prefilling does not go through
            // onTextChanged, which is why the filled-state background is applied directly here.
            if(userEmailInfo.isNotEmpty()) {
                this.emailInput?.setText(userEmailInfo)
                this.submitButton?.setBackgroundResource(this.backgroundResIds[1])
            }
            this.emailInput?.addTextChangedListener(this)
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view == closeView) {
                dismiss()
            } else
                if (view === submitButton) {
                    // The input is trimmed before the checks, so a value of only spaces counts as
                    // empty and returns without a toast.
                    val input = this.emailInput?.text.toString().trim()
                    if(input.isEmpty()) return
                    val error = validateEmail(input)
                    if(error != null) {
                        ToastUtils.show(error)
                        return
                    }
                    // The flag is set before the listener runs, so the listener already sees it as
                    // true.
                    emailTask = true
                    listener?.onSubmit(input)
                    dismiss()
                }
        }

        fun setListener(listener: IMailboxListener): Builder {
            this.listener = listener
            return this
        }

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // The trim predicate drops spaces and control characters at both ends, so "  " selects
            // background 0 and " a " selects background 1.
            this.submitButton?.setBackgroundResource(if(TextUtils.isEmpty(charSequence.toString().trim { it <= ' ' })) this.backgroundResIds[0] else this.backgroundResIds[1])
        }
    }
}
