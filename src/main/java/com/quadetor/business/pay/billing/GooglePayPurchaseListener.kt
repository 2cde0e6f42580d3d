/*
 * Handles Google Play Billing purchase-update callbacks by sorting the response code into success,
 * pending and failure paths. On OK it clears GooglePayment.currentPaymentError and, for each item
 * in the PURCHASED state, starts purchase handling, reports the top-up through topupPay and
 * uploads subscription success for subscription SKUs. Failure paths notify
 * GooglePayment.paymentResultListener and pass a reason text to GooglePayment.reportTopUpFailed.
 * Every value it reads or writes lives on GooglePayment: the current payment params, the result
 * listener and the error flag.
 */
package com.quadetor.business.pay.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.quadetor.base.tool.launch
import com.quadetor.base.tool.logE
import com.quadetor.business.track.ThinkingManager

class GooglePayPurchaseListener : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        logE("支付回调：${billingResult.responseCode}", "GooglePayment")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                GooglePayment.currentPaymentError = false
                // OK with a null or empty purchase list only clears the error flag; nothing is
                // handled, reported or sent to the listener.
                if (!purchases.isNullOrEmpty()) {
                    for (purchase in purchases) {
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                logE("支付成功", "GooglePayment")
                                val purchase = purchases.first()
                                //处理支付成功回调结果
                                launch { GooglePayment.handlerSuspendPurchaseResult(purchase, false, false) }
                                topupPay(
                                    GooglePayment.mPaymentParams.from,
                                    GooglePayment.mPaymentParams.book,
                                    GooglePayment.mPaymentParams.chapter,
                                    GooglePayment.mPaymentParams.skuConfig,
                                    purchase.orderId
                                )
                                // The run block fires only when mPaymentParams is null, because
                                // the let block's if-expression yields Unit rather than null; so
                                // null params track "uploadSubSuccess_fail", while a
                                // non-subscription SKU does nothing here.
                                GooglePayment.mPaymentParams?.let {
                                    if (it.skuConfig.isSubSku()) {
                                        uploadSubSuccess(GooglePayment.mPaymentParams, purchase.orderId)
                                    }
                                } ?: run { ThinkingManager.instance.track("uploadSubSuccess_fail", null) }
                            }
                            // A pending purchase is only logged: the listener is not called and
                            // nothing is reported.
                            Purchase.PurchaseState.PENDING -> {
                                logE("支付：用户仅是预创建了订单，还未真正付款", "GooglePayment")
                            }
                            // This counts as a failure even though the top-level code is OK, so
                            // the reason text always reads with the OK code on this branch.
                            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                                logE("支付未知异常", "GooglePayment")
                                GooglePayment.paymentResultListener?.onPurchaseFailed()
                                GooglePayment.reportTopUpFailed(
                                    GooglePayment.mPaymentParams,
                                    "其他原因Code：${billingResult.responseCode}"
                                )
                            }
                        }
                    }
                }
            }
            // Cancellation is the only branch that passes 1 to onPurchaseFailed; every other
            // failure uses the no-argument form.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                GooglePayment.paymentResultListener?.onPurchaseFailed(1)
                GooglePayment.reportTopUpFailed(GooglePayment.mPaymentParams,"用户取消付费")
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                GooglePayment.paymentResultListener?.onPurchaseFailed()
                GooglePayment.reportTopUpFailed(GooglePayment.mPaymentParams,"网络原因")
            }
            // Like OK, this clears the error flag, but it is still reported as a failure, with a
            // reason saying the subscription SKU is still valid or an in-app order was lost.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                GooglePayment.currentPaymentError = false
                logE("支付回调-ITEM_ALREADY_OWNED", "GooglePayment")
                GooglePayment.paymentResultListener?.onPurchaseFailed()
                GooglePayment.reportTopUpFailed(GooglePayment.mPaymentParams, "订阅Sku还在有效期/内购sku丢单")
            }
            else -> {
                GooglePayment.paymentResultListener?.onPurchaseFailed()
                // 定义错误代码映射表
                val errorMap = mapOf(
                    BillingClient.BillingResponseCode.OK to ("成功" to "OK"),
                    BillingClient.BillingResponseCode.USER_CANCELED to ("用户取消" to "USER_CANCELED"),
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE to ("服务不可用" to "SERVICE_UNAVAILABLE"),
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE to ("计费不可用" to "BILLING_UNAVAILABLE"),
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE to ("商品不可用" to "ITEM_UNAVAILABLE"),
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR to ("开发者错误" to "DEVELOPER_ERROR"),
                    BillingClient.BillingResponseCode.ERROR to ("错误" to "ERROR"),
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED to ("商品已拥有" to "ITEM_ALREADY_OWNED"),
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED to ("商品未拥有" to "ITEM_NOT_OWNED"),
                    BillingClient.BillingResponseCode.NETWORK_ERROR to ("网络错误" to "NETWORK_ERROR"),
                    -1 to ("服务断开" to "SERVICE_DISCONNECTED"),      // billingResult.responseCode: -1
                    -2 to ("功能不支持" to "FEATURE_NOT_SUPPORTED"),   // billingResult.responseCode: -2
                    -3 to ("服务超时" to "SERVICE_TIMEOUT")
                )

                // 构建可读错误信息
                val errorMessage = errorMap[billingResult.responseCode]?.let { (codeDescription, codeName) ->
                    "$codeDescription ($codeName)"
                } ?: "未知代码"

                // The reason nests the map entry, for example code -3 gives "其他原因Code：-3 (服务超时
                // (SERVICE_TIMEOUT))", and a code missing from the map gives "(未知代码)".
                GooglePayment.reportTopUpFailed(GooglePayment.mPaymentParams, "其他原因Code：${billingResult.responseCode} ($errorMessage)")
            }
        }
    }

}
