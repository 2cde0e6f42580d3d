/*
 * Runs one of twenty-five small operations, chosen by the integer b, through the single Function1
 * invoke. Branches 2 to 16 cast the argument to an androidx SQLiteConnection and prepare one fixed
 * SQL statement against a Room table. Each of them steps that statement and closes it in a finally
 * block, returning a list of values or entities, a row count or Unit. Branches 17 and 18 ignore
 * the argument and ask the app service to open a page; the rest cast it to CharSequence, String or
 * MatchResult and return a derived value. No state is held beyond b, so one instance can be
 * invoked any number of times, and an argument of the wrong type for b fails with
 * ClassCastException before any work is done.
 */
package kotlin.text

import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.quadetor.base.database.entity.BookScreenInsert
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.database.entity.UserSearchHistory
import com.quadetor.business.arouter.IAppService
import com.quadetor.business.arouter.getAppService

/**
 * Single function object whose behaviour is picked by [b]: text conversions,
 * Room DAO queries, opening the privacy / terms pages and regex group extraction.
 */
class e(@JvmField val b: Int) :
    Function1<Any, Any?> {

    /**
     * Picks the branch from b on every call and returns its result boxed as Any?, so callers must
     * know which type each b yields: String, List, Int, Boolean or Unit. Null is returned only
     * when no app service is available in branches 17 and 18.
     */
    override fun invoke(input: Any): Any? {
        // The else arm catches every value of b outside 0 to 23, negatives included, and treats it
        // the same as 23.
        when (b) {
            0 -> {
                // The cast throws ClassCastException if the argument is not a CharSequence, so
                // callers must pass text for b equal to 0.
                val sequence = input as CharSequence
                return sequence.toString()
            }
            1 -> {
                // Does the same work as branch 0: casts to CharSequence and returns its String
                // form.
                val sequence = input as CharSequence
                return sequence.toString()
            }
            2 -> {
                // The connection is only borrowed here; this code closes the statement it prepares
                // but never the connection, which stays with the caller.
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "select imageUrl from BookScreenInsert"
                // prepare runs outside the try, so if the SQL fails to compile there is no
                // statement to close and the exception propagates directly.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                return try {
                    val _result: MutableList<String> = mutableListOf()
                    // step returns true once per result row and false when rows run out, so an
                    // empty table yields an empty list rather than null.
                    while (_stmt.step()) {
                        val _item: String
                        _item = _stmt.getText(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closing in finally releases the native statement even when a read inside the
                    // loop throws.
                    _stmt.close()
                }
            }
            3 -> {
                val _connection = input as SQLiteConnection
                // Removes every row of the table with no WHERE clause and reports no affected-row
                // count to the caller.
                val _sql: String = "DELETE FROM BookScreenInsert"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // A single step is enough for DELETE because the statement produces no rows to
                    // iterate.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            4 -> {
                val _connection = input as SQLiteConnection
                // An aggregate with no GROUP BY returns exactly one row, even on an empty table,
                // where the count is 0.
                val _sql: String =
                    "select COUNT(*) from BookScreenInsert"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                return try {
                    val _result: Int
                    // The else arm, giving 0, only runs if step reports no row at all, which this
                    // query does not normally produce.
                    if (_stmt.step()) {
                        val _tmp: Int
                        // toInt keeps the low 32 bits of the Long, so a count of 2147483648 would
                        // come back as -2147483648.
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
            5 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "select * from BookScreenInsert"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                return try {
                    // Column positions are resolved by name once, before the row loop, so reads do
                    // not depend on the column order that select * returns. A column missing from
                    // the table throws here, before any row is read.
                    val _columnIndexOfAuthorName: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorName")
                    val _columnIndexOfBookId: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId")
                    val _columnIndexOfBookName: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookName")
                    val _columnIndexOfChapterNumber: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterNumber")
                    val _columnIndexOfGenre: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre")
                    val _columnIndexOfBookSource: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookSource")
                    val _columnIndexOfContentType: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType")
                    val _columnIndexOfDescription: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfEndTime: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime")
                    val _columnIndexOfFollow: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "follow")
                    val _columnIndexOfFollowNumber: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followNumber")
                    val _columnIndexOfImageUrl: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl")
                    val _columnIndexOfIntervalTime: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "intervalTime")
                    val _columnIndexOfJumpPage: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jumpPage")
                    val _columnIndexOfJumpUrl: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jumpUrl")
                    val _columnIndexOfPackageName: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName")
                    val _columnIndexOfReadNumber: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readNumber")
                    val _columnIndexOfShowCount: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showCount")
                    val _columnIndexOfSort: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort")
                    val _columnIndexOfStartTime: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime")
                    val _columnIndexOfTargetAgeMsg: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetAgeMsg")
                    val _columnIndexOfType: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfInsertTime: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "insertTime")
                    // Rows are collected in the order SQLite returns them; the query has no ORDER
                    // BY.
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
                        // chapterNumber is stored as a 64-bit integer and narrowed to Int, keeping
                        // only the low 32 bits.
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
                        // follow is narrowed to Int the same way as chapterNumber.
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
                        // Arguments are passed by position, so their order must match the
                        // BookScreenInsert constructor exactly. Swapping two fields of the same
                        // type, such as two Strings, would still compile but would store values
                        // under the wrong fields.
                        _item = BookScreenInsert(_tmpAuthorName, _tmpBookId, _tmpBookName, _tmpChapterNumber, _tmpGenre, _tmpBookSource, _tmpContentType, _tmpDescription, _tmpEndTime, _tmpFollow, _tmpFollowNumber, _tmpImageUrl, _tmpIntervalTime, _tmpJumpPage, _tmpJumpUrl, _tmpPackageName, _tmpReadNumber, _tmpShowCount, _tmpSort, _tmpStartTime, _tmpTargetAgeMsg, _tmpType, _tmpInsertTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            6 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "delete from BookScreenInsert where insertTime = (select min(insertTime) from BookScreenInsert)"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Returns Unit whether zero, one or several rows were removed.
                return Unit
            }
            7 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "DELETE FROM BookSplashHistory"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            8 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "select * from BookSplashHistory"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                return try {
                    // As in branch 5, every index is resolved up front and a missing column throws
                    // before rows are read.
                    val _columnIndexOfSplashId: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "splashId")
                    val _columnIndexOfBookId: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId")
                    val _columnIndexOfBookName: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookName")
                    val _columnIndexOfChapterNumber: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterNumber")
                    val _columnIndexOfSplashUrl: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "splashUrl")
                    val _columnIndexOfShowTimes: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showTimes")
                    val _columnIndexOfAuthorName: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorName")
                    val _columnIndexOfGenre: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre")
                    val _columnIndexOfBookSource: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookSource")
                    val _columnIndexOfContentType: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType")
                    val _columnIndexOfDescription: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfEndTime: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime")
                    val _columnIndexOfFollow: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "follow")
                    val _columnIndexOfFollowNumber: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followNumber")
                    val _columnIndexOfImageUrl: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl")
                    val _columnIndexOfIntervalTime: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "intervalTime")
                    val _columnIndexOfJumpPage: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jumpPage")
                    val _columnIndexOfJumpUrl: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jumpUrl")
                    val _columnIndexOfPackageName: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName")
                    val _columnIndexOfReadNumber: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readNumber")
                    val _columnIndexOfShowCount: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showCount")
                    val _columnIndexOfSort: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort")
                    val _columnIndexOfStartTime: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime")
                    val _columnIndexOfTargetAgeMsg: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetAgeMsg")
                    val _columnIndexOfType: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type")
                    val _result: MutableList<BookSplashHistory> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: BookSplashHistory
                        val _tmpSplashId: Int
                        // splashId is read as Long and narrowed to Int; values above Int range
                        // wrap around.
                        _tmpSplashId = _stmt.getLong(_columnIndexOfSplashId).toInt()
                        val _tmpBookId: Long
                        _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
                        val _tmpBookName: String
                        _tmpBookName = _stmt.getText(_columnIndexOfBookName)
                        val _tmpChapterNumber: Int
                        _tmpChapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt()
                        val _tmpSplashUrl: String
                        _tmpSplashUrl = _stmt.getText(_columnIndexOfSplashUrl)
                        val _tmpShowTimes: Long
                        // showTimes stays a Long, unlike the narrowed Int fields.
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
                        // Twenty-five values go to BookSplashHistory by position; the order must
                        // follow its constructor parameters.
                        _item = BookSplashHistory(_tmpSplashId, _tmpBookId, _tmpBookName, _tmpChapterNumber, _tmpSplashUrl, _tmpShowTimes, _tmpAuthorName, _tmpGenre, _tmpBookSource, _tmpContentType, _tmpDescription, _tmpEndTime, _tmpFollow, _tmpFollowNumber, _tmpImageUrl, _tmpIntervalTime, _tmpJumpPage, _tmpJumpUrl, _tmpPackageName, _tmpReadNumber, _tmpShowCount, _tmpSort, _tmpStartTime, _tmpTargetAgeMsg, _tmpType)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            9 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "select count(1) from BookSplashHistory"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                return try {
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        // The Long count is narrowed to Int the same way as in branch 4.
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
            10 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "DELETE FROM book_chapter_tb"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            11 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "select couponId from bt_order_coupon_tb"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                return try {
                    val _result: MutableList<Long> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: Long
                        // couponId stays a Long, with no narrowing.
                        _item = _stmt.getLong(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            12 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "DELETE FROM bt_order_coupon_tb"
                // Removes all stored coupon rows.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            13 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "delete from booktok_read_history_tb"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            14 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "select historyKey from user_search_history"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                return try {
                    val _result: MutableList<String> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: String
                        _item = _stmt.getText(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            15 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "delete from user_search_history"
                // Removes all search history rows at once.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            16 -> {
                val _connection = input as SQLiteConnection
                val _sql: String =
                    "select * from user_search_history"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                return try {
                    // The stored column historyKey maps to the entity's key field; both names are
                    // resolved before iteration.
                    val _columnIndexOfHistoryId: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyId")
                    val _columnIndexOfKey: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyKey")
                    val _result: MutableList<UserSearchHistory> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: UserSearchHistory
                        val _tmpHistoryId: Int
                        // historyId is narrowed from Long to Int.
                        _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId).toInt()
                        val _tmpKey: String
                        _tmpKey = _stmt.getText(_columnIndexOfKey)
                        // Each row becomes a UserSearchHistory built from its ID and key, in that
                        // order.
                        _item = UserSearchHistory(_tmpHistoryId, _tmpKey)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            17 -> {
                // The argument is ignored. getAppService may give null, in which case nothing is
                // launched and null is returned instead of Unit, so callers can tell whether the
                // page was opened.
                val appService: IAppService? = getAppService()
                if (appService != null) {
                    // Unit marks that the privacy page launch was requested.
                    appService.launchPrivacy()
                    return Unit
                }
                return null
            }
            18 -> {
                // Same pattern as branch 17, but for the terms page; null means no service was
                // available.
                val appService: IAppService? = getAppService()
                if (appService != null) {
                    appService.launchTermsOfService()
                    return Unit
                }
                return null
            }
            19 -> {
                // trim drops leading and trailing characters that Char.isWhitespace accepts, so "
                // ab \n" becomes "ab" while inner spaces stay.
                val line = input as String
                return line.trim().toString()
            }
            20 -> {
                val line = input as String
                // No trimming happens here, so " " counts as non-empty and returns true, and only
                // "" returns false.
                return line.length > 0
            }
            21 -> {
                input as String
                return Unit
            }
            22 -> {
                input as String
                return Unit
            }
            23 -> {
                // groupValues holds the whole match at index 0 and capture groups from index 1.
                // For the regex id=(\d+) matching "id=42", this returns "42".
                val matchResult = input as MatchResult
                // Index 1 throws IndexOutOfBoundsException if the regex has no capturing group; a
                // group that took no part in the match gives an empty string.
                return matchResult.groupValues.get(1)
            }
            else -> {
                // Any b outside 0 to 23 lands here and reads capture group 1 exactly as branch 23
                // does.
                val matchResult = input as MatchResult
                return matchResult.groupValues.get(1)
            }
        }
    }
}
