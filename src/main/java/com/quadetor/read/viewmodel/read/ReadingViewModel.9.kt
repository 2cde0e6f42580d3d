package com.quadetor.read.viewmodel.read

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.dialog.read.new_buyer.setCacheAttrBook
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.track.events.readerUnlockSuccessTrack
import com.quadetor.read.constant.ReaderCollectedFrom
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.repo.ReadingRepository
import com.quadetor.read.track.submitMaxReadTrack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReadingViewModel @Inject constructor(
    val repository: ReadingRepository,
) : ViewModel() {

    val readerStateFlow = MutableStateFlow<ReaderState>(ReaderState.BookLoading)

    val appendContentLiveData = MutableLiveData<Any>()

    val bookDetailLiveData = MutableLiveData<BookDetail?>()

    val bookDetailRefreshLiveData2 = MutableLiveData<BookDetail?>()

    val chapterStateFlow2 = MutableStateFlow<Any?>(null)

    var attributionBook: AttributionBook? = null

    /**
     * 请求书籍详细信息
     */
    fun requestBookDetails(bookId: Long) {
        viewModelScope.launch {
            val bookDetail = internalBookInformation(bookId)
            // currentBook is replaced only when details came back, but null is still posted so
            // observers learn the load failed.
            bookDetail?.let { readerContext.currentBook = it }
            bookDetailRefreshLiveData.postValue(bookDetail)
        }
    }

    fun requestDefaultChangeDetail() {
        viewModelScope.launch2Io {
            val changeBook = readerContext.currentBook
            val bookId = changeBook.bookId
            val chapters = refreshChapterList(bookId, false)
            // 章节列表为空时跳过尾页推荐和内容加载
            if (chapters.isNotEmpty()) {
                // The chapter-end recommendation is stored before the first chapter is loaded and
                // appended.
                readerContext.currentChapterEndRecommend = repository.requestChapterEndingRec(bookId)
                val bookDetail = readerContext.currentBook
                loadChapterAndAppend(null, bookDetail, true)
            }
            // Exit and ending recommendations are requested even when the chapter list came back
            // empty.
            requestExitRecommendBook(
                readerContext.currentBook.bookId
            )
            requestEndingRecommend(
                readerContext.currentBook.bookId
            )
        }
    }

    /**
     * 请求尾页推荐,需要直接加载第一章内容
     * */
    fun requestEndingRecommendFirstChapter(targetBook: BookDetail) {
        viewModelScope.launch2Io {
            loadEndingRecommendFirstChapter(targetBook)
        }
    }

    /**
     * 请求下一本小说的详细信息
     */
    fun requestOtherBook(data: ReadingEngine, isRefreshUserInfo: Boolean) {
        viewModelScope.launch {
            // Loading is emitted first. A missing detail ends in Error, and the read track is
            // uploaded in either case.
            readerStateFlow.emit(ReaderState.BookLoading)
            val nextBookDetail = internalBookInformation(data.bookId)
            if (nextBookDetail != null) {
                readerContext.currentBook = nextBookDetail
                requestSuspendOtherBook(nextBookDetail, isRefreshUserInfo)
            } else {
                readerStateFlow.emit(ReaderState.Error)
            }
            uploadReadBookTrack(data)
        }
    }

    fun requestPreciseAttrRecommend() {
        viewModelScope.launch {
            val bookId = userAttributionInfo?.bookId
            // 没有有效的归因书籍时不请求
            if (bookId == null || bookId == 0L || bookId == -1L) return@launch
            val attribution = repository.requestPreciseAttrRecommend(bookId)
            attribution?.let { attr ->
                attributionBook = attr
                setCacheAttrBook(attr)
            }
        }
    }

    /**
     * 处理请求插页激励广告未解锁的逻辑
     */
    fun requestReaderAdNotUnLockUI(
        specialUnlocks: Boolean,
        bookId: Long,
        chapterId: Long,
        currentBook: BookDetail,
        currentChapter: BookChapter,
        chapterBUnlockRevenue: Double,
        result: (Boolean) -> Unit,
    ) {
        // The same unlock-way string goes to the unlock request and the success track, so both
        // record the same source.
        val unLockWay = if (specialUnlocks) "interstitial_special" else "interstitial_config"
        viewModelScope.launch {
            val dialogChapterBean = repository.batchAdUnlockChapters(
                bookId,
                chapterId,
                specialUnlocks,
                currentBook,
                currentChapter,
                unLockWay,
                chapterBUnlockRevenue,
            )
            // A null result means the unlock did not happen, so the caller gets false and nothing
            // is tracked or refreshed.
            if (dialogChapterBean == null) {
                result.invoke(false)
            } else {
                readerUnlockSuccessTrack(
                    readerContext.currentBook,
                    currentChapter,
                    unLockWay,
                    readerContext.totalChapterSize,
                    dialogChapterBean.coinsConsume,
                    dialogChapterBean.bonusConsume,
                    chapterBUnlockRevenue.toString()
                )
                // The chapter list is refreshed before result(true) is delivered, so the caller
                // runs only after the list reflects the unlock.
                refreshChapterList(currentBook.bookId, false)
                result.invoke(true)
                submitMaxReadTrack(currentChapter)
            }
        }
    }

    fun requestUploadFollowBooks(bookId: Long, isFollow: Boolean, from: ReaderCollectedFrom) {
        viewModelScope.launch2Io {
            uploadFollowBooks(bookId, isFollow, from)
        }
    }

}
