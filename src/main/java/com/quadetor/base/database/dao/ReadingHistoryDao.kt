/*
 * Declares the Room queries for booktok_read_history_tb, keyed by bookId; ReadingHistoryDao_Impl
 * supplies their bodies.
 */
package com.quadetor.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.quadetor.base.database.entity.ReadingHistory

@Dao
public interface ReadingHistoryDao {
  @Query(value = "delete from booktok_read_history_tb where bookId = :bookId")
  public suspend fun delete(bookId: Long)

  /**
   * This method is not suspend, so its implementation blocks the calling thread;
   * updateHistoryChapter behaves the same way.
   */
  @Query(value = "delete from booktok_read_history_tb")
  public fun deleteAll()

  @Query(value = "select * from booktok_read_history_tb where bookId = :bookId")
  public suspend fun getEntity(bookId: Long): ReadingHistory?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(history: ReadingHistory)

  /**
   * Matches the stored row by the entity's bookId and overwrites every other column; if no such
   * row exists, nothing changes.
   */
  @Update(entity = ReadingHistory::class)
  public suspend fun updateContent(content: ReadingHistory)

  @Query(value = """UPDATE booktok_read_history_tb SET chapterId=:chapterId WHERE bookId=:bookId""")
  public fun updateHistoryChapter(bookId: Long, chapterId: Long)
}
