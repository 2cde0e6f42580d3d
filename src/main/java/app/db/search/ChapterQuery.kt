/*
 * Looks up one chapter, or one chapter id, of a book relative to a given chapterId, or stores that
 * chapterId in the book's reading history, as a function object run against an open SQLite
 * connection. The kind field picks the branch and with it the result type: 3 returns the exact row
 * as BookChapter?, 0 and 1 return the next and previous row as BookChapter?, 4 and 2 return only
 * the next and previous chapterId as Long?, and any other value runs an UPDATE and returns Unit.
 * Each branch prepares its own statement, binds its arguments, calls step() once and closes the
 * statement in a finally block, so nothing leaks when a column lookup or a read throws.
 */
package app.db.search

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.quadetor.base.database.entity.BookChapter

/**
 * The same chapterId field is the search pivot for kinds 0 to 4 and is the value written to the
 * history table otherwise, while bookId restricts every branch to one book.
 */
class ChapterQuery(
    val bookId: Long,
    val chapterId: Long,
    val kind: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * Returns Any? because the branches produce different types, so a caller must cast to
     * BookChapter?, Long? or Unit according to the kind it passed. Worked example for a book with
     * chapters 10, 20 and 30 and chapterId 20: kind 3 gives row 20, kind 0 gives row 30, kind 1
     * gives row 10, kind 4 gives id 30 and kind 2 gives id 10.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        3 -> {
            // Exact match on both columns, so with chapterId 25 in the example above the result is
            // null rather than a nearby chapter.
            val query = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND chapterId = ?"
            // prepare sits outside the try, so only a statement that was actually created reaches
            // the close in finally.
            val statement = connection.prepare(query)
            try {
                // Bind positions are 1-based and follow the ? order: bookId first, then chapterId.
                statement.bindLong(1, bookId)
                statement.bindLong(2, chapterId)
                // Column indices are resolved by name once, before step(), against the columns of
                // SELECT *, and a missing column throws here before any row is read.
                val columnIndexOfAdvertUnLocked = getColumnIndexOrThrow(
                    statement,
                    "advertUnLocked",
                )
                val columnIndexOfBatchFree = getColumnIndexOrThrow(
                    statement,
                    "batchFree",
                )
                val columnIndexOfBookId = getColumnIndexOrThrow(
                    statement,
                    "bookId",
                )
                val columnIndexOfChapterId = getColumnIndexOrThrow(
                    statement,
                    "chapterId",
                )
                val columnIndexOfChapterName = getColumnIndexOrThrow(
                    statement,
                    "chapterName",
                )
                val columnIndexOfChapterNo = getColumnIndexOrThrow(
                    statement,
                    "chapterNo",
                )
                val columnIndexOfClassificationFree = getColumnIndexOrThrow(
                    statement,
                    "classificationFree",
                )
                val columnIndexOfLimitedFree = getColumnIndexOrThrow(
                    statement,
                    "limitedFree",
                )
                val columnIndexOfCommentCount = getColumnIndexOrThrow(
                    statement,
                    "commentCount",
                )
                val columnIndexOfDayFree = getColumnIndexOrThrow(
                    statement,
                    "dayFree",
                )
                val columnIndexOfFree = getColumnIndexOrThrow(
                    statement,
                    "free",
                )
                val columnIndexOfPrice = getColumnIndexOrThrow(
                    statement,
                    "price",
                )
                val columnIndexOfUnLocked = getColumnIndexOrThrow(
                    statement,
                    "unLocked",
                )
                val columnIndexOfVipFree = getColumnIndexOrThrow(
                    statement,
                    "vipFree",
                )
                val columnIndexOfContent = getColumnIndexOrThrow(
                    statement,
                    "content",
                )
                // A single step() is enough: it returns true when a row exists, and false becomes
                // null. If more than one row shared the same bookId and chapterId, only the first
                // one the database yields would be mapped.
                val _result: BookChapter? = if (statement.step()) {
                    val _tmpAdvertUnLocked: Boolean
                    // Integer flag columns become true for any non-zero value after toInt() and
                    // false for 0.
                    _tmpAdvertUnLocked = statement.getLong(columnIndexOfAdvertUnLocked).toInt() != 0
                    val _tmpBatchFree: Boolean
                    _tmpBatchFree = statement.getLong(columnIndexOfBatchFree).toInt() != 0
                    val _tmpBookId: Long
                    _tmpBookId = statement.getLong(columnIndexOfBookId)
                    val _tmpChapterId: Long
                    _tmpChapterId = statement.getLong(columnIndexOfChapterId)
                    val _tmpChapterName: String
                    _tmpChapterName = statement.getText(columnIndexOfChapterName)
                    val _tmpChapterNo: Int
                    // chapterNo, commentCount and price are read as 64-bit values and narrowed
                    // with toInt(), which keeps only the low 32 bits.
                    _tmpChapterNo = statement.getLong(columnIndexOfChapterNo).toInt()
                    val _tmpClassificationFree: Boolean
                    _tmpClassificationFree = statement.getLong(columnIndexOfClassificationFree).toInt() != 0
                    val _tmpLimitedFree: Boolean
                    _tmpLimitedFree = statement.getLong(columnIndexOfLimitedFree).toInt() != 0
                    val _tmpCommentCount: Int
                    _tmpCommentCount = statement.getLong(columnIndexOfCommentCount).toInt()
                    val _tmpDayFree: Boolean
                    _tmpDayFree = statement.getLong(columnIndexOfDayFree).toInt() != 0
                    val _tmpFree: String
                    // free is read as text, unlike the Boolean flags around it.
                    _tmpFree = statement.getText(columnIndexOfFree)
                    val _tmpPrice: Int
                    _tmpPrice = statement.getLong(columnIndexOfPrice).toInt()
                    val _tmpUnLocked: Boolean
                    _tmpUnLocked = statement.getLong(columnIndexOfUnLocked).toInt() != 0
                    val _tmpVipFree: Boolean
                    _tmpVipFree = statement.getLong(columnIndexOfVipFree).toInt() != 0
                    val _tmpContent: String
                    _tmpContent = statement.getText(columnIndexOfContent)
                    // The result is built with the no-argument constructor and filled field by
                    // field, so a column read above but not assigned here would leave that field
                    // at its constructed value.
                    BookChapter().apply {
                        advertUnLocked = _tmpAdvertUnLocked
                        batchFree = _tmpBatchFree
                        bookId = _tmpBookId
                        chapterId = _tmpChapterId
                        chapterName = _tmpChapterName
                        chapterNo = _tmpChapterNo
                        classificationFree = _tmpClassificationFree
                        limitedFree = _tmpLimitedFree
                        commentCount = _tmpCommentCount
                        dayFree = _tmpDayFree
                        free = _tmpFree
                        price = _tmpPrice
                        unLocked = _tmpUnLocked
                        vipFree = _tmpVipFree
                        content = _tmpContent
                    }
                } else {
                    // No matching row gives null, which becomes this branch's result.
                    null
                }
                _result
            } finally {
                // Closing runs after the result is computed, whether the lookup found a row, found
                // none or threw.
                statement.close()
            }
        }

        // Previous chapter id: the largest chapterId of this book that is strictly smaller than
        // the given one.
        2 -> {
            // DESC with LIMIT 1 picks the nearest lower id: with chapters 10, 20 and 30, chapterId
            // 20 gives 10, chapterId 25 gives 20, and chapterId 10 or lower gives null.
            val query = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? AND chapterId < ? ORDER BY chapterId DESC LIMIT 1 OFFSET 0"
            val statement = connection.prepare(query)
            try {
                statement.bindLong(1, bookId)
                statement.bindLong(2, chapterId)
                // Only chapterId is selected, so it is read by position 0 without a name lookup.
                val _result: Long? = if (statement.step()) {
                    // The isNull check keeps a NULL chapterId from being read as a number. That
                    // case and an empty result both produce null, so the caller cannot tell them
                    // apart.
                    val _tmp: Long?
                    if (statement.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = statement.getLong(0)
                    }
                    _tmp
                } else {
                    null
                }
                _result
            } finally {
                statement.close()
            }
        }

        // Previous chapter as a full row: same filter and order as kind 2, mapped into a
        // BookChapter with the same column handling as kind 3.
        1 -> {
            // The pivot need not exist in the table, so this returns the closest lower chapter
            // even when chapterId itself is absent.
            val query = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND chapterId < ? ORDER BY chapterId DESC LIMIT 1 OFFSET 0"
            val statement = connection.prepare(query)
            try {
                statement.bindLong(1, bookId)
                statement.bindLong(2, chapterId)
                // Indices are looked up again because each branch prepares its own statement, and
                // they are not shared between branches.
                val columnIndexOfAdvertUnLocked = getColumnIndexOrThrow(
                    statement,
                    "advertUnLocked",
                )
                val columnIndexOfBatchFree = getColumnIndexOrThrow(
                    statement,
                    "batchFree",
                )
                val columnIndexOfBookId = getColumnIndexOrThrow(
                    statement,
                    "bookId",
                )
                val columnIndexOfChapterId = getColumnIndexOrThrow(
                    statement,
                    "chapterId",
                )
                val columnIndexOfChapterName = getColumnIndexOrThrow(
                    statement,
                    "chapterName",
                )
                val columnIndexOfChapterNo = getColumnIndexOrThrow(
                    statement,
                    "chapterNo",
                )
                val columnIndexOfClassificationFree = getColumnIndexOrThrow(
                    statement,
                    "classificationFree",
                )
                val columnIndexOfLimitedFree = getColumnIndexOrThrow(
                    statement,
                    "limitedFree",
                )
                val columnIndexOfCommentCount = getColumnIndexOrThrow(
                    statement,
                    "commentCount",
                )
                val columnIndexOfDayFree = getColumnIndexOrThrow(
                    statement,
                    "dayFree",
                )
                val columnIndexOfFree = getColumnIndexOrThrow(
                    statement,
                    "free",
                )
                val columnIndexOfPrice = getColumnIndexOrThrow(
                    statement,
                    "price",
                )
                val columnIndexOfUnLocked = getColumnIndexOrThrow(
                    statement,
                    "unLocked",
                )
                val columnIndexOfVipFree = getColumnIndexOrThrow(
                    statement,
                    "vipFree",
                )
                val columnIndexOfContent = getColumnIndexOrThrow(
                    statement,
                    "content",
                )
                // LIMIT 1 allows at most one row, so one step() decides between a BookChapter and
                // null.
                val _result: BookChapter? = if (statement.step()) {
                    val _tmpAdvertUnLocked: Boolean
                    _tmpAdvertUnLocked = statement.getLong(columnIndexOfAdvertUnLocked).toInt() != 0
                    val _tmpBatchFree: Boolean
                    _tmpBatchFree = statement.getLong(columnIndexOfBatchFree).toInt() != 0
                    val _tmpBookId: Long
                    _tmpBookId = statement.getLong(columnIndexOfBookId)
                    val _tmpChapterId: Long
                    _tmpChapterId = statement.getLong(columnIndexOfChapterId)
                    val _tmpChapterName: String
                    _tmpChapterName = statement.getText(columnIndexOfChapterName)
                    val _tmpChapterNo: Int
                    _tmpChapterNo = statement.getLong(columnIndexOfChapterNo).toInt()
                    val _tmpClassificationFree: Boolean
                    _tmpClassificationFree = statement.getLong(columnIndexOfClassificationFree).toInt() != 0
                    val _tmpLimitedFree: Boolean
                    _tmpLimitedFree = statement.getLong(columnIndexOfLimitedFree).toInt() != 0
                    val _tmpCommentCount: Int
                    _tmpCommentCount = statement.getLong(columnIndexOfCommentCount).toInt()
                    val _tmpDayFree: Boolean
                    _tmpDayFree = statement.getLong(columnIndexOfDayFree).toInt() != 0
                    val _tmpFree: String
                    _tmpFree = statement.getText(columnIndexOfFree)
                    val _tmpPrice: Int
                    _tmpPrice = statement.getLong(columnIndexOfPrice).toInt()
                    val _tmpUnLocked: Boolean
                    _tmpUnLocked = statement.getLong(columnIndexOfUnLocked).toInt() != 0
                    val _tmpVipFree: Boolean
                    _tmpVipFree = statement.getLong(columnIndexOfVipFree).toInt() != 0
                    val _tmpContent: String
                    _tmpContent = statement.getText(columnIndexOfContent)
                    BookChapter().apply {
                        advertUnLocked = _tmpAdvertUnLocked
                        batchFree = _tmpBatchFree
                        bookId = _tmpBookId
                        chapterId = _tmpChapterId
                        chapterName = _tmpChapterName
                        chapterNo = _tmpChapterNo
                        classificationFree = _tmpClassificationFree
                        limitedFree = _tmpLimitedFree
                        commentCount = _tmpCommentCount
                        dayFree = _tmpDayFree
                        free = _tmpFree
                        price = _tmpPrice
                        unLocked = _tmpUnLocked
                        vipFree = _tmpVipFree
                        content = _tmpContent
                    }
                } else {
                    // null when chapterId is at or below this book's lowest chapter, or when the
                    // book has no chapters.
                    null
                }
                _result
            } finally {
                statement.close()
            }
        }

        // Next chapter id: the smallest chapterId of this book that is strictly greater than the
        // given one, the mirror of kind 2.
        4 -> {
            // Ascending order with LIMIT 1 picks the nearest higher id: with chapters 10, 20 and
            // 30, chapterId 20 gives 30, and chapterId 30 or higher gives null.
            val query = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? ORDER BY chapterId LIMIT 1 OFFSET 0"
            val statement = connection.prepare(query)
            try {
                statement.bindLong(1, bookId)
                statement.bindLong(2, chapterId)
                // As in kind 2, a missing row and a NULL value both end as null.
                val _result: Long? = if (statement.step()) {
                    val _tmp: Long?
                    if (statement.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = statement.getLong(0)
                    }
                    _tmp
                } else {
                    null
                }
                _result
            } finally {
                statement.close()
            }
        }

        // Next chapter as a full row, using the same filter and order as kind 4 and the same
        // mapping as kind 3.
        0 -> {
            // The filter is strictly greater than, so the row for chapterId itself is never
            // returned. Feeding each result's chapterId back in walks the book in ascending order.
            val query = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? ORDER BY chapterId LIMIT 1 OFFSET 0"
            val statement = connection.prepare(query)
            try {
                statement.bindLong(1, bookId)
                statement.bindLong(2, chapterId)
                val columnIndexOfAdvertUnLocked = getColumnIndexOrThrow(
                    statement,
                    "advertUnLocked",
                )
                val columnIndexOfBatchFree = getColumnIndexOrThrow(
                    statement,
                    "batchFree",
                )
                val columnIndexOfBookId = getColumnIndexOrThrow(
                    statement,
                    "bookId",
                )
                val columnIndexOfChapterId = getColumnIndexOrThrow(
                    statement,
                    "chapterId",
                )
                val columnIndexOfChapterName = getColumnIndexOrThrow(
                    statement,
                    "chapterName",
                )
                val columnIndexOfChapterNo = getColumnIndexOrThrow(
                    statement,
                    "chapterNo",
                )
                val columnIndexOfClassificationFree = getColumnIndexOrThrow(
                    statement,
                    "classificationFree",
                )
                val columnIndexOfLimitedFree = getColumnIndexOrThrow(
                    statement,
                    "limitedFree",
                )
                val columnIndexOfCommentCount = getColumnIndexOrThrow(
                    statement,
                    "commentCount",
                )
                val columnIndexOfDayFree = getColumnIndexOrThrow(
                    statement,
                    "dayFree",
                )
                val columnIndexOfFree = getColumnIndexOrThrow(
                    statement,
                    "free",
                )
                val columnIndexOfPrice = getColumnIndexOrThrow(
                    statement,
                    "price",
                )
                val columnIndexOfUnLocked = getColumnIndexOrThrow(
                    statement,
                    "unLocked",
                )
                val columnIndexOfVipFree = getColumnIndexOrThrow(
                    statement,
                    "vipFree",
                )
                val columnIndexOfContent = getColumnIndexOrThrow(
                    statement,
                    "content",
                )
                val _result: BookChapter? = if (statement.step()) {
                    val _tmpAdvertUnLocked: Boolean
                    _tmpAdvertUnLocked = statement.getLong(columnIndexOfAdvertUnLocked).toInt() != 0
                    val _tmpBatchFree: Boolean
                    _tmpBatchFree = statement.getLong(columnIndexOfBatchFree).toInt() != 0
                    val _tmpBookId: Long
                    _tmpBookId = statement.getLong(columnIndexOfBookId)
                    val _tmpChapterId: Long
                    _tmpChapterId = statement.getLong(columnIndexOfChapterId)
                    val _tmpChapterName: String
                    _tmpChapterName = statement.getText(columnIndexOfChapterName)
                    val _tmpChapterNo: Int
                    _tmpChapterNo = statement.getLong(columnIndexOfChapterNo).toInt()
                    val _tmpClassificationFree: Boolean
                    _tmpClassificationFree = statement.getLong(columnIndexOfClassificationFree).toInt() != 0
                    val _tmpLimitedFree: Boolean
                    _tmpLimitedFree = statement.getLong(columnIndexOfLimitedFree).toInt() != 0
                    val _tmpCommentCount: Int
                    _tmpCommentCount = statement.getLong(columnIndexOfCommentCount).toInt()
                    val _tmpDayFree: Boolean
                    _tmpDayFree = statement.getLong(columnIndexOfDayFree).toInt() != 0
                    val _tmpFree: String
                    _tmpFree = statement.getText(columnIndexOfFree)
                    val _tmpPrice: Int
                    _tmpPrice = statement.getLong(columnIndexOfPrice).toInt()
                    val _tmpUnLocked: Boolean
                    _tmpUnLocked = statement.getLong(columnIndexOfUnLocked).toInt() != 0
                    val _tmpVipFree: Boolean
                    _tmpVipFree = statement.getLong(columnIndexOfVipFree).toInt() != 0
                    val _tmpContent: String
                    _tmpContent = statement.getText(columnIndexOfContent)
                    BookChapter().apply {
                        advertUnLocked = _tmpAdvertUnLocked
                        batchFree = _tmpBatchFree
                        bookId = _tmpBookId
                        chapterId = _tmpChapterId
                        chapterName = _tmpChapterName
                        chapterNo = _tmpChapterNo
                        classificationFree = _tmpClassificationFree
                        limitedFree = _tmpLimitedFree
                        commentCount = _tmpCommentCount
                        dayFree = _tmpDayFree
                        free = _tmpFree
                        price = _tmpPrice
                        unLocked = _tmpUnLocked
                        vipFree = _tmpVipFree
                        content = _tmpContent
                    }
                } else {
                    // null when chapterId is at or beyond this book's highest chapter.
                    null
                }
                _result
            } finally {
                statement.close()
            }
        }

        else -> {
            // Here the first value is the chapter id to store and the second the book id.
            val query = "UPDATE booktok_read_history_tb SET chapterId=? WHERE bookId=?"
            // Any kind other than 0 to 4, negative values included, reaches this write, which
            // changes data instead of reading it.
            val statement = connection.prepare(query)
            try {
                statement.bindLong(1, chapterId)
                // Every history row with this bookId is updated. If there is none, nothing is
                // written and no row is created, because this is an UPDATE and not an insert.
                statement.bindLong(2, bookId)
                // One step() executes the UPDATE, and its Boolean result is ignored because the
                // statement returns no rows.
                statement.step()
            } finally {
                statement.close()
            }
            // Unit is returned explicitly so this branch, like the others, gives the when
            // expression a value.
            Unit
        }
    }
}
