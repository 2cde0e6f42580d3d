/*
 * Loads a recommended book's first chapter in the view model scope, from the database or, failing
 * that, by refreshing its chapter list and fetching the first entry's content, then caches and
 * posts it.
 */
package com.quadetor.read.viewmodel.read

import androidx.lifecycle.viewModelScope
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail
import kotlinx.coroutines.launch

fun ReadingViewModel.requestEndingRecommendFirstChapter(targetBook: BookDetail) {
    viewModelScope.launch {
        var bookChapter: BookChapter? =
            AppDatabase.db.chapterDao().getFirstChapter(targetBook.bookId)

        if (bookChapter == null) {
            // 更新章节列表
            val refreshChapterList = refreshChapterList(targetBook.bookId, true)
            bookChapter = refreshChapterList.firstOrNull()?.chapterId?.let {
                repository.obtainChapterContent(targetBook.bookId, it)
            }
        }

        // If both lookups fail, nothing is cached or posted.
        bookChapter?.run {
            bookEndingRecFirstChapterCache[targetBook.bookId] = this
            bookEndingRecFirstChapterLiveData.postValue(this)
        }
    }
}
