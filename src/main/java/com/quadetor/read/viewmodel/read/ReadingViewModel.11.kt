package com.quadetor.read.viewmodel.read

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.ReadingHistory
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logE
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.widget.suspension.userCurrentReadChapterInfo
import com.quadetor.read.constant.AttributionEnter
import com.quadetor.read.records.ReaderContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 注释: 阅读页ViewModel
 */
@HiltViewModel
class ReadingViewModel @Inject constructor(

) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var readingEngine: ReadingEngine

    val readerContext: ReaderContext = ReaderContext()

    private val chapterStateFlow: MutableStateFlow<DetailChapterState> = MutableStateFlow(
        DetailChapterState.INITIAL_COMPLETED
    )

    private var lastReadChapter: BookChapter? = null


    val bookDetailLiveData: MutableLiveData<BookDetail> = MutableLiveData()

    private val chapterStateFlow2: MutableStateFlow<DetailChapterState2> = MutableStateFlow(
        DetailChapterState2.InitCompleted
    )


    fun updateHistory(
        isSubtractChapterOffset: Boolean,
        isAddChapterOffset: Boolean,
        chapterOffset: Int, chapterHeight: Int, page: Int, totalPage: Int
    ) {
        launch2Io(scope = viewModelScope) {
            val book = readerContext.currentBook
            var chapterOffset = chapterOffset
            var chapterHeight = chapterHeight
            var page = page
            var totalPage = totalPage
            // With no current chapter, nothing is written.
            readerContext.currentChapter?.let { chapter ->
                val historyDao = AppDatabase.db.historyDao()
                val history = historyDao.getEntity(book.bookId)
                // Never decreases: keeps the stored maxChapterIndex unless the current chapterNo
                // is larger, and falls back to chapterNo when there is no history row or no stored
                // value.
                val maxChapterIndex: Int = if (history == null) {
                    chapter.chapterNo
                } else if (history.maxChapterIndex == null) {
                    chapter.chapterNo
                } else if (history.maxChapterIndex!! < chapter.chapterNo) {
                    chapter.chapterNo
                } else {
                    history.maxChapterIndex!!
                }

                val readingHistory: ReadingHistory
                // Merging with stored values happens only for chapters without information paging
                // that already have a history row; otherwise the arguments are written as passed.
                if (!chapter.isInformationPaging && history != null) {
                    // An offset of 0 is treated as not supplied, so the stored offset is kept.
                    if (chapterOffset == 0) {
                        if (history.chapterOffset != chapterOffset) {
                            chapterOffset = history.chapterOffset
                        }
                    }
                    // Passed offset is added to the stored offset: stored 300, passed 50 gives
                    // 350.
                    if (isAddChapterOffset) {
                        chapterOffset += history.chapterOffset
                    }
                    // Runs after the add step. The passed offset is subtracted from the stored
                    // offset, clamped at 0: stored 300, passed 100 gives 200; passed 500 gives 0.
                    if (isSubtractChapterOffset) {
                        chapterOffset = if (history.chapterOffset - chapterOffset <= 0) {
                            0
                        } else {
                            history.chapterOffset - chapterOffset
                        }
                    }

                    if (chapterHeight == 0) {
                        if (history.chapterHeight != chapterHeight) {
                            chapterHeight = history.chapterHeight
                        }
                    }

                    // Page 1 is treated as the default, so the stored page is kept.
                    if (page == 1) {
                        if (history.page != page) {
                            page = history.page
                        }
                    }
                    // Runs after the page fallback: a zero offset always resets to page 1,
                    // whatever history held.
                    page = if (chapterOffset == 0) 1 else page

                    if (totalPage == 0) {
                        if (history.totalPage != totalPage) {
                            totalPage = history.totalPage
                        }
                    }
                }

                readingHistory = ReadingHistory(
                    book.bookId,
                    book.bookName,
                    chapter.chapterId,
                    chapter.chapterNo,
                    book.cover,
                    maxChapterIndex,
                    chapterHeight,
                    chapterOffset,
                    page,
                    totalPage
                )

                logE(
                    "【翻页】更新数据库 = \n" +
                            "书籍ID = ${book.bookId} \n" +
                            "第 ${chapter.chapterNo} 章 \n" +
                            "滑动章节偏移量 = $chapterOffset \n" +
                            " 当前页码 = $page",
                    "[阅读历史]"
                )

                // The current chapter info is refreshed only on the first save or when the chapter
                // name changes.
                if (lastReadChapter != null) {
                    if (lastReadChapter?.chapterName != chapter.chapterName) {
                        userCurrentReadChapterInfo.updateInfo(
                            book.bookId, book.bookName, book.cover, chapter.chapterName
                        )
                        lastReadChapter = chapter
                    }
                } else {
                    userCurrentReadChapterInfo.updateInfo(
                        book.bookId, book.bookName, book.cover, chapter.chapterName
                    )
                    lastReadChapter = chapter
                }

                // Insert or update follows the lookup made earlier in this block.
                if (history == null) {
                    AppDatabase.db.historyDao().insert(readingHistory)
                    logE("【翻页】更新数据库insert", "[阅读历史]")
                } else {
                    AppDatabase.db.historyDao().updateContent(readingHistory)
                    logE("【翻页】更新数据库updateContent", "[阅读历史]")
                }
            }
        }
    }

    fun uploadReadBookTrack(targetBook: BookDetail, from: String) {
        launch2Io(
            scope = viewModelScope,
            block = readBookTrackBlock(targetBook, from)
        )
    }

    fun requestOtherBook(other: BookDetail, isRefreshUserInfo: Boolean) {
        this.readingEngine = ReadingEngine(
            changeEnterId = "requestOtherBook", BookId = other.bookId, AttributionEnter.READING
        )
        this.readerContext.currentBook = other
        viewModelScope.launch {
            requestSuspendOtherBook(other, isRefreshUserInfo)
        }
    }
}
