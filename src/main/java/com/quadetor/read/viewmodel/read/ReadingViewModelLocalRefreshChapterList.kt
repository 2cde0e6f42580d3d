/*
 * Reloads a book's chapter list on the IO dispatcher and, unless only the cache is refreshed,
 * stores its last chapter and count in readerContext.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.read.viewmodel.data.ReadAttrBookManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [localRefreshChapterList] */
internal suspend fun ReadingViewModel.localRefreshChapterListBody(bookId: Long, isOnlyRefreshCache: Boolean) {

    if (!ReadAttrBookManager.hasCurrentBooksInfo(bookId)) {
        return
    }
    val chapters = withContext(Dispatchers.IO) {
        repository.obtainBookChapterLists(bookId) ?: emptyList()
    }
    // A null or empty list leaves both fields unchanged.
    if (!isOnlyRefreshCache && chapters.isNotEmpty()) {
        readerContext.apply {
            lastChapter = chapters.last()
            totalChapterSize = chapters.size
        }
    }
}
