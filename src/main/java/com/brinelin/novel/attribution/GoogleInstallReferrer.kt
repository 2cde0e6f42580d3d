/*
 * Reports each stage of fetching the install referrer (request, error, failure, success) as
 * analytics events through trackEvent, putting the reason or the referrer data into a JSONObject
 * payload.
 */
package com.brinelin.novel.attribution

import com.brinelin.novel.track.trackEvent
import org.json.JSONObject

/**
 * 获取referrer-请求
 */
fun trackGetInstallReferrer() {
    trackEvent("get_install_referrer", null)
}

/**
 * 获取referrer-异常
 */
fun trackGetInstallReferrerError(reason: String, isIllegalArgumentException: Boolean) {
    // The two chained apply blocks fill the same JSONObject, so the event carries both reason and
    // isIllegalArgumentException.
    trackEvent(
        "get_install_referrer_error", JSONObject().apply {
            put("reason", reason)
        }.apply { put("isIllegalArgumentException", isIllegalArgumentException) })
}

/**
 * 获取referrer-失败
 */
fun trackGetInstallReferrerFailed(reason: String) {
    trackEvent("get_install_referrer_failed", JSONObject().apply {
        put("reason", reason)
    })
}

/**
 * 获取referrer-成功
 */
fun trackGetInstallReferrerSuccess(data: String) {
    trackEvent("get_install_referrer_success", JSONObject().apply {
        put("data", data)
    })
}
