/*
 * Declares the reading feature's HTTP API for Retrofit: every method is a suspend POST whose reply
 * is wrapped as Response<ApiResponse<T>>, so a caller gets both the HTTP status and the
 * ApiResponse payload. Methods marked FormUrlEncoded send their arguments as named form fields,
 * while the two unlock calls and the multi-chapter call send one request object as the body
 * through the Retrofit instance's converter. Kotlin default arguments fill in fields such as
 * supportImg = true, os = "ANDROID" and the app's package name and version code, which are read
 * from AppUtils on each call, so callers may omit them. The interface holds no state, and each
 * call stands alone.
 */
package com.quadetor.read.retrofit

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.AppRecommendPlaceBooks
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.keepdata.recommended.RecommendBookData
import com.quadetor.business.network.ApiResponse
import com.quadetor.read.keepdata.BookChapterContent
import com.quadetor.read.keepdata.ChapterUnlockRequest
import com.quadetor.read.keepdata.MultiChapterRequest
import org.json.JSONArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReadingService {

    /**
     * 获取书籍目录
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/chapter/list")
    suspend fun getChapterList(
        @Field("bookId") bookId: Long,
        @Field("onlyFree") onlyFree: Boolean = false,
    ): Response<ApiResponse<List<BookChapter>>>

    /**
     * 获取章节内容
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/chapter/detail")
    suspend fun getChapterDetail(
        @Field("bookId") bookId: Long,
        @Field("chapterId") chapterId: Long,
        @Field("supportImg")supportImg:Boolean = true,
    ): Response<ApiResponse<BookChapterContent>>

    /**
     * 付费解锁章节获取内容
     */
    @POST("/api/yestory/ebook/chapter/buy_chapter")
    suspend fun requestUnlockChapterService(@Body unlockInfo: ChapterUnlockRequest): Response<ApiResponse<BookChapterContent>>

    /**
     * 广告解锁章节获取内容
     */
    @POST("/api/yestory/ebook/chapter/advert_unlock")
    suspend fun requestAdUnlockChapterService(@Body unlockInfo: ChapterUnlockRequest): Response<ApiResponse<BookChapterContent>>

    /**
     * 获取归因推荐书籍
     *
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book_actor_config/get")
    suspend fun requestAttrRecBookService(
        @Field("bookId") bookId: Long,
    ): Response<ApiResponse<AttributionBook>>

    /**
     * 获取归因推荐书籍
     */
    @POST("/api/yestory/ebook/book_actor_config/default_list")
    suspend fun requestAttrRecListService(): Response<ApiResponse<List<AttributionBook>>>

    /**
     * 获取底部展示推荐书籍
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/screen_rec_book/get_screen_chapter_end")
    suspend fun getChapterEndRecommendService(
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("versionNum") versionNum: Int = AppUtils.getAppVersionCode(),
    ): Response<ApiResponse<List<RecommendBookData>>>

    /**
     * 获取指定位置推荐
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/recommendPosition/list/v2")
    suspend fun requestRecommendPlaceService(
        @Field("bookId") bookId: Long,
        @Field("position") position: String
    ): Response<ApiResponse<AppRecommendPlaceBooks>>

    /**
     * 获取指定位置推荐
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/recommendPosition/list")
    suspend fun getRecommendPositionService(
        @Field("bookId") bookId: Long,
        @Field("position") position: String
    ): Response<ApiResponse<List<BookDetail>>>

    /**
     * 广告解锁章节上报
     * @param bookId 当前书籍id
     * @param chapterids 需要解锁的入参章节id顺序传入
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/chapter/advert_unlock_batch")
    suspend fun batchAdUnLockChapterService(
        @Field("bookId") bookId: Long,
        @Field("chapterids") chapterids: JSONArray,
        @Field("supportImg") supportImg: Boolean = true,
        @Field("eventDto") eventDto: JSONObject? = null,
    ): Response<ApiResponse<BookChapterContent>>

    /**
     * 加载多章节
     */
    @POST("/api/yestory/ebook/chapter/details")
    suspend fun getMultiChapterDetail(
        @Body body: MultiChapterRequest,
    ): Response<ApiResponse<List<BookChapterContent>>>

    /**
     * Posts a read record for bookId and chapterId. The Kotlin parameter isAdd is sent under the
     * form field name "operation", and wordsNum is 0 when it is not given. The reply is typed as a
     * list of AttributionBook.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/user_read_book")
    suspend fun requestUpdateReadingRecordService(
        @Field("bookId") bookId: Long,
        @Field("chapterId") chapterId: Long,
        @Field("operation") isAdd: Boolean = true,
        @Field("wordsNum") wordsNum: Long = 0,
    ): Response<ApiResponse<List<AttributionBook>>>

    /**
     * Fetches the BookDetail for one bookId, which is sent as the only form field.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book/detail")
    suspend fun getBookDetailService(
        @Field("bookId") bookId: Long,
    ): Response<ApiResponse<BookDetail>>

    /**
     * Posts only the bookId. The payload is typed as Any, so the reply carries no typed data for
     * callers to read.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/urge_update_book")
    suspend fun requestUrgeUpdateBook(
        @Field("bookId") bookId: Long
    ): Response<ApiResponse<Any>>
}
