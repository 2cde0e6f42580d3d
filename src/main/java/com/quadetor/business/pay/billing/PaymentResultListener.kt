/*
 * Callback for purchase outcomes: failure with an optional error code, success, and finished
 * replenishment.
 */
package com.quadetor.business.pay.billing

interface PaymentResultListener {

    fun onPurchaseFailed(errorCode:Int? = null)

    fun onPurchaseSuccess(resultParams:PayResultParams)

    fun onFinishReplenishment()
}
