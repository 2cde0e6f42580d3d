/*
 * Bundles small Room callbacks that act on `target`, chosen by `kind`. They keep the best Solution
 * in a shared ObjectRef, wrap a statement as bind-only before handing it on, run a Callable or
 * function, store a database on a manager, or bind a query to a statement. Only kinds 2 and 4
 * return the callee's result.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

class c(val target: Any?, val kind: Int,) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val cand = AmbiguousColumnResolver.Solution.f.build(argument as List<AmbiguousColumnResolver.Match>)
                val ref = target as Ref.ObjectRef<AmbiguousColumnResolver.Solution>
                // The ref is replaced only by a strictly smaller candidate, so on a tie the first
                // solution seen is kept.
                if (cand < ref.element) {
                    ref.element = cand
                }
            }
            1 -> {
                val statement = argument as SQLiteStatement
                (target as (Any?) -> Any?).invoke(BindOnlySQLiteStatement(statement))
            }
            2 -> {
                return (target as Callable<*>).call()
            }
            3 -> {
                val db = argument as SupportSQLiteDatabase
                (target as RoomConnectionManager).g = db
            }
            4 -> {
                return (target as () -> Any?).invoke()
            }
            else -> {
                val statement = argument as SQLiteStatement
                (target as RoomSQLiteQuery).bindTo(statement)
            }
        }
        return Unit
    }
}
