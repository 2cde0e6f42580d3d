/*
 * Declares Retrofit suspend endpoints that add, update, delete and list a user's book reading
 * reminders, all as POSTs returning ApiResponse inside a Retrofit Response. The add, update and
 * delete calls send form fields, while the list call sends none and returns a list of BookRemind.
 */
package com.quadetor.business.network.service

import com.quadetor.business.keepdata.read.BookRemind
import com.quadetor.business.network.ApiResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReadingReminderService {

    /**
     * 添加书籍提醒
     * - bookId: 书籍ID
     * - remindTime: 提醒时间
     * - remindType: 提醒类型 "read"
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book_remind/add")
    suspend fun addBookRemind(
        @Field("bookId") bookId: Long?,
        @Field("remindTime") remindTime: String? = "20:00:00",
        @Field("remindType") remindType: String? = "read",
    ): Response<ApiResponse<Any?>>

    /**
     * 更新书籍提醒
     * - bookId: 书籍ID
     * - id: 更新对象Id
     * - remindTime: 提醒时间
     * - remindType: 提醒类型 "read"
     * - status: 1-打开，2-关闭
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book_remind/update")
    suspend fun updateBookRemind(
        @Field("bookId") bookId: Long?,
        @Field("id") id: Int?,
        @Field("remindTime") remindTime: String?,
        @Field("remindType") remindType: String?,
        @Field("status") status: Int?,
    ): Response<ApiResponse<Any?>>


    /**
     * 删除书籍提醒,  根据id
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/book_remind/delete")
    suspend fun deleteBookRemind(
        @Field("id") id: Int? = 0,
    ): Response<ApiResponse<Any?>>

    /**
     * 获取书籍提醒列表
     */
    @POST("/api/yestory/ebook/book_remind/list")
    suspend fun requestBookRemindList(): Response<ApiResponse<List<BookRemind>>>
}
