/*
 * Maps an integer operation code to one fixed query or update on the chapter, splash-history and
 * reading-history tables, each filtered by the single book id held in the task. The task is a
 * function object: a caller builds it with the id and the code, then invokes it with a database
 * handle, and invoke routes to one when branch. Apart from the two size settings, each path
 * prepares a statement, binds the book id to the first placeholder, steps it, maps any result row
 * by column name, and closes the statement through use. Codes 9 and 10 reach two private helpers
 * that share one chapter mapping in ascending and descending order. No state is kept between calls
 * beyond the two constructor values, so one instance can be invoked repeatedly.
 */
package androidx.room.support

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.database.entity.ReadingHistory

/**
 * Runs one of several database operations keyed by [bookId]; [queryType] selects which one.
 */
class BookChapterQueryTask(val bookId: Long, val queryType: Int) : (Any?) -> Any? {
    /**
     * Dispatches on queryType. Types 0 and 1 need db to be a SupportSQLiteDatabase, and every
     * other type needs a SQLiteConnection. A receiver of the wrong type fails the cast with
     * ClassCastException before any SQL runs. Any queryType outside 0 through 12, negatives
     * included, falls to the reading-history lookup in the else branch. The deletes (2, 12) return
     * Unit. The count (4) returns Int, the chapter-id lookups (7, 11) return Long, and 6 returns a
     * list. The single-row reads return the entity or null.
     */
    override fun invoke(db: Any?): Any? {
        // Each arm returns directly, so nothing runs after the when; a new code needs its own arm
        // above else, because any unmatched value is taken by the reading-history lookup.
        when (queryType) {
            0 -> {
                // The book id is passed as a byte count, and the method's return value, the
                // maximum size the database settles on, becomes the result; that value can differ
                // from bookId because the database adjusts the limit.
                return (db as SupportSQLiteDatabase).setMaximumSize(bookId)
            }
            // The page size setter has no value to hand back, so this arm returns null; SQLite
            // only accepts a power of two from 512 to 65536 for the page size and ignores other
            // values.
            1 -> {
                (db as SupportSQLiteDatabase).pageSize = bookId
                return null
            }
            // Removes every splash-history row for the book; zero matching rows is not an error
            // and the arm still returns Unit.
            2 -> {
                (db as SQLiteConnection).prepare("delete from BookSplashHistory where bookId = ?")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        // One step runs the DELETE to completion; its Boolean result is ignored
                        // because a DELETE produces no result rows.
                        _stmt.step()
                    }
                return Unit
            }
            3 -> {
                // Reads at most one splash-history row; the query has no ORDER BY or LIMIT, so
                // when several rows share the book id only the first row SQLite produces is
                // mapped.
                return (db as SQLiteConnection).prepare("select * from BookSplashHistory where bookId = ?")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        // Column positions are looked up by name once before stepping, so the
                        // mapping does not depend on the table's column order, and a missing
                        // column throws here before any row is read.
                        val _cursorIndexOfSplashId = getColumnIndexOrThrow(_stmt, "splashId")
                        val _cursorIndexOfBookId = getColumnIndexOrThrow(_stmt, "bookId")
                        val _cursorIndexOfBookName =
                            getColumnIndexOrThrow(_stmt, "bookName")
                        val _cursorIndexOfChapterNumber =
                            getColumnIndexOrThrow(_stmt, "chapterNumber")
                        val _cursorIndexOfSplashUrl =
                            getColumnIndexOrThrow(_stmt, "splashUrl")
                        val _cursorIndexOfShowTimes =
                            getColumnIndexOrThrow(_stmt, "showTimes")
                        val _cursorIndexOfAuthorName =
                            getColumnIndexOrThrow(_stmt, "authorName")
                        val _cursorIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
                        val _cursorIndexOfBookSource =
                            getColumnIndexOrThrow(_stmt, "bookSource")
                        val _cursorIndexOfContentType =
                            getColumnIndexOrThrow(_stmt, "contentType")
                        val _cursorIndexOfDescription =
                            getColumnIndexOrThrow(_stmt, "description")
                        val _cursorIndexOfEndTime =
                            getColumnIndexOrThrow(_stmt, "endTime")
                        val _cursorIndexOfFollow =
                            getColumnIndexOrThrow(_stmt, "follow")
                        val _cursorIndexOfFollowNumber =
                            getColumnIndexOrThrow(_stmt, "followNumber")
                        val _cursorIndexOfImageUrl =
                            getColumnIndexOrThrow(_stmt, "imageUrl")
                        val _cursorIndexOfIntervalTime =
                            getColumnIndexOrThrow(_stmt, "intervalTime")
                        val _cursorIndexOfJumpPage =
                            getColumnIndexOrThrow(_stmt, "jumpPage")
                        val _cursorIndexOfJumpUrl =
                            getColumnIndexOrThrow(_stmt, "jumpUrl")
                        val _cursorIndexOfPackageName =
                            getColumnIndexOrThrow(_stmt, "packageName")
                        val _cursorIndexOfReadNumber =
                            getColumnIndexOrThrow(_stmt, "readNumber")
                        val _cursorIndexOfShowCount =
                            getColumnIndexOrThrow(_stmt, "showCount")
                        val _cursorIndexOfSort = getColumnIndexOrThrow(_stmt, "sort")
                        val _cursorIndexOfStartTime =
                            getColumnIndexOrThrow(_stmt, "startTime")
                        val _cursorIndexOfTargetAgeMsg =
                            getColumnIndexOrThrow(_stmt, "targetAgeMsg")
                        val _cursorIndexOfType = getColumnIndexOrThrow(_stmt, "type")

                        // step() returns false when no row matches, which makes the result null
                        // instead of an entity.
                        return@use if (_stmt.step()) {
                            // Arguments are positional and must follow the BookSplashHistory
                            // constructor order; splashId, chapterNumber, follow and sort are read
                            // as Long and narrowed to Int with toInt().
                            val _result = BookSplashHistory(
                                _stmt.getLong(_cursorIndexOfSplashId).toInt(),
                                _stmt.getLong(_cursorIndexOfBookId),
                                _stmt.getText(_cursorIndexOfBookName),
                                _stmt.getLong(_cursorIndexOfChapterNumber).toInt(),
                                _stmt.getText(_cursorIndexOfSplashUrl),
                                _stmt.getLong(_cursorIndexOfShowTimes),
                                _stmt.getText(_cursorIndexOfAuthorName),
                                _stmt.getText(_cursorIndexOfGenre),
                                _stmt.getText(_cursorIndexOfBookSource),
                                _stmt.getText(_cursorIndexOfContentType),
                                _stmt.getText(_cursorIndexOfDescription),
                                _stmt.getLong(_cursorIndexOfEndTime),
                                _stmt.getLong(_cursorIndexOfFollow).toInt(),
                                _stmt.getLong(_cursorIndexOfFollowNumber),
                                _stmt.getText(_cursorIndexOfImageUrl),
                                _stmt.getLong(_cursorIndexOfIntervalTime),
                                _stmt.getText(_cursorIndexOfJumpPage),
                                _stmt.getText(_cursorIndexOfJumpUrl),
                                _stmt.getText(_cursorIndexOfPackageName),
                                _stmt.getLong(_cursorIndexOfReadNumber),
                                _stmt.getLong(_cursorIndexOfShowCount),
                                _stmt.getLong(_cursorIndexOfSort).toInt(),
                                _stmt.getLong(_cursorIndexOfStartTime),
                                _stmt.getText(_cursorIndexOfTargetAgeMsg),
                                _stmt.getText(_cursorIndexOfType),
                            )
                            _result
                        } else {
                            null
                        }
                    }
            }
            4 -> {
                // Counts the chapter rows stored for the book, for example 0 for a book with none
                // and 12 after twelve rows for it are inserted.
                return (db as SQLiteConnection).prepare("SELECT COUNT(*) FROM book_chapter_tb WHERE bookId = ?")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        // COUNT(*) yields one row even when nothing matches, so the first step
                        // normally succeeds and getLong(0) holds the count; the 0 fallback applies
                        // only when the statement yields no row.
                        return@use if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                    }

            }
            5 -> {
                // Picks the unlocked chapter with the highest chapterId: with unlocked rows at ids
                // 3, 7 and 9, DESC order plus LIMIT 1 returns the row for 9.
                return (db as SQLiteConnection).prepare("SELECT * FROM book_chapter_tb WHERE bookId = ? AND unLocked = 1 ORDER BY chapterId DESC LIMIT 1 OFFSET 0")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        // The column names listed here must match the chapter table, or
                        // getColumnIndexOrThrow fails before the statement is stepped.
                        val _cursorIndexOfAdvertUnLocked =
                            getColumnIndexOrThrow(_stmt, "advertUnLocked")
                        val _cursorIndexOfBatchFree = getColumnIndexOrThrow(_stmt, "batchFree")
                        val _cursorIndexOfBookId = getColumnIndexOrThrow(_stmt, "bookId")
                        val _cursorIndexOfChapterId = getColumnIndexOrThrow(_stmt, "chapterId")
                        val _cursorIndexOfChapterName =
                            getColumnIndexOrThrow(_stmt, "chapterName")
                        val _cursorIndexOfChapterNo = getColumnIndexOrThrow(_stmt, "chapterNo")
                        val _cursorIndexOfClassificationFree =
                            getColumnIndexOrThrow(_stmt, "classificationFree")
                        val _cursorIndexOfLimitedFree =
                            getColumnIndexOrThrow(_stmt, "limitedFree")
                        val _cursorIndexOfCommentCount =
                            getColumnIndexOrThrow(_stmt, "commentCount")
                        val _cursorIndexOfDayFree = getColumnIndexOrThrow(_stmt, "dayFree")
                        val _cursorIndexOfFree = getColumnIndexOrThrow(_stmt, "free")
                        val _cursorIndexOfPrice = getColumnIndexOrThrow(_stmt, "price")
                        val _cursorIndexOfUnLocked = getColumnIndexOrThrow(_stmt, "unLocked")
                        val _cursorIndexOfVipFree = getColumnIndexOrThrow(_stmt, "vipFree")
                        val _cursorIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
                        return@use if (_stmt.step()) {
                            // BookChapter is created with its no-argument constructor and filled
                            // field by field, unlike the splash and history entities, which take
                            // all values as constructor arguments.
                            val _result = BookChapter()
                            // Flag columns hold integers and become Booleans by comparison with
                            // zero, so a stored 0 gives false and 1 or any other nonzero Int gives
                            // true.
                            _result.advertUnLocked = _stmt.getLong(_cursorIndexOfAdvertUnLocked).toInt() != 0
                            _result.batchFree = _stmt.getLong(_cursorIndexOfBatchFree).toInt() != 0
                            _result.bookId = _stmt.getLong(_cursorIndexOfBookId)
                            _result.chapterId = _stmt.getLong(_cursorIndexOfChapterId)
                            _result.chapterName = _stmt.getText(_cursorIndexOfChapterName)
                            // chapterNo, commentCount and price are read as Long and narrowed to
                            // Int with toInt().
                            _result.chapterNo = _stmt.getLong(_cursorIndexOfChapterNo).toInt()
                            _result.classificationFree =
                                _stmt.getLong(_cursorIndexOfClassificationFree).toInt() != 0
                            _result.limitedFree = _stmt.getLong(_cursorIndexOfLimitedFree).toInt() != 0
                            _result.commentCount = _stmt.getLong(_cursorIndexOfCommentCount).toInt()
                            _result.dayFree = _stmt.getLong(_cursorIndexOfDayFree).toInt() != 0
                            // free is read with getText rather than as a flag, so the entity
                            // receives the stored string, not a Boolean.
                            _result.free = _stmt.getText(_cursorIndexOfFree)
                            _result.price = _stmt.getLong(_cursorIndexOfPrice).toInt()
                            _result.unLocked = _stmt.getLong(_cursorIndexOfUnLocked).toInt() != 0
                            _result.vipFree = _stmt.getLong(_cursorIndexOfVipFree).toInt() != 0
                            _result.content = _stmt.getText(_cursorIndexOfContent)
                            _result
                        } else {
                            null
                        }

                    }
            }
            6 -> {
                // Returns every chapter row for the book in ascending chapterId order, so rows
                // with ids 9, 2 and 5 come back as 2, 5, 9.
                return (db as SQLiteConnection).prepare("SELECT * FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId ASC")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        val _cursorIndexOfAdvertUnLocked =
                            getColumnIndexOrThrow(_stmt, "advertUnLocked")
                        val _cursorIndexOfBatchFree = getColumnIndexOrThrow(_stmt, "batchFree")
                        val _cursorIndexOfBookId = getColumnIndexOrThrow(_stmt, "bookId")
                        val _cursorIndexOfChapterId = getColumnIndexOrThrow(_stmt, "chapterId")
                        val _cursorIndexOfChapterName =
                            getColumnIndexOrThrow(_stmt, "chapterName")
                        val _cursorIndexOfChapterNo = getColumnIndexOrThrow(_stmt, "chapterNo")
                        val _cursorIndexOfClassificationFree =
                            getColumnIndexOrThrow(_stmt, "classificationFree")
                        val _cursorIndexOfLimitedFree = getColumnIndexOrThrow(_stmt, "limitedFree")
                        val _cursorIndexOfCommentCount =
                            getColumnIndexOrThrow(_stmt, "commentCount")
                        val _cursorIndexOfDayFree = getColumnIndexOrThrow(_stmt, "dayFree")
                        val _cursorIndexOfFree = getColumnIndexOrThrow(_stmt, "free")
                        val _cursorIndexOfPrice = getColumnIndexOrThrow(_stmt, "price")
                        val _cursorIndexOfUnLocked = getColumnIndexOrThrow(_stmt, "unLocked")
                        val _cursorIndexOfVipFree = getColumnIndexOrThrow(_stmt, "vipFree")
                        val _cursorIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
                        // The list starts empty and is returned even when no row matches, so a
                        // book without chapters gives an empty list rather than null.
                        val _result = java.util.ArrayList<BookChapter>()
                        // Each step advances one row, and a fresh BookChapter per row keeps the
                        // list entries independent of one another.
                        while (_stmt.step()) {
                            val _item: BookChapter
                            _item = BookChapter()
                            _item.advertUnLocked =
                                _stmt.getLong(_cursorIndexOfAdvertUnLocked).toInt() != 0
                            _item.batchFree = _stmt.getLong(_cursorIndexOfBatchFree).toInt() != 0
                            _item.bookId = _stmt.getLong(_cursorIndexOfBookId)
                            _item.chapterId = _stmt.getLong(_cursorIndexOfChapterId)
                            _item.chapterName = _stmt.getText(_cursorIndexOfChapterName)
                            _item.chapterNo = _stmt.getLong(_cursorIndexOfChapterNo).toInt()
                            _item.classificationFree =
                                _stmt.getLong(_cursorIndexOfClassificationFree).toInt() != 0
                            _item.limitedFree = _stmt.getLong(_cursorIndexOfLimitedFree).toInt() != 0
                            _item.commentCount = _stmt.getLong(_cursorIndexOfCommentCount).toInt()
                            _item.dayFree = _stmt.getLong(_cursorIndexOfDayFree).toInt() != 0
                            _item.free = _stmt.getText(_cursorIndexOfFree)
                            _item.price = _stmt.getLong(_cursorIndexOfPrice).toInt()
                            _item.unLocked = _stmt.getLong(_cursorIndexOfUnLocked).toInt() != 0
                            _item.vipFree = _stmt.getLong(_cursorIndexOfVipFree).toInt() != 0
                            _item.content = _stmt.getText(_cursorIndexOfContent)
                            _result.add(_item)
                        }
                        // The list is the value of the use block, so it is handed back after the
                        // statement has been closed.
                        _result


                    }
            }
            7 -> {
                // Reads only the chapterId of the lowest-numbered chapter; with ids 4, 10 and 15
                // stored, the result is 4L.
                return (db as SQLiteConnection).prepare("SELECT chapterId FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId ASC LIMIT 1 OFFSET 0")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        // 0L marks that the book has no chapter rows at all.
                        return@use if (_stmt.step()) _stmt.getLong(0) else 0L
                    }
            }
            8 -> {
                // Finds the first chapter still locked, meaning unLocked equals 0, in ascending
                // chapterId order; with locked rows at ids 6 and 8, the row for 6 is returned.
                return (db as SQLiteConnection).prepare("SELECT * FROM book_chapter_tb WHERE bookId = ? AND unLocked = 0 ORDER BY chapterId ASC LIMIT 1 OFFSET 0")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        val _cursorIndexOfAdvertUnLocked =
                            getColumnIndexOrThrow(_stmt, "advertUnLocked")
                        val _cursorIndexOfBatchFree = getColumnIndexOrThrow(_stmt, "batchFree")
                        val _cursorIndexOfBookId = getColumnIndexOrThrow(_stmt, "bookId")
                        val _cursorIndexOfChapterId = getColumnIndexOrThrow(_stmt, "chapterId")
                        val _cursorIndexOfChapterName =
                            getColumnIndexOrThrow(_stmt, "chapterName")
                        val _cursorIndexOfChapterNo = getColumnIndexOrThrow(_stmt, "chapterNo")
                        val _cursorIndexOfClassificationFree =
                            getColumnIndexOrThrow(_stmt, "classificationFree")
                        val _cursorIndexOfLimitedFree =
                            getColumnIndexOrThrow(_stmt, "limitedFree")
                        val _cursorIndexOfCommentCount =
                            getColumnIndexOrThrow(_stmt, "commentCount")
                        val _cursorIndexOfDayFree = getColumnIndexOrThrow(_stmt, "dayFree")
                        val _cursorIndexOfFree = getColumnIndexOrThrow(_stmt, "free")
                        val _cursorIndexOfPrice = getColumnIndexOrThrow(_stmt, "price")
                        val _cursorIndexOfUnLocked = getColumnIndexOrThrow(_stmt, "unLocked")
                        val _cursorIndexOfVipFree = getColumnIndexOrThrow(_stmt, "vipFree")
                        val _cursorIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
                        // When no locked chapter exists, including a book with no rows at all,
                        // step() is false and this arm returns null.
                        return@use if (_stmt.step()) {
                            val _result = BookChapter()
                            _result.advertUnLocked = _stmt.getLong(_cursorIndexOfAdvertUnLocked).toInt() != 0
                            _result.batchFree = _stmt.getLong(_cursorIndexOfBatchFree).toInt() != 0
                            _result.bookId = _stmt.getLong(_cursorIndexOfBookId)
                            _result.chapterId = _stmt.getLong(_cursorIndexOfChapterId)
                            _result.chapterName = _stmt.getText(_cursorIndexOfChapterName)
                            _result.chapterNo = _stmt.getLong(_cursorIndexOfChapterNo).toInt()
                            _result.classificationFree =
                                _stmt.getLong(_cursorIndexOfClassificationFree).toInt() != 0
                            _result.limitedFree = _stmt.getLong(_cursorIndexOfLimitedFree).toInt() != 0
                            _result.commentCount = _stmt.getLong(_cursorIndexOfCommentCount).toInt()
                            _result.dayFree = _stmt.getLong(_cursorIndexOfDayFree).toInt() != 0
                            _result.free = _stmt.getText(_cursorIndexOfFree)
                            _result.price = _stmt.getLong(_cursorIndexOfPrice).toInt()
                            _result.unLocked = _stmt.getLong(_cursorIndexOfUnLocked).toInt() != 0
                            _result.vipFree = _stmt.getLong(_cursorIndexOfVipFree).toInt() != 0
                            _result.content = _stmt.getText(_cursorIndexOfContent)
                            _result
                        } else {
                            null
                        }

                    }
            }
            9 -> {
                // The helper's BookChapter or null is returned as Any?, so the caller must cast it
                // back to BookChapter.
                return queryFirstChapterAsc(db)
            }
            10 -> {
                // Unlike code 5, which only considers unlocked rows, this helper returns the
                // highest chapterId row whatever its lock state.
                return queryLastChapterDesc(db)
            }
            11 -> {
                // Descending counterpart of code 7: with ids 4, 10 and 15 it yields 15L, and 0L
                // when the book has no chapters.
                return (db as SQLiteConnection).prepare("SELECT chapterId FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId DESC LIMIT 1 OFFSET 0")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        return@use if (_stmt.step()) _stmt.getLong(0) else 0L
                    }
            }

            //ReadingHistoryDao
            12 -> {
                (db as SQLiteConnection).prepare("delete from booktok_read_history_tb where bookId = ?")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        // One step deletes all of the book's reading-history rows; the returned
                        // Boolean is not used and the arm answers Unit.
                        _stmt.step()
                    }
                return Unit
            }
            else -> {
                // The fallback reads from the same table that code 12 deletes from, so after code
                // 12 has run for a book this lookup returns null.
                return (db as SQLiteConnection).prepare("select * from booktok_read_history_tb where bookId = ?")
                    .use { _stmt ->
                        _stmt.bindLong(1, bookId)
                        // Reading-history columns are located by name, as in the other reads, so
                        // their order in the table does not matter.
                        val _cursorIndexOfBookId = getColumnIndexOrThrow(_stmt, "bookId")
                        val _cursorIndexOfBookName = getColumnIndexOrThrow(_stmt, "bookName")
                        val _cursorIndexOfChapterId = getColumnIndexOrThrow(_stmt, "chapterId")
                        val _cursorIndexOfChapterIndex =
                            getColumnIndexOrThrow(_stmt, "chapterIndex")
                        val _cursorIndexOfCoverImg = getColumnIndexOrThrow(_stmt, "coverImg")
                        val _cursorIndexOfMaxChapterIndex =
                            getColumnIndexOrThrow(_stmt, "maxChapterIndex")
                        val _cursorIndexOfChapterHeight =
                            getColumnIndexOrThrow(_stmt, "chapterHeight")
                        val _cursorIndexOfChapterOffset =
                            getColumnIndexOrThrow(_stmt, "chapterOffset")
                        val _cursorIndexOfPage = getColumnIndexOrThrow(_stmt, "page")
                        val _cursorIndexOfTotalPage = getColumnIndexOrThrow(_stmt, "totalPage")
                        // With no matching row the result is null; with several, only the first
                        // produced row is mapped because the query has no ORDER BY.
                        return@use if (_stmt.step()) {
                            // maxChapterIndex is the one column checked with isNull first, so a
                            // NULL becomes a Kotlin null instead of a number; the other integer
                            // columns are narrowed to Int with toInt().
                            val _result = ReadingHistory(
                                _stmt.getLong(_cursorIndexOfBookId),
                                _stmt.getText(_cursorIndexOfBookName),
                                _stmt.getLong(_cursorIndexOfChapterId),
                                _stmt.getLong(_cursorIndexOfChapterIndex).toInt(),
                                _stmt.getText(_cursorIndexOfCoverImg),
                                if (_stmt.isNull(_cursorIndexOfMaxChapterIndex)) null else _stmt.getLong(
                                    _cursorIndexOfMaxChapterIndex
                                ).toInt(),
                                _stmt.getLong(_cursorIndexOfChapterHeight).toInt(),
                                _stmt.getLong(_cursorIndexOfChapterOffset).toInt(),
                                _stmt.getLong(_cursorIndexOfPage).toInt(),
                                _stmt.getLong(_cursorIndexOfTotalPage).toInt(),
                            )
                            _result
                        } else {
                            null
                        }
                    }
            }
        }
    }

    /**
     * 查询第一章
     */
    private fun queryFirstChapterAsc(db: Any?): BookChapter? {
        // Same mapping as code 8 but without the unLocked filter, so it returns the lowest
        // chapterId row whether locked or not; with ids 2 and 5 stored it returns chapter 2.
        return (db as SQLiteConnection).prepare("SELECT * FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId ASC LIMIT 1 OFFSET 0")
            .use { _stmt ->
                _stmt.bindLong(1, bookId)
                // Indexes are resolved before the first step, so a missing column throws from
                // getColumnIndexOrThrow instead of producing a partly filled chapter.
                val _cursorIndexOfAdvertUnLocked =
                    getColumnIndexOrThrow(
                        _stmt,
                        "advertUnLocked"
                    )
                val _cursorIndexOfBatchFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "batchFree"
                    )
                val _cursorIndexOfBookId =
                    getColumnIndexOrThrow(
                        _stmt,
                        "bookId"
                    )
                val _cursorIndexOfChapterId =
                    getColumnIndexOrThrow(
                        _stmt,
                        "chapterId"
                    )
                val _cursorIndexOfChapterName =
                    getColumnIndexOrThrow(
                        _stmt,
                        "chapterName"
                    )
                val _cursorIndexOfChapterNo =
                    getColumnIndexOrThrow(
                        _stmt,
                        "chapterNo"
                    )
                val _cursorIndexOfClassificationFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "classificationFree"
                    )
                val _cursorIndexOfLimitedFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "limitedFree"
                    )
                val _cursorIndexOfCommentCount =
                    getColumnIndexOrThrow(
                        _stmt,
                        "commentCount"
                    )
                val _cursorIndexOfDayFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "dayFree"
                    )
                val _cursorIndexOfFree =
                    getColumnIndexOrThrow(_stmt, "free")
                val _cursorIndexOfPrice =
                    getColumnIndexOrThrow(
                        _stmt,
                        "price"
                    )
                val _cursorIndexOfUnLocked =
                    getColumnIndexOrThrow(
                        _stmt,
                        "unLocked"
                    )
                val _cursorIndexOfVipFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "vipFree"
                    )
                val _cursorIndexOfContent =
                    getColumnIndexOrThrow(
                        _stmt,
                        "content"
                    )
                // This return leaves the helper itself, not just the lambda; use is inline and
                // closes the statement in its finally block, so the statement is released on this
                // path too.
                return if (_stmt.step()) {
                    val _result: BookChapter
                    _result = BookChapter()
                    // Flags are converted by comparison with zero, the same as in the invoke
                    // branches, so both paths produce identical BookChapter values for the same
                    // row.
                    _result.advertUnLocked =
                        _stmt.getLong(_cursorIndexOfAdvertUnLocked)
                            .toInt() != 0
                    _result.batchFree =
                        _stmt.getLong(_cursorIndexOfBatchFree)
                            .toInt() != 0
                    _result.bookId = _stmt.getLong(_cursorIndexOfBookId)
                    _result.chapterId =
                        _stmt.getLong(
                            _cursorIndexOfChapterId
                        )
                    _result.chapterName =
                        _stmt.getText(
                            _cursorIndexOfChapterName
                        )
                    _result.chapterNo =
                        _stmt.getLong(
                            _cursorIndexOfChapterNo
                        ).toInt()
                    _result.classificationFree =
                        _stmt.getLong(
                            _cursorIndexOfClassificationFree
                        ).toInt() != 0
                    _result.limitedFree =
                        _stmt.getLong(
                            _cursorIndexOfLimitedFree
                        ).toInt() != 0
                    _result.commentCount =
                        _stmt.getLong(
                            _cursorIndexOfCommentCount
                        ).toInt()
                    _result.dayFree =
                        _stmt.getLong(_cursorIndexOfDayFree)
                            .toInt() != 0
                    _result.free = _stmt.getText(_cursorIndexOfFree)
                    _result.price =
                        _stmt.getLong(_cursorIndexOfPrice).toInt()
                    _result.unLocked =
                        _stmt.getLong(
                            _cursorIndexOfUnLocked
                        ).toInt() != 0
                    _result.vipFree =
                        _stmt.getLong(_cursorIndexOfVipFree)
                            .toInt() != 0
                    _result.content = _stmt.getText(_cursorIndexOfContent)
                    _result
                } else {
                    // A book with no chapter rows makes the helper return null.
                    null
                }
            }
    }

    /**
     * 查询最后一章
     */
    private fun queryLastChapterDesc(db: Any?): BookChapter? {
        // Descending counterpart of queryFirstChapterAsc: with ids 2, 5 and 9 stored, DESC with
        // LIMIT 1 selects chapter 9.
        return (db as SQLiteConnection).prepare("SELECT * FROM book_chapter_tb WHERE bookId = ? ORDER BY chapterId DESC LIMIT 1 OFFSET 0")
            .use { _stmt ->
                _stmt.bindLong(1, bookId)
                // Indexes are looked up again on every call, since each prepared statement has its
                // own result columns and nothing is cached on the task.
                val _cursorIndexOfAdvertUnLocked =
                    getColumnIndexOrThrow(
                        _stmt,
                        "advertUnLocked"
                    )
                val _cursorIndexOfBatchFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "batchFree"
                    )
                val _cursorIndexOfBookId =
                    getColumnIndexOrThrow(
                        _stmt,
                        "bookId"
                    )
                val _cursorIndexOfChapterId =
                    getColumnIndexOrThrow(
                        _stmt,
                        "chapterId"
                    )
                val _cursorIndexOfChapterName =
                    getColumnIndexOrThrow(
                        _stmt,
                        "chapterName"
                    )
                val _cursorIndexOfChapterNo =
                    getColumnIndexOrThrow(
                        _stmt,
                        "chapterNo"
                    )
                val _cursorIndexOfClassificationFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "classificationFree"
                    )
                val _cursorIndexOfLimitedFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "limitedFree"
                    )
                val _cursorIndexOfCommentCount =
                    getColumnIndexOrThrow(
                        _stmt,
                        "commentCount"
                    )
                val _cursorIndexOfDayFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "dayFree"
                    )
                val _cursorIndexOfFree =
                    getColumnIndexOrThrow(_stmt, "free")
                val _cursorIndexOfPrice =
                    getColumnIndexOrThrow(
                        _stmt,
                        "price"
                    )
                val _cursorIndexOfUnLocked =
                    getColumnIndexOrThrow(
                        _stmt,
                        "unLocked"
                    )
                val _cursorIndexOfVipFree =
                    getColumnIndexOrThrow(
                        _stmt,
                        "vipFree"
                    )
                val _cursorIndexOfContent =
                    getColumnIndexOrThrow(
                        _stmt,
                        "content"
                    )
                // As in the ascending helper, returning inside use exits the function while use
                // still closes the statement.
                return if (_stmt.step()) {
                    val _result: BookChapter
                    _result = BookChapter()
                    // Assignments follow the same order and conversions as queryFirstChapterAsc,
                    // so a change to the chapter columns has to be made in both helpers and in
                    // codes 5, 6 and 8.
                    _result.advertUnLocked =
                        _stmt.getLong(_cursorIndexOfAdvertUnLocked)
                            .toInt() != 0
                    _result.batchFree =
                        _stmt.getLong(_cursorIndexOfBatchFree)
                            .toInt() != 0
                    _result.bookId = _stmt.getLong(_cursorIndexOfBookId)
                    _result.chapterId =
                        _stmt.getLong(
                            _cursorIndexOfChapterId
                        )
                    _result.chapterName =
                        _stmt.getText(
                            _cursorIndexOfChapterName
                        )
                    _result.chapterNo =
                        _stmt.getLong(
                            _cursorIndexOfChapterNo
                        ).toInt()
                    _result.classificationFree =
                        _stmt.getLong(
                            _cursorIndexOfClassificationFree
                        ).toInt() != 0
                    _result.limitedFree =
                        _stmt.getLong(
                            _cursorIndexOfLimitedFree
                        ).toInt() != 0
                    _result.commentCount =
                        _stmt.getLong(
                            _cursorIndexOfCommentCount
                        ).toInt()
                    _result.dayFree =
                        _stmt.getLong(_cursorIndexOfDayFree)
                            .toInt() != 0
                    _result.free = _stmt.getText(_cursorIndexOfFree)
                    _result.price =
                        _stmt.getLong(_cursorIndexOfPrice).toInt()
                    _result.unLocked =
                        _stmt.getLong(
                            _cursorIndexOfUnLocked
                        ).toInt() != 0
                    _result.vipFree =
                        _stmt.getLong(_cursorIndexOfVipFree)
                            .toInt() != 0
                    _result.content = _stmt.getText(_cursorIndexOfContent)
                    _result
                } else {
                    // Null here means the book has no chapter rows at all, since this query
                    // applies no filter besides the book id.
                    null
                }
            }
    }
}
