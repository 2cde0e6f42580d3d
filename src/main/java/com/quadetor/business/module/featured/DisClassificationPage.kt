/*
 * Holds one page of classification results with its page number, page size and total count.
 */
package com.quadetor.business.module.featured

import androidx.annotation.Keep
import com.quadetor.business.module.ClassificationsInfo

@Keep
data class DisClassificationPage(
    val list: List<ClassificationsInfo>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Long
)
