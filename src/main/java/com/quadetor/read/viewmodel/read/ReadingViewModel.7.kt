package com.quadetor.read.viewmodel.read

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logE
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.repo.ReadingRepository
import com.quadetor.read.track.trackReadException
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// parseReadingOriginal starts the parsing of the reading original data: it loads the chapter list,
// the history and the chapter-end, exit and ending recommendations. The members it uses that are
// declared elsewhere in this class are these:
//   suspend fun loadChapterAndAppend(chapterId: Long?, detail: BookDetail, isNewBook: Boolean)
//   suspend fun refreshChapterList(bookId: Long, isRefresh: Boolean): List<BookChapter>
//   suspend fun requestEndingRecommend(bookId: Long)
//   suspend fun requestExitRecommendBook(bookId: Long)
//   var mOriginalReadingEngine: ReadingEngine?
//   val readerContext: ReaderContext
@HiltViewModel
class ReadingViewModel : ViewModel() {
    private val bookDetailLiveData = MutableLiveData<PayloadData<BookDetail>?>()
    private val bookDetailRefreshLiveData2 = MutableLiveData<PayloadData<BookDetail>?>()
    private val appendContentLiveData = MutableLiveData<PayloadData<UpdateContentData>?>()
    val repository: ReadingRepository = ReadingRepository()
    val readerStateFlow = MutableStateFlow<ReaderState?>(null)
    private var isBookEnding = false

    /**
     *  校验书籍信息           进入后，首次校验书籍信息
     *
     * 拿章节列表
     * 拿目标章节ID
     * 默认加载
     */
    fun parseReadingOriginal(original: ReadingEngine) {

        logE(">>> 开始解析书籍数据 ", "衔接页耗时测试")
        viewModelScope.launch2Io {

            // Assigned before any isFromAttribution(mOriginalReadingEngine) call so those checks
            // see this engine.
            mOriginalReadingEngine = original

            // Without book info the coroutine stops here, so neither the exit nor the ending
            // recommendation is requested.
            if (!readerContext.isBookInformationInit()) {
                // 书籍信息获取失败
                trackReadException("parseReading", null)
                readerStateFlow.emit(ReaderState.AttrBookDetailNULL)
                return@launch2Io
            }

            val bookId = readerContext.currentBook.bookId

            logE(">>> 【章节列表】开始请求章节列表 --- ", "衔接页耗时测试")
            val chapters = refreshChapterList(bookId, false)
            logE(">>> 【章节列表】章节列表获取成功☑️ --- ", "衔接页耗时测试")

            if (chapters.isEmpty()) {
                // 没章节
                logE(">>> 【章节列表】章节列表 null  ", "衔接页耗时测试")
            } else {

                logE(">>> 【章节列表】章节列表 不为null , 开始加载章节详情 --- ", "衔接页耗时测试")

                // chapterIndex is 1-based: 1 maps to chapters[0]. A value of 0 or above
                // chapters.size throws. When it is null, original.chapterId is used instead.
                val targetChapterIndex = original.chapterIndex
                val targetChapterId =
                    if (!original.isIgnoreHistory) {
                        // 按阅读历史定位章节
                        val entity = AppDatabase.db.historyDao().getEntity(bookId)
                        // The shimmer is shown only when there is no history and the engine is not
                        // from attribution.
                        if (entity == null && !isFromAttribution(mOriginalReadingEngine)) {
                            // isBookEnding suppresses the shimmer once. It is cleared here, so the
                            // next parse shows the shimmer again.
                            if (!isBookEnding) {
                                readerStateFlow.emit(ReaderState.ShowShimmer)
                            } else {
                                isBookEnding = false
                            }
                        }
                        
                        if (entity != null) {
                            if (entity.isTargetEnding) {
                                // chapters is non-empty in this branch, so last() cannot throw
                                // here.
                                chapters.last().chapterId
                            } else entity.chapterId
                        } else {
                            // 从章节列表中选择章节
                            if (targetChapterIndex != null) chapters[targetChapterIndex - 1].chapterId
                            else original.chapterId
                        }
                    } else {
                        // 不管历史记录
                        if (!isFromAttribution(mOriginalReadingEngine)) {
                            // Same one-shot shimmer rule as the history branch, but without the
                            // history check.
                            if (!isBookEnding) {
                                readerStateFlow.emit(ReaderState.ShowShimmer)
                            } else {
                                isBookEnding = false
                            }
                        }
                        if (targetChapterIndex != null) chapters[targetChapterIndex - 1].chapterId
                        else original.chapterId
                    }

                // 请求章节结尾推荐
                readerContext.currentChapterEndRecommend =
                    repository.requestChapterEndingRec(bookId)
                // 开始拿目标章节
                loadChapterAndAppend(targetChapterId, readerContext.currentBook, false)

            }
            // Runs even when the chapter list is empty, so recommendations load without any
            // chapter content.
            requestExitRecommendBook(readerContext.currentBook.bookId)
            requestEndingRecommend(readerContext.currentBook.bookId)
        }
    }

}
