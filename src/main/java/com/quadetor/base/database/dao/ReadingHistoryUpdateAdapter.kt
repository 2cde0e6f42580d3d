/*
 * Writes every field of a ReadingHistory over the row whose bookId matches; OR ABORT makes a
 * constraint violation roll back this statement and throw, rather than replace another row.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.ReadingHistory

public class ReadingHistoryUpdateAdapter : EntityDeleteOrUpdateAdapter<ReadingHistory>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `booktok_read_history_tb` SET `bookId` = ?,`bookName` = ?,`chapterId` = ?,`chapterIndex` = ?,`coverImg` = ?,`maxChapterIndex` = ?,`chapterHeight` = ?,`chapterOffset` = ?,`page` = ?,`totalPage` = ? WHERE `bookId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ReadingHistory) {
    statement.bindLong(1, entity.bookId)
    statement.bindText(2, entity.bookName)
    statement.bindLong(3, entity.chapterId)
    statement.bindLong(4, entity.chapterIndex.toLong())
    statement.bindText(5, entity.coverImg)
    val _tmpMaxChapterIndex: Int? = entity.maxChapterIndex
    if (_tmpMaxChapterIndex == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpMaxChapterIndex.toLong())
    }
    statement.bindLong(7, entity.chapterHeight.toLong())
    statement.bindLong(8, entity.chapterOffset.toLong())
    statement.bindLong(9, entity.page.toLong())
    statement.bindLong(10, entity.totalPage.toLong())
    // Position 11 fills the WHERE clause with the same bookId bound at position 1. The key is
    // therefore rewritten with its own value, and an update cannot move a history to another book.
    statement.bindLong(11, entity.bookId)
  }
}
