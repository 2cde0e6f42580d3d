/*
 * Declares the operations on the BookScreenInsert table: an insert that replaces a conflicting
 * row, reads of every row, of the imageUrl column and of the row count, and deletes of the rows
 * with the smallest insertTime or of all rows.
 */
package com.quadetor.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quadetor.base.database.entity.BookScreenInsert

@Dao
interface BookScreenInsertDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(entity: BookScreenInsert)

    @Query("select imageUrl from BookScreenInsert")
    fun getBookHistoryUrl(): List<String>

    @Query("select COUNT(*) from BookScreenInsert")
    fun getBookScreenCount(): Int

    @Query("select * from BookScreenInsert")
    fun getBookScreenData(): List<BookScreenInsert>

    @Query("delete from BookScreenInsert where insertTime = (select min(insertTime) from BookScreenInsert)")
    fun deleteEarliestByInsertTime()

    @Query("DELETE FROM BookScreenInsert")
    fun deleteAll()
}
