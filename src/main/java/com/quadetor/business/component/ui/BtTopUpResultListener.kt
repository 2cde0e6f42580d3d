/*
 * Reacts to fragment results for BtTopUpActivity, with the kind given at construction choosing the
 * one request key it handles; results under any other key are ignored.
 */
package com.quadetor.business.component.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class BtTopUpResultListener(private val activity: BtTopUpActivity, private val kind: Int) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, data: Bundle) {
        when (kind) {
            // payment is being prepared
            0 -> {
                if (requestKey == "PREPARE_PAYMENT_LOADING") {
                    activity.showPayLoadingDialog()
                }
            }
            // payment succeeded
            1 -> {
                // The screen closes after payment only while the activity's isCloseAfterPay flag
                // is set.
                if (requestKey == "PAY_SUCCESS_CLOSE" && activity.isCloseAfterPay) {
                    activity.finish()
                }
            }
            // payment login closed
            else -> {
                if (requestKey == "PAYMENT_LOGIN_CLOSE" && activity.isCloseAfterPay) {
                    activity.finish()
                }
            }
        }
    }
}
