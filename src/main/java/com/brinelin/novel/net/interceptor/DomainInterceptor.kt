/*
 * Sends requests carrying a HostTag to that host, keeping the encoded path and query; untagged
 * requests pass through unchanged.
 */
package com.brinelin.novel.net.interceptor

import com.brinelin.novel.web2app.HostTag
import okhttp3.Interceptor
import okhttp3.Response

class DomainInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val domainTag: HostTag? = request.tag(HostTag::class.java)

        domainTag?.let {
            // Plain concatenation: host H, path /v1/book and query id=3 give H/v1/book?id=3, and
            // any fragment is dropped.
            val newUrl = it.host + request.url.encodedPath + (request.url.encodedQuery?.let { query -> "?$query" } ?: "")
            return chain.proceed(request.newBuilder().url(newUrl).build())
        } ?: return chain.proceed(request)
    }

}
