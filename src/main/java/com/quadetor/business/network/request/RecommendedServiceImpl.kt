/*
 * Fetches the lists of recommendation placements for several app screens from the recommendation
 * service. Each suspend function builds a RecommendedService proxy from the shared RetrofitNetwork
 * Retrofit instance, calls one endpoint and unwraps the data list in the response body. Any
 * failure, whether a missing body, a null data field or an exception from the call, becomes a null
 * return, so callers get either the list or null.
 */
package com.quadetor.business.network.request

import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.service.RecommendedService
import java.net.UnknownServiceException

/**
 * 书架顶部推广位
 */
suspend fun requestShelfTopRecommend(): List<RecommendPlaceData>?{
    // The proxy is created anew on every call and is not kept between requests.
    val service = RetrofitNetwork.instance.retrofit.create(RecommendedService::class.java)
    return try{
        val reqResult = service.getShelfTopRecommend().body()
        // The lazy message block runs only when the body is null, and it throws
        // UnknownServiceException itself instead of letting check raise IllegalStateException.
        check(reqResult != null){ throw UnknownServiceException() }
        // A body without data passes the server's code into ApiServiceException, but the catch
        // below still turns it into null.
        check(reqResult.data != null){ throw ApiServiceException(reqResult.code) }
        reqResult.data
    }catch (e : Exception){
        // Both exceptions thrown above also end up here, so their types and codes never reach the
        // caller.
        null
    }
}


/**
 * 开屏推广位
 */
suspend fun requestSplash(): List<RecommendPlaceData>?{
    val service = RetrofitNetwork.instance.retrofit.create(RecommendedService::class.java)
    return try{
        // The open-screen endpoint goes through the same unwrap-or-null steps as above.
        val reqResult = service.getOpenRecommend().body()
        check(reqResult != null){ throw UnknownServiceException() }
        check(reqResult.data != null){ throw ApiServiceException(reqResult.code) }
        reqResult.data
    }catch (e : Exception){
        null
    }
}

suspend fun requestGiftsShortTvRecommend(): List<RecommendPlaceData>?{
    val service = RetrofitNetwork.instance.retrofit.create(RecommendedService::class.java)
    return try{
        val reqResult = service.getGiftsShortTvRecommend().body()
        check(reqResult != null){ throw UnknownServiceException() }
        check(reqResult.data != null){ throw ApiServiceException(reqResult.code) }
        reqResult.data
    }catch (e : Exception){
        null
    }
}

suspend fun requestInter(): List<RecommendPlaceData>?{
    val service = RetrofitNetwork.instance.retrofit.create(RecommendedService::class.java)
    return try{
        val reqResult = service.getInterRecommend().body()
        check(reqResult != null){ throw UnknownServiceException() }
        check(reqResult.data != null){ throw ApiServiceException(reqResult.code) }
        reqResult.data
    }catch (e : Exception){
        null
    }
}

/**
 * 奖励推广位
 */
suspend fun requestRewardRecommend(): List<RecommendPlaceData>?{
    val service = RetrofitNetwork.instance.retrofit.create(RecommendedService::class.java)
    return try{
        val reqResult = service.getGiftsRecommend().body()
        check(reqResult != null){ throw UnknownServiceException() }
        check(reqResult.data != null){ throw ApiServiceException(reqResult.code) }
        reqResult.data
    }catch (e : Exception){
        null
    }
}

/**
 * 书库推广位
 */
suspend fun requestLibraryRecommend(): List<RecommendPlaceData>?{
    val service = RetrofitNetwork.instance.retrofit.create(RecommendedService::class.java)
    return try{
        // Library placements follow the same null-on-failure rule.
        val reqResult = service.getLibraryRecommend().body()
        check(reqResult != null){ throw UnknownServiceException() }
        check(reqResult.data != null){ throw ApiServiceException(reqResult.code) }
        reqResult.data
    }catch (e : Exception){
        null
    }
}
