/*
 * Writes one reading history record through the given dao when invoked with a connection: kind 0
 * goes to its update adapter and any other value to its insert adapter.
 */
package app.db.search

import androidx.sqlite.SQLiteConnection

import com.quadetor.base.database.dao.ReadingHistoryDao_Impl
import com.quadetor.base.database.entity.ReadingHistory

class ReadingHistoryWriter(
    val dao: ReadingHistoryDao_Impl,
    val history: ReadingHistory,
    val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> dao.updateAdapter.handle(connection, history)
            else -> dao.insertAdapter.insert(connection, history)
        }
    }
}
