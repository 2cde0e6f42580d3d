/*
 * Reads the chapters of one book that come after a given chapterId, as a function object run
 * against an open SQLite connection. The kind field picks one of three queries and, with it, the
 * result type: kind 0 gives a MutableList<Long> of following ids whose content is empty, kind 1
 * gives a MutableList<Long> of all following ids, and any other value gives a
 * MutableList<BookChapter> of full rows. Each branch binds bookId, chapterId and limit in that
 * order, collects rows in ascending chapterId order and closes its statement before returning.
 */
package app.db.search

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.quadetor.base.database.entity.BookChapter

class ChapterListQuery(
    val bookId: Long,
    val chapterId: Long,
    val limit: Int,
    val kind: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * Returns Any? because each branch yields a different list type, so a caller must cast by the
     * kind it passed. A cast to the wrong list type is unchecked and fails only when an element is
     * read.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> {
            // Worked example: bookId 7, chapterId 100 and limit 3, with rows 101, 102 (content
            // filled), 105 and 110, gives [101, 105, 110]. Row 102 is dropped by the content
            // filter before the limit counts, and a NULL content does not equal '' in SQL, so such
            // a row is not returned either.
            val query = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? AND content = '' ORDER BY chapterId LIMIT ? OFFSET 0"
            // The statement is prepared outside the try, so only a statement that was actually
            // created reaches the close in finally.
            val statement = connection.prepare(query)
            try {
                // Bind positions are 1-based and follow the order of the ? placeholders, so
                // swapping the first two would query the wrong book.
                statement.bindLong(1, bookId)
                statement.bindLong(2, chapterId)
                // In SQLite a limit of 0 yields an empty list, and a negative limit removes the
                // bound and returns every matching row.
                statement.bindLong(3, limit.toLong())
                val _result: MutableList<Long> = mutableListOf()
                // step() returns false after the last row, so an unknown book or a chapterId past
                // the end leaves the list empty rather than failing.
                while (statement.step()) {
                    val _item: Long
                    _item = statement.getLong(0)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }

        1 -> {
            // Same bindings and order as kind 0 but without the content filter, so the example
            // above gives [101, 102, 105].
            val query = "SELECT chapterId FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? ORDER BY chapterId LIMIT ?"
            val statement = connection.prepare(query)
            try {
                statement.bindLong(1, bookId)
                statement.bindLong(2, chapterId)
                statement.bindLong(3, limit.toLong())
                val _result: MutableList<Long> = mutableListOf()
                while (statement.step()) {
                    val _item: Long
                    _item = statement.getLong(0)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }

        else -> {
            // Every kind other than 0 and 1 lands here and reads full rows with SELECT *.
            val query = "SELECT * FROM book_chapter_tb WHERE bookId = ? AND chapterId > ? ORDER BY chapterId LIMIT ? OFFSET 0"
            val statement = connection.prepare(query)
            try {
                statement.bindLong(1, bookId)
                statement.bindLong(2, chapterId)
                statement.bindLong(3, limit.toLong())
                // Column positions are looked up by name once, before stepping, and the loop then
                // reads by index. If any column is missing from the result, the lookup throws
                // before a row is read, and finally still closes the statement.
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
                val _result: MutableList<BookChapter> = mutableListOf()
                while (statement.step()) {
                    val _item: BookChapter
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
                    _tmpFree = statement.getText(columnIndexOfFree)
                    val _tmpPrice: Int
                    _tmpPrice = statement.getLong(columnIndexOfPrice).toInt()
                    val _tmpUnLocked: Boolean
                    _tmpUnLocked = statement.getLong(columnIndexOfUnLocked).toInt() != 0
                    val _tmpVipFree: Boolean
                    _tmpVipFree = statement.getLong(columnIndexOfVipFree).toInt() != 0
                    val _tmpContent: String
                    _tmpContent = statement.getText(columnIndexOfContent)
                    // The entity is built with its no-argument constructor and then filled field
                    // by field, so a column read above but not assigned here keeps its constructed
                    // value.
                    _item = BookChapter().apply {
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
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }
    }
}
