/*
 * Implements ReadingHistoryDao over booktok_read_history_tb. Suspend methods run through
 * performSuspending, and the two non-suspend ones run through performBlocking, which holds the
 * calling thread until the statement finishes. Every write runs inside a transaction, and reads
 * use a read-only connection. Inserts and whole-row updates are handed to
 * ReadingHistoryInsertAdapter and ReadingHistoryUpdateAdapter, while the targeted statements are
 * prepared here, bound by position and closed in finally; getEntity maps one row back into a
 * ReadingHistory.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.ReadingHistory
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
public class ReadingHistoryDao_Impl(
  __db: RoomDatabase,
) : ReadingHistoryDao {
  private val __db: RoomDatabase

  /**
   * Both adapters are created once in init and shared by every call; they carry the SQL text and
   * the column binding order.
   */
  private val __insertAdapterOfReadingHistory: EntityInsertAdapter<ReadingHistory>

  private val __updateAdapterOfReadingHistory: EntityDeleteOrUpdateAdapter<ReadingHistory>
  init {
    this.__db = __db
    this.__insertAdapterOfReadingHistory = ReadingHistoryInsertAdapter()
    this.__updateAdapterOfReadingHistory = ReadingHistoryUpdateAdapter()
  }

  public override suspend fun insert(history: ReadingHistory): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfReadingHistory.insert(_connection, history)
  }

  /**
   * handle runs the UPDATE keyed on content.bookId and its row count is discarded, so a history
   * that was never inserted stays absent and no error is raised.
   */
  public override suspend fun updateContent(content: ReadingHistory): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfReadingHistory.handle(_connection, content)
  }

  /**
   * Binds chapterId to the first placeholder and bookId to the second, following their order in
   * the SQL rather than the parameter order; swapping them would write a book id into chapterId.
   * If no row has this bookId, the table is left unchanged.
   */
  public override fun updateHistoryChapter(bookId: Long, chapterId: Long) {
    val _sql: String = "UPDATE booktok_read_history_tb SET chapterId=? WHERE bookId=?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, chapterId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, bookId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(bookId: Long) {
    val _sql: String = "delete from booktok_read_history_tb where bookId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no history exists for bookId; only the first stepped row is read.
   */
  public override suspend fun getEntity(bookId: Long): ReadingHistory? {
    val _sql: String = "select * from booktok_read_history_tb where bookId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
        // Every column is looked up by name and throws if absent, so the entity and the table must
        // stay in step.
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfBookName: Int = getColumnIndexOrThrow(_stmt, "bookName")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapterId")
        val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapterIndex")
        val _columnIndexOfCoverImg: Int = getColumnIndexOrThrow(_stmt, "coverImg")
        val _columnIndexOfMaxChapterIndex: Int = getColumnIndexOrThrow(_stmt, "maxChapterIndex")
        val _columnIndexOfChapterHeight: Int = getColumnIndexOrThrow(_stmt, "chapterHeight")
        val _columnIndexOfChapterOffset: Int = getColumnIndexOrThrow(_stmt, "chapterOffset")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfTotalPage: Int = getColumnIndexOrThrow(_stmt, "totalPage")
        val _result: ReadingHistory?
        if (_stmt.step()) {
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpBookName: String
          _tmpBookName = _stmt.getText(_columnIndexOfBookName)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
          val _tmpChapterIndex: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps the low 32 bits,
          // so a stored value above Int.MAX_VALUE would come back wrapped.
          _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
          val _tmpCoverImg: String
          _tmpCoverImg = _stmt.getText(_columnIndexOfCoverImg)
          val _tmpMaxChapterIndex: Int?
          if (_stmt.isNull(_columnIndexOfMaxChapterIndex)) {
            _tmpMaxChapterIndex = null
          } else {
            _tmpMaxChapterIndex = _stmt.getLong(_columnIndexOfMaxChapterIndex).toInt()
          }
          val _tmpChapterHeight: Int
          _tmpChapterHeight = _stmt.getLong(_columnIndexOfChapterHeight).toInt()
          val _tmpChapterOffset: Int
          _tmpChapterOffset = _stmt.getLong(_columnIndexOfChapterOffset).toInt()
          val _tmpPage: Int
          _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
          val _tmpTotalPage: Int
          _tmpTotalPage = _stmt.getLong(_columnIndexOfTotalPage).toInt()
          _result = ReadingHistory(_tmpBookId,_tmpBookName,_tmpChapterId,_tmpChapterIndex,_tmpCoverImg,_tmpMaxChapterIndex,_tmpChapterHeight,_tmpChapterOffset,_tmpPage,_tmpTotalPage)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the caller while it empties the table in a write transaction.
   */
  public override fun deleteAll() {
    val _sql: String = "delete from booktok_read_history_tb"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every field is a Long, Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
