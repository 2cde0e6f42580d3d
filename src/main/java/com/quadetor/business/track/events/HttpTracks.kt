/*
 * Reports HTTP failures as analytics events: one for responses that could not be decrypted, and
 * one for requests whose HTTP or server code signals failure.
 */
package com.quadetor.business.track.events

import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putValid
import org.json.JSONException
import org.json.JSONObject

fun httpDecryptionFailed(url: String, failedData: String, failedReason: String) {
    // JSON building errors are printed and the event is dropped rather than thrown to the caller.
    try {
        val jsonObject = JSONObject()
        jsonObject.put("api_name", url)
        jsonObject.put("fail_data", failedData)
        jsonObject.put("fail_reason", failedReason)
        ThinkingManager.instance.track("request_decryption_data_fail", jsonObject)

    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

/**
 * 请求失败 上报失败接口
 * 响应码为自定义的http开头错误码，或者服务器返回非成功的code码
 */
fun uploadHttpReason(
    apiName: String,
    serverCode: String,
    serverMessage: String?,
    httpCode: String,
    httpMessage: String?,
    requestHead: String?,
    requestBody: String?
) {
    // Only HTTP "200" together with server "0" counts as success; for example "200" with "1001",
    // or "500" with "0", is still reported.
    if (("200" == httpCode) && ("0" == serverCode)) return
    ThinkingManager.instance.track("request_fail", JSONObject().apply {
        this.putValid("api_name", apiName)
        this.putValid("fail_code", serverCode)
        this.putValid("fail_reason", serverMessage)
        this.putValid("http_fail_code", httpCode)
        this.putValid("http_fail_reason", httpMessage)
        this.putValid("request_head", requestHead)
        this.putValid("request_body", requestBody)
    })
}
