/*
 * Tracking hooks for response decryption, exposed to Java as static methods of
 * DecryptionInterceptorKt. Each one builds a JSON object holding the URL and one payload field,
 * then sends it under its own event name.
 */
@file:JvmName("DecryptionInterceptorKt")

package com.brinelin.novel.net.interceptor

import com.brinelin.novel.track.trackEvent
import org.json.JSONObject

/**
 * 埋点
 */
fun trackDecryption(url: String, decryption: String) {
    val data = JSONObject()
    data.put("url", url)
    data.put("decryption", decryption)
    trackEvent("sdk_decryption", data)
}

/**
 * 埋点
 */
fun trackDecryptionError(url: String, error: String) {
    val data = JSONObject()
    data.put("url", url)
    data.put("error", error)
    trackEvent("sdk_decryption_error", data)
}

/**
 * 埋点，解密之前的数据
 */
fun trackDecryptionOriginal(url: String, originalData: String) {
    val data = JSONObject()
    data.put("url", url)
    data.put("originalData", originalData)
    trackEvent("sdk_decryption_original", data)
}
