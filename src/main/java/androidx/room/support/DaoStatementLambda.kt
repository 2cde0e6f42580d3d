/*
 * Runs one of nine small database or error operations, chosen by `kind`, each taking `value` as
 * its only integer argument. Kinds 0 to 2 work on a SupportSQLiteDatabase: they set the SQL cache
 * size, set the version, or ask whether an upgrade is needed. Kinds 3 and 4 throw index errors.
 * The remaining kinds prepare a statement on an SQLiteConnection, bind `value` to its single
 * parameter, step it, and close it in a finally block. They fetch or delete a BookSplashHistory
 * row by splashId, or a UserSearchHistory row by historyId.
 */
package androidx.room.support

import androidx.room.util.getColumnIndexOrThrow

/**
 * A single function object that serves many call sites. `kind` picks the branch and `value` is its
 * only argument. Each branch casts `db` to a different type, so a caller passing the wrong type
 * gets a ClassCastException before any work is done.
 */
class DaoStatementLambda(
    val value: Int,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The return type depends on the branch: Unit for the setters and deletes, Boolean for kind 2,
     * an entity or null for the selects. Kinds 0 through 7 have their own branches, and any other
     * kind falls through to the UserSearchHistory select, for example 8, -1 or 100.
     */
    override fun invoke(db: Any?): Any? {
        when (kind) {
            0 -> {
                val typedDb = db as androidx.sqlite.db.SupportSQLiteDatabase
                // `value` is passed straight through as the cache size, and the branch returns Unit.
                typedDb.setMaxSqlCacheSize(value)
                return Unit
            }
            1 -> {
                val typedDb = db as androidx.sqlite.db.SupportSQLiteDatabase
                // Writes `value` as the database version and returns Unit.
                typedDb.version = value
                return Unit
            }
            2 -> {
                val typedDb = db as androidx.sqlite.db.SupportSQLiteDatabase
                // Returns the Boolean from needUpgrade, which compares `value` as a proposed new
                // version with the database's current version.
                return typedDb.needUpgrade(value)
            }
            3 -> {
                val c = db as Int
                // This branch always throws. `value` is the index reported, for example "Collection
                // doesn't contain element at index 5." when `value` is 5.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $value.")
            }
            4 -> {
                val c = db as Int
                // Behaves like kind 3 but names a sequence in the message, so a `value` of 2 gives
                // "Sequence doesn't contain element at index 2."
                throw IndexOutOfBoundsException("Sequence doesn't contain element at index $value.")
            }
            5 -> {
                val typedDb = db as androidx.sqlite.SQLiteConnection
                with(com.quadetor.base.database.dao.BookSplashHistoryDao_Impl.Companion) {
                    // The prepared statement holds native resources, so the try/finally below
                    // closes it on every exit: the normal return, a missing column, or a failed
                    // read.
                    val _stmt: androidx.sqlite.SQLiteStatement = typedDb.prepare("select * from BookSplashHistory where splashId = ?")
                    try {
                        // SQLite parameters are numbered from 1, so `value` fills the single `?` in
                        // the query.
                        var _argIndex: Int = 1
                        _stmt.bindLong(_argIndex, value.toLong())
                        // All 25 column indices are resolved by name before stepping.
                        // getColumnIndexOrThrow throws when a name is absent from the result, so a
                        // table missing any of these columns fails here even when no row matches
                        // `value`.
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
                        val _result: com.quadetor.base.database.entity.BookSplashHistory?
                        if (_stmt.step()) {
                            val _tmpSplashId: Int
                            // Integer columns are read as Long, and Int fields are narrowed with
                            // toInt(), which keeps the low 32 bits. For example, a stored
                            // 4294967297 becomes 1.
                            _tmpSplashId = _stmt.getLong(_columnIndexOfSplashId).toInt()
                            val _tmpBookId: Long
                            _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
                            val _tmpBookName: String
                            // Text columns are read with getText straight into non-null String
                            // locals.
                            _tmpBookName = _stmt.getText(_columnIndexOfBookName)
                            val _tmpChapterNumber: Int
                            _tmpChapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt()
                            val _tmpSplashUrl: String
                            _tmpSplashUrl = _stmt.getText(_columnIndexOfSplashUrl)
                            val _tmpShowTimes: Long
                            _tmpShowTimes = _stmt.getLong(_columnIndexOfShowTimes)
                            val _tmpAuthorName: String
                            _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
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
                            // Arguments are passed by position in the same order as the column
                            // lookups. Reordering the entity's constructor parameters would
                            // mismatch values of the same type without any compile error, for
                            // example two swapped String fields.
                            _result = com.quadetor.base.database.entity.BookSplashHistory(_tmpSplashId,_tmpBookId,_tmpBookName,_tmpChapterNumber,_tmpSplashUrl,_tmpShowTimes,_tmpAuthorName,_tmpGenre,_tmpBookSource,_tmpContentType,_tmpDescription,_tmpEndTime,_tmpFollow,_tmpFollowNumber,_tmpImageUrl,_tmpIntervalTime,_tmpJumpPage,_tmpJumpUrl,_tmpPackageName,_tmpReadNumber,_tmpShowCount,_tmpSort,_tmpStartTime,_tmpTargetAgeMsg,_tmpType)
                        } else {
                            _result = null
                        }
                        // The return happens inside try, so the finally block still closes the
                        // statement before the entity reaches the caller.
                        return _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
            6 -> {
                val typedDb = db as androidx.sqlite.SQLiteConnection
                with(com.quadetor.base.database.dao.BookSplashHistoryDao_Impl.Companion) {
                    // Deletes by splashId. The query text is fixed and only the bound parameter
                    // changes, so `value` cannot alter the SQL.
                    val _stmt: androidx.sqlite.SQLiteStatement = typedDb.prepare("delete from BookSplashHistory where splashId = ?")
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindLong(_argIndex, value.toLong())
                        // step() runs the delete. Its Boolean result is not used, so deleting a
                        // splashId that does not exist is not reported and the branch still
                        // returns Unit.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
                return Unit
            }
            7 -> {
                val typedDb = db as androidx.sqlite.SQLiteConnection
                with(com.quadetor.base.database.dao.UserSearchHistoryDao_Impl.Companion) {
                    // Same shape as kind 6, but removes the user_search_history row whose
                    // historyId equals `value`.
                    val _stmt: androidx.sqlite.SQLiteStatement = typedDb.prepare("delete from user_search_history where historyId = ?")
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindLong(_argIndex, value.toLong())
                        // When no row has this historyId, nothing is deleted and no error is
                        // raised.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
                return Unit
            }
            else -> {
                // Every kind not matched above lands here and runs a select on
                // user_search_history, so an unexpected kind is not rejected. It is treated as a
                // lookup by historyId.
                val typedDb = db as androidx.sqlite.SQLiteConnection
                with(com.quadetor.base.database.dao.UserSearchHistoryDao_Impl.Companion) {
                    val _stmt: androidx.sqlite.SQLiteStatement = typedDb.prepare("select * from user_search_history where historyId = ?")
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindLong(_argIndex, value.toLong())
                        // Both columns are resolved before stepping, so a missing historyId or
                        // historyKey column throws even when the table is empty.
                        val _columnIndexOfHistoryId: Int = getColumnIndexOrThrow(_stmt, "historyId")
                        val _columnIndexOfHistoryKey: Int = getColumnIndexOrThrow(_stmt, "historyKey")
                        val _result: com.quadetor.base.database.entity.UserSearchHistory?
                        if (_stmt.step()) {
                            val _tmpHistoryId: Int
                            // historyId is narrowed from Long to Int with toInt(), keeping the low
                            // 32 bits, as in the splash branch.
                            _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId).toInt()
                            val _tmpHistoryKey: String
                            _tmpHistoryKey = _stmt.getText(_columnIndexOfHistoryKey)
                            _result = com.quadetor.base.database.entity.UserSearchHistory(_tmpHistoryId,_tmpHistoryKey)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        // Runs after the return value is computed and also when a lookup or read
                        // throws, so the statement is never left open by this branch.
                        _stmt.close()
                    }
                }
            }
        }
    }
}
