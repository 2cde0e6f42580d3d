/*
 * Room data access interface for the BookSplashHistory table, with lookups by splash id or book
 * id, inserts and updates, deletes by id, URL or whole table, and a row count. Room generates the
 * implementation, and each method runs one statement.
 */
package com.quadetor.base.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quadetor.base.database.entity.BookSplashHistory;
import com.quadetor.base.database.entity.SplashClearShowHistory;

import java.util.List;

@Dao
public interface BookSplashHistoryDao {

    /**
     * Returns null when no row has this splashId; if several match, Room maps only the first row.
     */
    @Query("select * from BookSplashHistory where splashId = :splashId")
    BookSplashHistory getEntity(int splashId);

    @Query("select * from BookSplashHistory where bookId = :bookId")
    BookSplashHistory getBookEntity(long bookId);

    @Query("delete from BookSplashHistory where splashId = :splashId")
    void delete(int splashId);

    @Query("select * from BookSplashHistory")
    List<BookSplashHistory> getBookSplashHistoryList();

    @Delete
    void deleteBookSplash(BookSplashHistory entity);

    /**
     * A row whose primary key clashes is removed and this one is written in its place, so
     * insertSplash also serves as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSplash(BookSplashHistory config);

    @Update
    void updateSplash(BookSplashHistory config);

    @Query("delete from BookSplashHistory where splashUrl = :url")
    void deleteFromUrl(String url);

    @Query("DELETE FROM BookSplashHistory")
    void deleteAll();

    @Query("delete from BookSplashHistory where bookId = :bookId")
    void deleteFromBookId(long bookId);

    @Query("select count(1) from BookSplashHistory")
    int getTotalCount();

    /**
     * Changes splashId on every row with this bookId; no row matching leaves the table unchanged
     * without error.
     */
    @Query("UPDATE BookSplashHistory SET splashId=:splashId WHERE bookId=:bookId")
    void updateSplashId(long bookId, int splashId);

    /**
     * Partial update: the fields of SplashClearShowHistory are written to the BookSplashHistory
     * row that has the same primary key, and other columns keep their values.
     */
    @Update(entity = BookSplashHistory.class)
    void updateBookChapter(SplashClearShowHistory history);

    @Update(entity = BookSplashHistory.class)
    void updateBookChapter(List<SplashClearShowHistory> histories);
}
