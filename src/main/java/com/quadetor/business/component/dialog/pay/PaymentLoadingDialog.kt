/*
 * Declares a payment-loading dialog fragment over its view binding with empty hooks, so it shows
 * only its layout.
 */
package com.quadetor.business.component.dialog.pay

import android.os.Bundle
import android.view.View

import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogPaymentLoadingBinding

class PaymentLoadingDialog : BaseVBDialogFragment<DialogPaymentLoadingBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }
}
