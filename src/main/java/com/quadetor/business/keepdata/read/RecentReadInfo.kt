/*
 * Plain, non-parcelable holder of book name, chapter and read time strings.
 */
package com.quadetor.business.keepdata.read

data class RecentReadInfo(
    val bookName: String,
    val bookChapter: String,
    val readTime: String,
)
