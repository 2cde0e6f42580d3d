/*
 * Carries the request parts that xSignature signs. newBuilder runs a lambda on a mutable Builder
 * and then builds it. The defaults are POST with an empty URL and payload.
 */
package com.brinelin.novel.tool

class HttpParams(
    val method: HttpMethod,
    val requestUrl: String,
    val queryString: String?,
    val payload: String,
) {
    class Builder {

        var method: HttpMethod = HttpMethod.Post
        var requestUrl: String = ""
        var queryString: String? = null
        var payload: String = ""

        fun build(): HttpParams {
            return HttpParams(
                method = method,
                requestUrl = requestUrl,
                queryString = queryString.orEmpty(),
                payload = payload
            )
        }
    }

    companion object {
        fun newBuilder(block: Builder.() -> Unit): HttpParams {
            return Builder().apply(block).build()
        }
    }
}
