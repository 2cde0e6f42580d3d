/*
 * Calls the recommendation endpoints for batch follow and new-user reading-exit suggestions. Each
 * method builds a RecommendedService from the shared RetrofitNetwork Retrofit instance, awaits the
 * Response, and unwraps its ApiResponse body. A missing body or missing data throws inside the
 * try, and the catch turns every exception into null, so callers get either the data payload or
 * null.
 */
package com.quadetor.business.network.repo

import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.network.ApiResponse
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.service.RecommendedService
import java.net.UnknownServiceException
import javax.inject.Inject
import org.json.JSONArray
import retrofit2.Response

class ReadTaskRepo @Inject constructor(val taskService: RecommendedService) {

    /**
     * Passes the book ids and operation straight to batchFollowBooks and returns the data payload,
     * whatever its type.
     */
    suspend fun requestBatchFollowBooks(
        bookIds: JSONArray,
        operation: Int?
    ): Any? {
        val service = RetrofitNetwork.instance.retrofit.create(RecommendedService::class.java)
        try {
            val response: Response<*> = service.batchFollowBooks(bookIds, operation)
            val apiResponse = response.body() as ApiResponse<*>?
            if (apiResponse == null) {
                throw UnknownServiceException()
            } else {
                // A body without data becomes an error carrying the response code, which the catch
                // below also absorbs.
                return if (apiResponse.data != null) {
                    apiResponse.data
                } else {
                    throw ApiServiceException(apiResponse.code)
                }
            }
        } catch (e: Exception) {
            return null
        }
    }

    //newuser退出阅读页推荐
    suspend fun requestReadExitNewUserBook(): List<RecommendPlaceData>? {
        val service = RetrofitNetwork.instance.retrofit.create(RecommendedService::class.java)
        try {
            val response: Response<*> = service.getReadExitRecommend()
            val apiResponse = response.body() as ApiResponse<*>?
            if (apiResponse == null) {
                throw UnknownServiceException()
            } else {
                return if (apiResponse.data != null) {
                    // Only the List type is checked here, so elements are not verified until they
                    // are read.
                    apiResponse.data as List<RecommendPlaceData>?
                } else {
                    throw ApiServiceException(apiResponse.code)
                }
            }
        } catch (e: Exception) {
            // Null covers network errors, cast failures and both exceptions thrown above alike.
            return null
        }
    }
}
