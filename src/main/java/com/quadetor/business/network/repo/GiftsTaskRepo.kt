/*
 * Fetches the gift task list and submits finished task IDs, creating a fresh Retrofit service per
 * call and unwrapping the response data. A missing body, missing data or any thrown exception
 * becomes null, so callers get data or null.
 */
package com.quadetor.business.network.repo

import com.alibaba.fastjson.JSONObject
import com.quadetor.business.keepdata.gifts.TaskRewardListBean
import com.quadetor.business.keepdata.gifts.TaskRewardResult
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.service.GiftsTaskService
import com.quadetor.business.track.ThinkingManager
import org.json.JSONArray
import java.net.UnknownServiceException
import javax.inject.Inject

class GiftsTaskRepo @Inject constructor(private val taskService: GiftsTaskService) {

    suspend fun finishTaskRewards(
        adRewards: Boolean = false,
        ids: JSONArray,
        isCheckIn: Boolean = false
    ): TaskRewardResult? {

        val json = JSONObject()
        // The request body carries only the tracking distinct ID; the task IDs are passed as a
        // separate argument.
        json["distinctId"] = ThinkingManager.getDistinctId()


        val service = RetrofitNetwork.retrofit.create(
            GiftsTaskService::class.java
        )
        return try {
            // isCheckIn picks the check-in endpoint; adRewards goes unchanged to either one.
            val response = if (!isCheckIn) {
                service.fishishTask(adRewards, json, ids).body()
            } else {
                service.fishishCheckInTask(adRewards, json, ids).body()
            }
            if (response == null) {
                throw UnknownServiceException()
            }
            // A body without data throws with the server's code, which the catch turns into null
            // just like an empty body.
            response.data ?: throw ApiServiceException(response.code)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getTaskRewards(): List<TaskRewardListBean>? {
        val service = RetrofitNetwork.retrofit.create(
            GiftsTaskService::class.java
        )
        return try {
            val response = service.requestGiftsTaskList().body()
            if (response == null) {
                throw UnknownServiceException()
            }
            // Same unwrapping as finishTaskRewards: null means no body, no data or a failed call.
            response.data ?: throw ApiServiceException(response.code)
        } catch (e: Exception) {
            null
        }
    }

}
