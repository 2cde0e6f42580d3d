/*
 * OkHttp interceptor that scans a form-encoded request for a bookId field, looks up the version
 * recorded for that book, and sends the request with an added h5_book_version header. All other
 * requests pass through unchanged.
 */
package com.quadetor.business.manager.af

import com.quadetor.base.tool.logE
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class H5BookVersionHandleInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val body = request.body
        // Only FormBody is inspected, so JSON bodies, multipart bodies and bodiless requests
        // proceed untouched.
        if (body is FormBody) {
            for (index in 0 until body.size) {
                val key = body.encodedName(index)
                val value = body.encodedValue(index)
                if ("bookId" == key) {
                    logE("捕捉到H5BookId信息：$value")
                    // 捕捉当前是否有bookId，捕获之后追加到header
                    val currentBookVersion = getCurrentWebBookVersion(value)
                    if (currentBookVersion != null) {
                        // 携带H5BookVersion-h5_book_version
                        val newUrl = request.url.newBuilder().build()
                        val newRequest =
                            request.newBuilder().url(newUrl).also {
                                it.addHeader("h5_book_version", currentBookVersion)
                            }.build()
                        logE("捕捉到H5BookVersion信息：$currentBookVersion")
                        return chain.proceed(newRequest)
                    }
                    // The scan stops at the first bookId field whether or not a version was found,
                    // so any later bookId fields are never checked.
                    break
                }
            }
        }
        return chain.proceed(request)
    }
}
