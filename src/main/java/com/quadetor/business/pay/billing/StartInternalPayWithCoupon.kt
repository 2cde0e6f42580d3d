/*
 * Starts payment when GooglePayment connects, or otherwise reports the failure to the listener and
 * tracking.
 */
package com.quadetor.business.pay.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun CoroutineScope.startInternalPayWithCoupon() {
    if (GooglePayment.startConnection()) {
        GooglePayment.startPay()
    } else {
        GooglePayment.paymentResultListener?.onPurchaseFailed()
        uploadTopUpFailedTrack(GooglePayment.mPaymentParams, "连接Google服务异常")
    }
    // Either way, the receiving scope is cancelled afterwards, so it cannot be reused.
    cancel()
}
