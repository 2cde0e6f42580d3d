/*
 * Shows a dialog about outstanding orders. showPaymentOrderRemainDialogs puts the order and sku
 * strings into the arguments and shows a new instance. initView copies them into fields and wires
 * close to action 1 and restore to action 0, and the click listener later reads the fields for
 * retry tracking.
 */
package com.quadetor.business.component.dialog.pay

import android.os.Bundle
import android.view.View
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogPaymentRemainOrderMissBinding

class PaymentOrderRemainDialog : BaseVBDialogFragment<DialogPaymentRemainOrderMissBinding>() {

    /**
     * Both fields stay null until initView runs, and stay null afterwards if the arguments lack
     * their key.
     */
    var orders: String? = null
    var skus: String? = null

    override fun initData() {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        orders = arguments?.getString("ORDERS")
        skus = arguments?.getString("SKUS")
        binding.closeOrderRemain.setOnClickListener(PaymentOrderRemainClickListener(this, 1))
        binding.tapToRestore.setOnClickListener(PaymentOrderRemainClickListener(this, 0))
    }

    companion object {
        @JvmStatic
        fun showPaymentOrderRemainDialogs(orders: String, skus: String) {
            PaymentOrderRemainDialog().apply {
                arguments = Bundle().apply {
                    putString("ORDERS", orders)
                    putString("SKUS", skus)
                }
            }.simpleShow()
        }
    }
}
