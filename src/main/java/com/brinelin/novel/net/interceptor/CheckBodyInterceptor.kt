/*
 * Logs each request's body and URL before sending, then logs the full response body and returns
 * the response unchanged.
 */
package com.brinelin.novel.net.interceptor

import com.brinelin.novel.tool.logE
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class CheckBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var requestBody = request.body

        requestBody?.let {

            // writeTo copies the body into a scratch buffer for logging; the request itself is
            // sent as is.
            val buffer = Buffer()
            it.writeTo(buffer)
            logE("打印请求Body：" + buffer.readUtf8())
            logE("打印请求url：" + request.url)
        }


        val response = chain.proceed(request)

        // 获取响应体并读取响应数据，支持 json
        val responseBody = response.body ?: return response
        var responseBodyString: String? = null
        try {
            val source = responseBody.source()
            // Buffers the whole body in memory and reads a clone, so the original buffer stays
            // unconsumed for later readers; the text is always decoded as UTF-8, and a read error
            // logs null.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer()
            val clonedBuffer = buffer.clone()
            responseBodyString = clonedBuffer.readString(StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        logE("打印请求ResponseBody：$responseBodyString")
        return response
    }

}
