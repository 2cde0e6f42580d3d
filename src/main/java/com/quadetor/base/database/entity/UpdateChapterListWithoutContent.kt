/*
 * Holds one chapter's metadata with no text field; every property has a default, so callers can
 * name only the fields they have and omit the rest.
 */
package com.quadetor.base.database.entity

data class UpdateChapterListWithoutContent(
    val advertUnLocked: Boolean = false,
    val batchFree: Boolean = false,
    val bookId: Long = 0,
    val chapterId: Long = 0,
    val chapterName: String = "",
    val chapterNo: Int = 0,
    val classificationFree: Boolean = false,
    val commentCount: Int = 0,
    val dayFree: Boolean = false,
    val free: String = "",
    val price: Int = 0,
    val unLocked: Boolean = false,
    val vipFree: Boolean = false,
)
