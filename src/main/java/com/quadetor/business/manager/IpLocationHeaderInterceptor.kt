package com.quadetor.business.manager

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the IP location service for JSON; the request is otherwise sent as it is.
 */
class IpLocationHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
