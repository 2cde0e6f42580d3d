/*
 * Builds a top-anchored retention dialog with two buttons that cannot be closed by touching
 * outside or by pressing back. Constructing the builder calls uploadSecondRetention once, before
 * the dialog is shown. The free-to-read button hands the dialog to the listener and leaves it
 * open, so closing it is up to the listener. The give-up button dismisses first and then notifies
 * the listener.
 */
package com.quadetor.business.component.dialog.user

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.track.read.uploadSecondRetention

class BenefitsSecondRetentionDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder?>(context) {

        private var listener: OnBenefitsSecondRetentionListener? = null
        private val freeToReadButton: TextView? by lazy { findViewById(R.id.free_to_read_button) }
        private val giveUpButton: TextView? by lazy { findViewById(R.id.give_up_button) }

        init {
            setContentView(R.layout.dialog_benefits_second_retention_layout)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.TOP)
            setOnClickListener(freeToReadButton, giveUpButton)
            uploadSecondRetention()
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Together with setCancelable(false), this handler keeps the back key from closing the
            // dialog.
            setOnKeyListener(object : BaseDialog.OnKeyListener {
                override fun onKey(dialog: BaseDialog?, event: KeyEvent?): Boolean {
                    // Returning true consumes every back-key event, so back never reaches the
                    // dialog; any other key returns false and is handled normally.
                    return event?.keyCode == KeyEvent.KEYCODE_BACK
                }
            })
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view === freeToReadButton) {
                // The dialog stays open here; the listener receives it and decides when to dismiss
                // it.
                listener?.freeToRead(getDialog())
            } else
                if (view === giveUpButton) {
                    // Dismissal happens before the callback, so the listener runs with the dialog
                    // already closing.
                    dismiss()
                    listener?.giveUpOpportunity()
                }
        }

        fun setListener(listener: OnBenefitsSecondRetentionListener): Builder {
            this.listener = listener
            return this
        }
    }
}
