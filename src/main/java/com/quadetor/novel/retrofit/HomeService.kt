/*
 * Declares the Retrofit endpoints behind the genre and discover screens: two calls fetch tab
 * lists, and two fetch paged books or classification content for a chosen tab. Each is a suspend
 * POST returning the raw Response around an ApiResponse, so callers check both HTTP success and
 * the envelope.
 */
package com.quadetor.novel.retrofit

import com.quadetor.business.keepdata.genres.GenresBooks
import com.quadetor.business.keepdata.genres.GenresTagBean
import com.quadetor.business.module.featured.DisClassificationPage
import com.quadetor.business.module.featured.DiscoverTabBean
import com.quadetor.business.network.ApiResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomeService {

    /**
     * 获取分类数据标签
     */
    @POST("/api/yestory/ebook/book_genre/get_genres")
    suspend fun getClassificationTabList(): Response<ApiResponse<List<GenresTagBean>>>

    /**
     * 获取分类页书籍列表
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book_genre/v2/genre_books")
    suspend fun getClassificationBooks(
        @Field("pageSize") pageSize: Int,
        @Field("genreId") genreId: Long,
        @Field("bookId") bookId: Long?,
        @Field("lastId") lastId: Long?,
    ): Response<ApiResponse<GenresBooks>>

    /**
     * 获取发现页数据标签
     */
    @POST("/api/yestory/ebook/classification/getTabs")
    suspend fun getFeaturedTabList(): Response<ApiResponse<List<DiscoverTabBean>>>

    /**
     * 请求发现页第二版分类
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/classification/tabClassificationList")
    suspend fun requestDiscoverClassificationV2(
        @Field("tab") tab: Int, @Field("pos") pos: Int, @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): Response<ApiResponse<DisClassificationPage>>


}
