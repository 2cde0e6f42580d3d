package com.quadetor.read.viewmodel.read

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.keepdata.read.UrgeManager
import com.quadetor.business.tools.isGlideCached
import com.quadetor.business.tools.isInvalid
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.keepdata.UnlockListPassData
import com.quadetor.read.keepdata.UnlockPassData
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.repo.ReadingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ReadingViewModel @Inject constructor(
    private val repository: ReadingRepository
) : ViewModel() {
    private var isLoadingChapter = false
    private var attributionBook: AttributionBook? = null

    var readingEngine: ReadingEngine? = null
    var originalEngine: ReadingEngine? = null
    var isScrollModel = false
    val readerContext: ReaderContext = ReaderContext()
    val readerStateFlow: MutableStateFlow<ReaderState> = MutableStateFlow(ReaderState.Loading)
    /**
     * Read-only view of chapterStateFlow; readerStateFlow is a separate flow.
     */
    val uiState: StateFlow<ReaderState> get() = chapterStateFlow
    private val chapterStateFlow: MutableStateFlow<ReaderState> = MutableStateFlow(ReaderState.Loading)
    val chapterChangeLiveData: MutableLiveData<Unit> = MutableLiveData()
    val bookDetailLiveData: MutableLiveData<List<ReaderPagerItem>> = MutableLiveData()
    /**
     * Alias of bookDetailLiveData, so a post to either reaches observers of both.
     */
    val bookItemsRefreshLiveData get() = bookDetailLiveData
    private val bookItemsPrevious: MutableLiveData<List<ReaderPagerItem>> = MutableLiveData()
    @Suppress("PropertyName")
    val bookItemsPreviousLiveData get() = bookItemsPrevious
    private val appendContentLiveData: MutableLiveData<List<ReaderPagerItem>> = MutableLiveData()
    val bookItemsChapterAppendLiveData get() = appendContentLiveData
    val bookEndingLiveData: MutableLiveData<ReaderPagerItem> = MutableLiveData()
    private val bookDetailRefreshLiveData2: MutableLiveData<List<ReaderPagerItem>> = MutableLiveData()
    /**
     * Same object as bookDetailRefreshLiveData2, not a copy.
     */
    val defaultAttrChangeResultLiveData = bookDetailRefreshLiveData2
    private val skuListResult: MutableLiveData<Unit> = MutableLiveData()
    val skuListResultLiveData get() = skuListResult
    private val userInfoResult: MutableLiveData<Unit> = MutableLiveData()
    val userInfoResultLiveData get() = userInfoResult
    val endingScrollState: StateFlow<Boolean> get() = chapterStateFlow2
    private val chapterStateFlow2: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val readerBookRemoved: MutableLiveData<Unit> = MutableLiveData()
    val readerBookRemovedLiveData get() = readerBookRemoved
    private val readerAutoUnlockSuccess: MutableLiveData<Pair<Boolean, List<ReaderPagerItem>>> = MutableLiveData()
    val readerAutoUnlockSuccessLiveData get() = readerAutoUnlockSuccess
    private val illustrationsResult: MutableLiveData<Long> = MutableLiveData()
    val illustrationsResultLivedata get() = illustrationsResult
    /**
     * False whenever the global reading setting is scroll mode; otherwise it mirrors this view
     * model's own isScrollModel flag.
     */
    val nativeHolder get() = if (readingSetting.isScrollModel) false else isScrollModel
    private val readAttrBookIsNull: MutableLiveData<Boolean> = MutableLiveData()
    val readAttrBookIsNullLiveData get() = readAttrBookIsNull
    val clearAdapterData: MutableLiveData<Boolean> = MutableLiveData()
    val chapterSingleUnlockResult: MutableLiveData<UnlockPassData> = MutableLiveData()
    val chapterListSingleUnlockResult: MutableLiveData<UnlockListPassData> = MutableLiveData()
    val refreshReadSubPage = MutableLiveData<List<ReaderPagerItem>>()
    val refreshReadSubPageLiveData get() = refreshReadSubPage
    private val bannerLiveData = MutableLiveData<Boolean>()
    val reduceBBannerLiveData get() = bannerLiveData
    val localRefreshChapters = MutableLiveData<Boolean>()
    val moreAdBatchAdUnlockState = MutableLiveData<Boolean>()
    val moreAdBatchAdUnlockStateLiveData get() = moreAdBatchAdUnlockState

    private val chapterBUserMoreAdUnlock = MutableLiveData<Boolean>()
    val chapterBUserMoreAdUnlockLiveData get() = chapterBUserMoreAdUnlock

    val mOriginalReadingEngine get() = readingEngine

    suspend fun refreshChapterList(bookId: Long, isOpenBook: Boolean): List<BookChapter> {
        val chapterList = withContext(Dispatchers.IO) { loadChapterList(bookId) }
        // Reopening a book, or an empty list, leaves the previous last chapter and chapter count
        // in place.
        if (!isOpenBook && chapterList.isNotEmpty()) {
            readerContext.lastChapter = chapterList.last()
            readerContext.totalChapterSize = chapterList.size
        }
        return chapterList
    }

    fun hasReadingContent() : Boolean {
        return isLoadingChapter
    }

    //刷新章节子页面
    suspend fun refreshSubPaging(chapter: BookChapter, open: Boolean) {
        val itemList = if (readingSetting.isScrollModel) {
            arrayListOf<ReaderPagerItem>().apply {
                //书籍归因过来
                if (chapter.chapterNo == 1 && isFromAttribution(readingEngine)) {
                    add(ReaderPagerItem.ReadingAttrContent)
                }
                add(ReaderPagerItem.ReadingContent(chapter))
            }
        } else {
            // A chapter that still needs unlocking and is not free for VIP stays as one locked
            // item instead of being split into sub-pages.
            if (chapter.needUnlock && !chapter.vipFree) {
                arrayListOf(ReaderPagerItem.ReadingContent(chapter))    //子页面加锁
            } else {
                withContext(Dispatchers.Default) { loadSubPagingList(chapter) }
            }
        }
        // On open the list is built but not posted, and an empty list is never posted.
        if (itemList.isNotEmpty() && !open) {
            refreshReadSubPage.postValue(itemList)
        }
    }
    fun isShowDiversionBook() : Boolean{
        // Any missing attribution data, a non-attribution engine, or a book id of -1 or 0 all hide
        // the diversion book.
        val isValidData = attributionBook == null || !isFromAttribution(originalEngine) || attributionBook?.bookDetail == null || attributionBook?.bookDetail?.bookId == -1L || attributionBook?.bookDetail?.bookId == 0L
        return if (isValidData) {
            false

        } else if (userAttributionInfo?.isAppBuyer == true) {
            // Shown only to app buyers, and only when the attribution book differs from the book
            // now open.
            !(attributionBook?.bookDetail?.bookId == readerContext.currentBook.bookId)
        } else {
            false
        }
    }

    //章节刷新请求
    suspend fun refreshWithPaging(chapter: BookChapter, openNewBook: Boolean, isSuccess : Boolean) {
        val itemList = if (readingSetting.isScrollModel) {
            arrayListOf<ReaderPagerItem>().apply {
                if (chapter.chapterNo == 1 && isFromAttribution(readingEngine)) {
                    add(ReaderPagerItem.ReadingAttrContent)
                }
                add(ReaderPagerItem.ReadingContent(chapter))
            }
        } else {
            if (chapter.needUnlock && !chapter.vipFree) {
                arrayListOf(ReaderPagerItem.ReadingContent(chapter))
            } else {
                withContext(Dispatchers.Default) { loadWithPagingList(chapter) }
            }
        }
        if (itemList.isNotEmpty()) {
            // The first open of a new book reports through the auto-unlock channel together with
            // the unlock result, so the normal refresh observers do not fire.
            if (openNewBook) {  //新书第一次打开
                readerAutoUnlockSuccess.postValue(Pair(isSuccess,itemList))
            } else {
                bookDetailLiveData.postValue(itemList)
            }
        }
    }

    suspend fun requestEndingRecommend(bookId: Long) {
        UrgeManager.parseUrgeData()
        val recommends = repository.requestRecommendPlaceList(bookId, "book_end")
        // A null response keeps any recommendations loaded earlier.
        if (recommends != null) {
            readerContext.bookEndingRecommends = recommends
        }
    }

    suspend fun requestExitRecommendBook(bookId: Long) {
        val resultRemote = repository.requestRecommendPlaceList(bookId, "read_exit")
        val list = resultRemote?.list
        // The result is stored even when its list is null; only cover preloading needs the list.
        if (resultRemote != null) {
            readerContext.exitReadingRecommendPlaceBooks = resultRemote
            if (list != null) {
                val activity = ActivityUtils.getTopActivity()
                for (cover in list) {
                    // Preloading stops as soon as the top activity is no longer usable, and covers
                    // already in the Glide cache are skipped.
                    if (isInvalid(activity)) break
                    if (!isGlideCached(cover.cover)) Glide.with(activity).load(cover.cover).preload()
                }
            }
        }
    }

    suspend fun loadBookEndingPage() {
        // LoadMore is always emitted first; without stored ending recommendations the state then
        // becomes Error and no ending page is posted.
        readerStateFlow.emit(ReaderState.LoadMore)
        if (readerContext.bookEndingRecommends != null) {
            bookEndingLiveData.postValue(ReaderPagerItem.ReadingBookEnding)
        } else {
            readerStateFlow.emit(ReaderState.Error)
        }
    }
}
