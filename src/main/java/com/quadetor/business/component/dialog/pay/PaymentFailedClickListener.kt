/*
 * Routes taps on the payment-failed dialog by an action value fixed at construction. Action 0
 * either retries the last payment or requests a top-up restore, then dismisses the dialog. Action
 * 1 dismisses the dialog and sends a close result. Any other value opens feedback and leaves the
 * dialog shown.
 */
package com.quadetor.business.component.dialog.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.pageSource.Source
import com.quadetor.business.arouter.appService
import com.quadetor.business.pay.billing.GooglePayment
import kotlinx.coroutines.launch

class PaymentFailedClickListener(
    private val dialog: PaymentFailedDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The last payment is retried only when the current payment is in error; otherwise
                // a restore request is posted on the event bus.
                if (GooglePayment.isCurrentPaymentError()) {
                    dialog.setFragmentResult("PREPARE_PAYMENT_LOADING", Bundle())
                    // This runs in the activity's scope rather than the dialog's, so the retry
                    // keeps running after the dismiss below.
                    dialog.requireActivity().lifecycleScope.launch {
                        GooglePayment.retryLastPayment()
                    }
                } else {
                    LiveDataBus.postUnit("CLICK_TOP_UP_RESTORE")
                }
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                dialog.setFragmentResult("PAY_FAILED_CLOSE", Bundle())
            }
            else -> {
                appService?.launchFeedback(dialog.requireActivity(), Source.pfpp.from)
            }
        }
    }
}
