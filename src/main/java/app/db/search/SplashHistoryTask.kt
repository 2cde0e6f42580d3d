/*
 * Performs one write of a BookSplashHistory entity on the connection it is invoked with, picking
 * update, insert or delete from an integer code.
 */
package app.db.search

import androidx.sqlite.SQLiteConnection
import com.quadetor.base.database.dao.BookSplashHistoryDao_Impl
import com.quadetor.base.database.entity.BookSplashHistory

class SplashHistoryTask(
    @JvmField val dao: BookSplashHistoryDao_Impl,
    @JvmField val history: BookSplashHistory,
    @JvmField val kind: Int
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(_connection: SQLiteConnection) {
        // Kind 0 updates and 1 inserts; any other value, negatives included, deletes.
        when (kind) {
            0 -> {
                dao.updateAdapter.handle(_connection, history)
            }
            1 -> {
                dao.insertAdapter.insert(_connection, history)
            }
            else -> {
                dao.deleteAdapter.handle(_connection, history)
            }
        }
    }
}
