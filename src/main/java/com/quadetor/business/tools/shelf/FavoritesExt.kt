/*
 * Stores each followed book's chapter count and reading position in the in-memory bookUpdateMap,
 * but only when the book has both reading history and stored chapters. Separately, bookFreebieInfo
 * persists a list of entries as JSON in MMKV under a fixed key.
 */
package com.quadetor.business.tools.shelf

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.keepdata.shelf.ChoiceFollowBook

//未读取
suspend fun foolsBookshelf(data: List<ChoiceFollowBook>) {
    data.forEach {
        val chapterList = AppDatabase.db.chapterDao().getEntityList(it.bookId)
        val entity = AppDatabase.db.historyDao().getEntity(it.bookId)
        if (entity != null) {
            var chapterIndex = entity.chapterIndex
            // When the history index is zero, it falls back to the chapter id from the book's
            // chapter row, if that row exists.
            if (chapterIndex == 0) {
                AppDatabase.db.chapterDao().getEntity(it.bookId, it.chapterId)?.let { chapter ->
                    chapterIndex = chapter.chapterId.toInt()
                }
            }
            if (chapterList.isNotEmpty()) {
                //都加入map
                bookUpdateMap[it.bookId] = ChapterDaoEntity(
                    it.bookId,
                    chapterList.size,
                    chapterIndex
                )
            }
        }
    }
}


private const val BookDropKey = "BOOK_FREEBIE_INFO_KEY"
/**
 * Every read parses the stored JSON again, so the backing field set below is never returned.
 */
var bookFreebieInfo: List<BookFreebieEntity>? = null
    get() = GsonUtils.fromJson(
        MMKVs.getString(BookDropKey), object : TypeToken<List<BookFreebieEntity>>() {}.type
    )
    set(value) {
        field = value
        MMKVs.putString(BookDropKey, GsonUtils.toJson(value))
    }

/**
 * Keyed by book id, so a repeated id overwrites the earlier entry.
 */
var bookUpdateMap = mutableMapOf<Long, ChapterDaoEntity>()
