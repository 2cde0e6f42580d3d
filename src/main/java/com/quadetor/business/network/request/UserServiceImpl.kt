/*
 * Wraps calls to a Retrofit UserService for profile updates, campaign and tag reporting, account
 * deletion, and paged coins and bonus records. Each public suspend function creates a service,
 * runs one request through safeApiRequestWrapper and returns the response's data or null, so
 * callers never see exceptions or HTTP wrappers. pushUserInfoTag fetches the full user info first,
 * builds a JSON snapshot and forwards it to requestUserTagPush, which attaches sign and AES keys
 * from the app config service.
 */
package com.quadetor.business.network.request

import android.os.Build

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.country
import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.google.deviceFcmToken
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.wallet.WallConsumeListResult
import com.quadetor.business.keepdata.wallet.WallIncomeListResult
import com.quadetor.business.login.userCreateTime
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.network.key.HttpAesKey
import com.quadetor.business.network.key.HttpSignAccessKey
import com.quadetor.business.network.ApiResponse
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.service.UserService
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.utils.TimeZoneUtils

import java.util.HashMap
import retrofit2.Response

/**
 * 更新用户信息
 */
suspend fun updateUserInfo(key: String, value: Any?): Any? {
    val userService = getUserService()
    return safeApiRequestWrapper {
        // The language and "ANDROID" are always sent with the single updated field, and because
        // they are put afterwards, a key of "lang" or "os" would be overwritten.
        userService.updateUserInfo(info = HashMap<String, Any?>().apply {
            put(key, value)
            put("lang", getCurrentLocalLanguageOrSystem())
            put("os", "ANDROID")
        })
    }
}

/**
 * 更新用户投放活动，活动为空或未登录时不请求
 */
suspend fun updateUserCampaign(campaign: String?): Any? {

    // A null or empty campaign returns null without a request, the same value a failed request
    // gives, so callers cannot tell the two apart.
    if (campaign == null || campaign.isEmpty()) {
        return null
    }

    // The request is also skipped when no user is logged in.
    if (userLoginInfo == null) {
        return null
    }

    val userService = getUserService()
    return safeApiRequestWrapper {
        userService.updateUserCampaign(campaign)
    }
}

/**
 * 请求用户标签
 */

suspend fun requestUserTagPush(type: String, info: JSONObject): Any? {
    val userService = getUserService()
    return safeApiRequestWrapper {
        val tagMap = HashMap<String, Any?>().apply {
            put("type", type)
            // The payload is stored under the type name itself, so for type "userInfo" the map
            // holds type="userInfo" and userInfo=<the JSON>.
            put(type, info)
            put("userCreateTime", userCreateTime)
            put("packageName", AppUtils.getAppPackageName())
            put("uuid", userLoginInfo?.uuid)
        }
        // The keys are read inside the wrapper, so an exception from the config service also ends
        // as null.
        val appConfigService = appConfigService
        val accessKey = appConfigService.USER_TAG_PUSH_ACCESS_MG_KEY()
        val mgKey = appConfigService.USER_TAG_PUSH_MG_KEY()
        val signAccessKey = HttpSignAccessKey(accessKey)
        val aesKey = HttpAesKey(mgKey)
        userService.updateUserTag(tagMap, signAccessKey, aesKey)
    }
}

/**
 * 上报用户信息标签
 */
suspend fun pushUserInfoTag() {

    // If this lookup fails, allUserInfo is null, and both balances are put as null while the tag
    // is still pushed.
    val allUserInfo = requestUserAllInfo()

    val json = JSONObject().apply {
        put("bonusBalance", allUserInfo?.bonus)
        put("coinsBalance", allUserInfo?.coins)
        put("country", appContext.country)
        put("currentVersion", AppUtils.getAppVersionCode())
        put("deviceId", ThinkingManager.instance.getDistinctId())
        put("deviceToken", deviceFcmToken)
        // mediaSource is added only when attribution info exists, whereas the other fields are put
        // even when null.
        userAttributionInfo?.let { put("mediaSource", it.mediaSource) }
        put("os", Build.VERSION.RELEASE)
        put("phoneModel", Build.MODEL)
        put("zoneId", TimeZoneUtils.getCurrentTimeZone())
        put("action", "start")
    }

    // The push result is discarded, and this function returns nothing either way.
    requestUserTagPush("userInfo", json)

}

/**
 * 注销用户账号
 */
suspend fun requestDeleteUserAccount(): Any? {
    val userService = getUserService()
    return safeApiRequestWrapper {
        userService.requestDeleteUserAccount()
    }
}

/**
 * 获取coins收入记录
 */
suspend fun requestCoinsIncome(
    pageNum: Int, pageSize: Int
): WallIncomeListResult? {

    val userService = getUserService()
    return safeApiRequestWrapper {
        // pageNum and pageSize are passed through unchecked, and the server decides the paging
        // rules.
        userService.getCoinsIncome(pageNum, pageSize)
    }
}

/**
 * 获取coins消费记录
 */
suspend fun requestCoinsConsume(
    pageNum: Int, pageSize: Int
): WallConsumeListResult? {

    val userService = getUserService()
    return safeApiRequestWrapper {
        userService.getCoinsConsume(pageNum, pageSize)
    }
}

/**
 * 获取bonus收入记录
 */
suspend fun requestBonusIncome(pageNum: Int, pageSize: Int): WallIncomeListResult? {

    val userService = getUserService()
    return safeApiRequestWrapper {
        userService.getBonusIncome(pageNum, pageSize)
    }
}

/**
 * 获取bonus消费记录
 */
suspend fun requestBonusConsume(pageNum: Int, pageSize: Int): WallConsumeListResult? {

    val userService = getUserService()
    return safeApiRequestWrapper {
        userService.getBonusConsume(pageNum, pageSize)
    }
}

/**
 * A new service proxy is created on every call, and nothing is cached here.
 */
private fun getUserService(): UserService = RetrofitNetwork.retrofit.create(UserService::class.java)

/**
 * 执行请求，返回 data；没有响应体、data 为空或请求异常时返回 null。
 */
private suspend fun <T> safeApiRequestWrapper(request: suspend () -> Response<ApiResponse<T>>): T? {
    // Any Exception becomes null, including a coroutine CancellationException.
    return try {
        // Retrofit gives a null body() for non-2xx responses, so error statuses also return null.
        request().body()?.data
    } catch (e: Exception) {
        null
    }
}
