/*
 * Fetches the newcomer gift result and the full user info through a Retrofit proxy of
 * BusinessService. An empty body, null data or any thrown exception all end as a null result, and
 * a fetched user is also passed to Ad before it is returned.
 */
package com.quadetor.business.network.repo

import com.quadetor.business.commercialize.Ad
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.gifts.NewComerGiftResult
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.service.BusinessService
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject
import java.net.UnknownServiceException

class UserRepository {

    suspend fun requestNewcomerGifs(): NewComerGiftResult? {
        val model = JSONObject()
        // The request body holds only the distinct id.
        model.put("distinctId", ThinkingManager.instance.getDistinctId())
        var resultGifs: NewComerGiftResult? = null
        // A fresh proxy is created on every call rather than kept in a field.
        val serviceProxy = RetrofitNetwork.instance.retrofit.create(BusinessService::class.java)
        try {
            val result = serviceProxy.requestUserNewcomerGif(false, model, null)
            result.body()?.let {
                if (it.data == null) {
                    // The response code carried here is dropped by the catch below, so callers
                    // cannot tell a server error from a network failure.
                    throw ApiServiceException(it.code)
                } else {
                    resultGifs = it.data
                }
            } ?: throw UnknownServiceException()
        } catch (e: Exception) {
            // Any failure is reported to the caller as a null result
        }
        return resultGifs
    }

    suspend fun requestUserInfo(): UserAllInfo? {

        var user: UserAllInfo? = null
        val serviceProxy = RetrofitNetwork.instance.retrofit.create(BusinessService::class.java)
        try {
            val result = serviceProxy.requestUserInfoService()
            result.body()?.let {
                if (it.data == null) {
                    throw ApiServiceException(it.code)
                } else {
                    user = it.data
                }
            } ?: throw UnknownServiceException()
        } catch (e: Exception) {
            // Any failure is reported to the caller as a null result
        }
        // Ad is updated only after a successful fetch, never on a null result.
        user?.let {
            Ad.instance.updateUserInfo(it)
        }
        return user
    }
}
