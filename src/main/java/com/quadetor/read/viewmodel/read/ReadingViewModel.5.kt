package com.quadetor.read.viewmodel.read

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.server_config.tools.isChapterUserTypeB
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.read.isAutoUnlock
import com.quadetor.business.user.isBalance
import com.quadetor.business.user.getUserAllInformation
import com.quadetor.business.utils.ToastUtils
import com.quadetor.read.R
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.getReadingSetting
import com.quadetor.read.repo.ReadingRepository
import com.quadetor.read.viewmodel.ChapterLoadType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ReadingViewModel @Inject constructor() : ViewModel() {

    val repository = ReadingRepository()

    val bookDetailLiveData = MutableLiveData<BookDetail>()
    val bookItemsLiveData = MutableLiveData<MutableList<ReaderPagerItem>>()
    val readerStateFlow = MutableStateFlow<ReaderState?>(null)
    val readerContext = ReaderContext()
    val appendContentLiveData = MutableLiveData<MutableList<ReaderPagerItem>>()

    /**
     * 加载更多章节
     */
    fun loadMoreChapter(content: Activity) {
        // 已订阅或C端不走广告流程
        if (isChapterUserTypeB() && !Ad.isSubUser()) {
            // Only B-type users without a subscription take this path, where a locked chapter can
            // be opened by watching an ad. Everyone else goes to the ad-free loader below.
            viewModelScope.launch2Io {
                val readerContext = this@ReadingViewModel.readerContext
                val currentChapter = readerContext.currentChapter
                // With no current chapter there is nothing to step from, so the reader gets Error
                // and nothing is loaded.
                if (currentChapter == null) {
                    readerStateFlow.emit(ReaderState.Error)
                    return@launch2Io
                }

                // 当前为书籍描述页或推荐页时 从第一章开始加载
                var nextChapter =
                    if (currentChapter.isInformationPaging() || currentChapter.isAttrRecommendPages()) {
                        // The description and recommendation pages sit outside the chapter order,
                        // so "next" from them means the book's first chapter.
                        AppDatabase.getDb().chapterDao().getFirstChapter(readerContext.currentBook.bookId)
                    } else {
                        AppDatabase.getDb().chapterDao()
                            .getNextChapter(readerContext.currentBook.bookId, currentChapter.chapterId)
                    }

                if (nextChapter != null) {
                    val userAllInformation = getUserAllInformation()
                    // 金币余额充足且 自动解锁开关开启 或 章节无需解锁 则 免广告加载下一章
                    if ((isBalance(userAllInformation, nextChapter) && isAutoUnlock())
                        || !nextChapter.needUnlock
                    ) {
                        loadChapterAndAppend(nextChapter.chapterId, readerContext.currentBook, false)
                    } else {
                        // The toast tells the user that an ad is needed before the interstitial
                        // opens.
                        ToastUtils.showLong(appString(R.string.toast_ad_more_read))
                        showInterstitialAd(content, ChapterLoadType.NEXT_CHAPTER, nextChapter)
                    }
                } else {
                    // 最后一章 则显示结束描述页
                    if (currentChapter.chapterNo == this@ReadingViewModel.readerContext.totalChapterSize) {
                        loadBookEndingPage()
                    } else {
                        readerStateFlow.emit(ReaderState.Error)
                    }
                }
            }
        } else {
            viewModelScope.launch2Io { loadMoreChapterWithoutAd() }
        }
    }

    /**
     * 加载上一章
     */
    fun loadPreviousChapter(content: Activity) {
        if (isChapterUserTypeB() && !Ad.isSubUser()) {
            viewModelScope.launch2Io {
                val readerContext = this@ReadingViewModel.readerContext
                val currentChapter = readerContext.currentChapter
                if (currentChapter == null) {
                    readerStateFlow.emit(ReaderState.Error)
                    return@launch2Io
                }

                // The ending page comes after every chapter, so going back from it opens the last
                // chapter rather than looking up a neighbor.
                val preChapter = if (currentChapter.isEndingPaging()) {
                    AppDatabase.getDb().chapterDao().getLastChapter(readerContext.currentBook.bookId)
                } else {
                    AppDatabase.getDb().chapterDao()
                        .getPreviousChapter(readerContext.currentBook.bookId, currentChapter.chapterId)
                }

                if (preChapter != null) {
                    val userAllInformation = getUserAllInformation()
                    // 金币余额充足且 自动解锁开关开启 或 章节无需解锁 则 免广告加载上一章
                    if ((isBalance(userAllInformation, preChapter) && isAutoUnlock())
                        || !preChapter.needUnlock
                    ) {
                        logD(
                            "=========== 金币解锁<加载上一章> ===========",
                            "阅读页-章节解锁<插屏>"
                        )
                        chapterPrevious(preChapter.chapterId, readerContext.currentBook)
                    } else {
                        logD(
                            "=========== 广告解锁<加载上一章> ===========",
                            "阅读页-章节解锁<插屏>"
                        )
                        showInterstitialAd(content, ChapterLoadType.PREV_CHAPTER, preChapter)
                    }
                } else {
                    // 第一章 则加载 书籍描述页
                    if (currentChapter.chapterNo == 1 && !isFromAttribution(mOriginalReadingEngine)) {
                        val bookDescPage = ReaderPagerItem.Information(readerContext.currentBook)
                        onChapterInfoUpdate(bookDescPage)
                        // The page goes out through the previous-items stream as a one-item list,
                        // and SUCCESS is emitted only after it is posted.
                        bookItemsPreviousLiveData.postValue(listOf(bookDescPage))
                        readerStateFlow.emit(ReaderState.SUCCESS)
                    } else if (isFromAttribution(mOriginalReadingEngine) && getReadingSetting().isScrollModel() && currentChapter.chapterNo == 1) {
                        val bookDescPage = ReaderPagerItem.ReadingAttrContent
                        onChapterInfoUpdate(bookDescPage)
                        bookItemsPreviousLiveData.postValue(listOf(bookDescPage))
                        readerStateFlow.emit(ReaderState.SUCCESS)
                    } else {
                        readerStateFlow.emit(ReaderState.Error)
                    }
                }
            }
        } else {
            viewModelScope.launch2Io { loadPreviousChapterWithoutAd() }
        }
    }

    /**
     * The work runs on IO, and isOnlyRefreshCache is passed through to refreshChapterList
     * unchanged.
     */
    fun localRefreshChapterList(bookId: Long, isOnlyRefreshCache : Boolean) {
        viewModelScope.launch2Io {
            refreshChapterList(bookId, isOnlyRefreshCache)
        }
    }
}
