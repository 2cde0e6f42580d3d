/*
 * Wraps the points and member-card calls of PointService as suspend functions that each return the
 * response's data or null. Every function follows the same path. It builds a PointService proxy
 * from the shared RetrofitNetwork Retrofit instance, awaits one request, unwraps the body and
 * folds every outcome into a Result. A missing body, a missing data field, a timeout or any other
 * exception all end as null, while coroutine cancellation is rethrown so it still reaches the
 * caller. Beyond the Retrofit instance, no state is shared between calls, and the functions need
 * no call order.
 */
package com.quadetor.business.network.request

import com.quadetor.business.keepdata.vip.PointsConvertRespEntity
import com.quadetor.business.keepdata.vip.PointsPlanConfigsDtoEntity
import com.quadetor.business.keepdata.vip.UserMemberCardEntity
import com.quadetor.business.keepdata.vip.UserPointsHistoryConsumeEntity
import com.quadetor.business.keepdata.vip.UserPointsHistoryIncomeEntity
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.service.PointService

import java.net.SocketTimeoutException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException

/**
 * description:PointService实现
 **/
/**
 * 获取积分套餐列表
 */
suspend fun parsePointPlanConfigs(pageNum: Int, pageSize: Int): PointsPlanConfigsDtoEntity? {
    // A new service proxy is built on every call; only the Retrofit instance behind it comes from
    // the shared singleton.
    val pointService = RetrofitNetwork.instance.retrofit.create(
        PointService::class.java
    )
    val result: Result<PointsPlanConfigsDtoEntity?> = try {
        val response = pointService.requestPointPlanConfigs(pageNum, pageSize).body()
        // Retrofit's body() is null when the HTTP status is not successful, so a non-2xx reply
        // lands in the UnknownServiceException branch rather than the code branch.
        if (response != null) {
            if (response.data != null) {
                Result.success(response.data)
            } else {
                // The server answered but sent no data; its code is kept in the exception, though
                // getOrNull at the end discards it.
                Result.failure(ApiServiceException(response.code))
            }
        } else {
            Result.failure(UnknownServiceException())
        }
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; this catch must stay above the generic
        // Exception catch, which would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    // Any failure becomes null here, so callers cannot tell a timeout from a server error code.
    return result.getOrNull()
}
/**
 * 兑换会员卡
 */
suspend fun parseRedeemMemberCard(pointsPlanConfigId: Long = 0): UserMemberCardEntity? {
    val pointService = RetrofitNetwork.instance.retrofit.create(
        PointService::class.java
    )
    val result: Result<UserMemberCardEntity?> = try {
        // pointsPlanConfigId defaults to 0 and is sent as given; this function does not check it.
        val response = pointService.requestRedeemMemberCard(pointsPlanConfigId).body()
        if (response != null) {
            if (response.data != null) {
                Result.success(response.data)
            } else {
                Result.failure(ApiServiceException(response.code))
            }
        } else {
            Result.failure(UnknownServiceException())
        }
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    return result.getOrNull()
}
/**
 * 兑换积分
 */
suspend fun parseUserConvertPoints(): PointsConvertRespEntity? {
    val pointService = RetrofitNetwork.instance.retrofit.create(
        PointService::class.java
    )
    val result: Result<PointsConvertRespEntity?> = try {
        // Same unwrap rules as the functions above: a null body, null data or a thrown exception
        // all yield null.
        val response = pointService.requestConvertPoints().body()
        if (response != null) {
            if (response.data != null) {
                Result.success(response.data)
            } else {
                Result.failure(ApiServiceException(response.code))
            }
        } else {
            Result.failure(UnknownServiceException())
        }
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    return result.getOrNull()
}
/**
 * 获取积分消耗历史
 */
suspend fun parseUserPointsConsumeHistory(
    pageNum: Int,
    pageSize: Int
): UserPointsHistoryConsumeEntity? {
    val pointService = RetrofitNetwork.instance.retrofit.create(
        PointService::class.java
    )
    val result: Result<UserPointsHistoryConsumeEntity?> = try {
        // pageNum and pageSize reach the server unchanged; no range check happens here.
        val response = pointService.requestUserPointsConsumeHistory(pageNum, pageSize).body()
        if (response != null) {
            if (response.data != null) {
                Result.success(response.data)
            } else {
                Result.failure(ApiServiceException(response.code))
            }
        } else {
            Result.failure(UnknownServiceException())
        }
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    return result.getOrNull()
}
/**
 * 获取积分收入历史
 */
suspend fun parseUserPointsIncomeHistory(
    pageNum: Int,
    pageSize: Int
): UserPointsHistoryIncomeEntity? {
    val pointService = RetrofitNetwork.instance.retrofit.create(
        PointService::class.java
    )
    val result: Result<UserPointsHistoryIncomeEntity?> = try {
        // This mirrors the consume-history function above and differs only in the endpoint and the
        // result type.
        val response = pointService.requestUserPointsIncomeHistory(pageNum, pageSize).body()
        if (response != null) {
            if (response.data != null) {
                Result.success(response.data)
            } else {
                Result.failure(ApiServiceException(response.code))
            }
        } else {
            Result.failure(UnknownServiceException())
        }
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    return result.getOrNull()
}
