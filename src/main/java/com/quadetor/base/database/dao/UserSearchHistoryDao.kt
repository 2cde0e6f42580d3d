/*
 * Declares the Room queries for user_search_history, keyed by the Int historyId;
 * UserSearchHistoryDao_Impl implements them.
 */
package com.quadetor.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.quadetor.base.database.entity.UserSearchHistory

@Dao
public interface UserSearchHistoryDao {
  @Query(value = "delete from user_search_history where historyId = :historyId")
  public suspend fun delete(historyId: Int)

  /**
   * Like insertOrUpdate, this method is not suspend, so the implementation blocks its calling
   * thread.
   */
  @Query(value = "delete from user_search_history")
  public fun deleteAll()

  @Query(value = "select * from user_search_history where historyId = :historyId")
  public suspend fun getEntity(historyId: Int): UserSearchHistory?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(userSearchHistory: UserSearchHistory)

  /**
   * Writes the whole list in one transaction, replacing any entry that conflicts with an existing
   * row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public fun insertOrUpdate(list: List<UserSearchHistory>)

  /**
   * Returns only the search keys, one per row, without their ids.
   */
  @Query(value = "select historyKey from user_search_history")
  public suspend fun queryAllHistory(): List<String>

  @Query(value = "select * from user_search_history")
  public suspend fun queryAllHistoryList(): List<UserSearchHistory>

  @Update(entity = UserSearchHistory::class)
  public suspend fun updateSearchHistory(content: UserSearchHistory)
}
