/*
 * Room callbacks chosen by `kind`. Kind 0 ends the writable transaction and, once none is open,
 * refreshes invalidation versions asynchronously; kind 1 returns `database.b(configuration)`.
 */
package androidx.room

class g_2(val database: RoomDatabase, val kind: Int,) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                database.openHelper.writableDatabase.endTransaction()
                // A nested transaction can still be open after `endTransaction`, and then the
                // refresh waits.
                if (!database.inTransaction()) {
                    database.invalidationTracker.refreshVersionsAsync()
                }
            }
            1 -> {
                val configuration = argument as DatabaseConfiguration
                return database.b(configuration)
            }
            else -> {
                database.e()
            }
        }
        return Unit
    }
}
