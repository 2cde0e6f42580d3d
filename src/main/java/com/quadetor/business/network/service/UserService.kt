/*
 * Declares Retrofit suspend endpoints for user account data: pushing analysis tags, recording a
 * campaign string, paging coin and bonus income and consumption records, deleting the current
 * account and updating profile fields. All are POSTs returning ApiResponse inside a Retrofit
 * Response, and none depends on the order of the others.
 */
package com.quadetor.business.network.service

import com.quadetor.business.keepdata.wallet.WallConsumeListResult
import com.quadetor.business.keepdata.wallet.WallIncomeListResult
import com.quadetor.business.network.ApiResponse
import com.quadetor.business.network.key.HttpAesKey
import com.quadetor.business.network.key.HttpSignAccessKey
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * Stops Kotlin from emitting Map<String, ? extends Object> for the Map<String, Any?> parameters.
 * Retrofit rejects parameter types that contain wildcards, so without this annotation
 * updateUserTag and updateUserInfo would fail when Retrofit parses them.
 */
@JvmSuppressWildcards
interface UserService {

    @FormUrlEncoded
    @POST("/api/ebook/user/analysis/data/push")
    suspend fun updateUserTag(
        @FieldMap info: Map<String, Any?>,
        @Tag signKey: HttpSignAccessKey,
        @Tag aesKey: HttpAesKey
    ): Response<ApiResponse<Any?>>


    /**
     * A null campaign leaves the field out, so the form body is sent empty.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/userExtend/add")
    suspend fun updateUserCampaign(
        @Field("campaign") campaign: String?
    ): Response<ApiResponse<Any?>>

    /**
     * 金币收支记录
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/get_user_coins_income_history")
    suspend fun getCoinsIncome(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): Response<ApiResponse<WallIncomeListResult>>

    /**
     * Pairs with getCoinsIncome: it uses the same paging fields, but hits the consumption path and
     * yields a WallConsumeListResult.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/get_user_coins_consume_history")
    suspend fun getCoinsConsume(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): Response<ApiResponse<WallConsumeListResult>>

    /**
     * 赠金收支记录
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/get_user_bonus_income_history")
    suspend fun getBonusIncome(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): Response<ApiResponse<WallIncomeListResult>>

    /**
     * Bonus counterpart of getCoinsConsume. Like every paged call here, it sends pageNum and
     * pageSize without any range check on the client.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/get_user_bonus_consume_history")
    suspend fun getBonusConsume(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): Response<ApiResponse<WallConsumeListResult>>


    /**
     * 删除当前账户
     */
    @POST("/api/yestory/ebook/user/del_user")
    suspend fun requestDeleteUserAccount(): Response<ApiResponse<Any?>>

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/update_user_info")
    suspend fun updateUserInfo(@FieldMap info: Map<String, Any?>): Response<ApiResponse<Any?>>
}
