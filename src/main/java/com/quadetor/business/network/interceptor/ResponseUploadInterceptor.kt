/*
 * Reads each response body fully into a string and returns a copy of the response whose body is
 * rebuilt from that string, because the original body stream can be read only once. When the
 * response is successful and its non-empty body parses as a JSON object with string "code" and
 * "msg" fields, the URL and body are logged.
 */
package com.quadetor.business.network.interceptor

import com.quadetor.base.tool.logE
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException

class ResponseUploadInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val originResponseBody = response.body
        val responseString = if (originResponseBody != null) {
            // string() consumes the original body, so the response must be rebuilt below.
            originResponseBody.string()
        } else null
        val statusCode = response.code
        val message = response.message
        val url = request.url.toString()
        if (response.isSuccessful && responseString != null && responseString.isNotEmpty()) {
            // 解析失败时仍返回重建了响应体的response
            kotlin.runCatching {
                val jsonObject = JSONObject(responseString)
                // A missing key or a non-string value, such as a numeric code, throws; runCatching
                // swallows it, so nothing is logged.
                val code = jsonObject["code"] as String
                val msg = jsonObject["msg"] as String
                logE("${url}\n${responseString}", "ResponseUploadInterceptor")
            }
        }
        return response.newBuilder()
            .body(
                if (responseString != null) {
                    // Keeps the original content type on the new body.
                    responseString.toResponseBody(originResponseBody?.contentType())
                } else null
            )
            .build()
    }
}
