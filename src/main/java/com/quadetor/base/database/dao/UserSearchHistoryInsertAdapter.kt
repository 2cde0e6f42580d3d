/*
 * Binds a UserSearchHistory to an INSERT OR REPLACE on user_search_history, so a new entry with an
 * existing historyId overwrites that entry's key.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.UserSearchHistory

public class UserSearchHistoryInsertAdapter : EntityInsertAdapter<UserSearchHistory>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user_search_history` (`historyId`,`historyKey`) VALUES (?,?)"

  /**
   * Position 1 is historyId and position 2 is historyKey, matching the column list.
   */
  protected override fun bind(statement: SQLiteStatement, userSearchHistory: UserSearchHistory) {
    statement.bindLong(1, userSearchHistory.historyId.toLong())
    statement.bindText(2, userSearchHistory.historyKey)
  }
}
