/*
 * Declares the Room data-access contract for book_chapter_tb, where chapters are identified by
 * bookId and chapterId and navigated in ascending chapterId order. Reads find neighbouring
 * chapters, the first and last rows, the locked and unlocked boundaries, and runs of chapters with
 * empty content after a given chapter. Writes either insert whole BookChapter rows with
 * replacement or patch a few columns through the UpdateContent and UpdateAdUnlockContent
 * projections. Every method except getEntityList is a suspend function, so callers need a
 * coroutine, while getEntityList runs synchronously on the caller's thread.
 */
package com.quadetor.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.UpdateAdUnlockContent
import com.quadetor.base.database.entity.UpdateContent

/**
 * Room turns each annotated method into SQL against book_chapter_tb. The query strings name
 * columns directly, so renaming a BookChapter field means editing these strings as well.
 */
@Dao
interface ChapterDao {


    /**
     * Partial update through the UpdateContent projection. Only bookId, chapterId and content are
     * written, and rows are matched on chapterId. The whole list is applied in one transaction.
     */
    @Update(entity = BookChapter::class)
    suspend fun updateContent(contents: List<UpdateContent>)

    /**
     * Overload of updateContent that takes a single UpdateAdUnlockContent and also writes
     * advertUnLocked. Kotlin picks between the two overloads by argument type: a list or a single
     * object.
     */
    @Update(entity = BookChapter::class)
    suspend fun updateContent(content: UpdateAdUnlockContent)

    /**
     * Batch form of the advert-unlock update. An element whose chapterId has no row updates zero
     * rows and raises no error.
     */
    @Update(entity = BookChapter::class)
    suspend fun updateAdChapters(contents: List<UpdateAdUnlockContent>)


    /**
     * Returns 0, not null, for a book with no chapters, because COUNT(*) yields one row even when
     * nothing matches.
     */
    @Query("SELECT COUNT(*) FROM book_chapter_tb WHERE bookId = :bookId")
    suspend fun getChapterCount(bookId: Long): Int

    /**
     * Exact lookup on both keys. Returns null when this book has no stored chapter with that id.
     */
    @Query("SELECT * FROM book_chapter_tb WHERE bookId = :bookId AND chapterId = :chapterId")
    suspend fun getEntity(bookId: Long, chapterId: Long): BookChapter?

    @Query("SELECT * FROM book_chapter_tb WHERE bookId = :bookId AND chapterId > :chapterId ORDER BY chapterId LIMIT 1 OFFSET 0")
    suspend fun getNextChapter(bookId: Long, chapterId: Long): BookChapter?

    /**
     * 获取指定章节的前一章（当前章节的上一个章节）
     *
     * 查询当前章节的前一个章节，即比当前章节ID小但最接近的章节ID。
     *
     * @param bookId 书籍ID
     * @param chapterId 当前章节ID
     * @return 返回当前章节的前一个章节实体，如果不存在则返回null（当前为第一章）
     */
    @Query("SELECT * FROM book_chapter_tb WHERE bookId = :bookId AND chapterId < :chapterId ORDER BY chapterId DESC LIMIT 1 OFFSET 0")
    suspend fun getPreviousChapter(bookId: Long, chapterId: Long): BookChapter?


    @Query("SELECT chapterId FROM book_chapter_tb WHERE bookId = :bookId AND chapterId > :chapterId ORDER BY chapterId LIMIT 1 OFFSET 0")
    suspend fun getNextChapterId(bookId: Long, chapterId: Long): Long?

