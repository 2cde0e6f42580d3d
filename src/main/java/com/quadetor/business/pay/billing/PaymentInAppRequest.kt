/*
 * Holds an in-app purchase request body: verified order data, event data and coupon IDs, with
 * platform defaulting to GOOGLE.
 */
package com.quadetor.business.pay.billing

import androidx.annotation.Keep

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

@Keep
data class PaymentInAppRequest(
    val vertifyGooglePayOrderDto: JSONObject,
    val eventDto: JSONObject,
    val couponIds: JSONArray,
    val orderPlatform: String = "GOOGLE"
)
