/*
 * Implements ChapterDao against a RoomDatabase by preparing SQLite statements, binding parameters
 * by position, and mapping result columns back into BookChapter objects by index. Writes go
 * through three adapters built once in init: an INSERT OR REPLACE for full rows and two UPDATE
 * statements for the content projections, each run on a writable connection inside a transaction.
 * Reads run read-only without a transaction and close their statement in finally. When no row
 * matches they return null, zero or an empty list. The fixed column indices 0 to 14 used by every
 * SELECT * reader assume the table's column order is the one listed in the insert statement.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.UpdateAdUnlockContent
import com.quadetor.base.database.entity.UpdateContent

import kotlin.reflect.KClass

/**
 * Silences unchecked-cast warnings and warnings about the underscore-prefixed local names used
 * throughout the class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ChapterDao_Impl(
  __db: RoomDatabase,
) : ChapterDao {
  /**
   * Database handle shared by all methods. Every query borrows a connection from it through
   * performSuspending or performBlocking.
   */
  private val __db: RoomDatabase

  /**
   * Reused by insert and insertAll. It holds the INSERT OR REPLACE text and the binder that
   * flattens a BookChapter into 15 positional parameters.
   */
  private val __insertAdapterOfBookChapter: EntityInsertAdapter<BookChapter>

  /**
   * Binder for updateContent(List). It writes bookId, chapterId and content only, leaving flags,
   * price, name and counts as they were.
   */
  private val __updateAdapterOfUpdateContent: EntityDeleteOrUpdateAdapter<UpdateContent>

  /**
   * Shared by both methods that take UpdateAdUnlockContent. It matches the content adapter but
   * also writes advertUnLocked.
   */
  private val __updateAdapterOfUpdateAdUnlockContent:
      EntityDeleteOrUpdateAdapter<UpdateAdUnlockContent>
  /**
   * The constructor parameter has the same name as the field, so assignments go through this. The
   * adapters are anonymous objects created once per DAO instance and reused for every call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfBookChapter = object : EntityInsertAdapter<BookChapter>() {
      // The order of this column list fixes the placeholder numbers used in bind: position 1 is
      // advertUnLocked, 4 is chapterId and 15 is content. Adding or moving a column means
      // renumbering both the SQL and the bind calls.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `book_chapter_tb` (`advertUnLocked`,`batchFree`,`bookId`,`chapterId`,`chapterName`,`chapterNo`,`classificationFree`,`limitedFree`,`commentCount`,`dayFree`,`free`,`price`,`unLocked`,`vipFree`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // SQLite has no boolean type, so each Boolean is bound as 1 for true and 0 for false.
      // Readers turn any non-zero value back into true.
      protected override fun bind(statement: SQLiteStatement, entity: BookChapter) {
        val _tmp: Int = if (entity.advertUnLocked) 1 else 0
        statement.bindLong(1, _tmp.toLong())
        val _tmp_1: Int = if (entity.batchFree) 1 else 0
        statement.bindLong(2, _tmp_1.toLong())
        statement.bindLong(3, entity.bookId)
        statement.bindLong(4, entity.chapterId)
        statement.bindText(5, entity.chapterName)
        // chapterNo, commentCount and price are Ints widened to Long for binding. Readers narrow
        // them back with toInt, so the values round-trip unchanged.
        statement.bindLong(6, entity.chapterNo.toLong())
        val _tmp_2: Int = if (entity.classificationFree) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.limitedFree) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        statement.bindLong(9, entity.commentCount.toLong())
        val _tmp_4: Int = if (entity.dayFree) 1 else 0
        statement.bindLong(10, _tmp_4.toLong())
        // free is bound as text, unlike the Boolean flags, so it round-trips as a String rather
        // than a 0 or 1.
        statement.bindText(11, entity.free)
        statement.bindLong(12, entity.price.toLong())
        val _tmp_5: Int = if (entity.unLocked) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.vipFree) 1 else 0
        statement.bindLong(14, _tmp_6.toLong())
        statement.bindText(15, entity.content)
      }
    }
    this.__updateAdapterOfUpdateContent = object : EntityDeleteOrUpdateAdapter<UpdateContent>() {
      // The row is selected by chapterId alone. bookId is written as a new value but plays no part
      // in choosing the row, so every row with that chapterId receives the new bookId and content.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `book_chapter_tb` SET `bookId` = ?,`chapterId` = ?,`content` = ? WHERE `chapterId` = ?"

      // Positions 1 to 3 fill the SET values in the order of the SQL string. Position 4 repeats
      // chapterId to fill the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: UpdateContent) {
        statement.bindLong(1, entity.bookId)
        statement.bindLong(2, entity.chapterId)
        statement.bindText(3, entity.content)
        statement.bindLong(4, entity.chapterId)
      }
    }
    this.__updateAdapterOfUpdateAdUnlockContent = object :
        EntityDeleteOrUpdateAdapter<UpdateAdUnlockContent>() {
      // Same shape as the content update with advertUnLocked added as parameter 4, which moves the
      // WHERE chapterId to position 5.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `book_chapter_tb` SET `bookId` = ?,`chapterId` = ?,`content` = ?,`advertUnLocked` = ? WHERE `chapterId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UpdateAdUnlockContent) {
        statement.bindLong(1, entity.bookId)
        statement.bindLong(2, entity.chapterId)
        statement.bindText(3, entity.content)
        // Encodes the flag as 1 or 0, the same encoding the insert adapter uses, so
        // getMaxUnlockedChapter-style comparisons against 1 and 0 stay consistent.
        val _tmp: Int = if (entity.advertUnLocked) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.chapterId)
      }
    }
  }

  /**
   * The arguments false and true request a writable connection inside a transaction.
   * handleMultiple executes the update once per element and its affected-row count is discarded.
   * If one element throws under UPDATE OR ABORT, the earlier updates from the same call roll back
   * with the transaction.
   */
  public override suspend fun updateContent(contents: List<UpdateContent>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfUpdateContent.handleMultiple(_connection, contents)
  }

  /**
   * Single-object variant: handle binds one UpdateAdUnlockContent and executes it once in its own
   * transaction.
   */
  public override suspend fun updateContent(content: UpdateAdUnlockContent): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfUpdateAdUnlockContent.handle(_connection, content)
  }

  /**
   * Uses the same adapter as the single-object overload, applied to each element within one
   * transaction.
   */
  public override suspend fun updateAdChapters(contents: List<UpdateAdUnlockContent>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfUpdateAdUnlockContent.handleMultiple(_connection, contents)
  }

  public override suspend fun getChapterCount(bookId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM book_chapter_tb WHERE bookId = ?"
    // The arguments true and false request a read-only connection with no transaction, the pattern
    // every reader in this class follows.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // finally closes the prepared statement whether stepping succeeds or throws, so no statement
      // stays open on the borrowed connection.
      try {
        _stmt.bindLong(1, bookId)
        val _result: Int
        // COUNT(*) without GROUP BY always produces exactly one row, so the else branch only
        // covers an unexpected empty result. The Long count is narrowed to Int.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEntity(bookId: Long, chapterId: Long): BookChapter? {
    // Both keys are bound as longs at positions 1 and 2, in the order they appear in the WHERE
    // clause.
    val _sql: String = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND chapterId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        _stmt.bindLong(2, chapterId)
        val _result: BookChapter?
        if (_stmt.step()) {
          // The mapping reads the columns by index in table order. Index 0 is advertUnLocked,
          // matching the first column of the insert list, and the same mapping is repeated in
          // every reader that returns BookChapter.
          val _tmpAdvertUnLocked: Boolean
          // Flags are read as Long and compared with zero, so only 0 decodes to false.
          val _tmp: Int = _stmt.getLong(0).toInt()
          _tmpAdvertUnLocked = _tmp != 0
          val _tmpBatchFree: Boolean
          val _tmp_1: Int = _stmt.getLong(1).toInt()
          _tmpBatchFree = _tmp_1 != 0
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(2)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(3)
          val _tmpChapterName: String
          _tmpChapterName = _stmt.getText(4)
          val _tmpChapterNo: Int
          // toInt keeps the low 32 bits. Values written through the insert adapter started as
          // Ints, so they come back unchanged.
          _tmpChapterNo = _stmt.getLong(5).toInt()
          val _tmpClassificationFree: Boolean
          val _tmp_2: Int = _stmt.getLong(6).toInt()
          _tmpClassificationFree = _tmp_2 != 0
          val _tmpLimitedFree: Boolean
          val _tmp_3: Int = _stmt.getLong(7).toInt()
          _tmpLimitedFree = _tmp_3 != 0
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(8).toInt()
          val _tmpDayFree: Boolean
          val _tmp_4: Int = _stmt.getLong(9).toInt()
          _tmpDayFree = _tmp_4 != 0
          val _tmpFree: String
          _tmpFree = _stmt.getText(10)
          val _tmpPrice: Int
          _tmpPrice = _stmt.getLong(11).toInt()
          val _tmpUnLocked: Boolean
          val _tmp_5: Int = _stmt.getLong(12).toInt()
          _tmpUnLocked = _tmp_5 != 0
          val _tmpVipFree: Boolean
          val _tmp_6: Int = _stmt.getLong(13).toInt()
          _tmpVipFree = _tmp_6 != 0
          val _tmpContent: String
          // content is the last of the 15 columns. Here it is read as a plain String, with no null
          // check.
          _tmpContent = _stmt.getText(14)
          // The arguments follow the positional order of the BookChapter constructor, which is the
          // same as the column order.
          _result = BookChapter(_tmpAdvertUnLocked,_tmpBatchFree,_tmpBookId,_tmpChapterId,_tmpChapterName,_tmpChapterNo,_tmpClassificationFree,_tmpLimitedFree,_tmpCommentCount,_tmpDayFree,_tmpFree,_tmpPrice,_tmpUnLocked,_tmpVipFree,_tmpContent)
        } else {
          // No row with this bookId and chapterId yields null instead of throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getNextChapter(bookId: Long, chapterId: Long): BookChapter? {
    // The filter uses strictly greater, ascending order and LIMIT 1. With stored ids 10, 12 and
    // 15, an input of 12 returns chapter 15 and an input of 15 returns null. The input id need not
    // exist itself: an input of 11 returns 12.
    val _sql: String = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? ORDER BY chapterId LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        _stmt.bindLong(2, chapterId)
        val _result: BookChapter?
        if (_stmt.step()) {
          val _tmpAdvertUnLocked: Boolean
          val _tmp: Int = _stmt.getLong(0).toInt()
          _tmpAdvertUnLocked = _tmp != 0
          val _tmpBatchFree: Boolean
          val _tmp_1: Int = _stmt.getLong(1).toInt()
          _tmpBatchFree = _tmp_1 != 0
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(2)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(3)
          val _tmpChapterName: String
          _tmpChapterName = _stmt.getText(4)
          val _tmpChapterNo: Int
          _tmpChapterNo = _stmt.getLong(5).toInt()
          val _tmpClassificationFree: Boolean
          val _tmp_2: Int = _stmt.getLong(6).toInt()
          _tmpClassificationFree = _tmp_2 != 0
          val _tmpLimitedFree: Boolean
          val _tmp_3: Int = _stmt.getLong(7).toInt()
          _tmpLimitedFree = _tmp_3 != 0
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(8).toInt()
          val _tmpDayFree: Boolean
          val _tmp_4: Int = _stmt.getLong(9).toInt()
          _tmpDayFree = _tmp_4 != 0
          val _tmpFree: String
          _tmpFree = _stmt.getText(10)
          val _tmpPrice: Int
          _tmpPrice = _stmt.getLong(11).toInt()
          val _tmpUnLocked: Boolean
          val _tmp_5: Int = _stmt.getLong(12).toInt()
          _tmpUnLocked = _tmp_5 != 0
          val _tmpVipFree: Boolean
          val _tmp_6: Int = _stmt.getLong(13).toInt()
          _tmpVipFree = _tmp_6 != 0
          val _tmpContent: String
          _tmpContent = _stmt.getText(14)
          _result = BookChapter(_tmpAdvertUnLocked,_tmpBatchFree,_tmpBookId,_tmpChapterId,_tmpChapterName,_tmpChapterNo,_tmpClassificationFree,_tmpLimitedFree,_tmpCommentCount,_tmpDayFree,_tmpFree,_tmpPrice,_tmpUnLocked,_tmpVipFree,_tmpContent)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPreviousChapter(bookId: Long, chapterId: Long): BookChapter? {
    // Mirror of getNextChapter, using strictly smaller ids in descending order. With ids 10, 12
    // and 15, an input of 12 returns chapter 10 and an input of 10 returns null.
    val _sql: String = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND chapterId < ? ORDER BY chapterId DESC LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        _stmt.bindLong(2, chapterId)
        val _result: BookChapter?
        if (_stmt.step()) {
          val _tmpAdvertUnLocked: Boolean
          val _tmp: Int = _stmt.getLong(0).toInt()
          _tmpAdvertUnLocked = _tmp != 0
          val _tmpBatchFree: Boolean
          val _tmp_1: Int = _stmt.getLong(1).toInt()
          _tmpBatchFree = _tmp_1 != 0
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(2)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(3)
          val _tmpChapterName: String
          _tmpChapterName = _stmt.getText(4)
          val _tmpChapterNo: Int
          _tmpChapterNo = _stmt.getLong(5).toInt()
          val _tmpClassificationFree: Boolean
          val _tmp_2: Int = _stmt.getLong(6).toInt()
          _tmpClassificationFree = _tmp_2 != 0
          val _tmpLimitedFree: Boolean
          val _tmp_3: Int = _stmt.getLong(7).toInt()
          _tmpLimitedFree = _tmp_3 != 0
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(8).toInt()
          val _tmpDayFree: Boolean
          val _tmp_4: Int = _stmt.getLong(9).toInt()
          _tmpDayFree = _tmp_4 != 0
          val _tmpFree: String
          _tmpFree = _stmt.getText(10)
          val _tmpPrice: Int
          _tmpPrice = _stmt.getLong(11).toInt()
          val _tmpUnLocked: Boolean
          val _tmp_5: Int = _stmt.getLong(12).toInt()
          _tmpUnLocked = _tmp_5 != 0
          val _tmpVipFree: Boolean
          val _tmp_6: Int = _stmt.getLong(13).toInt()
          _tmpVipFree = _tmp_6 != 0
          val _tmpContent: String
          _tmpContent = _stmt.getText(14)
          _result = BookChapter(_tmpAdvertUnLocked,_tmpBatchFree,_tmpBookId,_tmpChapterId,_tmpChapterName,_tmpChapterNo,_tmpClassificationFree,_tmpLimitedFree,_tmpCommentCount,_tmpDayFree,_tmpFree,_tmpPrice,_tmpUnLocked,_tmpVipFree,_tmpContent)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getNextChapterId(bookId: Long, chapterId: Long): Long? {
    // Same search as getNextChapter but only the id column is read. With ids 10, 12 and 15, an
    // input of 10 yields 12.
    val _sql: String = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? ORDER BY chapterId LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        _stmt.bindLong(2, chapterId)
        val _result: Long?
        if (_stmt.step()) {
          // The isNull check turns a NULL chapterId into null. A NULL value and a missing row
          // therefore look the same to the caller.
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPreviousChapterId(bookId: Long, chapterId: Long): Long? {
    // Id-only mirror of getPreviousChapter. With ids 10, 12 and 15, an input of 15 yields 12 and
    // an input of 10 yields null.
    val _sql: String = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? AND chapterId < ? ORDER BY chapterId DESC LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        _stmt.bindLong(2, chapterId)
        val _result: Long?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction. The adapter binds all 15 columns, and
   * REPLACE overwrites any row that conflicts on its key.
   */
  public override suspend fun insert(chapter: BookChapter): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookChapter.insert(_connection, chapter)
  }

  /**
   * One transaction covers the whole list, and the adapter executes the insert once per element in
   * list order. If the list holds two chapters with the same key, the later one replaces the
   * earlier. A failure part way through rolls back the whole call.
   */
  public override suspend fun insertAll(chapters: List<BookChapter>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookChapter.insert(_connection, chapters)
  }

  public override fun getEntityList(bookId: Long): List<BookChapter> {
    val _sql: String = "SELECT * FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId ASC"
    // performBlocking runs the same kind of read-only query as the suspend readers, but on the
    // calling thread, which waits for the result.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        // Starts empty, so a book with no chapters yields an empty list rather than null.
        val _result: MutableList<BookChapter> = mutableListOf()
        // Each step advances to the next row in ascending chapterId order. The loop ends when the
        // rows run out.
        while (_stmt.step()) {
          val _item: BookChapter
          val _tmpAdvertUnLocked: Boolean
          val _tmp: Int = _stmt.getLong(0).toInt()
          _tmpAdvertUnLocked = _tmp != 0
          val _tmpBatchFree: Boolean
          val _tmp_1: Int = _stmt.getLong(1).toInt()
          _tmpBatchFree = _tmp_1 != 0
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(2)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(3)
          val _tmpChapterName: String
          _tmpChapterName = _stmt.getText(4)
          val _tmpChapterNo: Int
          _tmpChapterNo = _stmt.getLong(5).toInt()
          val _tmpClassificationFree: Boolean
          val _tmp_2: Int = _stmt.getLong(6).toInt()
          _tmpClassificationFree = _tmp_2 != 0
          val _tmpLimitedFree: Boolean
          val _tmp_3: Int = _stmt.getLong(7).toInt()
          _tmpLimitedFree = _tmp_3 != 0
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(8).toInt()
          val _tmpDayFree: Boolean
          val _tmp_4: Int = _stmt.getLong(9).toInt()
          _tmpDayFree = _tmp_4 != 0
          val _tmpFree: String
          _tmpFree = _stmt.getText(10)
          val _tmpPrice: Int
          _tmpPrice = _stmt.getLong(11).toInt()
          val _tmpUnLocked: Boolean
          val _tmp_5: Int = _stmt.getLong(12).toInt()
          _tmpUnLocked = _tmp_5 != 0
          val _tmpVipFree: Boolean
          val _tmp_6: Int = _stmt.getLong(13).toInt()
          _tmpVipFree = _tmp_6 != 0
          val _tmpContent: String
          _tmpContent = _stmt.getText(14)
          _item = BookChapter(_tmpAdvertUnLocked,_tmpBatchFree,_tmpBookId,_tmpChapterId,_tmpChapterName,_tmpChapterNo,_tmpClassificationFree,_tmpLimitedFree,_tmpCommentCount,_tmpDayFree,_tmpFree,_tmpPrice,_tmpUnLocked,_tmpVipFree,_tmpContent)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getNextNChapterIds(
    bookId: Long,
    chapterId: Long,
    n: Int,
  ): List<Long> {
    // n is bound as the LIMIT. With ids 10, 12, 15 and 20, an input id of 10 with n of 2 returns
    // [12, 15], and n of 0 returns an empty list. In SQLite a negative LIMIT removes the limit, so
    // a negative n returns every later id.
    val _sql: String = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? ORDER BY chapterId LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        _stmt.bindLong(2, chapterId)
        _stmt.bindLong(3, n.toLong())
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAfterChapter(
    bookId: Long,
    chapterId: Long,
    downloadCount: Int,
  ): List<BookChapter> {
    // Returns full rows for up to downloadCount chapters after chapterId, in ascending order. When
    // callers omit downloadCount, the interface default of 5 applies. Near the end of the book
    // fewer rows come back, possibly none.
    val _sql: String = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? ORDER BY chapterId LIMIT ? OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        _stmt.bindLong(2, chapterId)
        _stmt.bindLong(3, downloadCount.toLong())
        val _result: MutableList<BookChapter> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookChapter
          val _tmpAdvertUnLocked: Boolean
          val _tmp: Int = _stmt.getLong(0).toInt()
          _tmpAdvertUnLocked = _tmp != 0
          val _tmpBatchFree: Boolean
          val _tmp_1: Int = _stmt.getLong(1).toInt()
          _tmpBatchFree = _tmp_1 != 0
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(2)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(3)
          val _tmpChapterName: String
          _tmpChapterName = _stmt.getText(4)
          val _tmpChapterNo: Int
          _tmpChapterNo = _stmt.getLong(5).toInt()
          val _tmpClassificationFree: Boolean
          val _tmp_2: Int = _stmt.getLong(6).toInt()
          _tmpClassificationFree = _tmp_2 != 0
          val _tmpLimitedFree: Boolean
          val _tmp_3: Int = _stmt.getLong(7).toInt()
          _tmpLimitedFree = _tmp_3 != 0
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(8).toInt()
          val _tmpDayFree: Boolean
          val _tmp_4: Int = _stmt.getLong(9).toInt()
          _tmpDayFree = _tmp_4 != 0
          val _tmpFree: String
          _tmpFree = _stmt.getText(10)
          val _tmpPrice: Int
          _tmpPrice = _stmt.getLong(11).toInt()
          val _tmpUnLocked: Boolean
          val _tmp_5: Int = _stmt.getLong(12).toInt()
          _tmpUnLocked = _tmp_5 != 0
          val _tmpVipFree: Boolean
          val _tmp_6: Int = _stmt.getLong(13).toInt()
          _tmpVipFree = _tmp_6 != 0
          val _tmpContent: String
          _tmpContent = _stmt.getText(14)
          _item = BookChapter(_tmpAdvertUnLocked,_tmpBatchFree,_tmpBookId,_tmpChapterId,_tmpChapterName,_tmpChapterNo,_tmpClassificationFree,_tmpLimitedFree,_tmpCommentCount,_tmpDayFree,_tmpFree,_tmpPrice,_tmpUnLocked,_tmpVipFree,_tmpContent)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAfterChapterNoContentIds(
    bookId: Long,
    chapterId: Long,
    downloadCount: Int,
  ): List<Long> {
    // The content filter is applied before LIMIT, so chapters that already have text are skipped
    // rather than counted. For example, with ids 11, 12 and 13 after 10, where only 12 has text, a
    // downloadCount of 2 returns [11, 13]. A NULL content does not satisfy the equality test.
    val _sql: String = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? AND content = '' ORDER BY chapterId LIMIT ? OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        _stmt.bindLong(2, chapterId)
        _stmt.bindLong(3, downloadCount.toLong())
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM book_chapter_tb"
    // Clears the rows of every book inside a writable transaction. A single step executes the
    // DELETE, and the number of removed rows is not reported.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFirstChapter(bookId: Long): BookChapter? {
    // Returns the chapter with the smallest chapterId for the book, or null when the book has no
    // rows.
    val _sql: String = "SELECT * FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId ASC LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        val _result: BookChapter?
        if (_stmt.step()) {
          val _tmpAdvertUnLocked: Boolean
          val _tmp: Int = _stmt.getLong(0).toInt()
          _tmpAdvertUnLocked = _tmp != 0
          val _tmpBatchFree: Boolean
          val _tmp_1: Int = _stmt.getLong(1).toInt()
          _tmpBatchFree = _tmp_1 != 0
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(2)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(3)
          val _tmpChapterName: String
          _tmpChapterName = _stmt.getText(4)
          val _tmpChapterNo: Int
          _tmpChapterNo = _stmt.getLong(5).toInt()
          val _tmpClassificationFree: Boolean
          val _tmp_2: Int = _stmt.getLong(6).toInt()
          _tmpClassificationFree = _tmp_2 != 0
          val _tmpLimitedFree: Boolean
          val _tmp_3: Int = _stmt.getLong(7).toInt()
          _tmpLimitedFree = _tmp_3 != 0
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(8).toInt()
          val _tmpDayFree: Boolean
          val _tmp_4: Int = _stmt.getLong(9).toInt()
          _tmpDayFree = _tmp_4 != 0
          val _tmpFree: String
          _tmpFree = _stmt.getText(10)
          val _tmpPrice: Int
          _tmpPrice = _stmt.getLong(11).toInt()
          val _tmpUnLocked: Boolean
          val _tmp_5: Int = _stmt.getLong(12).toInt()
          _tmpUnLocked = _tmp_5 != 0
          val _tmpVipFree: Boolean
          val _tmp_6: Int = _stmt.getLong(13).toInt()
          _tmpVipFree = _tmp_6 != 0
          val _tmpContent: String
          _tmpContent = _stmt.getText(14)
          _result = BookChapter(_tmpAdvertUnLocked,_tmpBatchFree,_tmpBookId,_tmpChapterId,_tmpChapterName,_tmpChapterNo,_tmpClassificationFree,_tmpLimitedFree,_tmpCommentCount,_tmpDayFree,_tmpFree,_tmpPrice,_tmpUnLocked,_tmpVipFree,_tmpContent)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFirstChapterId(bookId: Long): Long? {
    // Id-only form of getFirstChapter. The result is null both for a book with no rows and for a
    // NULL id.
    val _sql: String = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId ASC LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        val _result: Long?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMaxUnlockedChapter(bookId: Long): BookChapter? {
    // unLocked = 1 matches what the insert adapter writes for true. With ids 10, 12 and 15, where
    // only 10 and 12 are unlocked, the result is 12 even though 15 exists.
    val _sql: String = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND unLocked = 1 ORDER BY chapterId DESC LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        val _result: BookChapter?
        if (_stmt.step()) {
          val _tmpAdvertUnLocked: Boolean
          val _tmp: Int = _stmt.getLong(0).toInt()
          _tmpAdvertUnLocked = _tmp != 0
          val _tmpBatchFree: Boolean
          val _tmp_1: Int = _stmt.getLong(1).toInt()
          _tmpBatchFree = _tmp_1 != 0
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(2)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(3)
          val _tmpChapterName: String
          _tmpChapterName = _stmt.getText(4)
          val _tmpChapterNo: Int
          _tmpChapterNo = _stmt.getLong(5).toInt()
          val _tmpClassificationFree: Boolean
          val _tmp_2: Int = _stmt.getLong(6).toInt()
          _tmpClassificationFree = _tmp_2 != 0
          val _tmpLimitedFree: Boolean
          val _tmp_3: Int = _stmt.getLong(7).toInt()
          _tmpLimitedFree = _tmp_3 != 0
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(8).toInt()
          val _tmpDayFree: Boolean
          val _tmp_4: Int = _stmt.getLong(9).toInt()
          _tmpDayFree = _tmp_4 != 0
          val _tmpFree: String
          _tmpFree = _stmt.getText(10)
          val _tmpPrice: Int
          _tmpPrice = _stmt.getLong(11).toInt()
          val _tmpUnLocked: Boolean
          val _tmp_5: Int = _stmt.getLong(12).toInt()
          _tmpUnLocked = _tmp_5 != 0
          val _tmpVipFree: Boolean
          val _tmp_6: Int = _stmt.getLong(13).toInt()
          _tmpVipFree = _tmp_6 != 0
          val _tmpContent: String
          _tmpContent = _stmt.getText(14)
          _result = BookChapter(_tmpAdvertUnLocked,_tmpBatchFree,_tmpBookId,_tmpChapterId,_tmpChapterName,_tmpChapterNo,_tmpClassificationFree,_tmpLimitedFree,_tmpCommentCount,_tmpDayFree,_tmpFree,_tmpPrice,_tmpUnLocked,_tmpVipFree,_tmpContent)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLastChapterId(bookId: Long): Long? {
    // Returns the largest chapterId for the book. It is not filtered by unlock state, so with ids
    // 10, 12 and 15 the result is 15.
    val _sql: String = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId DESC LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        val _result: Long?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFirstLockedChapter(bookId: Long): BookChapter? {
    // unLocked = 0 selects chapters written with the flag false, lowest id first. With 10 unlocked
    // and 12 and 15 locked, the result is chapter 12. The result is null when every chapter is
    // unlocked.
    val _sql: String = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND unLocked = 0 ORDER BY chapterId ASC LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        val _result: BookChapter?
        if (_stmt.step()) {
          val _tmpAdvertUnLocked: Boolean
          val _tmp: Int = _stmt.getLong(0).toInt()
          _tmpAdvertUnLocked = _tmp != 0
          val _tmpBatchFree: Boolean
          val _tmp_1: Int = _stmt.getLong(1).toInt()
          _tmpBatchFree = _tmp_1 != 0
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(2)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(3)
          val _tmpChapterName: String
          _tmpChapterName = _stmt.getText(4)
          val _tmpChapterNo: Int
          _tmpChapterNo = _stmt.getLong(5).toInt()
          val _tmpClassificationFree: Boolean
          val _tmp_2: Int = _stmt.getLong(6).toInt()
          _tmpClassificationFree = _tmp_2 != 0
          val _tmpLimitedFree: Boolean
          val _tmp_3: Int = _stmt.getLong(7).toInt()
          _tmpLimitedFree = _tmp_3 != 0
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(8).toInt()
          val _tmpDayFree: Boolean
          val _tmp_4: Int = _stmt.getLong(9).toInt()
          _tmpDayFree = _tmp_4 != 0
          val _tmpFree: String
          _tmpFree = _stmt.getText(10)
          val _tmpPrice: Int
          _tmpPrice = _stmt.getLong(11).toInt()
          val _tmpUnLocked: Boolean
          val _tmp_5: Int = _stmt.getLong(12).toInt()
          _tmpUnLocked = _tmp_5 != 0
          val _tmpVipFree: Boolean
          val _tmp_6: Int = _stmt.getLong(13).toInt()
          _tmpVipFree = _tmp_6 != 0
          val _tmpContent: String
          _tmpContent = _stmt.getText(14)
          _result = BookChapter(_tmpAdvertUnLocked,_tmpBatchFree,_tmpBookId,_tmpChapterId,_tmpChapterName,_tmpChapterNo,_tmpClassificationFree,_tmpLimitedFree,_tmpCommentCount,_tmpDayFree,_tmpFree,_tmpPrice,_tmpUnLocked,_tmpVipFree,_tmpContent)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLastChapter(bookId: Long): BookChapter? {
    // Returns the full row for the largest chapterId of the book, the same row whose id
    // getLastChapterId returns.
    val _sql: String = "SELECT * FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId DESC LIMIT 1 OFFSET 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, bookId)
        val _result: BookChapter?
        if (_stmt.step()) {
          val _tmpAdvertUnLocked: Boolean
          val _tmp: Int = _stmt.getLong(0).toInt()
          _tmpAdvertUnLocked = _tmp != 0
          val _tmpBatchFree: Boolean
          val _tmp_1: Int = _stmt.getLong(1).toInt()
          _tmpBatchFree = _tmp_1 != 0
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(2)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(3)
          val _tmpChapterName: String
          _tmpChapterName = _stmt.getText(4)
          val _tmpChapterNo: Int
          _tmpChapterNo = _stmt.getLong(5).toInt()
          val _tmpClassificationFree: Boolean
          val _tmp_2: Int = _stmt.getLong(6).toInt()
          _tmpClassificationFree = _tmp_2 != 0
          val _tmpLimitedFree: Boolean
          val _tmp_3: Int = _stmt.getLong(7).toInt()
          _tmpLimitedFree = _tmp_3 != 0
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(8).toInt()
          val _tmpDayFree: Boolean
          val _tmp_4: Int = _stmt.getLong(9).toInt()
          _tmpDayFree = _tmp_4 != 0
          val _tmpFree: String
          _tmpFree = _stmt.getText(10)
          val _tmpPrice: Int
          _tmpPrice = _stmt.getLong(11).toInt()
          val _tmpUnLocked: Boolean
          val _tmp_5: Int = _stmt.getLong(12).toInt()
          _tmpUnLocked = _tmp_5 != 0
          val _tmpVipFree: Boolean
          val _tmp_6: Int = _stmt.getLong(13).toInt()
          _tmpVipFree = _tmp_6 != 0
          val _tmpContent: String
          _tmpContent = _stmt.getText(14)
          _result = BookChapter(_tmpAdvertUnLocked,_tmpBatchFree,_tmpBookId,_tmpChapterId,_tmpChapterName,_tmpChapterNo,_tmpClassificationFree,_tmpLimitedFree,_tmpCommentCount,_tmpDayFree,_tmpFree,_tmpPrice,_tmpUnLocked,_tmpVipFree,_tmpContent)
        } else {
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
     * Returns an empty list because every column is bound and read as a plain long or text, so no
     * type converter is involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
