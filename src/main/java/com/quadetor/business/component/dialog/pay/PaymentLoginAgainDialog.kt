/*
 * Shows a dialog asking the user to log in again after payment. initView rounds the tip container
 * with clipRadius(24) and underlines the try-later text. It routes that text and the bind-another
 * button to LoginAgainClickListener with codes 0 and 1.
 */
package com.quadetor.business.component.dialog.pay

import android.os.Bundle
import android.view.View

import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogPaymentLoginTryAgainBinding
import com.quadetor.business.tools.clipRadius
import com.quadetor.business.tools.drawUnderline

class PaymentLoginAgainDialog :
    BaseVBDialogFragment<DialogPaymentLoginTryAgainBinding>() {

    companion object {
        const val defaultValue = 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            paymentLoginTipContainer.clipRadius(24)
            tryItLater.drawUnderline()
            tryItLater.setOnClickListener(LoginAgainClickListener(this@PaymentLoginAgainDialog,0))
            bindAnother.setOnClickListener(LoginAgainClickListener(this@PaymentLoginAgainDialog,1))
        }
    }

    override fun initData() {}
}
