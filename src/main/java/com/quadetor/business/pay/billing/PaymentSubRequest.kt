/*
 * Holds a subscription request body: an order ID plus the verified subscription data, event data
 * and coupon IDs, with platform defaulting to GOOGLE.
 */
package com.quadetor.business.pay.billing

import androidx.annotation.Keep

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

@Keep
data class PaymentSubRequest(
    val orderId: String,
    val vertifyGooglePaySubScriptionDto: JSONObject,
    val eventDto: JSONObject,
    val couponIds: JSONArray,
    val orderPlatform: String = "GOOGLE"
)
