/*
 * A single lazily built Retrofit client, plus a helper that creates a service, runs one call and
 * turns the envelope's payload into a Result. Every request passes through four OkHttp
 * interceptors in the order they are added: domain, common headers, encryption, then decryption.
 * The host is read once when the object initializes. The client is built only on the first access
 * to `retrofit`.
 */
package com.brinelin.novel.net

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.net.interceptor.DecryptionInterceptor
import com.brinelin.novel.net.interceptor.DomainInterceptor
import com.brinelin.novel.net.interceptor.EncryptionInterceptor
import com.brinelin.novel.net.interceptor.UNHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.UnknownServiceException

object RetrofitNetwork {

    private val retrofitLazy: Lazy<Retrofit> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Application interceptors see the request in the order they are added and the response in
        // reverse. Here DecryptionInterceptor is the first to handle the response body.
        val okHttpClient = OkHttpClient.Builder()
                // 域名拦截器
                .addInterceptor(DomainInterceptor())
                // 通用请求头添加
                .addInterceptor(UNHeaderInterceptor())
                // 接口加密
                .addInterceptor(EncryptionInterceptor())
                // 接口解密
                .addInterceptor(DecryptionInterceptor())
                .build()

        // Gson parses every response body, and the base URL is the host read when the object was
        // initialized.
        Retrofit.Builder()
            .baseUrl(host)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    val retrofit: Retrofit
        get() = retrofitLazy.value

    /**
     * Although it is declared after retrofitLazy, this is assigned during object initialization.
     * The lazy block runs only on a later access to `retrofit`, when host is already set.
     */
    val host = UNClientSdk.instance.host()

    /**
     * 创建服务并发起请求，解包CommonRetrofitData后返回其中的data
     */
    suspend fun <T, R> requestService(
            clazz: Class<T>,
            apiCall: suspend T.() -> Response<CommonRetrofitData<R>>
    ): Result<R> {
        // Retrofit builds a proxy implementing the interface on each call.
        val service = retrofit.create(clazz)
        // Exceptions from the call, such as I/O or JSON parsing errors, are captured in the Result
        // instead of propagating.
        val apiPackage = runCatching { service.apiCall() }
        if (apiPackage.isSuccess) {
            val result = apiPackage.getOrNull()
            if (result != null) {
                // body() is null for non-2xx HTTP codes or an empty body. The wrapper's status and
                // msg are not inspected here.
                val data = result.body()
                if (data != null) {
                    return Result.success(data.data)
                }
            }
        }
        // A thrown call yields its own exception. A call that returns without a body, such as one
        // with HTTP 500, yields UnknownServiceException.
        return Result.failure(apiPackage.exceptionOrNull() ?: UnknownServiceException())
    }
}
