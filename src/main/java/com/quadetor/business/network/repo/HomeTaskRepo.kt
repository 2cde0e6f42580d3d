/*
 * Wraps the home task endpoints in suspend functions that turn HTTP responses into either a
 * TaskResult or a nullable value. Each method builds a service from the shared Retrofit instance
 * and calls one endpoint. A missing body becomes UnknownServiceException, and a body without data
 * becomes ApiServiceException carrying the response code. CancellationException is rethrown, while
 * every other exception becomes a failure. The three request methods return null on any failure,
 * whereas finishTaskRewards also separates an invalid sign-in date and reports earned points
 * before returning success.
 */
package com.quadetor.business.network.repo

import com.alibaba.fastjson.JSONObject
import com.quadetor.business.keepdata.gifts.TaskRewardListBean
import com.quadetor.business.keepdata.gifts.TaskRewardResult
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.exception.TaskResult
import com.quadetor.business.network.service.HomeTaskService
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.user.uploadUserPointsTotalGet
import java.net.SocketTimeoutException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.json.JSONArray

class HomeTaskRepo @Inject constructor(
    private val taskService: HomeTaskService
) {

    /**
     * Returns SIGNIN_DATE_INVALID when the API error reports that case, NULL for any other
     * failure, and otherwise SUCCESS wrapping the reward.
     */
    suspend fun finishTaskRewards(adRewards: Boolean = false, ids: JSONArray): TaskResult {
        val taskService =
            RetrofitNetwork.instance.retrofit.create(HomeTaskService::class.java)
        val result: Result<TaskRewardResult> = try {
            // The JSON body carries only the tracking distinct id, and ids is passed to the
            // service alongside it unchanged.
            val jsonObject = JSONObject()
            jsonObject.put("distinctId", ThinkingManager.instance.getDistinctId())
            val resp = taskService.getFinishTaskRewards(adRewards, jsonObject, ids).body()
            // Retrofit's body() is null when the response is unsuccessful or empty, which is why
            // only a parsed body can yield a server code.
            if (resp == null) Result.failure(UnknownServiceException())
            else resp.data?.let { Result.success(it) } ?: Result.failure(ApiServiceException(resp.code))
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still reaches the caller, because the broader
            // Exception catch below would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        val exception = result.exceptionOrNull()
        // Only an ApiServiceException can produce this result, so timeouts or missing bodies fall
        // through to NULL instead.
        if ((exception as? ApiServiceException)?.isSignInDateInvalid() == true) return TaskResult.SIGNIN_DATE_INVALID
        val rewardResult: TaskRewardResult = result.getOrNull() ?: return TaskResult.NULL
        // Points are uploaded only when positive: for example, taskPoints of 0 skips the upload
        // but still returns SUCCESS.
        if (rewardResult.taskPoints > 0) uploadUserPointsTotalGet(rewardResult.taskPoints)
        return TaskResult.SUCCESS(rewardResult)
    }

    /**
     * Returns null on any failure, while an empty list sent by the server is returned as success.
     */
    suspend fun requestDefaultAttrRecommends(): List<AttributionBook>? {
        val taskService =
            RetrofitNetwork.instance.retrofit.create(HomeTaskService::class.java)
        val result: Result<List<AttributionBook>> = try {
            val resp = taskService.requestAttrRecList().body()
            if (resp == null) Result.failure(UnknownServiceException())
            else resp.data?.let { Result.success(it) } ?: Result.failure(ApiServiceException(resp.code))
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        return result.getOrNull()
    }

    /**
     * Returns null when the call fails or the response holds no book for this bookId.
     */
    suspend fun requestPreciseAttrRecommend(bookId: Long): AttributionBook? {
        val taskService =
            RetrofitNetwork.instance.retrofit.create(HomeTaskService::class.java)
        val result: Result<AttributionBook> = try {
            val resp = taskService.requestAttrRecBook(bookId).body()
            if (resp == null) Result.failure(UnknownServiceException())
            else resp.data?.let { Result.success(it) } ?: Result.failure(ApiServiceException(resp.code))
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        return result.getOrNull()
    }

    /**
     * Returns null on failure, so callers cannot tell a network error from a server error code.
     */
    suspend fun requestTaskRewards(): List<TaskRewardListBean>? {
        val taskService =
            RetrofitNetwork.instance.retrofit.create(HomeTaskService::class.java)
        val result: Result<List<TaskRewardListBean>> = try {
            val resp = taskService.getTaskRewards().body()
            if (resp == null) Result.failure(UnknownServiceException())
            else resp.data?.let { Result.success(it) } ?: Result.failure(ApiServiceException(resp.code))
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        return result.getOrNull()
    }
}
