/*
 * Fetches the ad unlock configuration list from the server through Retrofit and reduces every
 * outcome to either the list or null. A missing body, or a body without data, becomes a failure.
 * So do network errors and other exceptions, and getOrNull turns each failure into null. Only
 * coroutine cancellation escapes as an exception.
 */
package com.quadetor.business.commercialize.repo

import com.quadetor.business.commercialize.repo.response.AdvertUnlockConfig
import com.quadetor.business.commercialize.repo.retrofit.AdCenterService
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import java.net.SocketTimeoutException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException

class AdCenterRepository {
    suspend fun requestAdMore(): List<AdvertUnlockConfig>? {
        val service = RetrofitNetwork.instance.retrofit.create(
            AdCenterService::class.java
        )
        val result: Result<List<AdvertUnlockConfig>> = try {
            val response = service.getAdMoreServiceConfig()?.body()
            if (response != null) {
                val data = response.data
                if (data != null) {
                    Result.success(data)
                } else {
                    Result.failure(ApiServiceException(response.code))
                }
            } else {
                Result.failure(UnknownServiceException())
            }
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            // Rethrown so the calling coroutine still cancels instead of treating cancellation as
            // a failed request.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        return result.getOrNull()
    }
}
