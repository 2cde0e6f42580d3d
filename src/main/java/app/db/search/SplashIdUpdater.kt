/*
 * Sets splashId on every BookSplashHistory row whose bookId matches, run as a function over the
 * SQLiteConnection it is given.
 */
package app.db.search

import androidx.sqlite.SQLiteConnection

class SplashIdUpdater(@JvmField val splashId: Int, @JvmField val bookId: Long) :
    Function1<SQLiteConnection, Unit> {

    override fun invoke(_connection: SQLiteConnection) {
        val _stmt = _connection.prepare("UPDATE BookSplashHistory SET splashId=? WHERE bookId=?")
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, splashId.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, bookId)
            // One step executes the UPDATE, and the finally block closes the statement even if
            // binding or stepping throws.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
