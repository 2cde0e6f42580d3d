/*
 * Implements a function object whose work is chosen by kind, with receiver and argument fixed at
 * construction and p1 carrying the value for each call. Kinds 0 and 1 reflectively inflate a view
 * binding class into a FrameLayout, and kind 2 filters values. The other kinds write through the
 * SQLiteConnection passed as p1, using receiver as a DAO implementation or, for kind 9, as SQL
 * text. A receiver, argument or p1 of the wrong type for the kind throws ClassCastException.
 */
package com.quadetor.base.base.vb_dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBinding
import com.quadetor.base.database.dao.BookScreenInsertDao_Impl
import com.quadetor.base.database.dao.BookSplashHistoryDao_Impl
import com.quadetor.base.database.dao.ChapterDao_Impl
import com.quadetor.base.database.dao.OrderCouponDao_Impl
import com.quadetor.base.database.dao.UserSearchHistoryDao_Impl
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.BookScreenInsert
import com.quadetor.base.database.entity.OrderCouponEntity
import com.quadetor.base.database.entity.SplashClearShowHistory
import com.quadetor.base.database.entity.UpdateAdUnlockContent
import com.quadetor.base.database.entity.UserSearchHistory
import kotlin.jvm.internal.Ref

/**
 * One-argument action chosen by [kind]: view binding inflation (0, 1),
 * a match-once filter (2) and DAO writes on a connection (3 and up).
 */
class DaoOrBindingAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 9, including negative values, falls to the else branch, which
        // inserts a list of UserSearchHistory through UserSearchHistoryDao_Impl.
        when (kind) {
            0 -> {
                val clz = p1 as Class<*>
                // Looks up the public inflate(LayoutInflater, ViewGroup, boolean) on the class
                // passed as p1 and calls it statically with a null target. A class without that
                // method throws NoSuchMethodException, and a result that is not a ViewBinding
                // comes back as null.
                val method = clz.getMethod(
                    "inflate",
                    LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE
                )
                // Passing true attaches the inflated root to the FrameLayout held in argument.
                return method.invoke(null, (receiver as BaseDialogFragmentVB).layoutInflater, argument as FrameLayout, true) as? ViewBinding
            }

            1 -> {
                val clz = p1 as Class<*>
                val method = clz.getMethod(
                    "inflate",
                    LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE
                )
                // Same as kind 0, except that the layout inflater comes from a
                // BaseVBDialogFragment receiver.
                return method.invoke(null, (receiver as BaseVBDialogFragment).layoutInflater, argument as FrameLayout, true) as? ViewBinding
            }

            2 -> {
                // The BooleanRef is shared across calls, so only the first value equal to argument
                // is rejected. With argument X and inputs A, X, X, the results are true, false,
                // true.
                val ignoreAddBtn = receiver as Ref.BooleanRef
                if (ignoreAddBtn.element) return true
                if (p1 == argument) {
                    ignoreAddBtn.element = true
                    return false
                } else {
                    return true
                }
            }
            // Kinds 3 to 8 each hand the connection and entity to an adapter held by the DAO
            // receiver and return Unit.
            3 -> {
                (receiver as BookScreenInsertDao_Impl).insertAdapter.insert(p1 as SQLiteConnection, argument as BookScreenInsert)
                return Unit
            }

            4 -> {
                (receiver as BookSplashHistoryDao_Impl).splashClearUpdateAdapter.handleMultiple(p1 as SQLiteConnection, argument as List<SplashClearShowHistory>)
                return Unit
            }
            5 -> {
                (receiver as BookSplashHistoryDao_Impl).splashClearUpdateAdapter.handle(p1 as SQLiteConnection, argument as SplashClearShowHistory)
                return Unit
            }

            6 -> {
                (receiver as ChapterDao_Impl).updateAdUnlockContentAdapter.handle(p1 as SQLiteConnection, argument as UpdateAdUnlockContent)
                return Unit
            }

            7 -> {
                (receiver as ChapterDao_Impl).insertAdapter.insert(p1 as SQLiteConnection, argument as BookChapter)
                return Unit
            }

            8 -> {
                (receiver as OrderCouponDao_Impl).insertAdapter.insert(p1 as SQLiteConnection, argument as OrderCouponEntity)
                return Unit
            }

            9 -> {
                val items = argument as List<String>
                // Binds each string in order to 1-based placeholders, so the SQL in receiver needs
                // as many parameters as the list has items. The statement is stepped once, and
                // finally closes it even when binding or stepping throws.
                val _stmt = (p1 as SQLiteConnection).prepare(receiver as String)
                try {
                    var _argIndex = 1
                    for (_item: String in items) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            else -> {
                (receiver as UserSearchHistoryDao_Impl).insertAdapter.insert(p1 as SQLiteConnection, argument as List<UserSearchHistory>)
                return Unit
            }
        }
    }
}
