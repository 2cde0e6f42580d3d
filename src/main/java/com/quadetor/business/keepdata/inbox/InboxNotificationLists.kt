package com.quadetor.business.keepdata.inbox

/**
 * One page of inbox notifications.
 */
data class InboxNotificationLists(
    var list: List<InboxNotificationDetail>? = null,
    var total: Long = 0
)
