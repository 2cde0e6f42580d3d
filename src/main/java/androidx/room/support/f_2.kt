/*
 * Holds one update so it can run later on whatever database is passed in: invoke updates table b
 * with conflict algorithm c, values e, where clause f and arguments g, then returns the number of
 * rows changed.
 */
package androidx.room.support

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase

class f_2(
    @JvmField val b: String,
    @JvmField val c: Int,
    @JvmField val e: ContentValues,
    @JvmField val f: String?,
    @JvmField val g: Array<Any?>?,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val database = input as SupportSQLiteDatabase

        return database.update(
            b,
            c,
            e,
            f,
            g,
        )
    }
}
