/*
 * Analytics helpers: each one builds a JSONObject of event properties and passes it with an event
 * name to ThinkingManager.track.
 */
package com.quadetor.business.component.adapter.inbox

import com.quadetor.business.keepdata.inbox.InboxNotificationDetail
import com.quadetor.business.track.ThinkingManager

import org.json.JSONObject

//点击事件
fun notificationClick(data: InboxNotificationDetail) {
    val params = JSONObject()
    params.put("click_id", data.recordId)
    ThinkingManager.track("notification_click", params)
}

//曝光事件
fun notificationShow(unreadNum: Long, total: Long) {
    // The unread count and the total are sent as two separate properties.
    val params = JSONObject()
    params.put("unreadnotification", unreadNum)
    params.put("notification_num", total)
    ThinkingManager.track("notification_show", params)
}
