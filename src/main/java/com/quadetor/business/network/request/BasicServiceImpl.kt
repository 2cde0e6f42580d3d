/*
 * Top-level suspend functions that each create a `BasicService` proxy from
 * `RetrofitNetwork.retrofit`, make one call and hand back the `data` field of the response body.
 * Every wrapper except `requestFinishTaskRewards` catches any `Exception` and returns null. A
 * caller therefore gets the same null for a network error, a failed HTTP response, an empty body
 * or absent `data`. `requestFinishTaskRewards` instead turns its outcome into a `TaskResult`, and
 * on success may report points and post a bus event. No state is kept between calls, so the
 * functions can be called in any order.
 */
package com.quadetor.business.network.request

import com.alibaba.fastjson.JSONObject
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.BookTagInfo
import com.quadetor.business.keepdata.ReadHistoryBean
import com.quadetor.business.keepdata.genres.GenresBooks
import com.quadetor.business.keepdata.gifts.TaskRewardListBean
import com.quadetor.business.keepdata.gifts.TaskRewardResult
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.keepdata.search.DisClassification
import com.quadetor.business.keepdata.search.SearchHintResult
import com.quadetor.business.keepdata.search.SearchResult
import com.quadetor.business.keepdata.shelf.LibraryChoiceFollowBooks
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.module.DiscoverPullBooks
import com.quadetor.business.module.TagSearchBean
import com.quadetor.business.module.featured.DiscoverTabBean
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.exception.TaskResult
import com.quadetor.business.network.service.BasicService
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.user.uploadUserPointsTotalGet
import java.net.UnknownServiceException
import org.json.JSONArray

