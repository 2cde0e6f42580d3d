/*
 * Declares Retrofit suspend endpoints for a user's points account. It fetches the user profile,
 * pages through points consumption and income history, and lists the point plan configurations
 * offered for member cards. It also redeems one plan by its ID, converts points to coins and
 * submits a subscription order. Every call is a POST whose result is an ApiResponse inside a
 * Retrofit Response, so callers check both the HTTP status and the API envelope. The paged calls
 * send pageNum and pageSize as form fields, while the subscription call sends a
 * converter-serialized PaymentSubRequest body.
 */
package com.quadetor.business.network.service

import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.vip.PointsConvertRespEntity
import com.quadetor.business.keepdata.vip.PointsPlanConfigsDtoEntity
import com.quadetor.business.keepdata.vip.UserMemberCardEntity
import com.quadetor.business.keepdata.vip.UserPointsHistoryConsumeEntity
import com.quadetor.business.keepdata.vip.UserPointsHistoryIncomeEntity
import com.quadetor.business.network.ApiResponse
import com.quadetor.business.pay.billing.PayResult
import com.quadetor.business.pay.billing.PaymentSubRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PointService {

    /**
     * 获取用户信息接口
     */
    @POST("/api/yestory/ebook/user/get_user_info")
    suspend fun requestUserInfoService(): Response<ApiResponse<UserAllInfo>>


    /**
     * 获取用户积分消费历史
     * - pageNum: 页码
     * - pageSize: 每页数量
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/get_user_points_consume_history")
    suspend fun requestUserPointsConsumeHistory(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
    ): Response<ApiResponse<UserPointsHistoryConsumeEntity>>

    /**
     * 获取用户积分收入历史
    - pageNum: 页码
    - pageSize: 每页数量
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/get_user_points_income_history")
    suspend fun requestUserPointsIncomeHistory(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
    ): Response<ApiResponse<UserPointsHistoryIncomeEntity>>


    /**
     * 获取积分计划配置信息 （可兑换会员卡计划）
     * - pageNum: 页码
     * - pageSize: 每页数量
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/app/config/point_plan_configs")
    suspend fun requestPointPlanConfigs(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
    ): Response<ApiResponse<PointsPlanConfigsDtoEntity>>


    /**
     *
     * 积分兑换会员卡接口
    - pointsPlanConfigId: 积分计划配置ID
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/user_redeem_member_card")
    suspend fun requestRedeemMemberCard(
        @Field("pointsPlanConfigId") pointsPlanConfigId: Long,
    ): Response<ApiResponse<UserMemberCardEntity>>


    /**
     * 将用户的积分兑换为福利 （金币）
     */
    @POST("/api/yestory/ebook/user/convert_points")
    suspend fun requestConvertPoints(): Response<ApiResponse<PointsConvertRespEntity>>


    /**
     * 支付订阅接口
     */
    @POST("/api/yestory/ebook/order/subscribe_order")
    suspend fun requestUserSub(
        @Body request: PaymentSubRequest,
    ): Response<ApiResponse<PayResult>>
}
