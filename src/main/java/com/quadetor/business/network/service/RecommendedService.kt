/*
 * Fetches placement recommendation lists for several screens (app open, library shelf, reader
 * exit, short drama, interstitial, gifts and shelf top), and posts a batch follow request for
 * books. Every recommendation call sends the same base form fields: os fixed to ANDROID plus the
 * app's package name and version code from AppUtils. Each returns a list of RecommendPlaceData.
 * The reader exit and short drama calls share the get_screen endpoint and differ only in the type
 * field they send. The calls hold no state and need no particular order.
 */
package com.quadetor.business.network.service

import com.blankj.utilcode.util.AppUtils
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.network.ApiResponse
import org.json.JSONArray
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Kotlin fills default arguments through its generated default-argument path before the Retrofit
 * proxy is invoked. As a result, AppUtils.getAppPackageName() and getAppVersionCode() run on each
 * call that omits them, not once. Callers may override any default; for example, passing another
 * type to getReadExitRecommend changes the type sent to get_screen. JSONArray is neither an array
 * nor an Iterable, so batchFollowBooks sends bookIds as one form field rather than one field per
 * ID, and operation defaults to 1.
 */
interface RecommendedService {

    /**
     * 获取开屏推荐数据
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/screen_rec_book/get_open_screen_jump")
    suspend fun getOpenRecommend(
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("versionNum") versionNum: Int = AppUtils.getAppVersionCode()
    ): Response<ApiResponse<List<RecommendPlaceData>>>


    /**
     * 获取货架商业化推荐数据
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/screen_rec_book/get_screen_suspension_jump")
    suspend fun getLibraryRecommend(
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("versionNum") versionNum: Int = AppUtils.getAppVersionCode()
    ): Response<ApiResponse<List<RecommendPlaceData>>>


    /**
     * 获取阅读退出页商业化推荐数据
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/screen_rec_book/get_screen")
    suspend fun getReadExitRecommend(
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("type") type: String = "SCREEN_NEW_USER_REC",
        @Field("versionNum") versionNum: Int = AppUtils.getAppVersionCode()
    ): Response<ApiResponse<List<RecommendPlaceData>>>

    /**
     * 获取短剧商业化推荐数据
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/screen_rec_book/get_screen")
    suspend fun getGiftsShortTvRecommend(
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("type") type: String = "SCREEN_SHORT_DRAMA_REC",
        @Field("versionNum") versionNum: Int = AppUtils.getAppVersionCode()
    ): Response<ApiResponse<List<RecommendPlaceData>>>


    /**
     * 获取插屏商业化推荐数据
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/screen_rec_book/get_screen_insert_jump")
    suspend fun getInterRecommend(
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("versionNum") versionNum: Int = AppUtils.getAppVersionCode()
    ): Response<ApiResponse<List<RecommendPlaceData>>>

    /**
     * 获取礼物商业化推荐数据
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/screen_rec_book/get_screen_reward_reward_jump")
    suspend fun getGiftsRecommend(
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("versionNum") versionNum: Int = AppUtils.getAppVersionCode()
    ): Response<ApiResponse<List<RecommendPlaceData>>>


    /**
     * 货架顶部推荐数据接口
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/screen_rec_book/get_book_follow_page")
    suspend fun getShelfTopRecommend(
        @Field("os") os: String = "ANDROID",
        @Field("packageName") packageName: String = AppUtils.getAppPackageName(),
        @Field("versionNum") versionNum: Int = AppUtils.getAppVersionCode()
    ): Response<ApiResponse<List<RecommendPlaceData>>>


    /**
     * 批量关注书籍接口
     * 参数:
     * - bookIds: 书籍ID列表
     * - operation: 操作类型
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/user/user_follow_book_batch")
    suspend fun batchFollowBooks(
        @Field("bookIds") bookIds: JSONArray,
        @Field("operation") operation: Int? = 1 //1表示收藏，0表示取消收藏，传2为批量取消关注，bookIds不能传
    ): Response<ApiResponse<Any?>>
}
