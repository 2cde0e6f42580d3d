package com.quadetor.business.network.service

import com.quadetor.business.keepdata.inbox.BookCommentList
import com.quadetor.business.keepdata.inbox.InboxNotificationLists
import com.quadetor.business.keepdata.inbox.UnReadMessage
import com.quadetor.business.network.ApiResponse
import org.json.JSONArray
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries. Non-2xx replies come back as a Response rather than an exception,
 * while network failures still throw.
 */
interface InboxService {

    /**
     * 获取书籍评论的未读数量
     */
    @POST("/api/yestory/ebook/comment/count_user_message_not_read")
    suspend fun getNotReadMessage(): Response<ApiResponse<UnReadMessage>>

    /**
     * 获取书籍评论列表
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/comment/get_user_message_list")
    suspend fun getMessageList(): Response<ApiResponse<BookCommentList>>

    /**
     * 获取推送列表
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/notification/inMailPage")
    suspend fun getInboxNotification(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
    ): Response<ApiResponse<InboxNotificationLists>>


    /**
     * Sends a POST with no fields and reads the count into UnReadMessage, the same type the
     * comment unread count uses.
     */
    @POST("/api/yestory/ebook/notification/inMailCount")
    suspend fun getNotificationUnreadCount(): Response<ApiResponse<UnReadMessage>>

    /**
     * 更新推送消息状态
     */
    @FormUrlEncoded
    @POST("/api/yestory/ebook/notification/inMailUpdateStatus")
    suspend fun getUpdateNotification(
        @Field("allUpdateFlag") allUpdateFlag: Boolean = true,
        @Field("recordIds") recordIds: JSONArray,
        @Field("status") status: String = "02",
        @Field("uuid") uuid: String? = null,
    ): Response<ApiResponse<Any>>
}
