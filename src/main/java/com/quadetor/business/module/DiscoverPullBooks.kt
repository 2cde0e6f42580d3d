package com.quadetor.business.module

import androidx.annotation.Keep
import com.quadetor.business.keepdata.BookDetail

/**
 * 发现拉取类
 *
 */
@Keep
data class DiscoverPullBooks(
        val bookSnapshotSign: String?,
        val end: Boolean?,
        val lastId: Long?,
        val list: List<BookDetail>?,
)
