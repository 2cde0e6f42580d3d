/*
 * Implements BookSplashHistoryDao over the BookSplashHistory table through SQLite statements run
 * by performBlocking: writes run inside a transaction, reads run on a read-only connection without
 * one. Four adapters built once in init hold the statement text and the parameter binding for the
 * whole-row insert, delete and update, and for a four-column update driven by
 * SplashClearShowHistory. The delete adapter and both update adapters match a row on splashId,
 * bookId and splashUrl together, while the query methods filter on bookId, splashId or splashUrl
 * alone. Single-row reads return null when nothing matches, and the list read returns null, not an
 * empty list, for an empty table.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.database.entity.SplashClearShowHistory
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class BookSplashHistoryDao_Impl(
  __db: RoomDatabase,
) : BookSplashHistoryDao {
  /**
   * Every method borrows a connection from this database through performBlocking.
   */
  private val __db: RoomDatabase

  /**
   * Whole-row insert whose statement replaces a conflicting row.
   */
  private val __insertAdapterOfBookSplashHistory: EntityInsertAdapter<BookSplashHistory>

  /**
   * Whole-row delete matched on splashId, bookId and splashUrl; the other 22 fields of the passed
   * entity play no part.
   */
  private val __deleteAdapterOfBookSplashHistory: EntityDeleteOrUpdateAdapter<BookSplashHistory>

  /**
   * Whole-row update matched on the same three columns.
   */
  private val __updateAdapterOfBookSplashHistory: EntityDeleteOrUpdateAdapter<BookSplashHistory>

  /**
   * Updates BookSplashHistory rows from the smaller SplashClearShowHistory type, writing only four
   * columns.
   */
  private val __updateAdapterOfSplashClearShowHistory: EntityDeleteOrUpdateAdapter<SplashClearShowHistory>
  init {
    this.__db = __db
    this.__insertAdapterOfBookSplashHistory = object : EntityInsertAdapter<BookSplashHistory>() {
      // 25 columns and 25 placeholders. OR REPLACE deletes any existing row that collides on a
      // unique or primary-key constraint before inserting, so inserting the same key twice
      // overwrites the row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `BookSplashHistory` (`splashId`,`bookId`,`bookName`,`chapterNumber`,`splashUrl`,`showTimes`,`authorName`,`genre`,`bookSource`,`contentType`,`description`,`endTime`,`follow`,`followNumber`,`imageUrl`,`intervalTime`,`jumpPage`,`jumpUrl`,`packageName`,`readNumber`,`showCount`,`sort`,`startTime`,`targetAgeMsg`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indices are 1-based and follow the column list above: splashId is 1, splashUrl 5 and type
      // 25. Int fields such as splashId, chapterNumber, showTimes and follow are widened with
      // toLong.
      protected override fun bind(statement: SQLiteStatement, entity: BookSplashHistory) {
        statement.bindLong(1, entity.splashId.toLong())
        statement.bindLong(2, entity.bookId)
        statement.bindText(3, entity.bookName)
        statement.bindLong(4, entity.chapterNumber.toLong())
        statement.bindText(5, entity.splashUrl)
        statement.bindLong(6, entity.showTimes.toLong())
        statement.bindText(7, entity.authorName)
        statement.bindText(8, entity.genre)
        statement.bindText(9, entity.bookSource)
        statement.bindText(10, entity.contentType)
        statement.bindText(11, entity.description)
        statement.bindLong(12, entity.endTime)
        statement.bindLong(13, entity.follow.toLong())
        statement.bindLong(14, entity.followNumber)
        statement.bindText(15, entity.imageUrl)
        statement.bindLong(16, entity.intervalTime)
        statement.bindText(17, entity.jumpPage)
        statement.bindText(18, entity.jumpUrl)
        statement.bindText(19, entity.packageName)
        statement.bindLong(20, entity.readNumber)
        statement.bindLong(21, entity.showCount.toLong())
        statement.bindLong(22, entity.sort.toLong())
        statement.bindLong(23, entity.startTime)
        statement.bindText(24, entity.targetAgeMsg)
        statement.bindText(25, entity.type)
      }
    }
    this.__deleteAdapterOfBookSplashHistory = object : EntityDeleteOrUpdateAdapter<BookSplashHistory>() {
      // Only the three match columns are bound. An entity whose other fields differ from the
      // stored row still deletes it, while one whose splashUrl differs deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `BookSplashHistory` WHERE `splashId` = ? AND `bookId` = ? AND `splashUrl` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookSplashHistory) {
        statement.bindLong(1, entity.splashId.toLong())
        statement.bindLong(2, entity.bookId)
        statement.bindText(3, entity.splashUrl)
      }
    }
    this.__updateAdapterOfBookSplashHistory = object : EntityDeleteOrUpdateAdapter<BookSplashHistory>() {
      // OR ABORT: if the new values break a constraint, SQLite aborts this statement, undoes its
      // changes and raises an error. The SET list writes all 25 columns, including the three match
      // columns, and the WHERE clause tests those same columns.
      protected override fun createQuery(): String = "UPDATE OR ABORT `BookSplashHistory` SET `splashId` = ?,`bookId` = ?,`bookName` = ?,`chapterNumber` = ?,`splashUrl` = ?,`showTimes` = ?,`authorName` = ?,`genre` = ?,`bookSource` = ?,`contentType` = ?,`description` = ?,`endTime` = ?,`follow` = ?,`followNumber` = ?,`imageUrl` = ?,`intervalTime` = ?,`jumpPage` = ?,`jumpUrl` = ?,`packageName` = ?,`readNumber` = ?,`showCount` = ?,`sort` = ?,`startTime` = ?,`targetAgeMsg` = ?,`type` = ? WHERE `splashId` = ? AND `bookId` = ? AND `splashUrl` = ?"

      // Indices 1 to 25 fill the SET list in column order, and 26 to 28 fill the WHERE clause with
      // splashId, bookId and splashUrl from the same entity. The key columns are therefore set to
      // the values they were matched on, and an entity whose splashUrl has changed matches no
      // stored row and updates nothing rather than moving a row.
      protected override fun bind(statement: SQLiteStatement, entity: BookSplashHistory) {
        statement.bindLong(1, entity.splashId.toLong())
        statement.bindLong(2, entity.bookId)
        statement.bindText(3, entity.bookName)
        statement.bindLong(4, entity.chapterNumber.toLong())
        statement.bindText(5, entity.splashUrl)
        statement.bindLong(6, entity.showTimes.toLong())
        statement.bindText(7, entity.authorName)
        statement.bindText(8, entity.genre)
        statement.bindText(9, entity.bookSource)
        statement.bindText(10, entity.contentType)
        statement.bindText(11, entity.description)
        statement.bindLong(12, entity.endTime)
        statement.bindLong(13, entity.follow.toLong())
        statement.bindLong(14, entity.followNumber)
        statement.bindText(15, entity.imageUrl)
        statement.bindLong(16, entity.intervalTime)
        statement.bindText(17, entity.jumpPage)
        statement.bindText(18, entity.jumpUrl)
        statement.bindText(19, entity.packageName)
        statement.bindLong(20, entity.readNumber)
        statement.bindLong(21, entity.showCount.toLong())
        statement.bindLong(22, entity.sort.toLong())
        statement.bindLong(23, entity.startTime)
        statement.bindText(24, entity.targetAgeMsg)
        statement.bindText(25, entity.type)
        statement.bindLong(26, entity.splashId.toLong())
        statement.bindLong(27, entity.bookId)
        statement.bindText(28, entity.splashUrl)
      }
    }
    this.__updateAdapterOfSplashClearShowHistory = object : EntityDeleteOrUpdateAdapter<SplashClearShowHistory>() {
      // Writes splashId, bookId, splashUrl and showTimes only; bookName, chapterNumber and every
      // other column keep their stored values. Since the first three are set to the values they
      // are matched on, in effect only showTimes changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `BookSplashHistory` SET `splashId` = ?,`bookId` = ?,`splashUrl` = ?,`showTimes` = ? WHERE `splashId` = ? AND `bookId` = ? AND `splashUrl` = ?"

      // Seven placeholders: 1 to 4 fill the SET list and 5 to 7 repeat splashId, bookId and
      // splashUrl for the WHERE clause. For an entity with splashId 7, bookId 42 and showTimes 0,
      // only the row with splashId 7, bookId 42 and the same splashUrl gets showTimes 0.
      protected override fun bind(statement: SQLiteStatement, entity: SplashClearShowHistory) {
        statement.bindLong(1, entity.splashId.toLong())
        statement.bindLong(2, entity.bookId)
        statement.bindText(3, entity.splashUrl)
        statement.bindLong(4, entity.showTimes.toLong())
        statement.bindLong(5, entity.splashId.toLong())
        statement.bindLong(6, entity.bookId)
        statement.bindText(7, entity.splashUrl)
      }
    }
  }

  /**
   * Insert-or-replace in a write transaction; the nullable argument is handed straight to the
   * adapter.
   */
  public override fun insertSplash(bookSplashHistory: BookSplashHistory?): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfBookSplashHistory.insert(_connection, bookSplashHistory)
  }

  /**
   * Runs the whole-row update in a write transaction; the method returns nothing, so a caller
   * cannot tell whether any row matched.
   */
  public override fun updateSplash(bookSplashHistory: BookSplashHistory?) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfBookSplashHistory.handle(_connection, bookSplashHistory)
    }
  }

  /**
   * Deletes every row of the book, whatever its splashId or splashUrl; no match is not an error.
   */
  public override fun deleteFromBookId(bookId: Long) {
    val _sql: String = "delete from BookSplashHistory where bookId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Indices are 1-based; index 1 is the only ? in the WHERE clause.
        _stmt.bindLong(_argIndex, bookId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the three-column delete adapter, so only the row that matches the entity's splashId,
   * bookId and splashUrl is removed.
   */
  public override fun deleteBookSplash(bookSplashHistory: BookSplashHistory?) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfBookSplashHistory.handle(_connection, bookSplashHistory)
    }
  }

  /**
   * Deletes every row with this splashId across all books and URLs, which can be more rows than
   * deleteBookSplash removes.
   */
  public override fun delete(splashId: Int) {
    val _sql: String = "delete from BookSplashHistory where splashId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, splashId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Follows the same pattern as the other statement methods, but closes the statement with use
   * instead of try/finally; use also closes it when step throws.
   */
  public override fun deleteFromUrl(url: String?): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from BookSplashHistory where splashUrl = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // A null url is bound as SQL NULL. Because splashUrl = NULL is never true in SQL, a null
      // argument deletes no rows, not even rows whose splashUrl is NULL.
      if (url == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, url)
      }
      _stmt.step()
    }
  }

  /**
   * Removes all rows with one statement in a write transaction.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM BookSplashHistory"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row with this splashId, or null when there is none. splashId alone is not
   * the three-column match used by the adapters, so several rows can qualify, and with no ORDER
   * BY, SQLite decides which row comes first.
   */
  public override fun getEntity(splashId: Int): BookSplashHistory? {
    val _sql: String = "select * from BookSplashHistory where splashId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, splashId.toLong())
        // Each column index is resolved by name once; getColumnIndexOrThrow throws if the result
        // lacks the column, before any row is read.
        val _columnIndexOfSplashId: Int = getColumnIndexOrThrow(_stmt, "splashId")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfBookName: Int = getColumnIndexOrThrow(_stmt, "bookName")
        val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapterNumber")
        val _columnIndexOfSplashUrl: Int = getColumnIndexOrThrow(_stmt, "splashUrl")
        val _columnIndexOfShowTimes: Int = getColumnIndexOrThrow(_stmt, "showTimes")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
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
        // There is only one step, so a second matching row, if any, is never read.
        val _result: BookSplashHistory?
        if (_stmt.step()) {
          // Unlike BookScreenInsert, this entity is built with named constructor arguments, so
          // their order does not matter here.
          _result = BookSplashHistory(
              splashId = _stmt.getLong(_columnIndexOfSplashId).toInt(),
              bookId = _stmt.getLong(_columnIndexOfBookId),
              bookName = _stmt.getText(_columnIndexOfBookName),
              chapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt(),
              splashUrl = _stmt.getText(_columnIndexOfSplashUrl),
              showTimes = _stmt.getLong(_columnIndexOfShowTimes),
              authorName = _stmt.getText(_columnIndexOfAuthorName),
              genre = _stmt.getText(_columnIndexOfGenre),
              bookSource = _stmt.getText(_columnIndexOfBookSource),
              contentType = _stmt.getText(_columnIndexOfContentType),
              description = _stmt.getText(_columnIndexOfDescription),
              endTime = _stmt.getLong(_columnIndexOfEndTime),
              follow = _stmt.getLong(_columnIndexOfFollow).toInt(),
              followNumber = _stmt.getLong(_columnIndexOfFollowNumber),
              imageUrl = _stmt.getText(_columnIndexOfImageUrl),
              intervalTime = _stmt.getLong(_columnIndexOfIntervalTime),
              jumpPage = _stmt.getText(_columnIndexOfJumpPage),
              jumpUrl = _stmt.getText(_columnIndexOfJumpUrl),
              packageName = _stmt.getText(_columnIndexOfPackageName),
              readNumber = _stmt.getLong(_columnIndexOfReadNumber),
              showCount = _stmt.getLong(_columnIndexOfShowCount),
              sort = _stmt.getLong(_columnIndexOfSort).toInt(),
              startTime = _stmt.getLong(_columnIndexOfStartTime),
              targetAgeMsg = _stmt.getText(_columnIndexOfTargetAgeMsg),
              type = _stmt.getText(_columnIndexOfType)
          )
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Gives every row of the book the new splashId. splashId is one of the columns the delete and
   * update adapters match on, so an entity that still holds the old value stops matching: after
   * updateSplashId(42, 9), deleteBookSplash with splashId 7 and bookId 42 removes nothing.
   */
  public override fun updateSplashId(bookId: Long, splashId: Int) {
    val _sql: String = "UPDATE BookSplashHistory SET splashId = ? WHERE  bookId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, splashId.toLong())
        // The splashId ? comes first in the SQL, so it takes index 1 and bookId takes index 2.
        _argIndex = 2
        _stmt.bindLong(_argIndex, bookId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Applies the four-column update to each element of the list within one call and one
   * transaction, so an exception from any element rolls back the elements already updated in that
   * call.
   */
  public override fun updateBookChapter(splashClearShowHistory: List<SplashClearShowHistory>?) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfSplashClearShowHistory.handleMultiple(_connection, splashClearShowHistory)
    }
  }

  /**
   * Single-entity form of the list overload above, using the same adapter.
   */
  public override fun updateBookChapter(splashClearShowHistory: SplashClearShowHistory?): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfSplashClearShowHistory.handle(_connection, splashClearShowHistory)
  }

  /**
   * count(*) returns one row, which holds 0 for an empty table; the else branch covers step
   * finding no row.
   */
  public override fun getTotalCount(): Int {
    val _sql: String = "select count(*) from BookSplashHistory"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // Narrows the 64-bit count to Int.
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
   * Returns null for an empty table rather than an empty list, so callers must check for null
   * before iterating. Otherwise it holds every row in SQLite's scan order, because the query has
   * no ORDER BY.
   */
  public override fun getBookSplashHistoryList(): List<BookSplashHistory>? {
    val _sql: String = "select * from BookSplashHistory"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSplashId: Int = getColumnIndexOrThrow(_stmt, "splashId")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfBookName: Int = getColumnIndexOrThrow(_stmt, "bookName")
        val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapterNumber")
        val _columnIndexOfSplashUrl: Int = getColumnIndexOrThrow(_stmt, "splashUrl")
        val _columnIndexOfShowTimes: Int = getColumnIndexOrThrow(_stmt, "showTimes")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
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
        val _result: MutableList<BookSplashHistory>?
        if (_stmt.step()) {
          _result = mutableListOf()
          // The if above has already stepped onto the first row, so this do/while reads that row
          // before stepping again; a plain while would skip it.
          do {
            val _item: BookSplashHistory
            _item = BookSplashHistory(
                splashId = _stmt.getLong(_columnIndexOfSplashId).toInt(),
                bookId = _stmt.getLong(_columnIndexOfBookId),
                bookName = _stmt.getText(_columnIndexOfBookName),
                chapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt(),
                splashUrl = _stmt.getText(_columnIndexOfSplashUrl),
                showTimes = _stmt.getLong(_columnIndexOfShowTimes),
                authorName = _stmt.getText(_columnIndexOfAuthorName),
                genre = _stmt.getText(_columnIndexOfGenre),
                bookSource = _stmt.getText(_columnIndexOfBookSource),
                contentType = _stmt.getText(_columnIndexOfContentType),
                description = _stmt.getText(_columnIndexOfDescription),
                endTime = _stmt.getLong(_columnIndexOfEndTime),
                follow = _stmt.getLong(_columnIndexOfFollow).toInt(),
                followNumber = _stmt.getLong(_columnIndexOfFollowNumber),
                imageUrl = _stmt.getText(_columnIndexOfImageUrl),
                intervalTime = _stmt.getLong(_columnIndexOfIntervalTime),
                jumpPage = _stmt.getText(_columnIndexOfJumpPage),
                jumpUrl = _stmt.getText(_columnIndexOfJumpUrl),
                packageName = _stmt.getText(_columnIndexOfPackageName),
                readNumber = _stmt.getLong(_columnIndexOfReadNumber),
                showCount = _stmt.getLong(_columnIndexOfShowCount),
                sort = _stmt.getLong(_columnIndexOfSort).toInt(),
                startTime = _stmt.getLong(_columnIndexOfStartTime),
                targetAgeMsg = _stmt.getText(_columnIndexOfTargetAgeMsg),
                type = _stmt.getText(_columnIndexOfType)
            )
            _result.add(_item)
          } while (_stmt.step())
        } else {
          // An empty table gives null, not an empty list.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose bookId matches, or null. A book can hold several rows that differ
   * in splashId or splashUrl; only the first row SQLite yields is mapped and the rest are ignored.
   */
  public override fun getBookEntity(bookId: Long): BookSplashHistory? {
    val _sql: String = "select * from BookSplashHistory where bookId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
        // Every column is looked up by name before stepping, so a missing column throws before any
        // row is mapped.
        val _columnIndexOfSplashId: Int = getColumnIndexOrThrow(_stmt, "splashId")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfBookName: Int = getColumnIndexOrThrow(_stmt, "bookName")
        val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapterNumber")
        val _columnIndexOfSplashUrl: Int = getColumnIndexOrThrow(_stmt, "splashUrl")
        val _columnIndexOfShowTimes: Int = getColumnIndexOrThrow(_stmt, "showTimes")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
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
        val _result: BookSplashHistory?
        if (_stmt.step()) {
          _result = BookSplashHistory(
              splashId = _stmt.getLong(_columnIndexOfSplashId).toInt(),
              bookId = _stmt.getLong(_columnIndexOfBookId),
              bookName = _stmt.getText(_columnIndexOfBookName),
              chapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt(),
              splashUrl = _stmt.getText(_columnIndexOfSplashUrl),
              showTimes = _stmt.getLong(_columnIndexOfShowTimes),
              authorName = _stmt.getText(_columnIndexOfAuthorName),
              genre = _stmt.getText(_columnIndexOfGenre),
              bookSource = _stmt.getText(_columnIndexOfBookSource),
              contentType = _stmt.getText(_columnIndexOfContentType),
              description = _stmt.getText(_columnIndexOfDescription),
              endTime = _stmt.getLong(_columnIndexOfEndTime),
              follow = _stmt.getLong(_columnIndexOfFollow).toInt(),
              followNumber = _stmt.getLong(_columnIndexOfFollowNumber),
              imageUrl = _stmt.getText(_columnIndexOfImageUrl),
              intervalTime = _stmt.getLong(_columnIndexOfIntervalTime),
              jumpPage = _stmt.getText(_columnIndexOfJumpPage),
              jumpUrl = _stmt.getText(_columnIndexOfJumpUrl),
              packageName = _stmt.getText(_columnIndexOfPackageName),
              readNumber = _stmt.getLong(_columnIndexOfReadNumber),
              showCount = _stmt.getLong(_columnIndexOfShowCount),
              sort = _stmt.getLong(_columnIndexOfSort).toInt(),
              startTime = _stmt.getLong(_columnIndexOfStartTime),
              targetAgeMsg = _stmt.getText(_columnIndexOfTargetAgeMsg),
              type = _stmt.getText(_columnIndexOfType)
          )
        } else {
          // A book with no rows gives null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty: every value is bound and read directly as text or integer, so no
     * converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
