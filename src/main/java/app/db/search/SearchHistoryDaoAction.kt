/*
 * Writes one UserSearchHistory row on the connection it is given, choosing the DAO's update or
 * insert adapter by mode. The DAO, entity and mode are fixed at construction, so an instance can
 * be passed wherever a connection-taking function is expected.
 */
package app.db.search

import androidx.sqlite.SQLiteConnection
import com.quadetor.base.database.dao.UserSearchHistoryDao_Impl
import com.quadetor.base.database.entity.UserSearchHistory

class SearchHistoryDaoAction(
    val dao: UserSearchHistoryDao_Impl,
    val history: UserSearchHistory,
    val mode: Int,

) : Function1<SQLiteConnection, Unit>  {

    // mode 0 updates the stored entry, any other mode inserts it
    override fun invoke(connection: SQLiteConnection) {
        when (mode){
            0-> {
                dao.__updateAdapterOfUserSearchHistory.handle(connection,
                    history)
            }
            else-> {
                dao.__insertAdapterOfUserSearchHistory.insert(connection,
                    history)
            }
        }
    }
}
