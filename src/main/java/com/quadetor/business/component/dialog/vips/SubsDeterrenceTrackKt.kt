/*
 * Reports the discount_pop funnel to ThinkingManager. Every function sends an event named
 * discount_pop with the same three properties, and only activity_state differs: display, click,
 * pay_fail or pay_success. The from argument goes into activity_from unchanged, so show, click and
 * payment events for one dialog line up when callers pass the same source.
 */
@file:JvmName("SubsDeterrenceTrackKt")

package com.quadetor.business.component.dialog.vips

import com.quadetor.business.track.ThinkingManager
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun uploadSubsDeterrenceShow(from: String) {
    // 埋点上报
    val params = JSONObject()
    params.put("activity_name", "discount_pop")
    params.put("activity_state", "display")
    params.put("activity_from", from)
    ThinkingManager.track("discount_pop", params)
}

fun uploadSubsDeterrenceClick(from: String) {
    // 埋点上报
    val params = JSONObject()
    params.put("activity_name", "discount_pop")
    params.put("activity_state", "click")
    params.put("activity_from", from)
    ThinkingManager.track("discount_pop", params)
}

@Throws(JSONException::class)
fun uploadSubsDeterrencePayFail(from: String) {
    // 埋点上报
    val params = JSONObject()
    params.put("activity_name", "discount_pop")
    params.put("activity_state", "pay_fail")
    params.put("activity_from", from)
    ThinkingManager.track("discount_pop", params)
}

@Throws(JSONException::class)
fun uploadSubsDeterrencePaySuccess(from: String) {
    // 埋点上报
    val params = JSONObject()
    params.put("activity_name", "discount_pop")
    params.put("activity_state", "pay_success")
    params.put("activity_from", from)
    ThinkingManager.track("discount_pop", params)
}
