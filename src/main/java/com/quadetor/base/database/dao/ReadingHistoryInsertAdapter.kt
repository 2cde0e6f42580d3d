/*
 * Writes a ReadingHistory as one INSERT OR REPLACE row of ten columns, so saving a history for a
 * bookId that already has a row overwrites that row instead of failing.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.ReadingHistory

public class ReadingHistoryInsertAdapter : EntityInsertAdapter<ReadingHistory>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `booktok_read_history_tb` (`bookId`,`bookName`,`chapterId`,`chapterIndex`,`coverImg`,`maxChapterIndex`,`chapterHeight`,`chapterOffset`,`page`,`totalPage`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  /**
   * Positions 1 to 10 must follow the column list in createQuery; Int fields are widened to Long
   * because SQLite binds integers as 64-bit values.
   */
  protected override fun bind(statement: SQLiteStatement, history: ReadingHistory) {
    statement.bindLong(1, history.bookId)
    statement.bindText(2, history.bookName)
    statement.bindLong(3, history.chapterId)
    statement.bindLong(4, history.chapterIndex.toLong())
    statement.bindText(5, history.coverImg)
    val _tmpMaxChapterIndex: Int? = history.maxChapterIndex
    // A null maxChapterIndex becomes SQL NULL.
    if (_tmpMaxChapterIndex == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpMaxChapterIndex.toLong())
    }
    statement.bindLong(7, history.chapterHeight.toLong())
    statement.bindLong(8, history.chapterOffset.toLong())
    statement.bindLong(9, history.page.toLong())
    statement.bindLong(10, history.totalPage.toLong())
  }
}
