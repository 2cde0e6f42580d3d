/*
 * Sends three payment tracking events (post, success and failure), each with the same five fields
 * read from PaymentParams; failure also adds a reason.
 */
package com.brinelin.novel.track

import com.brinelin.novel.event.PaymentParams
import org.json.JSONObject

/**
 * 跟踪Purchase事件
 */
fun fb_capi_post_success(paymentParams: PaymentParams) {
    val trackParams = JSONObject()
    // amount is divided by 100 as a double, so an amount of 499 is reported as 4.99.
    trackParams.put("charge_amount", (paymentParams.amount.toDouble() / 100))
    trackParams.put("charge_sku", paymentParams.skuId)
    trackParams.put("order_id", paymentParams.orderId)
    trackParams.put("fbid", paymentParams.fbid)
    trackParams.put("email", paymentParams.email)
    trackEvent("fb_capi_post_success", trackParams)
}

fun fb_capi_post_failed(paymentParams: PaymentParams, failedReason: String?) {
    val trackParams = JSONObject()
    trackParams.put("charge_amount", (paymentParams.amount.toDouble() / 100))
    trackParams.put("charge_sku", paymentParams.skuId)
    trackParams.put("order_id", paymentParams.orderId)
    trackParams.put("fbid", paymentParams.fbid)
    trackParams.put("email", paymentParams.email)
    // The string template turns a null reason into the text "null" rather than dropping the key.
    trackParams.put("failed_reason", "$failedReason")
    trackEvent("fb_capi_post_failed", trackParams)
}

/**
 * Same fields as the success event, under its own event name and with no outcome field.
 */
fun fb_capi_post(paymentParams: PaymentParams) {
    val trackParams = JSONObject()
    trackParams.put("charge_amount", (paymentParams.amount.toDouble() / 100))
    trackParams.put("charge_sku", paymentParams.skuId)
    trackParams.put("order_id", paymentParams.orderId)
    trackParams.put("fbid", paymentParams.fbid)
    trackParams.put("email", paymentParams.email)
    trackEvent("fb_capi_post", trackParams)
}
