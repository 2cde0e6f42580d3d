/*
 * Payment-flow tracking: purchase success, post and failure events, the restore popup, order
 * retries and retry results, each sent as a small JSONObject through ThinkingManager.track.
 */
package com.quadetor.business.track

import org.json.JSONObject

fun uploadPurchaseSuccess(orderId: String?) {
    val json = JSONObject().apply {
        // With Android's org.json, putting a null value removes the key, so a null orderId yields
        // an event without order_id.
        put("order_id", orderId)
    }
    ThinkingManager.track("af_purchase_success", json)
}

fun uploadAppsflyerPurchasePost(orderId: String?) {
    val json = JSONObject().apply {
        put("order_id", orderId)
    }
    ThinkingManager.track("af_purchase_post", json)
}

fun uploadPurchaseFailed(orderId: String?, reason: String?) {
    val json = JSONObject().apply {
        put("order_id", orderId)
        put("reason", reason)
    }
    ThinkingManager.track("af_purchase_failed", json)
}

fun popRestoreShow(orderIds: String?, chargeSku: String?) {
    val json = JSONObject().apply {
        // The string template turns null into the text "null", so order_id and charge_sku are
        // always present here, unlike in the purchase events.
        put("order_id", "$orderIds")
        put("charge_sku", "$chargeSku")
    }
    ThinkingManager.track("pop_restore_show", json)
}


fun orderRetryTrack(orderIds: String?, chargeSku: String?) {
    val json = JSONObject().apply {
        put("order_id", "$orderIds")
        put("charge_sku", "$chargeSku")
    }
    ThinkingManager.track("order_retry", json)
}

fun orderRetryResultTrack(
    orderId: String?, chargeAmount: Float, chargeSku: String?,
    retryResult: Boolean, failedReason: String? = null
) {
    val json = JSONObject().apply {
        put("charge_amount", chargeAmount)
        put("retry_result", retryResult)
        put("charge_sku", chargeSku)
        put("order_id", orderId)
        // Left at its null default on success, so the key is absent rather than null.
        put("failed_reason", failedReason)
    }
    ThinkingManager.track("order_retry_result", json)
}
