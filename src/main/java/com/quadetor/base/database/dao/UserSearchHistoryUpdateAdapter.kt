/*
 * Rewrites historyKey for the row whose historyId equals the entity's; OR ABORT rolls back the
 * statement and throws on a constraint violation.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.UserSearchHistory

public class UserSearchHistoryUpdateAdapter : EntityDeleteOrUpdateAdapter<UserSearchHistory>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `user_search_history` SET `historyId` = ?,`historyKey` = ? WHERE `historyId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: UserSearchHistory) {
    statement.bindLong(1, entity.historyId.toLong())
    statement.bindText(2, entity.historyKey)
    // The third position fills the WHERE clause with the same id bound at position 1.
    statement.bindLong(3, entity.historyId.toLong())
  }
}
