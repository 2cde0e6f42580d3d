package com.quadetor.read.viewmodel.read

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.logD
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.network.exception.BookDetailResult
import com.quadetor.business.network.repo.SkuRepository
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.getReadingSetting
import com.quadetor.read.repo.ReadingRepository
import com.quadetor.read.track.submitMaxReadTrack
import com.quadetor.read.viewmodel.ChapterLoadType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

@HiltViewModel
class ReadingViewModel @Inject constructor(
  val readingRepo: ReadingRepository,
  val skuRepo: SkuRepository,
  val userRepo: UserRepository,
  val readerContext: ReaderContext,
) : ViewModel() {
  var readingEngine: ReadingEngine? = null
  var lastReadingEngine: ReadingEngine? = null
  var isLoadingChapter: Boolean = false
  var isBookEnding: Boolean = false
  var attributionBook: AttributionBook? = null
  var hasInitChapterFailed: Boolean = false
  var isScrollModel: Boolean = false
  var isFirstLoad: Boolean = false
  var bookId: Long = 0

  @Volatile
  var pendingChapter: BookChapter? = null

  @Volatile
  var bookDetail: BookDetail? = null
  var pageIndex: Int = 0
  var isChapterPrepared: Boolean = false
  var pendingRefresh: Boolean = false

  @Volatile
  var readProgress: Double = 0.0
  var lastChapter: BookChapter? = null
  var bookEndingScrollRunnable: Runnable? = null

  val chapterStateFlow: MutableStateFlow<ReaderState> =
    MutableStateFlow(ReaderState.BookLoading)
  val chapterState: StateFlow<ReaderState> = chapterStateFlow
  val bookItemsPrevious = MutableLiveData<List<ReaderPagerItem>>()
  val bookDetailLiveData = MutableLiveData<Any>()
  val bookItemsLiveData = MutableLiveData<Any>()
  val bookItemRefreshLiveData = MutableLiveData<Any>()
  val specialPageLiveData = MutableLiveData<ReaderPagerItem>()
  val refreshReadSubPage = MutableLiveData<Any>()
  val localRefreshChapters = MutableLiveData<Any>()
  val bookDetailRefreshLiveData = MutableLiveData<Any>()
  val unlockResultLiveData = MutableLiveData<Any>()
  val chapterListLiveData = MutableLiveData<Any>()
  val currentChapterLiveData = MutableLiveData<Any>()
  val mutex: Mutex = Mutex()
  val pagingMutex: Mutex = Mutex()
  val mainHandler = Handler(Looper.getMainLooper())
  val enabledStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
  val enabledState: StateFlow<Boolean> = enabledStateFlow
  val loadingStateLiveData = MutableLiveData<Any>()
  val chapterMap = HashMap<Long, BookChapter>()
  val bookRemovedLiveData = MutableLiveData<Unit>()
  val bannerAdLiveData = MutableLiveData<Any>()
  val endRecommendLiveData = MutableLiveData<Any>()
  val attributionLiveData = MutableLiveData<Any>()
  val pageTurnLiveData = MutableLiveData<Any>()
  val scrollPositionLiveData = MutableLiveData<Any>()
  val toastLiveData = MutableLiveData<Any>()
  val autoUnlockLiveData = MutableLiveData<Any>()
  val appendContentLiveData = MutableLiveData<List<ReaderPagerItem>>()
  val subPageRefreshLiveData = MutableLiveData<Any>()
  val readDurationLiveData = MutableLiveData<Any>()
  val vipStateLiveData = MutableLiveData<Any>()
  val commentCountLiveData = MutableLiveData<Any>()
  val bookShelfLiveData = MutableLiveData<Any>()

  var chapterLoadType: ChapterLoadType = ChapterLoadType.NEXT_CHAPTER

  private suspend fun chapterAppendSubInformation() {
    chapterStateFlow.emit(ReaderState.BookLoading)
    val items = ArrayList<ReaderPagerItem>()
    val currentChapter = readerContext.currentChapter
    // With no current chapter, an empty list is posted and SUCCESS is still emitted.
    if (currentChapter != null) {
      items.add(ReaderPagerItem.SubInformation(currentChapter))
    }
    logD("[卡章页B组-订阅页] 添加订阅页完成 ", "客户端业务日志")
    appendContentLiveData.postValue(items)
    chapterStateFlow.emit(ReaderState.SUCCESS)
  }

  /**
   * Loads the chapter before the current one and posts it as a whole list to bookItemsPrevious. A
   * null result posts nothing and only emits Error.
   */
  private suspend fun chapterPrevious(chapterId: Long, detail: BookDetail) {
    val chapter = readingRepo.getChapterWithCheckUnlock(
      detail,
      chapterId,
      totalChapterSize = readerContext.totalChapterSize,
    )
    if (chapter != null) {
      val items = ArrayList<ReaderPagerItem>()
      // Attribution readers in scroll mode see the attribution header above chapter 1 only.
      if (isFromAttribution(readingEngine) && getReadingSetting().isScrollModel &&
        chapter.chapterNo == 1
      ) {
        items.add(ReaderPagerItem.ReadingAttrContent)
      }
      if (getReadingSetting().isScrollModel) {
        val content = ReaderPagerItem.ReadingContent(chapter)
        items.add(content)
        onChapterInfoUpdate(content)
      } else if (chapter.needUnlock && !chapter.vipFree) {
        val content = ReaderPagerItem.ReadingContent(chapter)
        items.add(content)
        onChapterInfoUpdate(content)
      } else {
        // These values must already be set from the measured layout. If any is null here, the !!
        // throws.
        val context = readerContext
        // split the chapter text into pages sized to the visible content area
        val pages = readingRepo.parseContent(
          chapter,
          context.totalChapterSize,
          context.validContentWidth!!,
          context.validContentHeight!!,
          context.validContentTextView!!.get()!!,
          chapter.chapterNo == context.totalChapterSize,
          hasEndRecommend = context.currentChapterEndRecommend != null,
          couldShowAd = context.couldShowAd(),
          fromAttribution = isFromAttribution(readingEngine),
        )
        // If parsing gives no pages, an empty list is still posted and SUCCESS is still emitted.
        if (pages.isNotEmpty()) {
          items.addAll(pages)
          // For a previous chapter, the last page is the one reported as current.
          onChapterInfoUpdate(pages.last())
        }
      }
      // postValue is used because this runs off the main thread. Values posted again before the
      // main thread runs collapse to the last one.
      bookItemsPrevious.postValue(items)
      chapterStateFlow.emit(ReaderState.SUCCESS)
    } else {
      chapterStateFlow.emit(ReaderState.Error)
    }
  }

  private suspend fun internalBookInformation(bookId: Long): BookDetail? {
    // Only a successful result updates currentBook. REMOVED also notifies observers, and every
    // other result just yields null.
    return when (val result = readingRepo.requestBookDetails(bookId)) {
      is BookDetailResult.SUCCESS -> {
        readerContext.currentBook = result.bookDetail
        result.bookDetail
      }
      BookDetailResult.REMOVED -> {
        bookRemovedLiveData.postValue(Unit)
        null
      }
      BookDetailResult.NULL -> null
      else -> null
    }
  }

  /**
   * The state is set to BookLoading first. The ending page returns early, so it skips the unlock
   * lookup and never emits SUCCESS or Error.
   */
  private suspend fun internalSelectChapter(
    chapter: BookChapter,
    detail: BookDetail,
    autoUnlock: Boolean,
  ) {
    chapterStateFlow.emit(ReaderState.BookLoading)
    if (chapter.isEndingPaging()) {
      specialPageLiveData.postValue(ReaderPagerItem.ReadingBookEnding)
      return
    }
    // The information page is posted but loading continues, so the chosen chapter still loads
    // behind it.
    if (chapter.isInformationPaging() && !isFromAttribution(readingEngine)) {
      specialPageLiveData.postValue(ReaderPagerItem.Information(detail))
    }
    val selectedChapter = readingRepo.getChapterWithCheckUnlock(
      detail,
      chapter.chapterId,
      autoUnlock,
      readerContext.totalChapterSize,
    )
    if (selectedChapter != null) {
      submitMaxReadTrack(selectedChapter)
      readerContext.currentBook = detail
      val context = readerContext
      // The leave callback must run while currentChapter still holds the old chapter, before it is
      // replaced on the next line.
      onChapterLeave(context.currentChapter)
      context.currentChapter = selectedChapter
      checkBannerAdLoad(false, selectedChapter)
      refreshWithPaging(selectedChapter, false, false)
    }
    chapterStateFlow.emit(
      if (selectedChapter == null) ReaderState.Error else ReaderState.SUCCESS
    )
  }
}
