/*
 * Handles taps on the remaining-order dialog. Action 0 tracks a retry with the dialog's orders and
 * skus, starts a replenishment-order check, and then dismisses. Any other value only dismisses.
 */
package com.quadetor.business.component.dialog.pay

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.track.orderRetryTrack
import kotlinx.coroutines.launch

class PaymentOrderRemainClickListener(
    private val dialog: PaymentOrderRemainDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                orderRetryTrack(dialog.orders, dialog.skus)
                // This runs in the activity's scope, so the check continues after the dismiss
                // below.
                dialog.requireActivity().lifecycleScope.launch {
                    GooglePayment.detectReplenishmentOrders()
                }
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
