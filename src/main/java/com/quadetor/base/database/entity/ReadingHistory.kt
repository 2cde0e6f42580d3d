/*
 * Room table keeping one row per book with the last reading position: chapter, scroll height and
 * offset, and page counts, so reading can resume where it stopped.
 */
package com.quadetor.base.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "booktok_read_history_tb",
    indices = [Index(value = ["bookId"], unique = true)])
data class ReadingHistory(
    @PrimaryKey
    val bookId: Long,
    val bookName: String,
    val chapterId: Long,
    val chapterIndex: Int,
    val coverImg: String,
    val maxChapterIndex: Int? = null,
    val chapterHeight: Int = 0,
    val chapterOffset: Int = 0,
    val page: Int = 0,
    val totalPage: Int = 0
) {
    /**
     * Int.MAX_VALUE in chapterIndex acts as a marker value; this returns true only for that exact
     * value.
     */
    fun isTargetEnding() = Int.MAX_VALUE == chapterIndex
}
