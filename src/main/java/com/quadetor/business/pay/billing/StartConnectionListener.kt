/*
 * Turns the billing client's connection callbacks into a coroutine result: the first callback to
 * arrive resumes the continuation, with true only when setup reports OK, and later callbacks are
 * skipped.
 */
package com.quadetor.business.pay.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation

class StartConnectionListener(
    private val continuation: CancellableContinuation<Boolean>
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        // A disconnect that arrives before setup finishes counts as a failed connection.
        if (continuation.isCompleted.not()) continuation.resumeWith(Result.success(false))
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (continuation.isCompleted.not()) {
            continuation.resumeWith(
                Result.success(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            )
        }
    }
}
