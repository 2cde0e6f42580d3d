/*
 * Declares Retrofit endpoints for user info, the SKU config, the app update config, in-app and
 * subscription payments, anonymous login, Facebook and Google account binding, and the newcomer
 * gift. The two payment calls send a request object as the body, while the rest are form posts or
 * posts with no body. Several defaults are read at call time: the package name, the version code
 * and the clientUuid of the bind calls. Both bind calls share one path and differ only in the
 * platform value and the field that carries the login object.
 */
package com.quadetor.business.network.service

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.quadetor.business.keepdata.AnonymousLoginBean
import com.quadetor.business.keepdata.AppUpdateInfo
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.gifts.NewComerGiftResult
import com.quadetor.business.keepdata.pay.SkuConfig
import com.quadetor.business.network.ApiResponse
import com.quadetor.business.pay.billing.PayResult
import com.quadetor.business.pay.billing.PaymentInAppRequest
import com.quadetor.business.pay.billing.PaymentSubRequest
import com.quadetor.business.track.ThinkingManager

import org.json.JSONArray

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BusinessService {
    /**
     * 获取用户信息服务
     */
    @POST("/api/yestory/ebook/user/get_user_info")
    suspend fun requestUserInfoService(): Response<ApiResponse<UserAllInfo>>

    /**
     * 获取商品列表
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/order/get_sku_version")
    suspend fun requestSkuListService(@Field("versionNum") versionNum: Int = AppUtils.getAppVersionCode()): Response<ApiResponse<SkuConfig>>

    @POST("/api/yestory/ebook/appUpdate/getConfig")
    suspend fun requestAppUpdateInfoService(): Response<ApiResponse<AppUpdateInfo>>

    /**
     * There is no form encoding here: the whole request object is serialized by the converter
     * registered on the Retrofit instance.
     */
    @POST("/api/yestory/ebook/order/recharge")
    suspend fun requestUserInApp(@Body request: PaymentInAppRequest): Response<ApiResponse<PayResult>>

    @POST("/api/yestory/ebook/order/subscribe_order")
    suspend fun requestUserSub(@Body request: PaymentSubRequest): Response<ApiResponse<PayResult>>

    /**
     * timeZone is the only field without a default and comes after defaulted ones, so callers pass
     * it by name. The null defaults leave clientUuid, deviceId, uuid and eventDto out of the form.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/anonymous_login")
    suspend fun anonymousLogin(
        @Field("os") os: String = "ANDROID",
        @Field("clientUuid") clientUuid: String? = null,
        @Field("deviceId") deviceId: String? = null,
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("timeZone") timeZone: String,
        @Field("uuid") uuid: String? = null,
        @Field("eventDto") eventDto: JSONObject? = null,
    ): Response<ApiResponse<AnonymousLoginBean>>

    /**
     * The clientUuid default comes from ThinkingManager.instance.getDistinctId() at each call,
     * falling back to an empty string when that returns null. The login object is sent as its JSON
     * text, and platform is FACEBOOK unless overridden.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/user_bind")
    suspend fun uploadFacebookLoginCheck(
        @Field("clientUuid") clientUuid: String? = ThinkingManager.instance.getDistinctId() ?: "",
        @Field("faceBookLoginInfo") faceBookLoginInfo: org.json.JSONObject,
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("platform") platform: String = "FACEBOOK",
    ): Response<ApiResponse<AnonymousLoginBean>>

    /**
     * Posts to the same user_bind path as the Facebook call, but fills googleReqDto instead and
     * defaults platform to GOOGLE.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/user_bind")
    suspend fun uploadGoogleLoginCheck(
        @Field("clientUuid") clientUuid: String? = ThinkingManager.instance.getDistinctId() ?: "",
        @Field("googleReqDto") googleReqDto: org.json.JSONObject,
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("platform") platform: String = "GOOGLE",
    ): Response<ApiResponse<AnonymousLoginBean>>

    /**
     * Every field is defaulted, so a call with no arguments sends only adRewards=false, because
     * the null eventDto and ids are dropped.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/task_rewards/newcomer_gift")
    suspend fun requestUserNewcomerGif(
        @Field("adRewards") adRewards: Boolean = false,
        @Field("eventDto") eventDto: org.json.JSONObject? = null,
        @Field("ids") ids: JSONArray? =null
    ): Response<ApiResponse<NewComerGiftResult>>


}
