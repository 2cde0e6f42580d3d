/*
 * Suspend functions that call BusinessService endpoints through the shared Retrofit instance and
 * return the parsed payload, or null on any failure. Every function unwraps the response in the
 * same way: body data becomes a success, a body code becomes an ApiServiceException, and anything
 * else becomes an UnknownServiceException. Network and other exceptions are also turned into
 * failures, but coroutine cancellation is rethrown. requestLogin also caches the result in
 * userLoginInfo and reports it to ThinkingManager, and requestUserAllInfo passes its result to Ad.
 */
package com.quadetor.business.network.request

import com.alibaba.fastjson.JSONObject
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.keepdata.AnonymousLoginBean
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.login.lastLoginUUIDCache
import com.quadetor.business.login.userCreateTime
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.service.BusinessService
import com.quadetor.business.tools.getCurrentTimeZone
import com.quadetor.business.track.ThinkingManager
import java.net.SocketTimeoutException
import java.net.UnknownServiceException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 登录接口
 * @param resignInAble Boolean 当为true时,即使缓存里面有值,也会强制接口进行匿名登录!
 * @return AnonymousLoginBean?
 */
suspend fun requestLogin(resignInAble: Boolean = false): AnonymousLoginBean? {
    val thinkingManager = ThinkingManager
    // Unless resignInAble is true, a non-null cached userLoginInfo is returned with no request, so
    // default calls reach the server only while no login is cached.
    if (!resignInAble && com.quadetor.business.login.userLoginInfo != null) return com.quadetor.business.login.userLoginInfo
    val businessService =
        RetrofitNetwork.retrofit.create(BusinessService::class.java)
    val jsonResult: Result<AnonymousLoginBean> = try {
        var userZone = getCurrentTimeZone()
        // The zone is saved under "USER_ZONE" before the request, so it is stored even when the
        // login then fails.
        MMKVs.putString("USER_ZONE", userZone)
        val eventObject = JSONObject()
        // Each preset property is copied into this map, which is sent as eventProperties of the
        // create_account event; when the preset map is null, an empty object is sent.
        val eventProperty: MutableMap<String, Any?> = JSONObject()
        eventObject["distinct_id"] = thinkingManager.getDistinctId()
        val presetProperties = thinkingManager.getPreEventMap()
        if (presetProperties != null) {
            val iterator = presetProperties.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                eventProperty[key] = presetProperties.get(key)
            }
        }
        eventObject["eventProperties"] = eventProperty
        val eventType = "create_account"
        eventObject["eventType"] = eventType
        // 第一个和第四个参数使用接口的默认值
        val response = businessService.anonymousLogin(
            clientUuid = thinkingManager.getDistinctId(),
            deviceId = thinkingManager.getDeviceId(),
            timeZone = userZone,
            uuid = lastLoginUUIDCache,
            eventDto = eventObject
        )
        // Example: a body with data gives success; a body with only a code gives
        // ApiServiceException(code); a null body gives UnknownServiceException.
        response.body()?.data?.let { Result.success(it) }
            ?: response.body()?.code?.let { ApiServiceException(it) }?.let { Result.failure(it) }
            ?: Result.failure(UnknownServiceException())
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        // The catch-all below would otherwise turn cancellation into a failed Result and keep the
        // coroutine running.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    // Both values are written even on failure, so a failed forced re-login clears a previously
    // cached userLoginInfo to null, and the next default call retries.
    userCreateTime = System.currentTimeMillis()
    val loginBean = jsonResult.getOrNull()
    userLoginInfo = loginBean

    if (loginBean != null) {
        // 上报登录用户信息
        thinkingManager.login(loginBean.uuid)
        thinkingManager.setSuperProperties("user_id", loginBean.uuid)
        thinkingManager.updateUserSet("user_id", loginBean.uuid)
        thinkingManager.updateUserSet("account_name", loginBean.nickName)
    }
    return loginBean
}



/**
 * 请求用户信息
 * @return UserAllInfo?
 */
suspend fun requestUserAllInfo(): UserAllInfo? {
    val businessService =
        RetrofitNetwork.retrofit.create(BusinessService::class.java)
    val jsonResult: Result<UserAllInfo> = try {
        val response = businessService.requestUserInfoService()
        response.body()?.data?.let { Result.success(it) }
            ?: response.body()?.code?.let { ApiServiceException(it) }?.let { Result.failure(it) }
            ?: Result.failure(UnknownServiceException())
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    // Ad is updated only on success; on any failure the caller just gets null.
    jsonResult.getOrNull()?.let { Ad.updateUserInfo(it) }
    return jsonResult.getOrNull()
}


/**
 * facebook登录上报服务器
 * @param token String?
 * @param userId String?
 * @return AnonymousLoginBean?
 */
suspend fun uploadFacebookLogin(token: String?,userId: String?): AnonymousLoginBean? {
    // org.json's put with a null value removes the key, so a null token or userId is left out of
    // the body.
    val jsonObject = org.json.JSONObject().apply {
        put("accessToken",token)
        put("userId",userId)
    }
    val businessService =  RetrofitNetwork.retrofit.create(BusinessService::class.java)
    val jsonResult: Result<AnonymousLoginBean> = try {
        // The distinct id is read inside the try, so an exception here also ends as a null return.
        val distinctId = ThinkingManager.getDistinctId()
        val response = businessService.uploadFacebookLoginCheck(distinctId,jsonObject)
        response.body()?.data?.let { Result.success(it) }
            ?: response.body()?.code?.let { ApiServiceException(it) }?.let { Result.failure(it) }
            ?: Result.failure(UnknownServiceException())
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    // Unlike requestLogin, this result is neither cached in userLoginInfo nor reported to
    // analytics.
    return jsonResult.getOrNull()
}


/**
 * google登录上报服务器
 * @param token String?
 * @return AnonymousLoginBean?
 */
suspend fun uploadGoogleLogin(token: String?): AnonymousLoginBean? {
    val jsonObject = org.json.JSONObject().apply {
        // A null token leaves idToken out of the body.
        put("idToken",token)
    }
    val businessService =  RetrofitNetwork.retrofit.create(BusinessService::class.java)
    val jsonResult: Result<AnonymousLoginBean> = try {
        val distinctId = ThinkingManager.getDistinctId()
        val response = businessService.uploadGoogleLoginCheck(distinctId, jsonObject)
        response.body()?.data?.let { Result.success(it) }
            ?: response.body()?.code?.let { ApiServiceException(it) }?.let { Result.failure(it) }
            ?: Result.failure(UnknownServiceException())
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    // Callers cannot tell a server error code from a network failure, because both come back as
    // null.
    return jsonResult.getOrNull()
}
