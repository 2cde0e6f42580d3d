/*
 * Declares endpoints for attribution books and task rewards, each a suspend call returning
 * Response around ApiResponse, so HTTP failures must be checked by the caller. Every path here is
 * also declared in BasicService, and the reward completion path is also declared in
 * GiftsTaskService.fishishTask. Form fields drop null values and send JSON arguments as their
 * text.
 */
package com.quadetor.business.network.service

import com.alibaba.fastjson.JSONObject
import com.quadetor.business.keepdata.gifts.TaskRewardListBean
import com.quadetor.business.keepdata.gifts.TaskRewardResult
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.network.ApiResponse

import org.json.JSONArray

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomeTaskService {

    /**
     * Sends no form body and returns the default list of attribution books.
     */
    @POST("/api/yestory/ebook/book_actor_config/default_list")
    suspend fun requestAttrRecList(): Response<ApiResponse<List<AttributionBook>>>

    /**
     * Looks up one book's attribution entry by the bookId sent as a form field.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book_actor_config/get")
    suspend fun requestAttrRecBook(
        @Field("bookId") bookId:Long
    ): Response<ApiResponse<AttributionBook>>

    /**
     * adRewards defaults to false and a null eventDto is omitted. ids has no default, so it must
     * be passed by name after the defaulted parameters.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/task_rewards/add_user_task_reward")
    suspend fun getFinishTaskRewards(
        @Field("adRewards") adRewards: Boolean = false,
        @Field("eventDto") eventDto: JSONObject? = null,
        @Field("ids") ids: JSONArray,
    ): Response<ApiResponse<TaskRewardResult>>

    /**
     * Fetches the reward task list with an empty POST.
     */
    @POST("/api/yestory/ebook/task_rewards/list")
    suspend fun getTaskRewards(): Response<ApiResponse<List<TaskRewardListBean>>>

}
