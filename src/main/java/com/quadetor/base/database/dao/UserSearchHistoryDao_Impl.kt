/*
 * Implements UserSearchHistoryDao over the two-column user_search_history table, whose columns are
 * historyId and historyKey. Suspend methods go through performSuspending, while deleteAll and
 * insertOrUpdate go through performBlocking, which keeps the calling thread until the work is
 * done. Writes always run in a transaction, and reads use a read-only connection. Single and batch
 * inserts share one UserSearchHistoryInsertAdapter and updates use UserSearchHistoryUpdateAdapter,
 * while deletes and queries prepare, bind and close their own statements.
 */
package com.quadetor.base.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.quadetor.base.database.entity.UserSearchHistory
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
public class UserSearchHistoryDao_Impl(
  __db: RoomDatabase,
) : UserSearchHistoryDao {
  private val __db: RoomDatabase

  /**
   * Created once in init; the same adapter serves both insert and insertOrUpdate.
   */
  private val __insertAdapterOfUserSearchHistory: EntityInsertAdapter<UserSearchHistory>

  private val __updateAdapterOfUserSearchHistory: EntityDeleteOrUpdateAdapter<UserSearchHistory>
  init {
    this.__db = __db
    this.__insertAdapterOfUserSearchHistory = UserSearchHistoryInsertAdapter()
    this.__updateAdapterOfUserSearchHistory = UserSearchHistoryUpdateAdapter()
  }

  public override suspend fun insert(userSearchHistory: UserSearchHistory): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserSearchHistory.insert(_connection, userSearchHistory)
  }

  /**
   * Updates the row whose historyId matches content.historyId; the affected count is dropped, so
   * an unknown id has no effect.
   */
  public override suspend fun updateSearchHistory(content: UserSearchHistory): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfUserSearchHistory.handle(_connection, content)
  }

  /**
   * The list overload binds and runs the insert once per element inside the single transaction, so
   * an exception part-way rolls back the earlier rows as well. An empty list writes nothing, and
   * when two entries share a historyId the later one is kept.
   */
  public override fun insertOrUpdate(list: List<UserSearchHistory>) {
    return performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserSearchHistory.insert(_connection, list)
    }
  }

  public override suspend fun delete(historyId: Int) {
    val _sql: String = "delete from user_search_history where historyId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int historyId is widened to Long for binding.
        _stmt.bindLong(_argIndex, historyId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when the id is absent; otherwise the row maps to a two-field UserSearchHistory.
   */
  public override suspend fun getEntity(historyId: Int): UserSearchHistory? {
    val _sql: String = "select * from user_search_history where historyId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, historyId.toLong())
        val _columnIndexOfHistoryId: Int = getColumnIndexOrThrow(_stmt, "historyId")
        val _columnIndexOfHistoryKey: Int = getColumnIndexOrThrow(_stmt, "historyKey")
        val _result: UserSearchHistory?
        if (_stmt.step()) {
          val _tmpHistoryId: Int
          // Narrowed back to Int with toInt to match the field type.
          _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId).toInt()
          val _tmpHistoryKey: String
          _tmpHistoryKey = _stmt.getText(_columnIndexOfHistoryKey)
          _result = UserSearchHistory(_tmpHistoryId,_tmpHistoryKey)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    val _sql: String = "delete from user_search_history"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads column 0, the only column selected, as non-null text in the order SQLite returns the
   * rows; an empty table gives an empty list.
   */
  public override suspend fun queryAllHistory(): List<String> {
    val _sql: String = "select historyKey from user_search_history"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Like queryAllHistory but maps whole rows; the column indexes are resolved once before the loop
   * and reused for each row.
   */
  public override suspend fun queryAllHistoryList(): List<UserSearchHistory> {
    val _sql: String = "select * from user_search_history"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfHistoryId: Int = getColumnIndexOrThrow(_stmt, "historyId")
        val _columnIndexOfHistoryKey: Int = getColumnIndexOrThrow(_stmt, "historyKey")
        val _result: MutableList<UserSearchHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserSearchHistory
          val _tmpHistoryId: Int
          _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId).toInt()
          val _tmpHistoryKey: String
          _tmpHistoryKey = _stmt.getText(_columnIndexOfHistoryKey)
          _item = UserSearchHistory(_tmpHistoryId,_tmpHistoryKey)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the two fields are an Int and a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