suspend fun requestBookGenres(
    pageSize: Int,
    bookId: Long,
    genreId: Long? = null,
    lastId: Long? = null
): GenresBooks? {
    return try {
        // A new proxy is created on every call rather than cached, so each wrapper stands alone.
        // Retrofit's `body()` is null when the HTTP response is not successful, which the `?.`
        // below turns into a null result.
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        // Arguments are passed by position, so their order must follow the service method's
        // parameter order. The nullable `genreId` and `lastId` go through unchanged when null.
        val result = instance.getBookGenresService(pageSize, bookId, genreId, lastId).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestColumn(classificationId: Long): ClassificationsInfo? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getDiscoverColumn(classificationId).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestDefaultAttrRecommends(): List<AttributionBook>? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.requestAttrRecListService().body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestDeleteAllReadHistory(): Any? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        // Clearing everything is signalled only by `delAll = 1`, with no book ids sent.
        val result =
            instance.deleteAllReadHistory(delAll = 1).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestDeleteReadHistory(bookIds: JSONArray): Any? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        // The same flag set to 0 limits deletion to the ids in `bookIds`, so both values must be
        // kept in step with the service.
        val result =
            instance.deleteReadHistory(bookIds = bookIds, delAll = 0).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestDeleteUserFollowBook(bookIds: JSONArray): Any? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result =
            instance.deleteUserFollowBook(bookIds).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

/**
 * `pageSize` defaults to 20, and `seed` has no default so every caller must supply it.
 */
suspend fun requestDiscoversPullList(
    bookSnapshotSign: String?,
    lastId: Long?,
    genreId: Long?,
    pageSize: Int = 20,
    seed: Int
): DiscoverPullBooks? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        // The service takes `genreId` before `lastId`, the reverse of this function's parameter
        // order, so the positional arguments here must not be reordered to match the signature
        // above.
        val result = instance.getDiscoversPullList(
            bookSnapshotSign,
            genreId,
            lastId,
            pageSize,
            seed
        ).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestFinishTaskRewards(
    needRenewBalance: Boolean = true,
    adRewards: Boolean = false,
    ids: JSONArray
): TaskResult {
    // Both results are held outside the `try` so that the handling below runs only after any
    // exception has been captured.
    var rewardResponse: TaskRewardResult? = null
    var exception: Exception? = null
    try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        // The request body carries only the distinct id from `ThinkingManager`, sent next to the
        // `adRewards` flag and the task `ids`.
        val requestBody = JSONObject().apply {
            put("distinctId", ThinkingManager.getDistinctId())
        }
        // A missing body becomes an `UnknownServiceException` and missing `data` becomes an
        // `ApiServiceException` built from the server code. Both are caught at once and stored
        // rather than thrown.
        val result = instance.getFinishTaskRewards(adRewards, requestBody, ids).body()
            ?: throw UnknownServiceException()
        rewardResponse = result.data ?: throw ApiServiceException(result.code)
    } catch (e: Exception) {
        exception = e
    }

    // Only the sign-in-date case gets its own result. Any other exception leaves `rewardResponse`
    // null and ends at `TaskResult.NULL` on the next check.
    if (exception is ApiServiceException && exception.isSignInDateInvalid()) {
        return TaskResult.SIGNIN_DATE_INVALID
    }
    if (rewardResponse == null) return TaskResult.NULL
    // Points are reported only when positive. For example, `taskPoints` of 0 skips the upload,
    // while 5 uploads 5.
    if (rewardResponse.taskPoints > 0L) {
        uploadUserPointsTotalGet(rewardResponse.taskPoints)
    }
    // The event is posted whether or not `adRewards` was set. Callers that pass `needRenewBalance
    // = false` get the reward without it.
    if (needRenewBalance) {
        LiveDataBus.postUnit("FINISH_MISSION_SUCCESS")
    }

    // Success is reached only when `data` was present and no exception was stored, and the full
    // reward response is passed through.
    return TaskResult.SUCCESS(rewardResponse)
}

suspend fun requestGuessYouLike(): List<BookDetail>? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getGuessYouLike().body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestHotSearch(): List<DisClassification>? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getHotSearchService().body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestPreciseAttrRecommend(bookId: Long): AttributionBook? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.requestAttrRecBookService(bookId).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

/**
 * `pageNum` and `pageSize` are forwarded as given, with no range check.
 */
suspend fun requestReadHistory(pageNum: Int, pageSize: Int): ReadHistoryBean? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getReadHistory(pageNum, pageSize).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

/**
 * `lastId` may be null and is forwarded unchanged, so paging depends entirely on what the caller
 * passes.
 */
suspend fun requestSearch(
    keyword: String,
    lastId: Long?,
    pageSize: Int
): SearchResult? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getSearchService(keyword, lastId, pageSize).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestSearchEmptyHotRecommend(): List<BookDetail>? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getSearchEmptyRecommendService().body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

/**
 * `key` is sent as is, with no trimming or empty-string check.
 */
suspend fun requestSearchHints(key: String): List<SearchHintResult>? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getSearchHintsService(key).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

/**
 * `tagIds` is forwarded as a `JSONArray` together with the page values.
 */
suspend fun requestSearchTag(tagIds: JSONArray, pageNum: Int, pageSize: Int): TagSearchBean? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getSearchTag(tagIds, pageNum, pageSize).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

/**
 * `tab` is passed straight to the service, and an unknown value yields whatever the server returns
 * or null.
 */
suspend fun requestTabContent(tab: Int): List<ClassificationsInfo>? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getTabContent(tab).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestTabList(): List<DiscoverTabBean>? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getHomeTabList().body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestTaskRewards(): List<TaskRewardListBean>? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getTaskRewards().body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

suspend fun requestTopTagsPreList(tagId: Long): List<BookTagInfo>? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getTopTagsPreList(tagId).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

/**
 * `isFollow` is an `Int` sent unchanged; its allowed values are set by the service, not checked
 * here.
 */
suspend fun requestUploadFollowBook(bookId: Int, isFollow: Int): Any? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.uploadFollowBook(bookId, isFollow).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}

/**
 * A null result here cannot be told apart from a failed request, as with every other wrapper
 * except the task-reward one.
 */
suspend fun requestUserFollowList(pageNum: Int, pageSize: Int): LibraryChoiceFollowBooks? {
    return try {
        val instance = RetrofitNetwork.retrofit.create(BasicService::class.java)
        val result = instance.getUserFollowList(pageNum, pageSize).body()
        result?.data
    } catch (e: Exception) {
        null
    }
}