    /**
     * 获取指定章节的前一章的chapterId（当前章节的上一个章节ID）
     *
     * 查询当前章节的前一个章节的章节ID，即比当前章节ID小但最接近的章节ID。
     *
     * @param bookId 书籍ID
     * @param chapterId 当前章节ID
     * @return 返回当前章节的前一个章节的chapterId，如果不存在则返回null（当前为第一章）
     */
    @Query("SELECT chapterId FROM book_chapter_tb WHERE bookId = :bookId AND chapterId < :chapterId ORDER BY chapterId DESC LIMIT 1 OFFSET 0")
    suspend fun getPreviousChapterId(bookId: Long, chapterId: Long): Long?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chapter: BookChapter)


    /**
     * REPLACE removes any row that conflicts on a unique key before inserting. Re-saving a chapter
     * list therefore overwrites every column, content and unlock flags included, with the values
     * carried by the new objects.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(chapters: List<BookChapter>)


    /**
     * Not a suspend function: it blocks the calling thread until all of the book's rows are read.
     * Returns an empty list when the book has none.
     */
    @Query("SELECT * FROM book_chapter_tb WHERE bookId = :bookId ORDER BY chapterId ASC")
    fun getEntityList(bookId: Long): List<BookChapter>

    /**
     * 获取指定章节之后的N个章节ID
     *
     * 查询当前章节之后的N个章节ID，查询结果按章节ID升序排列。
     *
     * @param bookId 书籍ID
     * @param chapterId 当前章节ID
     * @param n 需要获取的章节数量
     * @return 返回后面N个章节的chapterId列表，按章节ID升序排列
     */
    @Query("SELECT chapterId FROM book_chapter_tb WHERE bookId = :bookId AND chapterId > :chapterId ORDER BY chapterId LIMIT :n")
    suspend fun getNextNChapterIds(bookId: Long, chapterId: Long, n: Int): List<Long>


    @Query("SELECT * FROM book_chapter_tb WHERE bookId = :bookId AND chapterId > :chapterId ORDER BY chapterId LIMIT :downloadCount OFFSET 0")
    suspend fun getAfterChapter(bookId: Long, chapterId: Long,downloadCount:Int=5): List<BookChapter>?

    /**
     * 获取指定章节之后的连续5个无内容章节ID
     *
     * 查询当前章节之后的连续5个内容为空的章节ID。
     * 查询结果按章节ID升序排列，从第1个无内容章节到第5个无内容章节。
     *
     * @param bookId 书籍ID
     * @param chapterId 当前章节ID
     * @param downloadCount 需要获取的章节数量（默认为5，即连续5个无内容章节）
     * @return 返回前N个无内容章节的chapterId列表，按章节ID升序排列
     */
    @Query("SELECT chapterId FROM book_chapter_tb WHERE bookId = :bookId AND chapterId > :chapterId AND content = '' ORDER BY chapterId LIMIT :downloadCount OFFSET 0")
    suspend fun getAfterChapterNoContentIds(bookId: Long, chapterId: Long,downloadCount:Int=5): List<Long>


    /**
     * 删除所有书籍的所有章节数据
     */
    @Query("DELETE FROM book_chapter_tb")
    suspend fun deleteAll()


    /**
     * 获取书籍的第一个章节（按章节ID升序排列的第一个章节）
     *
     * 查询书籍的第一个章节，即章节ID最小的章节。
     *
     * @param bookId 书籍ID
     * @return 返回书籍的第一个章节实体，如果不存在则返回null
     */
    @Query("SELECT * FROM book_chapter_tb WHERE bookId = :bookId ORDER BY chapterId ASC LIMIT 1 OFFSET 0")
    suspend fun getFirstChapter(bookId: Long): BookChapter?

    /**
     * 获取书籍下载的第一个章节ID（按章节ID升序排列的第一个章节）
     *
     * 查询书籍的第一个章节的章节ID，即章节ID最小的章节的chapterId。
     *
     * @param bookId 书籍ID
     * @return 返回书籍下载的第一个章节的章节ID，如果不存在则返回null
     */
    @Query("SELECT chapterId FROM book_chapter_tb WHERE bookId = :bookId ORDER BY chapterId ASC LIMIT 1 OFFSET 0")
    suspend fun getFirstChapterId(bookId: Long): Long?


    /**
     * 获取最大解锁的章节（按章节ID降序排列的第一个章节）
     *
     * 查询书籍的最大解锁章节，即章节ID最大的已解锁章节。
     *
     * @param bookId 书籍ID
     * @return 返回最大解锁的章节实体，如果不存在则返回null
     */
    @Query("SELECT * FROM book_chapter_tb WHERE bookId = :bookId AND unLocked = 1 ORDER BY chapterId DESC LIMIT 1 OFFSET 0")
    suspend fun getMaxUnlockedChapter(bookId: Long): BookChapter?

    /**
     * 获取书籍下载的最后一个章节ID（按章节ID降序排列的第一个章节）
     *
     * 查询书籍的最后一个章节的章节ID，即章节ID最大的章节的chapterId。
     *
     * @param bookId 书籍ID
     * @return 返回书籍下载的最后一个章节的章节ID，如果不存在则返回null
     */
    @Query("SELECT chapterId FROM book_chapter_tb WHERE bookId = :bookId ORDER BY chapterId DESC LIMIT 1 OFFSET 0")
    suspend fun getLastChapterId(bookId: Long): Long?



    /**
     * 获取书籍的第一个未解锁的章节（按章节ID升序排列的第一个未解锁章节）
     *
     * 查询书籍的第一个未解锁的章节，即章节ID最小的未解锁章节。
     *
     * @param bookId 书籍ID
     * @return 返回书籍的第一个未解锁的章节实体，如果不存在则返回null
     */
    @Query("SELECT * FROM book_chapter_tb WHERE bookId = :bookId AND unLocked = 0 ORDER BY chapterId ASC LIMIT 1 OFFSET 0")
    suspend fun getFirstLockedChapter(bookId: Long): BookChapter?

    /**
     * 获取书籍下载的最后一个章节（按章节ID降序排列的第一个章节）
     *
     * 查询书籍的最后一个章节，即章节ID最大的章节。
     *
     * @param bookId 书籍ID
     * @return 返回书籍下载的最后一个章节实体，如果不存在则返回null
     */
    @Query("SELECT * FROM book_chapter_tb WHERE bookId = :bookId ORDER BY chapterId DESC LIMIT 1 OFFSET 0")
    suspend fun getLastChapter(bookId: Long): BookChapter?

}
