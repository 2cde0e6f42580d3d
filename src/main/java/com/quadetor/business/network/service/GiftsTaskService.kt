/*
 * Declares the task-reward endpoints: one marks tasks done, one records a check-in, and one lists
 * the tasks. The two completion calls send the same fields, adRewards, an optional eventDto and an
 * ids JSON array, to different paths. fishishTask posts to the same path as getFinishTaskRewards
 * in BasicService and HomeTaskService.
 */
package com.quadetor.business.network.service

import com.alibaba.fastjson.JSONObject
import com.quadetor.business.keepdata.gifts.TaskRewardListBean
import com.quadetor.business.keepdata.gifts.TaskRewardResult
import com.quadetor.business.network.ApiResponse

import org.json.JSONArray

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GiftsTaskService {

    /**
     * ids is required and follows defaulted parameters, so callers name it. It is sent as JSON
     * array text, and a null eventDto is left out.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/task_rewards/add_user_task_reward")
    suspend fun fishishTask(
        @Field("adRewards") adRewards: Boolean = false,
        @Field("eventDto") eventDto: JSONObject? = null,
        @Field("ids") ids: JSONArray,
    ): Response<ApiResponse<TaskRewardResult>>

    @POST("/api/yestory/ebook/task_rewards/list")
    suspend fun requestGiftsTaskList(): Response<ApiResponse<List<TaskRewardListBean>>>

    /**
     * This call takes the same form shape as fishishTask, but posts to the check-in path.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/task_rewards/add_check_in_task")
    suspend fun fishishCheckInTask(
        @Field("adRewards") adRewards: Boolean = false,
        @Field("eventDto") eventDto: JSONObject? = null,
        @Field("ids") ids: JSONArray,
    ): Response<ApiResponse<TaskRewardResult>>

}
