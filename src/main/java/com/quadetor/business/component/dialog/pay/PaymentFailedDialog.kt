/*
 * Shows a payment-failure dialog fragment without arguments through simpleShow. Its close, retry
 * and feedback buttons share PaymentFailedClickListener, told apart by the codes 1, 0 and 2.
 */
package com.quadetor.business.component.dialog.pay

import android.os.Bundle
import android.view.View

import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogPaymentFailedBinding

class PaymentFailedDialog : BaseVBDialogFragment<DialogPaymentFailedBinding>() {

    companion object {

        @JvmStatic
        fun showPaymentFailed() {
            PaymentFailedDialog().simpleShow()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.run {
            closePayment.setOnClickListener(PaymentFailedClickListener(this@PaymentFailedDialog,1))
            retry.setOnClickListener(PaymentFailedClickListener(this@PaymentFailedDialog,0))
            feedback.setOnClickListener(PaymentFailedClickListener(this@PaymentFailedDialog,2))
        }
    }

    /**
     * Nothing to load here; all button behavior lives in the click listener.
     */
    override fun initData() {

    }
}
