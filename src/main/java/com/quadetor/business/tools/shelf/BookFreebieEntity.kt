/*
 * One book's entry in the JSON list persisted by bookFreebieInfo.
 */
package com.quadetor.business.tools.shelf

import com.google.errorprone.annotations.Keep

@Keep
data class BookFreebieEntity(
    val bookId: Long,
    val isCancelFollow: Boolean = false // 取消关注
)
