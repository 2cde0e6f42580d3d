package com.quadetor.business.keepdata.inbox

/**
 * One page of the user's comment messages.
 */
data class BookCommentList(
    var list: List<BookComment>? = null,
    var total: Long = 0
)
