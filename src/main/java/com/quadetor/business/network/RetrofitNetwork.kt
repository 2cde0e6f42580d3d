/*
 * Holds one Retrofit client and turns each API call into a Kotlin Result. The client is built once
 * from the configured host, an OkHttp client with interceptors and 15-second timeouts, and Gson
 * and coroutine adapters. requestService unwraps the ApiResponse envelope into its data or a
 * failure.
 */
package com.quadetor.business.network

import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.interceptor.DecryptionInterceptor
import com.quadetor.business.network.interceptor.EncryptionInterceptor
import com.quadetor.business.network.interceptor.HeaderInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.net.SocketTimeoutException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitNetwork {

    /** Callers reach the object as RetrofitNetwork.instance. */
    val instance: RetrofitNetwork get() = this

    suspend fun <T, R> requestService(
        clazz: Class<T>,
        apiCall: suspend (T) -> Response<ApiResponse<R>>
    ): Result<R> {
        // create runs outside the try, so an exception it throws reaches the caller instead of a
        // failed Result.
        val service = retrofit.create(clazz)
        return try {
            // Retrofit's body() is null for a non-2xx status, so such replies take the no-body
            // branch.
            val response = apiCall(service).body()
            if (response != null) {
                // 有 data 则成功，否则带上服务端返回的 code 失败
                if (response.data != null) {
                    Result.success(response.data)
                } else {
                    // For example, a body with code 5 and null data fails with
                    // ApiServiceException(5).
                    Result.failure(ApiServiceException(response.code))
                }
            } else {
                // 没有响应体
                Result.failure(UnknownServiceException())
            }
        } catch (e: SocketTimeoutException) {
            // Timeouts and any other Exception come back as a failed Result; cancellation is rethrown.
            Result.failure(e)
        } catch (e: CancellationException) {
            // Keep this catch before the general one, which would otherwise turn cancellation into
            // an ordinary failure.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Built once at object initialization, so the base URL keeps the host read at that moment.
     */
    val retrofit: Retrofit = buildRetrofit()

    private fun buildRetrofit(): Retrofit {
        return Retrofit.Builder().baseUrl(appConfigService.appNetworkHost())
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    private fun createOkHttpClient(): OkHttpClient {

        // Application interceptors see a request in the order added and its response in reverse,
        // so reordering changes what each receives.
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(
                DecryptionInterceptor()
            )
            .addInterceptor(
                EncryptionInterceptor()
            )
            .connectTimeout(15_000L, TimeUnit.MILLISECONDS)
            .readTimeout(15_000L, TimeUnit.MILLISECONDS)
            .writeTimeout(15_000L, TimeUnit.MILLISECONDS)
            .build()
    }
}
