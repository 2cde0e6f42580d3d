/*
 * Room entity storing search keys in user_search_history; each row is identified by historyId,
 * which is both the primary key and a unique index.
 */
package com.quadetor.base.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "user_search_history",
    indices = [Index(value = ["historyId"], unique = true)]
)
data class UserSearchHistory(
    @PrimaryKey val historyId: Int,
    val historyKey: String,
)
