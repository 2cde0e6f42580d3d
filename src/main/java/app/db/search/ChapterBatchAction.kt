/*
 * Writes a list of chapters through the given dao when invoked with a connection: kind 0 and kind
 * 1 go to two different update adapters, and any other value inserts.
 */
package app.db.search

import androidx.sqlite.SQLiteConnection

import com.quadetor.base.database.dao.ChapterDao_Impl
import com.quadetor.base.database.entity.BookChapter

class ChapterBatchAction(
    val dao: ChapterDao_Impl,
    val chapters: List<BookChapter>,
    val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> dao.updateContentAdapter.handleMultiple(connection, chapters)
            1 -> dao.updateAdUnlockContentAdapter.handleMultiple(connection, chapters)
            else -> dao.insertAdapter.insert(connection, chapters)
        }
    }
}
