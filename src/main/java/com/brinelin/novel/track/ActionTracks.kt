/*
 * Builds the start-init and timeout tracking events, wrapping any string argument in a one-key
 * JSON object before passing it to trackEvent.
 */
package com.brinelin.novel.track

import org.json.JSONObject

/**
 * 跟踪事件
 */
private const val APPSFLYER_START_INIT = "appsFlyer_start_init"
private const val appsFlyer_timeout_start = "appsFlyer_timeout_start"
private const val appsFlyer_timeout_end = "appsFlyer_timeout_end"

fun appsFlyerStartInit(params: String) {
    val trackParams = JSONObject()
    trackParams.put("init_params",params)
    trackEvent(APPSFLYER_START_INIT, trackParams)
}

/**
 * The timeout-start event carries no parameters, so trackEvent receives null.
 */
fun appsFlyerTimeoutStartEvent() {
    trackEvent(appsFlyer_timeout_start, null)
}

fun appsFlyerTimeoutEndEvent(params: String) {
    val trackParams = JSONObject()
    trackParams.put("current_attribution_info",params)
    trackEvent(appsFlyer_timeout_end, trackParams)
}
