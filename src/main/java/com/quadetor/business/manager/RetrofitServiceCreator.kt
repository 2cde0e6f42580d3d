/*
 * Builds Retrofit instances for outside hosts. createForAddress sets 30-second timeouts and adds
 * the JSON Accept header. createForGateway uses a default OkHttpClient. Both go through create,
 * which adds Gson conversion and the coroutine call adapter. Each call builds a new client and
 * Retrofit, so reuse is up to the caller.
 */
package com.quadetor.business.manager

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit clients for the third-party hosts (IP location, zip code); they skip the app's
 * signing and encryption interceptors.
 */
object RetrofitServiceCreator {

    /**
     * IP 定位：30 秒超时，每个请求都带 IpLocationHeaderInterceptor 的请求头。
     */
    fun createForAddress(baseUrl: String): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .addInterceptor(IpLocationHeaderInterceptor())
            .build()
        return create(baseUrl, okHttpClient)
    }

    /**
     * 邮编查询：OkHttp 默认设置。
     */
    fun createForGateway(baseUrl: String): Retrofit = create(baseUrl, OkHttpClient.Builder().build())

    /**
     * A baseUrl with a path must end in "/", or Retrofit.Builder.baseUrl throws
     * IllegalArgumentException.
     */
    private fun create(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
