package com.quadetor.read.viewmodel.read

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.ReadingHistory
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.events.chapterChangeTrack
import com.quadetor.business.track.events.readerUnlockSuccessTrack
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.getReadingSetting
import com.quadetor.read.repo.ReadingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReadingViewModel @Inject constructor(
    private val repository: ReadingRepository
) : ViewModel() {

    private lateinit var bannerDisplayStateLiveData: MutableLiveData<Boolean>
    private lateinit var bookPageUpdateLiveData: MutableLiveData<Unit>

    lateinit var readerContext: ReaderContext

    private lateinit var bookEndingVisibleFlow: MutableStateFlow<Boolean>

    // Id of the chapter whose reading record was last reported
    private var bookId : Long = 0L

    private var bookEndingResetRunnable: Runnable? = null
    private var isScrollModel = false
    private var isLoadingChapter = false
    private lateinit var mainHandler: Handler

    fun onBatchUnlockChapters(
        currentBook: BookDetail?,
        currentChapter: BookChapter?,
        unlockRevenue: Double
    ) {
        // If the book or chapter is missing, the error is shown and no request starts.
        if (currentBook == null || currentChapter == null) {
            showCommonError()
            return
        }
        viewModelScope.launch {
            startSuspendLoading()
            repository.moreAdBatchAdUnlockChapters(
                currentChapter.bookId,
                currentChapter.chapterId,
                currentBook,
                currentChapter, "batch_unlock", unlockRevenue
            )?.let {
                readerUnlockSuccessTrack(
                    readerContext.currentBook,
                    currentChapter,
                    "batch_unlock",
                    readerContext.totalChapterSize,
                    it.coinsConsume,
                    it.bonusConsume,
                    unlockRevenue.toString()
                )
                // The chapter list is refreshed before success is posted. A null unlock result
                // posts false.
                refreshChapterList(currentChapter.bookId, false)
                moreAdBatchAdUnlockStateLiveData.postValue(true)
            } ?: run {
                moreAdBatchAdUnlockStateLiveData.postValue(false)
            }
        }
    }

    fun onBookEndingScrollChange() {
        // Each call cancels the pending reset and schedules a new one. The flag stays true while
        // calls keep coming and turns false 500 ms after the last one.
        bookEndingResetRunnable?.let { mainHandler.removeCallbacks(it) }
        bookEndingVisibleFlow.value = true
        bookEndingResetRunnable = Runnable {
            bookEndingVisibleFlow.value = false
        }
        mainHandler.postDelayed(bookEndingResetRunnable!!, 500)
    }

    /**
     * 阅读页章节变化时更新章节信息
     * @param item 当前阅读页阅读项
     **/
    fun onChapterInfoUpdate(item: ReaderPagerItem) {
        // Both flags are cleared on every update. Only ReadingContent sets isLoadingChapter, and
        // only NativeInformation sets isScrollModel.
        isScrollModel = false
        isLoadingChapter = false

        val bookId = readerContext.currentBook.bookId
        when (item) {
            is ReaderPagerItem.Information -> {
                readerContext.currentChapter = BookChapter.getDetailsChapter(bookId)
                bannerDisplayStateLiveData.postValue(true)
            }

            is ReaderPagerItem.ReadingContent -> {
                isLoadingChapter = true
                readerContext.currentChapter = item.bookChapter
                when {
                    item.bookChapter.isFree -> {
                        bannerDisplayStateLiveData.postValue(false)
                    }

                    item.bookChapter.unLocked || item.bookChapter.advertUnLocked -> {
                        bannerDisplayStateLiveData.postValue(false)
                    }

                    // Only locked chapters that are neither VIP-free nor ad extra pages show the
                    // banner. Any other ReadingContent state leaves the banner as it was.
                    !item.bookChapter.vipFree && item.bookChapter.needUnlock && !item.bookChapter.isAdExtraPage -> {
                        bannerDisplayStateLiveData.postValue(true)
                    }
                }
            }

            is ReaderPagerItem.ReadingBookEnding -> { // 阅读页 已读完最后章节页
                readerContext.currentChapter = BookChapter.getEndingChapter(bookId)
                bannerDisplayStateLiveData.postValue(true)
            }

            is ReaderPagerItem.NativeInformation -> {
                isScrollModel = true
                readerContext.currentChapter = item.bookChapter
            }

            is ReaderPagerItem.SubInformation -> {
                readerContext.currentChapter = item.bookChapter
            }

            is ReaderPagerItem.ReadingAttrContent -> {
                readerContext.currentChapter =
                    BookChapter.getAttrDetailsChapter(bookId)
                // In page mode an attr page hides the banner. In scroll mode the banner keeps its
                // current state.
                if (!getReadingSetting().isScrollModel) {
                    bannerDisplayStateLiveData.postValue(false)
                }
            }

            else -> {}
        }

        // A page update is posted for every item, including unmatched kinds.
        bookPageUpdateLiveData.postValue(Unit)

        readerContext.currentChapter?.let { bookChapter ->
            chapterChangeTrack(
                readerContext.currentBook,
                bookChapter,
                readerContext.totalChapterSize,
                bookChapter.needUnlock
            )
        }

        viewModelScope.launch {
            updateChapterInfo(readerContext)
        }

        readerContext.currentChapter?.let { bookChapter -> // 阅读记录上传接口
            viewModelScope.launch {
                // The record request is sent only when the chapter id differs from the last one
                // reported, so repeated updates within one chapter send a single request.
                if (this@ReadingViewModel.bookId != bookChapter.chapterId) {
                    repository.requestUpdateReadingRecord(
                        readerContext.currentBook.bookId, bookChapter.chapterId
                    )
                    this@ReadingViewModel.bookId = bookChapter.chapterId
                }
            }
        }
    }

    fun onChapterScrolling(
        firstItemPosition: Int, secondItemPosition: Int,
        chapters: List<ReaderPagerItem>
    ) {
        // This runs only in scroll mode with a non-empty list. firstItemPosition must be a valid
        // index into chapters.
        if (!getReadingSetting().isScrollModel || chapters.isEmpty()) {
            return
        }
        val item = chapters[firstItemPosition]
        when (item) {
            is ReaderPagerItem.ReadingAttrContent -> {
                // An update fires only when the current chapter is not already this kind of page,
                // so scrolling inside it does not track again. A null current chapter gives false
                // here and triggers nothing.
                if (readerContext.currentChapter?.isAttrRecommendPages == false) {
                    onChapterInfoUpdate(item)
                }
            }

            is ReaderPagerItem.ReadingBookEnding -> {
                if (readerContext.currentChapter?.isEndingPaging == false) {
                    onChapterInfoUpdate(item)
                }
            }

            is ReaderPagerItem.Information -> {
                if (readerContext.currentChapter?.isInformationPaging == false) {
                    onChapterInfoUpdate(item)
                }
            }

            is ReaderPagerItem.SubInformation -> {
                // SubInformation updates on every scroll call.
                onChapterInfoUpdate(item)
            }

            else -> {
                // Any item not matched above must be ReadingContent, or the cast throws.
                val itemChapter = (item as ReaderPagerItem.ReadingContent).bookChapter
                val currentChapter = readerContext.currentChapter
                if (currentChapter == null || currentChapter.chapterId != itemChapter.chapterId) {
                    onChapterInfoUpdate(item)
                }
            }
        }
    }

    /**
     * 阅读页记录页面位置
     * @param distanceFromTop 页面顶部位置
     * @param viewHeight 页面高度
     */
    fun onReaderProgressRecord(distanceFromTop: Int, viewHeight: Int) {
        // Nothing is recorded while no chapter is current.
        val currentChapter = readerContext.currentChapter ?: return
        launch2Io(viewModelScope) {
            val historyDao = AppDatabase.db.historyDao()
            val database = historyDao.getEntity(readerContext.currentBook.bookId)
            // The stored maxChapterIndex only moves forward. Stored 12 while reading chapter 8
            // keeps 12. Stored 5 while reading chapter 8 gives 8.
            val index = database?.maxChapterIndex?.takeIf {
                it >= currentChapter.chapterNo
            } ?: currentChapter.chapterNo
            val windowSize = if (database == null) {
                1
            } else {
                (abs(distanceFromTop) / (ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() /5 )).takeIf { it != 0 } ?: 1
            }
            val record = ReadingHistory(
                currentChapter.bookId,
                readerContext.currentBook.bookName,
                currentChapter.chapterId,
                chapterNo = currentChapter.chapterNo,
                bookCover = readerContext.currentBook.cover,
                maxChapterIndex = index,
                position =  if (currentChapter.isEndingPaging) 0 else abs(distanceFromTop),
                pageSize =  if (currentChapter.isEndingPaging) 0 else viewHeight ,
                scrolled = windowSize
            )
            // An existing history row for the book is updated. Otherwise a new one is inserted.
            database?.let {
                historyDao.updateContent(record)
            } ?: kotlin.run {
                historyDao.insert(record)
            }
        }
    }


    fun oneMoreAdUnlock(chapter: BookChapter) {
        selectChapter(chapter)
    }

    fun pageUnLockAd(chapter: BookChapter) {
        selectChapter(chapter)
    }

}
