/*
 * Sets up a Room database with six tables and hands out one data-access object per table group.
 * When Room opens the database it uses the delegate from createOpenDelegate. On a new database
 * that delegate creates the tables and stamps the schema identity hash. On an existing database it
 * checks the live schema against the expected one, and on each open it attaches the invalidation
 * tracker. Every accessor builds its implementation at most once and passes this database in, so
 * all of them share one connection pool and one invalidation tracker. Table names are repeated in
 * table creation, dropping, validation, tracking and clearing, so a schema change must touch all
 * five places.
 */
package com.quadetor.base.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.quadetor.base.database.dao.BookScreenInsertDao
import com.quadetor.base.database.dao.BookScreenInsertDao_Impl
import com.quadetor.base.database.dao.BookSplashHistoryDao
import com.quadetor.base.database.dao.BookSplashHistoryDao_Impl
import com.quadetor.base.database.dao.ChapterDao
import com.quadetor.base.database.dao.ChapterDao_Impl
import com.quadetor.base.database.dao.OrderCouponDao
import com.quadetor.base.database.dao.OrderCouponDao_Impl
import com.quadetor.base.database.dao.ReadingHistoryDao
import com.quadetor.base.database.dao.ReadingHistoryDao_Impl
import com.quadetor.base.database.dao.UserSearchHistoryDao
import com.quadetor.base.database.dao.UserSearchHistoryDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete database: it implements each abstract accessor of AppDatabase and the hooks Room calls
 * while opening, validating, observing and clearing the database.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "MoveTypeAliasToTopLevel")
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Returns the lazily built instance below, so every caller gets the same ChapterDao object for
   * the life of this database.
   */
  public override fun chapterDao(): ChapterDao = _chapterDao

  /**
   * The lazy delegate object is created during construction, but ChapterDao_Impl itself is only
   * built on first access. Kotlin's default lazy mode is synchronized, so concurrent first calls
   * still yield one instance. Passing this ties the DAO to this database's connections and
   * invalidation tracker.
   */
  private val _chapterDao: ChapterDao by lazy { ChapterDao_Impl(this) }

  /**
   * The accessor name says history, but the type it returns is ReadingHistoryDao, which the
   * validation below links to booktok_read_history_tb.
   */
  public override fun historyDao(): ReadingHistoryDao = _historyDao

  private val _historyDao: ReadingHistoryDao by lazy { ReadingHistoryDao_Impl(this) }

  public override fun userSearchHistoryDao(): UserSearchHistoryDao = _userSearchHistoryDao

  private val _userSearchHistoryDao: UserSearchHistoryDao by lazy { UserSearchHistoryDao_Impl(this) }

  /**
   * The accessor is named splashHistoryDao and returns the BookSplashHistory access object, built
   * once by the same lazy pattern as the others.
   */
  public override fun splashHistoryDao(): BookSplashHistoryDao = _splashHistoryDao

  private val _splashHistoryDao: BookSplashHistoryDao by lazy { BookSplashHistoryDao_Impl(this) }

  /**
   * Returns the single BookScreenInsertDao instance for the BookScreenInsert table.
   */
  public override fun screenInsertDao(): BookScreenInsertDao = _screenInsertDao

  private val _screenInsertDao: BookScreenInsertDao by lazy { BookScreenInsertDao_Impl(this) }

  /**
   * Returns the single OrderCouponDao instance for bt_order_coupon_tb.
   */
  public override fun orderCouponDao(): OrderCouponDao = _orderCouponDao

  private val _orderCouponDao: OrderCouponDao by lazy { OrderCouponDao_Impl(this) }

  /**
   * Builds the object Room consults when it opens a connection. The arguments are schema version
   * 6, the current identity hash and a legacy hash. Room compares the hash stored in the database
   * with these and refuses to open a database whose stored hash matches neither, instead of
   * running queries against a schema it does not know.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate = object : RoomOpenDelegate(6, "b777eb11c70c056a959dc412ccddabbe",
        "f44892ebc0bf72037d643425e67b9395") {
      // Runs only when the database file has no schema yet. IF NOT EXISTS makes each statement
      // harmless if a table is already there, and any failing statement aborts the open.
      public override fun createAllTables(connection: SQLiteConnection) {
        // chapterId alone is the primary key, so a chapter id can occur once in the table whatever
        // its bookId. free is declared TEXT while the other flag columns are INTEGER, and
        // validation expects exactly these types.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_chapter_tb` (`advertUnLocked` INTEGER NOT NULL, `batchFree` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `chapterNo` INTEGER NOT NULL, `classificationFree` INTEGER NOT NULL, `limitedFree` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `dayFree` INTEGER NOT NULL, `free` TEXT NOT NULL, `price` INTEGER NOT NULL, `unLocked` INTEGER NOT NULL, `vipFree` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`chapterId`))")
        // The unique index on (bookId, chapterId) must keep this exact name and column order,
        // because validation compares the live index by name, uniqueness and columns.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_book_chapter_tb_bookId_chapterId` ON `book_chapter_tb` (`bookId`, `chapterId`)")
        // One row per book, keyed by bookId. maxChapterIndex is the only column here without NOT
        // NULL, matching the notNull=false entry checked during validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `booktok_read_history_tb` (`bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `chapterId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `coverImg` TEXT NOT NULL, `maxChapterIndex` INTEGER, `chapterHeight` INTEGER NOT NULL, `chapterOffset` INTEGER NOT NULL, `page` INTEGER NOT NULL, `totalPage` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_booktok_read_history_tb_bookId` ON `booktok_read_history_tb` (`bookId`)")
        // historyId is both the primary key and the sole column of a separate unique index, and
        // validation requires both to exist.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_search_history` (`historyId` INTEGER NOT NULL, `historyKey` TEXT NOT NULL, PRIMARY KEY(`historyId`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_search_history_historyId` ON `user_search_history` (`historyId`)")
        // The composite key (bookId, imageUrl) lets one book have several rows that differ by
        // imageUrl. A second row with the same pair violates the key, and the DAO decides how that
        // conflict is handled. No extra index is created.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BookScreenInsert` (`authorName` TEXT NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `chapterNumber` INTEGER NOT NULL, `genre` TEXT NOT NULL, `bookSource` TEXT NOT NULL, `contentType` TEXT NOT NULL, `description` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `followNumber` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `intervalTime` INTEGER NOT NULL, `jumpPage` TEXT NOT NULL, `jumpUrl` TEXT NOT NULL, `packageName` TEXT NOT NULL, `readNumber` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `targetAgeMsg` TEXT NOT NULL, `type` TEXT NOT NULL, `insertTime` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `imageUrl`))")
        // The three-column key (splashId, bookId, splashUrl) allows the same book and URL to
        // appear under different splashId values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BookSplashHistory` (`splashId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `chapterNumber` INTEGER NOT NULL, `splashUrl` TEXT NOT NULL, `showTimes` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `genre` TEXT NOT NULL, `bookSource` TEXT NOT NULL, `contentType` TEXT NOT NULL, `description` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `followNumber` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `intervalTime` INTEGER NOT NULL, `jumpPage` TEXT NOT NULL, `jumpUrl` TEXT NOT NULL, `packageName` TEXT NOT NULL, `readNumber` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `targetAgeMsg` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`splashId`, `bookId`, `splashUrl`))")
        // orderId is a text key. couponId, couponType and quantity may be NULL, so an order can be
        // stored without coupon details.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bt_order_coupon_tb` (`orderId` TEXT NOT NULL, `isSub` INTEGER NOT NULL, `couponId` INTEGER, `couponType` TEXT, `quantity` REAL, PRIMARY KEY(`orderId`))")
        // Room's bookkeeping table. It is created here but never dropped by dropAllTables, so the
        // stored hash survives a destructive rebuild until it is rewritten.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the same hash literal that is passed as the first delegate argument, so the next
        // open finds them equal. INSERT OR REPLACE overwrites the single row with id 42 instead of
        // failing when it already exists.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b777eb11c70c056a959dc412ccddabbe')")
      }

      // Room calls this when it rebuilds the database rather than migrating it, then recreates
      // everything via createAllTables. Every table made in createAllTables must be listed here,
      // or it would survive with stale rows and schema.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `book_chapter_tb`")
        connection.execSQL("DROP TABLE IF EXISTS `booktok_read_history_tb`")
        connection.execSQL("DROP TABLE IF EXISTS `user_search_history`")
        connection.execSQL("DROP TABLE IF EXISTS `BookScreenInsert`")
        connection.execSQL("DROP TABLE IF EXISTS `BookSplashHistory`")
        connection.execSQL("DROP TABLE IF EXISTS `bt_order_coupon_tb`")
      }

      // Nothing to seed after first creation.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Installs the tracker's bookkeeping on this connection. Without it, writes through the DAOs
      // would not notify observers of the six tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text sync triggers before migrations run. None of the six tables is created
      // as a virtual FTS table, so no such triggers come from this schema.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // No extra work is done after migrations. Validation below still runs against the migrated
      // schema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in creation order it builds the expected TableInfo, reads the live one with
      // read(connection, name) and compares them. It returns at the first mismatch with a message
      // holding both descriptions, so a later broken table is reported only once earlier ones
      // pass. Success needs all six tables to match.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // A fresh map per table; the map keys must equal the column names, since table comparison
        // matches columns by name.
        val _columnsBookChapterTb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, SQL type, notNull, primary-key position, default value
        // and origin. Position 0 means the column is not part of the key, and 1-based numbers give
        // its place inside the key.
        _columnsBookChapterTb.put("advertUnLocked", TableInfo.Column("advertUnLocked", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("batchFree", TableInfo.Column("batchFree", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // chapterId has position 1 because it is the only key column, matching PRIMARY
        // KEY(chapterId) in createAllTables.
        _columnsBookChapterTb.put("chapterId", TableInfo.Column("chapterId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("chapterName", TableInfo.Column("chapterName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("chapterNo", TableInfo.Column("chapterNo", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("classificationFree", TableInfo.Column("classificationFree",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("limitedFree", TableInfo.Column("limitedFree", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("dayFree", TableInfo.Column("dayFree", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Expected as TEXT. Changing the entity field type without a migration makes the
        // comparison fail on this column.
        _columnsBookChapterTb.put("free", TableInfo.Column("free", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("price", TableInfo.Column("price", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("unLocked", TableInfo.Column("unLocked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("vipFree", TableInfo.Column("vipFree", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapterTb.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected. The empty set still has to equal what is read from the
        // live table.
        val _foreignKeysBookChapterTb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookChapterTb: MutableSet<TableInfo.Index> = mutableSetOf()
        // The arguments are index name, unique flag, columns and sort orders, which mirror the
        // CREATE UNIQUE INDEX statement for this table.
        _indicesBookChapterTb.add(TableInfo.Index("index_book_chapter_tb_bookId_chapterId", true,
            listOf("bookId", "chapterId"), listOf("ASC", "ASC")))
        val _infoBookChapterTb: TableInfo = TableInfo("book_chapter_tb", _columnsBookChapterTb,
            _foreignKeysBookChapterTb, _indicesBookChapterTb)
        // Reads the live table's columns, foreign keys and indices from the open connection, after
        // any migrations have run.
        val _existingBookChapterTb: TableInfo = read(connection, "book_chapter_tb")
        if (!_infoBookChapterTb.equals(_existingBookChapterTb)) {
          // Builds a multi-line message by trimming the margin markers and appending both
          // TableInfo descriptions. For example, a migration that forgot the content column would
          // show 15 expected columns against 14 found.
          return ValidationResult(false, """
              |book_chapter_tb(com.quadetor.base.database.entity.BookChapter).
              | Expected:
              |""".trimMargin() + _infoBookChapterTb + """
              |
              | Found:
              |""".trimMargin() + _existingBookChapterTb)
        }
        // Same check for the reading-history table, with bookId as the single key column (position
        // 1).
        val _columnsBooktokReadHistoryTb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBooktokReadHistoryTb.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooktokReadHistoryTb.put("bookName", TableInfo.Column("bookName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooktokReadHistoryTb.put("chapterId", TableInfo.Column("chapterId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooktokReadHistoryTb.put("chapterIndex", TableInfo.Column("chapterIndex", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooktokReadHistoryTb.put("coverImg", TableInfo.Column("coverImg", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here, so a migration that adds maxChapterIndex as NOT NULL would fail
        // validation.
        _columnsBooktokReadHistoryTb.put("maxChapterIndex", TableInfo.Column("maxChapterIndex",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooktokReadHistoryTb.put("chapterHeight", TableInfo.Column("chapterHeight",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooktokReadHistoryTb.put("chapterOffset", TableInfo.Column("chapterOffset",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooktokReadHistoryTb.put("page", TableInfo.Column("page", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBooktokReadHistoryTb.put("totalPage", TableInfo.Column("totalPage", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBooktokReadHistoryTb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBooktokReadHistoryTb: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects the unique single-column index on bookId created alongside this table.
        _indicesBooktokReadHistoryTb.add(TableInfo.Index("index_booktok_read_history_tb_bookId",
            true, listOf("bookId"), listOf("ASC")))
        val _infoBooktokReadHistoryTb: TableInfo = TableInfo("booktok_read_history_tb",
            _columnsBooktokReadHistoryTb, _foreignKeysBooktokReadHistoryTb,
            _indicesBooktokReadHistoryTb)
        val _existingBooktokReadHistoryTb: TableInfo = read(connection, "booktok_read_history_tb")
        if (!_infoBooktokReadHistoryTb.equals(_existingBooktokReadHistoryTb)) {
          return ValidationResult(false, """
              |booktok_read_history_tb(com.quadetor.base.database.entity.ReadingHistory).
              | Expected:
              |""".trimMargin() + _infoBooktokReadHistoryTb + """
              |
              | Found:
              |""".trimMargin() + _existingBooktokReadHistoryTb)
        }
        // Two columns, historyId as key; the unique index on historyId is checked as well.
        val _columnsUserSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserSearchHistory.put("historyId", TableInfo.Column("historyId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserSearchHistory.put("historyKey", TableInfo.Column("historyKey", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUserSearchHistory.add(TableInfo.Index("index_user_search_history_historyId", true,
            listOf("historyId"), listOf("ASC")))
        val _infoUserSearchHistory: TableInfo = TableInfo("user_search_history",
            _columnsUserSearchHistory, _foreignKeysUserSearchHistory, _indicesUserSearchHistory)
        val _existingUserSearchHistory: TableInfo = read(connection, "user_search_history")
        if (!_infoUserSearchHistory.equals(_existingUserSearchHistory)) {
          return ValidationResult(false, """
              |user_search_history(com.quadetor.base.database.entity.UserSearchHistory).
              | Expected:
              |""".trimMargin() + _infoUserSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingUserSearchHistory)
        }
        // BookScreenInsert has no indices and no foreign keys, so only columns are compared.
        val _columnsBookScreenInsert: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookScreenInsert.put("authorName", TableInfo.Column("authorName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // bookId is key column 1 and imageUrl (below) is key column 2, matching the order in
        // PRIMARY KEY(bookId, imageUrl). Swapping the order in either place breaks the match.
        _columnsBookScreenInsert.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("bookName", TableInfo.Column("bookName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("chapterNumber", TableInfo.Column("chapterNumber", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("bookSource", TableInfo.Column("bookSource", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("follow", TableInfo.Column("follow", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("followNumber", TableInfo.Column("followNumber", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("intervalTime", TableInfo.Column("intervalTime", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("jumpPage", TableInfo.Column("jumpPage", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("jumpUrl", TableInfo.Column("jumpUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("readNumber", TableInfo.Column("readNumber", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("showCount", TableInfo.Column("showCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("targetAgeMsg", TableInfo.Column("targetAgeMsg", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookScreenInsert.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // insertTime exists only in this table and not in BookSplashHistory, which otherwise
        // shares most of these columns.
        _columnsBookScreenInsert.put("insertTime", TableInfo.Column("insertTime", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookScreenInsert: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookScreenInsert: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookScreenInsert: TableInfo = TableInfo("BookScreenInsert",
            _columnsBookScreenInsert, _foreignKeysBookScreenInsert, _indicesBookScreenInsert)
        val _existingBookScreenInsert: TableInfo = read(connection, "BookScreenInsert")
        if (!_infoBookScreenInsert.equals(_existingBookScreenInsert)) {
          return ValidationResult(false, """
              |BookScreenInsert(com.quadetor.base.database.entity.BookScreenInsert).
              | Expected:
              |""".trimMargin() + _infoBookScreenInsert + """
              |
              | Found:
              |""".trimMargin() + _existingBookScreenInsert)
        }
        // Keyed by splashId, bookId and splashUrl at positions 1, 2 and 3.
        val _columnsBookSplashHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookSplashHistory.put("splashId", TableInfo.Column("splashId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("bookName", TableInfo.Column("bookName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("chapterNumber", TableInfo.Column("chapterNumber", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("splashUrl", TableInfo.Column("splashUrl", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("showTimes", TableInfo.Column("showTimes", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("authorName", TableInfo.Column("authorName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("bookSource", TableInfo.Column("bookSource", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("contentType", TableInfo.Column("contentType", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("description", TableInfo.Column("description", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("follow", TableInfo.Column("follow", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("followNumber", TableInfo.Column("followNumber", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // imageUrl has position 0 here: it is an ordinary column in this table, unlike in
        // BookScreenInsert where it is part of the key.
        _columnsBookSplashHistory.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("intervalTime", TableInfo.Column("intervalTime", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("jumpPage", TableInfo.Column("jumpPage", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("jumpUrl", TableInfo.Column("jumpUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("readNumber", TableInfo.Column("readNumber", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("showCount", TableInfo.Column("showCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("targetAgeMsg", TableInfo.Column("targetAgeMsg", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookSplashHistory.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookSplashHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookSplashHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookSplashHistory: TableInfo = TableInfo("BookSplashHistory",
            _columnsBookSplashHistory, _foreignKeysBookSplashHistory, _indicesBookSplashHistory)
        val _existingBookSplashHistory: TableInfo = read(connection, "BookSplashHistory")
        if (!_infoBookSplashHistory.equals(_existingBookSplashHistory)) {
          return ValidationResult(false, """
              |BookSplashHistory(com.quadetor.base.database.entity.BookSplashHistory).
              | Expected:
              |""".trimMargin() + _infoBookSplashHistory + """
              |
              | Found:
              |""".trimMargin() + _existingBookSplashHistory)
        }
        // Expected schema for the order-coupon table: orderId is key column 1, and three columns
        // are nullable.
        val _columnsBtOrderCouponTb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBtOrderCouponTb.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBtOrderCouponTb.put("isSub", TableInfo.Column("isSub", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBtOrderCouponTb.put("couponId", TableInfo.Column("couponId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBtOrderCouponTb.put("couponType", TableInfo.Column("couponType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // quantity is stored as REAL and may be NULL, matching the column definition in
        // createAllTables.
        _columnsBtOrderCouponTb.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBtOrderCouponTb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBtOrderCouponTb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBtOrderCouponTb: TableInfo = TableInfo("bt_order_coupon_tb",
            _columnsBtOrderCouponTb, _foreignKeysBtOrderCouponTb, _indicesBtOrderCouponTb)
        val _existingBtOrderCouponTb: TableInfo = read(connection, "bt_order_coupon_tb")
        if (!_infoBtOrderCouponTb.equals(_existingBtOrderCouponTb)) {
          return ValidationResult(false, """
              |bt_order_coupon_tb(com.quadetor.base.database.entity.OrderCouponEntity).
              | Expected:
              |""".trimMargin() + _infoBtOrderCouponTb + """
              |
              | Found:
              |""".trimMargin() + _existingBtOrderCouponTb)
        }
        // Reached only after all six comparisons pass, so the database can be used.
        return ValidationResult(true, null)
      }
    }
    // The delegate is returned to Room, which invokes its hooks during each open.
    return _openDelegate
  }

  /**
   * The shadow-table map is empty because no table has full-text shadow tables, and the view map
   * is empty because no views are declared. Only the six named tables are observed, so a new table
   * missing from this list would never trigger observer updates.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_chapter_tb",
        "booktok_read_history_tb", "user_search_history", "BookScreenInsert", "BookSplashHistory",
        "bt_order_coupon_tb")
  }

  /**
   * Deletes the rows of the six listed tables while keeping their schema and room_master_table.
   * false is passed because none of the tables declares foreign keys, which validation above also
   * expects.
   */
  public override fun clearAllTables() {
    super.performClear(false, "book_chapter_tb", "booktok_read_history_tb", "user_search_history",
        "BookScreenInsert", "BookSplashHistory", "bt_order_coupon_tb")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room uses
   * this to match converters to DAOs, so every accessor above has one entry.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ChapterDao::class, ChapterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReadingHistoryDao::class, ReadingHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserSearchHistoryDao::class,
        UserSearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookSplashHistoryDao::class,
        BookSplashHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookScreenInsertDao::class,
        BookScreenInsertDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrderCouponDao::class, OrderCouponDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specification classes are required, so the set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so no migration into version 6 is produced by this method.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  internal companion object {
    public const val DEFAULT_INDEX: Int = 0
  }
}
