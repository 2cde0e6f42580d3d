/*
 * Calls InboxService for the two unread counts, a page of notifications, and marking notifications
 * read. Each call unwraps the response body's data.
 */
package com.quadetor.novel.inbox

import com.quadetor.business.keepdata.inbox.InboxNotificationLists
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.service.InboxService
import org.json.JSONArray

/**
 * 收件箱数据：书评消息与通知的未读数、通知列表及已读状态。
 * Failed requests give null (counts give 0), as in the other repositories.
 */
class InBoxRepository {

    /**
     * This is a getter, so create runs on every access rather than once.
     */
    private val service: InboxService
        get() = RetrofitNetwork.instance.retrofit.create(InboxService::class.java)

    /** 书评消息未读数 + 通知未读数 */
    suspend fun requestUnreadCount(): Long {
        // Each count is caught on its own. For example, a failed message count and 3 notifications
        // give 0 + 3 = 3.
        val message = runCatching { service.getNotReadMessage().body()?.data?.count }.getOrNull() ?: 0L
        val notification = runCatching { service.getNotificationUnreadCount().body()?.data?.count }.getOrNull() ?: 0L
        return message + notification
    }

    /** 通知列表 */
    suspend fun requestNotifications(pageNum: Int, pageSize: Int): InboxNotificationLists? {
        return runCatching { service.getInboxNotification(pageNum, pageSize).body()?.data }.getOrNull()
    }

    /** 标记通知为已读 */
    suspend fun updateNotificationState(recordIds: JSONArray): Boolean {
        return runCatching {
            // Success means the response carried non-null data; a thrown error gives false.
            service.getUpdateNotification(allUpdateFlag = false, recordIds = recordIds).body()?.data != null
        }.getOrDefault(false)
    }
}
