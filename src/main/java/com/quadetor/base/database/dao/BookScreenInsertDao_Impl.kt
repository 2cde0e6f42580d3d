/*
 * Implements BookScreenInsertDao against a RoomDatabase by running SQLite statements on a
 * connection lent by performBlocking. Writes pass isReadOnly false and inTransaction true, so each
 * runs inside a write transaction; reads pass true and false and run on a read-only connection
 * without a transaction. Each statement method prepares its statement inside the block and closes
 * it in a finally, so the statement is released even when step or a column lookup throws. The only
 * state is the database and one insert adapter, built in init and reused by every insertOrUpdate
 * call.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.BookScreenInsert
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class BookScreenInsertDao_Impl(
  __db: RoomDatabase,
) : BookScreenInsertDao {
  /**
   * Every method borrows a connection from this database through performBlocking instead of
   * keeping one.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfBookScreenInsert: EntityInsertAdapter<BookScreenInsert>
  init {
    this.__db = __db
    this.__insertAdapterOfBookScreenInsert = object : EntityInsertAdapter<BookScreenInsert>() {
      // OR REPLACE means that when the new row collides with an existing one on a unique or
      // primary-key constraint, SQLite deletes the old row and inserts this one, so insertOrUpdate
      // both adds and overwrites. The order of this column list sets the placeholder numbers that
      // bind must use: imageUrl is the 12th column, so it goes to index 12.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `BookScreenInsert` (`authorName`,`bookId`,`bookName`,`chapterNumber`,`genre`,`bookSource`,`contentType`,`description`,`endTime`,`follow`,`followNumber`,`imageUrl`,`intervalTime`,`jumpPage`,`jumpUrl`,`packageName`,`readNumber`,`showCount`,`sort`,`startTime`,`targetAgeMsg`,`type`,`insertTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indices start at 1 and must follow the column list exactly; because SQLite columns accept
      // any value type, a shifted index would store values in the wrong columns without an error.
      // Int fields such as chapterNumber, follow, showCount and sort are widened with toLong
      // because integers are bound as 64-bit values.
      protected override fun bind(statement: SQLiteStatement, entity: BookScreenInsert) {
        statement.bindText(1, entity.authorName)
        statement.bindLong(2, entity.bookId)
        statement.bindText(3, entity.bookName)
        statement.bindLong(4, entity.chapterNumber.toLong())
        statement.bindText(5, entity.genre)
        statement.bindText(6, entity.bookSource)
        statement.bindText(7, entity.contentType)
        statement.bindText(8, entity.description)
        statement.bindLong(9, entity.endTime)
        statement.bindLong(10, entity.follow.toLong())
        statement.bindLong(11, entity.followNumber)
        statement.bindText(12, entity.imageUrl)
        statement.bindLong(13, entity.intervalTime)
        statement.bindText(14, entity.jumpPage)
        statement.bindText(15, entity.jumpUrl)
        statement.bindText(16, entity.packageName)
        statement.bindLong(17, entity.readNumber)
        statement.bindLong(18, entity.showCount.toLong())
        statement.bindLong(19, entity.sort.toLong())
        statement.bindLong(20, entity.startTime)
        statement.bindText(21, entity.targetAgeMsg)
        statement.bindText(22, entity.type)
        statement.bindLong(23, entity.insertTime)
      }
    }
  }

  /**
   * Runs the shared insert adapter in a write transaction; it returns nothing, so the caller
   * cannot tell a new row from a replaced one.
   */
  public override fun insertOrUpdate(entity: BookScreenInsert): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfBookScreenInsert.insert(_connection, entity)
  }

  /**
   * Returns the imageUrl of every row, duplicates included, in the order SQLite scans the table,
   * because the query has no ORDER BY; an empty table gives an empty list.
   */
  public override fun getBookHistoryUrl(): List<String> {
    val _sql: String = "select imageUrl from BookScreenInsert"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // The query selects a single column, so it is always at index 0.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) yields exactly one row, which holds 0 for an empty table; the else branch covers step
   * finding no row at all.
   */
  public override fun getBookScreenCount(): Int {
    val _sql: String = "select COUNT(*) from BookScreenInsert"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The count comes back as a 64-bit value and toInt narrows it to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps every row to a BookScreenInsert; an empty table gives an empty list, not null.
   */
  public override fun getBookScreenData(): List<BookScreenInsert> {
    val _sql: String = "select * from BookScreenInsert"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, so reading does not depend
        // on the column order select * produces; getColumnIndexOrThrow throws if the result lacks
        // one of these columns.
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfBookName: Int = getColumnIndexOrThrow(_stmt, "bookName")
        val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapterNumber")
        val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
        val _columnIndexOfBookSource: Int = getColumnIndexOrThrow(_stmt, "bookSource")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfFollow: Int = getColumnIndexOrThrow(_stmt, "follow")
        val _columnIndexOfFollowNumber: Int = getColumnIndexOrThrow(_stmt, "followNumber")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfIntervalTime: Int = getColumnIndexOrThrow(_stmt, "intervalTime")
        val _columnIndexOfJumpPage: Int = getColumnIndexOrThrow(_stmt, "jumpPage")
        val _columnIndexOfJumpUrl: Int = getColumnIndexOrThrow(_stmt, "jumpUrl")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfReadNumber: Int = getColumnIndexOrThrow(_stmt, "readNumber")
        val _columnIndexOfShowCount: Int = getColumnIndexOrThrow(_stmt, "showCount")
        val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfTargetAgeMsg: Int = getColumnIndexOrThrow(_stmt, "targetAgeMsg")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfInsertTime: Int = getColumnIndexOrThrow(_stmt, "insertTime")
        val _result: MutableList<BookScreenInsert> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookScreenInsert
          val _tmpAuthorName: String
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpBookName: String
          _tmpBookName = _stmt.getText(_columnIndexOfBookName)
          val _tmpChapterNumber: Int
          _tmpChapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt()
          val _tmpGenre: String
          _tmpGenre = _stmt.getText(_columnIndexOfGenre)
          val _tmpBookSource: String
          _tmpBookSource = _stmt.getText(_columnIndexOfBookSource)
          val _tmpContentType: String
          _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEndTime: Long
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime)
          val _tmpFollow: Int
          _tmpFollow = _stmt.getLong(_columnIndexOfFollow).toInt()
          val _tmpFollowNumber: Long
          _tmpFollowNumber = _stmt.getLong(_columnIndexOfFollowNumber)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpIntervalTime: Long
          _tmpIntervalTime = _stmt.getLong(_columnIndexOfIntervalTime)
          val _tmpJumpPage: String
          _tmpJumpPage = _stmt.getText(_columnIndexOfJumpPage)
          val _tmpJumpUrl: String
          _tmpJumpUrl = _stmt.getText(_columnIndexOfJumpUrl)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpReadNumber: Long
          _tmpReadNumber = _stmt.getLong(_columnIndexOfReadNumber)
          val _tmpShowCount: Long
          _tmpShowCount = _stmt.getLong(_columnIndexOfShowCount)
          val _tmpSort: Int
          _tmpSort = _stmt.getLong(_columnIndexOfSort).toInt()
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpTargetAgeMsg: String
          _tmpTargetAgeMsg = _stmt.getText(_columnIndexOfTargetAgeMsg)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpInsertTime: Long
          _tmpInsertTime = _stmt.getLong(_columnIndexOfInsertTime)
          // The constructor is called with positional arguments, so their order must match the
          // constructor's parameter order; reordering either side would put values into the wrong
          // fields wherever the types agree.
          _item = BookScreenInsert(_tmpAuthorName,_tmpBookId,_tmpBookName,_tmpChapterNumber,_tmpGenre,_tmpBookSource,_tmpContentType,_tmpDescription,_tmpEndTime,_tmpFollow,_tmpFollowNumber,_tmpImageUrl,_tmpIntervalTime,_tmpJumpPage,_tmpJumpUrl,_tmpPackageName,_tmpReadNumber,_tmpShowCount,_tmpSort,_tmpStartTime,_tmpTargetAgeMsg,_tmpType,_tmpInsertTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose insertTime equals the minimum, so ties go together: with insertTimes
   * 5, 5 and 9, both rows with 5 are removed. On an empty table min returns NULL, insertTime =
   * NULL is never true, and nothing is deleted.
   */
  public override fun deleteEarliestByInsertTime() {
    val _sql: String = "delete from BookScreenInsert where insertTime = (select min(insertTime) from BookScreenInsert)"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM BookScreenInsert"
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
     * The list is empty: every column is bound and read directly as text or integer, so no type
     * converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
