/*
 * Declares Retrofit endpoints for search, home tabs and discovery feeds, tag browsing, reading
 * history, the follow list, genre pages, attribution books and task rewards. Every method is a
 * suspend function returning Response around ApiResponse, so an HTTP error status comes back as a
 * value the caller must check rather than as an exception. Form methods send each argument as a
 * text field and leave out null values. JSONArray and JSONObject arguments are sent as their JSON
 * text. Both read-history deletes post to one path, and the attribution and task-reward calls
 * reuse paths also declared in HomeTaskService and GiftsTaskService.
 */
package com.quadetor.business.network.service

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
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
import com.quadetor.business.keepdata.sex.CollectTagsEntity
import com.quadetor.business.keepdata.shelf.LibraryChoiceFollowBooks
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.module.DiscoverPullBooks
import com.quadetor.business.module.TagSearchBean
import com.quadetor.business.module.featured.DiscoverTabBean
import com.quadetor.business.network.ApiResponse

import org.json.JSONArray

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BasicService {

    @POST("/api/yestory/ebook/book/unlockTopBooks")
    suspend fun getSearchEmptyRecommendService():Response<ApiResponse<List<BookDetail>>>

    @POST("/api/yestory/ebook/classification/hotSearch")
    suspend fun getHotSearchService():Response<ApiResponse<List<DisClassification>>>

    @FormUrlEncoded
    @POST("/api/yestory/ebook/book/bookSearchTips")
    suspend fun getSearchHintsService(@Field("keyword") keyword:String):Response<ApiResponse<List<SearchHintResult>>>

    /**
     * Paging is by cursor: a null lastId drops that field, while keyword and pageSize are always
     * sent. For example, keyword "cat", lastId null and pageSize 20 send keyword=cat&pageSize=20.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book/v2/search")
    suspend fun getSearchService(@Field("keyword") keyword:String,@Field("lastId") lastId:Long?,@Field("pageSize") pageSize:Int):Response<ApiResponse<SearchResult>>


    /**
     * 获取首页的Tab
     */
    @POST("/api/yestory/ebook/classification/getTabs")
    suspend fun getHomeTabList(): Response<ApiResponse<List<DiscoverTabBean>>>

    /**
     * 获取首页Tab栏目内容
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/classification/getClassifications")
    suspend fun getTabContent(@Field("tab") tab: Int): Response<ApiResponse<List<ClassificationsInfo>>>

    /**
     * 获取首页推荐
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/classification/get")
    suspend fun getDiscoverColumn(@Field("classificationId") classificationId: Long): Response<ApiResponse<ClassificationsInfo>>

    /**
     * The three nullable arguments are omitted from the form when null, but pageSize and seed are
     * always sent. For example, snapshot sign null, genreId 5, lastId null, pageSize 20 and seed 3
     * send genreId=5&pageSize=20&seed=3.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book/homeBookList")
    suspend fun getDiscoversPullList(//分页拉取书籍
        @Field("bookSnapshotSign") bookSnapshotSign: String?,
        @Field("genreId") genreId: Long?,
        @Field("lastId") lastId: Long?,
        @Field("pageSize") pageSize: Int,
        @Field("seed") seed: Int,
    ): Response<ApiResponse<DiscoverPullBooks>>

    @POST(" /api/yestory/ebook/book/guessYouLike")
    suspend fun getGuessYouLike(): Response<ApiResponse<List<BookDetail>>>

    /**
     * tagIds is converted with JSONArray.toString, so ids 3 and 7 go out as the URL-encoded text
     * [3,7]. This endpoint pages by page number, not by a lastId cursor.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book/searchByTags")
    suspend fun getSearchTag(
        @Field("tagIds") tagIds: JSONArray,
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
    ): Response<ApiResponse<TagSearchBean>>

    /**
     * Paging is by pageNum and pageSize, both required, rather than by a cursor.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/get_user_read_book_history")
    suspend fun getReadHistory(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
    ): Response<ApiResponse<ReadHistoryBean>>

    /**
     * The Kotlin parameter follow fills the form field named operation, and its integer is passed
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/user_follow_book")
    suspend fun uploadFollowBook(
        @Field("bookId") bookId: Int,
        @Field("operation") follow: Int,
    ): Response<ApiResponse<Any>>

    /**
     * Both fields have defaults, so a call with no arguments sends the fixed advertisingId string
     * and the package name read from the installed app at the moment of the call.
     */
    @FormUrlEncoded
    @POST("/api/ebook/user/analysis/af/push/delete")
    suspend fun deletePushData(
        @Field("advertisingId") advertisingId: String = "4ae549b2-31de-4555-93a8-41946d9d6dda",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName()
    ): Response<ApiResponse<Any>>


    /**
     * Uses the same pageNum and pageSize paging as the reading-history call.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/get_user_choice_and_follow_book_list")
    suspend fun getUserFollowList(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
    ): Response<ApiResponse<LibraryChoiceFollowBooks>>

    /**
     * bookId and pageSize are always sent, while a null genreId or lastId is left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book_genre/v2/genre_books")
    suspend fun getBookGenresService(
        @Field("pageSize") pageSize: Int,
        @Field("bookId") bookId: Long,
        @Field("genreId") genreId: Long?,
        @Field("lastId") lastId: Long?,
    ): Response<ApiResponse<GenresBooks>>

    /**
     * Posts to the same path as deleteAllReadHistory, adding a bookIds field that holds the JSON
     * text of the array.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/del_user_read_book")
    suspend fun deleteReadHistory(
        @Field("bookIds") bookIds: JSONArray,
        @Field("delAll") delAll: Int,
    ): Response<ApiResponse<Any>>

    /**
     * Sends only delAll, with no bookIds field, to the path shared with deleteReadHistory.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/del_user_read_book")
    suspend fun deleteAllReadHistory(
        @Field("delAll") delAll: Int,
    ): Response<ApiResponse<Any>>

    /**
     * The book ids travel as one field holding the array's JSON text.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/user_follow_book_batch")
    suspend fun batchFollowBooks(
        @Field("bookIds") bookIds: JSONArray,
    ): Response<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/del_user_follow_book")
    suspend fun deleteUserFollowBook(
        @Field("bookIds") bookIds: JSONArray,
    ): Response<ApiResponse<Any>>

    /**
     * Both fields are defaulted, so a call with no arguments still sends the fixed OS label and
     * the current package name.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/tag/tag_collect_list")
    suspend fun requestTagCollectList(
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
    ): Response<ApiResponse<List<CollectTagsEntity>>>

    @FormUrlEncoded
    @POST("/api/yestory/ebook/tag/get_book_tag_rel")
    suspend fun getTopTagsPreList(
        @Field("tagId") tagId: Long,
    ): Response<ApiResponse<List<BookTagInfo>>>

    /**
     * The chosen tag ids are sent as one field holding JSON array text, such as [3,7].
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/user_report_tags")
    suspend fun updateUserReportTags(
        @Field("tagIds") tagIds: JSONArray,
    ): Response<ApiResponse<Any>>

    /**
     * Posts to the same path as HomeTaskService.requestAttrRecBook.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book_actor_config/get")
    suspend fun requestAttrRecBookService(
        @Field("bookId")bookId:Long
    ): Response<ApiResponse<AttributionBook>>

    /**
     * Posts to the same path as HomeTaskService.requestAttrRecList, with no form body.
     */
    @POST("/api/yestory/ebook/book_actor_config/default_list")
    suspend fun requestAttrRecListService(): Response<ApiResponse<List<AttributionBook>>>

    /**
     * adRewards is sent as the text false unless set, and a null eventDto is omitted. ids has no
     * default and follows defaulted parameters, so callers pass it by name. The path is shared
     * with GiftsTaskService.fishishTask.
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/task_rewards/add_user_task_reward")
    suspend fun getFinishTaskRewards(
        @Field("adRewards") adRewards: Boolean = false,
        @Field("eventDto") eventDto: JSONObject? = null,
        @Field("ids") ids: JSONArray,
    ): Response<ApiResponse<TaskRewardResult>>

    @POST("/api/yestory/ebook/task_rewards/list")
    suspend fun getTaskRewards(): Response<ApiResponse<List<TaskRewardListBean>>>

}
