/*
 * Drives a book reader screen: it resolves which book to open (a plain book, a precise attributed
 * book, or the first of the default attributed recommendations), loads its chapter list and
 * chapter content through ReadingRepository and the local database, and publishes ReaderPagerItem
 * lists through LiveData while reporting progress on one ReaderState flow. Entry methods launch
 * coroutines in viewModelScope, and all of them read and write readerContext's current book,
 * current chapter and chapter count, plus readingEngine. Page mode needs readerContext's content
 * width, height and text view set before any chapter is paginated. onChapterInfoUpdate keeps the
 * current chapter, banner state, tracking and reading record in step with the visible item.
 */
package com.quadetor.read.viewmodel.read

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.ReadingHistory
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.component.dialog.read.new_buyer.cacheAttrBook
import com.quadetor.business.component.dialog.read.new_buyer.hasEnterAttrBook
import com.quadetor.business.component.dialog.read.new_buyer.hasLoadAttrBook
import com.quadetor.business.component.dialog.vips.ad.updateMoreAdSku
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.keepdata.read.UrgeManager
import com.quadetor.business.network.exception.BookDetailResult
import com.quadetor.business.network.repo.SkuLocation
import com.quadetor.business.network.repo.SkuRepository
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.server_config.abtest.ABCommonDeployManager
import com.quadetor.business.server_config.attr.isRemoveAttrView
import com.quadetor.business.server_config.tools.isChapterUserTypeB
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.isGlideCached
import com.quadetor.business.tools.isInvalid
import com.quadetor.business.tools.read.isAutoUnlock
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.events.chapterChangeTrack
import com.quadetor.business.track.events.enterPromotePopTrack
import com.quadetor.business.track.events.enterPromoteReadTrack
import com.quadetor.business.track.events.readerUnlockSuccessTrack
import com.quadetor.business.track.events.readerUnlockTotalTrack
import com.quadetor.business.track.events.readerUnlockTrack
import com.quadetor.business.track.events.uploadPromotePopLoading
import com.quadetor.business.user.isBalance
import com.quadetor.business.user.isRemoveFirstAdRead
import com.quadetor.business.user.userAllInformation
import com.quadetor.business.utils.ToastUtils
import com.quadetor.business.widget.suspension.getUserCurrentReadChapterInfo
import com.quadetor.read.R
import com.quadetor.read.constant.AttributionEnter
import com.quadetor.read.constant.ReaderCollectedFrom
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.keepdata.BookChapterContent
import com.quadetor.read.keepdata.UnlockListPassData
import com.quadetor.read.keepdata.UnlockPassData
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.repo.ReadingRepository
import com.quadetor.read.track.submitMaxReadTrack
import com.quadetor.read.track.trackPromotePage
import com.quadetor.read.track.trackReadException
import com.quadetor.read.viewmodel.ChapterLoadType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Hilt builds this with the repositories and the shared ReaderContext. Most public LiveData below
 * has one or more alias getters that return the same object, so the screen can observe either
 * name. Coroutines started with viewModelScope.launch run on the main dispatcher, which is why
 * some results are assigned with .value there rather than posted.
 */
@HiltViewModel
class ReadingViewModel @Inject constructor(
  val repository: ReadingRepository,
  val skuRepository: SkuRepository,
  val userRepository: UserRepository,
  val readerContext: ReaderContext,
) : ViewModel() {
  /**
   * The engine the reader was opened with. setMOriginalReadingEngine assigns it and
   * requestOtherBook(BookDetail) replaces it, and mOriginalReadingEngine returns whatever it holds
   * at the moment. Every isFromAttribution, isFromDefaultAttr and isNotAttrBuyerBook check in this
   * class reads it at call time, so assign it before loading content.
   */
  var readingEngine: ReadingEngine? = null
  var lastReadingEngine: ReadingEngine? = null
  /**
   * Despite its name, this records whether the item last passed to onChapterInfoUpdate was a
   * ReadingContent. That method clears it first and sets it back to true only for that type, and
   * hasReadingContent returns it.
   */
  var isLoadingChapter: Boolean = false
  // 解析联接页数据,目前结果只有三种:
  // 1.默认联接页
  // 2.归因联接页且存在书籍
  // 3.归因页联接页且不存在书籍
  var isBookEnding: Boolean = false
  /**
   * Filled by requestPreciseAttrRecommend; isShowDiversionBook compares its book id with the
   * current book. A failed request leaves the previous value in place.
   */
  var attributionBook: AttributionBook? = null
  /**
   * prepareBookOrAttrRec sets this when it enters from the default attribution flow (bookId 0). In
   * chapterAppend, a missing first chapter then gets a common error and ReaderState.Error instead
   * of ReaderState.InitChapterNull.
   */
  var hasInitChapterFailed: Boolean = false
  /**
   * Not the reader's scroll setting. onChapterInfoUpdate sets it to true only for a
   * NativeInformation item and to false for every other item. nativeHolder reads it when the
   * reader is in page mode.
   */
  var isScrollModel: Boolean = false
  var isFirstLoad: Boolean = false
  /**
   * Copied from the engine's isFromDefaultAttr when prepareBookOrAttrRec starts.
   */
  var defaultAttrEnter: Boolean = false
  /**
   * True when the attributed or recommended book arrived with a real bookId, and false on the
   * default-attribution path where the book is chosen from the recommendation list.
   */
  var firstLoadAttrStyle1: Boolean = false
  // Id of the chapter whose reading record was last reported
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

  /**
   * The single reader state source; readerStateFlow further down is this same object and uiState
   * and chapterState are read-only views of it. Because it is a StateFlow, emitting a value equal
   * to the current one does not notify collectors again, so two BookLoading emits in a row are
   * seen once.
   */
  val chapterStateFlow: MutableStateFlow<ReaderState> =
    MutableStateFlow(ReaderState.BookLoading)
  val chapterState: StateFlow<ReaderState> = chapterStateFlow
  /**
   * Items that go in front of the current content when the reader moves backward. chapterPrevious
   * posts here, and loadPreviousChapter posts here when it reaches the description or attribution
   * page. It is also exposed as bookItemsPreviousLiveData.
   */
  val bookItemsPrevious = MutableLiveData<List<ReaderPagerItem>>()
  val bookItemsLiveData = MutableLiveData<Any>()
  /**
   * internalSelectChapter posts the ending page or the Information page here when such a synthetic
   * chapter is selected; bookItemRefreshLiveData is the same object.
   */
  val specialPageLiveData = MutableLiveData<ReaderPagerItem>()
  val unlockResultLiveData = MutableLiveData<Any>()
  val chapterListLiveData = MutableLiveData<Any>()
  val currentChapterLiveData = MutableLiveData<Any>()
  val mutex: Mutex = Mutex()
  val pagingMutex: Mutex = Mutex()
  /**
   * Main-looper handler that runs the ending-visibility reset posted by onBookEndingScrollChange;
   * onCleared empties it.
   */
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
  /**
   * Forward appends from chapterAppend when isPre is false. chapterAppend also reads its value: a
   * null value means no list has reached the main thread yet, which is how it decides whether to
   * put the book Information page first.
   */
  val appendContentLiveData = MutableLiveData<List<ReaderPagerItem>>()
  val subPageRefreshLiveData = MutableLiveData<Any>()
  val readDurationLiveData = MutableLiveData<Any>()
  val vipStateLiveData = MutableLiveData<Any>()
  val commentCountLiveData = MutableLiveData<Any>()
  val bookShelfLiveData = MutableLiveData<Any>()

  /**
   * Recorded by loadChapterAd. unlockBTypeChapter treats any value other than NEXT_CHAPTER as a
   * special unlock, which selects the "interstitial_special" way, matching the ad position chosen
   * in loadChapterAd.
   */
  var chapterLoadType: ChapterLoadType = ChapterLoadType.NEXT_CHAPTER

  private suspend fun chapterAppendSubInformation() {
    chapterStateFlow.emit(ReaderState.BookLoading)
    val items = ArrayList<ReaderPagerItem>()
    val currentChapter = readerContext.currentChapter
    if (currentChapter != null) {
      items.add(ReaderPagerItem.SubInformation(currentChapter))
    }
    logD("[卡章页B组-订阅页] 添加订阅页完成 ", "客户端业务日志")
    appendContentLiveData.postValue(items)
    chapterStateFlow.emit(ReaderState.SUCCESS)
  }

  /**
   * Loads the chapter before the current one and posts it to bookItemsPrevious. In scroll mode the
   * whole chapter is one ReadingContent. In page mode a chapter that is locked and not VIP-free
   * also stays one item, so the lock page can render; every other chapter is cut into pages. A
   * null chapter from the repository emits ReaderState.Error and posts nothing.
   */
  internal suspend fun chapterPrevious(chapterId: Long, detail: BookDetail) {
    val chapter = repository.getChapterWithCheckUnlock(
      detail,
      chapterId,
      totalChapterSize = readerContext.totalChapterSize,
    )
    if (chapter != null) {
      val items = ArrayList<ReaderPagerItem>()
      // In scroll mode, an attribution reader gets the attribution page above chapter 1, so
      // scrolling up past the first chapter reaches it.
      if (readingEngine.isFromAttribution() && readingSetting.isScrollModel &&
        chapter.chapterNo == 1
      ) {
        items.add(ReaderPagerItem.ReadingAttrContent)
      }
      if (readingSetting.isScrollModel) {
        val content = ReaderPagerItem.ReadingContent(chapter)
        items.add(content)
        onChapterInfoUpdate(content)
      } else if (chapter.needUnlock && !chapter.vipFree) {
        val content = ReaderPagerItem.ReadingContent(chapter)
        items.add(content)
        onChapterInfoUpdate(content)
      } else {
        // Precondition: readerContext.validContentWidth, validContentHeight and the text view
        // reference must already be set and the view still alive; the !! operators throw
        // NullPointerException otherwise.
        val context = readerContext
        // split the chapter text into pages sized to the visible content area
        val pages = repository.parseContent(
          chapter,
          context.totalChapterSize,
          context.validContentWidth!!,
          context.validContentHeight!!,
          context.validContentTextView!!.get()!!,
          chapter.chapterNo == context.totalChapterSize,
          isEndingRec = context.currentChapterEndRecommend != null,
          isShowNative = context.couldShowAd(),
          isAttributionBook = readingEngine.isFromAttribution(),
        )
        // An empty page result adds nothing, yet the (possibly empty) list is still posted and
        // SUCCESS is emitted.
        if (pages.isNotEmpty()) {
          items.addAll(pages)
          // The last page is reported because moving backward lands the reader on the end of the
          // previous chapter.
          onChapterInfoUpdate(pages.last())
        }
      }
      bookItemsPrevious.postValue(items)
      chapterStateFlow.emit(ReaderState.SUCCESS)
    } else {
      chapterStateFlow.emit(ReaderState.Error)
    }
  }

  /**
   * Maps the detail request to a BookDetail or null. Only SUCCESS writes
   * readerContext.currentBook; REMOVED additionally posts to readerBookRemoved
   * (readerBookRemovedLiveData), and every other result just gives null.
   */
  private suspend fun internalBookInformation(bookId: Long): BookDetail? {
    return when (val result = repository.requestBookDetails(bookId)) {
      is BookDetailResult.SUCCESS -> {
        readerContext.currentBook = result.bookDetail
        result.bookDetail
      }
      BookDetailResult.REMOVED -> {
        readerBookRemoved.postValue(Unit)
        null
      }
      BookDetailResult.NULL -> null
      else -> null
    }
  }

  /**
   * Opens a chosen chapter in place of the current content. An ending chapter posts only the
   * ending page and returns. An Information chapter posts the details page (unless attribution)
   * and then still fetches the chapter by its id. On success the chapter becomes current and
   * refreshWithPaging posts it to bookDetailLiveData.
   */
  internal suspend fun internalSelectChapter(
    chapter: BookChapter,
    detail: BookDetail,
    autoUnlock: Boolean,
  ) {
    chapterStateFlow.emit(ReaderState.BookLoading)
    if (chapter.isEndingPaging) {
      specialPageLiveData.postValue(ReaderPagerItem.ReadingBookEnding)
      // Returns without a closing state emit, so chapterState still holds the BookLoading emitted
      // above.
      return
    }
    if (chapter.isInformationPaging && !readingEngine.isFromAttribution()) {
      specialPageLiveData.postValue(ReaderPagerItem.Information(detail))
    }
    val selectedChapter = repository.getChapterWithCheckUnlock(
      detail,
      chapter.chapterId,
      autoUnlock,
      readerContext.totalChapterSize,
    )
    if (selectedChapter != null) {
      submitMaxReadTrack(selectedChapter)
      readerContext.currentBook = detail
      val context = readerContext
      // Must run before currentChapter is replaced, so previousChapterNo records the chapter being
      // left.
      updatePreviousChapterNo(context.currentChapter)
      context.currentChapter = selectedChapter
      checkBannerAdLoad(false, selectedChapter)
      refreshWithPaging(selectedChapter, false, false)
    }
    chapterStateFlow.emit(
      if (selectedChapter == null) ReaderState.Error else ReaderState.SUCCESS
    )
  }


    /**
     * One-shot guard for the reader banner. Once checkBannerAdLoad has posted to bannerLiveData it
     * sets this to true, and every later call returns at once for the life of this view model.
     */
    private var bannerLoaded: Boolean = false


    /**
     * 解锁收益
     */
    @Volatile
    internal var adUnlockRevenue: Double = 0.0


    /**
     * 加载另一本书：拉取目录、章末推荐和阅读记录，然后定位到对应章节
     */
    private suspend fun requestSuspendOtherBook(bookDetail: BookDetail, isReload: Boolean) {
        // refreshChapterList is called with isOpenBook false so totalChapterSize and lastChapter
        // switch to the new book before any chapter is chosen.
        readerStateFlow.emit(ReaderState.BookLoading)
        val chapters = refreshChapterList(bookDetail.bookId, false)
        if (chapters.isEmpty()) {
            readerStateFlow.emit(ReaderState.Error)
            return
        }
        // Cleared so loadBookEndingPage reports Error for the new book until
        // requestEndingRecommend has stored fresh recommendations.
        readerContext.bookEndingRecommends = null
        readerContext.currentChapterEndRecommend = repository.requestChapterEndingRec(bookDetail.bookId)
        val history: ReadingHistory? = withContext(Dispatchers.IO) {
            requestSuspendOtherBookHistory(bookDetail)
        }
        //已读到结尾时定位到最后一章，没有记录时从第一章开始
        val index = (if (history != null) {
            if (history.isTargetEnding()) chapters.last().chapterNo else history.chapterIndex
        } else {
            1
        }) - 1
        // selectChapter starts its own IO coroutine, so the two recommendation requests below run
        // without waiting for the chapter to load.
        selectChapter(if (index >= 0 && index < chapters.size) chapters[index] else chapters.first())
        requestExitRecommendBook(bookDetail.bookId)
        requestEndingRecommend(bookDetail.bookId)
    }

    private suspend fun startSuspendLoading() {
        readerStateFlow.emit(ReaderState.BookLoading)
    }

    /**
     * "Stopping" the loading is done by emitting Error, so observers treat it like a failed load.
     */
    private suspend fun stopSuspendLoading() {
        readerStateFlow.emit(ReaderState.Error)
    }

    /**
     * Precondition: loadChapterAd must have run first, because adChapter and adCurrentBook are
     * lateinit and reading them earlier throws. The callback refreshes and notifies user info
     * whether the unlock succeeded or not.
     */
    internal fun unlockBTypeChapter() {
        requestReaderAdNotUnLockUI(
            chapterLoadType != ChapterLoadType.NEXT_CHAPTER,
            adChapter.bookId,
            adChapter.chapterId,
            adCurrentBook,
            adChapter,
            adUnlockRevenue
        ) {
            refreshUserInfo(true)
        }
    }

    /**
     * Runs the engine-based read-book upload on the IO dispatcher and suspends until it finishes.
     */
    private suspend fun uploadReadBookTrack(engine: ReadingEngine) {
        withContext(Dispatchers.IO) {
            uploadReadBookTrackFromEngine(engine)
        }
    }

    override fun onCleared() {
        // A null token removes every pending callback and message, so a queued ending-visibility
        // reset cannot run after the view model is cleared.
        mainHandler.removeCallbacksAndMessages(null)
    }


    /**
     * 目录点击进行广告处理
     */
    fun chapterCatalogClickAd(content: Activity, chapter: BookChapter) {
        // Only B-group users without a subscription go through the ad check; everyone else opens
        // the chapter directly. The ad path passes CATALOG_CLICK, which loadChapterAd maps to the
        // "interstitial_special" position.
        if (isChapterUserTypeB() && !Ad.instance.isSubUser()) {
            //余额足够且已开启自动解锁，或章节无需解锁时，直接进入章节
            if ((isBalance(userAllInformation, chapter) && isAutoUnlock) || !chapter.needUnlock) {
                //直接进入章节
                selectChapter(chapter)
            } else {
                //弹出广告
                loadChapterAd(content, ChapterLoadType.CATALOG_CLICK, chapter)
            }
        } else {
            selectChapter(chapter)
        }
    }

    /**
     * 阅读界面
     */
    fun checkBannerAdLoad(noDemand: Boolean = false, chapter: BookChapter? = null) {
        if (bannerLoaded) {
            return
        }
        if (noDemand) {
            readingEngine?.let {
                if (it.isNotAttrBuyerBook) {
                    logE("不展示衔接页。只展示详情页的买量界面 Banner 首次加载拦截", "移除首次阅读页广告配置")
                    return
                }
            }
        }
        if (noDemand) {
            if (readingEngine?.isFromDefaultAttr == true) {
                logE("多本衔接界面进入 Banner 首次加载拦截", "移除首次阅读页广告配置")
                return
            }
        }

        val bannerLiveData = bannerLiveData

        if (noDemand) {
            bannerLoaded = true
            logE(">>>(noDemand) 通知加载Banner", "移除首次阅读页广告配置")
            bannerLiveData.postValue(true)

        } else {
            if (bannerLoaded) {
                return
            }
            chapter?.let {

                if (it.chapterNo >= 2) {

                    if (isRemoveFirstAdRead() ||
                        readingEngine?.isNotAttrBuyerBook == true ||
                        readingEngine?.isFromDefaultAttr == true
                    ) {
                        bannerLoaded = true
                        logE(">>>(B) 通知加载Banner", "移除首次阅读页广告配置")
                        bannerLiveData.postValue(true)
                    }
                }
            }
        }
    }




    /**
     * Receives chapterAppend results when isPre is true, and only while the requested book is
     * still current; defaultAttrChangeResultLiveData is this same object.
     */
    val defaultAttrChangeResult = MutableLiveData<List<ReaderPagerItem>>()

    /**
     * Alias of bookEndingLiveData, where loadBookEndingPage posts the ending page that the reader appends.
     */
    val bookItemAppendLiveData get() = bookEndingLiveData

    /**
     * Alias of specialPageLiveData, where internalSelectChapter posts the end or details page that the reader resets to.
     */
    val bookItemRefreshLiveData get() = specialPageLiveData

    /**
     * Set by onChapterInfoUpdate: true for the details, ending and locked pages, false for free or
     * unlocked chapters and, in page mode, for the attribution page.
     */
    val bannerDisplayStateLiveData = MutableLiveData<Boolean>()
    val bookCollectedResultLiveData = MutableLiveData<Pair<ReaderCollectedFrom, Boolean?>>()
    val bookEndingRecFirstChapterLiveData = MutableLiveData<BookChapter>()

    val bookEndingRecFirstChapterCache = HashMap<Long, BookChapter>()

    /**
     * Posted after a book's details are fetched. prepareBookOrAttrRec's plain path and
     * requestBookDetails post null when the request fails.
     */
    val bookDetailRefreshLiveData = MutableLiveData<BookDetail?>()
    val addSubItemLiveData = MutableLiveData<List<ReaderPagerItem>>()

    /**
     * Main forward load: fetches one chapter, makes it current, builds the item list and posts it.
     * A null chapterId lets the repository pick the chapter. isPre true sends the result to
     * defaultAttrChangeResult instead of appendContentLiveData and keeps the Information page out.
     * Apart from that header it does not call onChapterInfoUpdate for the content it posts.
     */
    suspend fun chapterAppend(chapterId: Long?, currentBook: BookDetail, isPre: Boolean) {
        logE(">>> 【加载章节】开始请求加载章节接口 --- ", "衔接页耗时测试")
        // 请求章节
        val chapter = repository.getChapterWithCheckUnlock(
            book = currentBook,
            chapterId = chapterId,
            totalChapterSize = readerContext.totalChapterSize,
            attrState = readingEngine.isFromAttribution()
        )

        logE(">>> 【加载章节】加载章节接口数据返回☑️ --- ", "衔接页耗时测试")
        // A first-time failure with no explicit chapter emits InitChapterNull so the screen can
        // handle an empty initial load; any later failure, or an explicit id, shows the common
        // error and emits Error.
        if (chapter == null) {
            if (chapterId == null && !hasInitChapterFailed) {
                readerStateFlow.emit(ReaderState.InitChapterNull)
            } else {
                showCommonError()
                readerStateFlow.emit(ReaderState.Error)
            }
            return
        }

        submitMaxReadTrack(chapter)

        updatePreviousChapterNo(readerContext.currentChapter)
        readerContext.currentChapter = chapter

        // 检查 Banner 广告拉取
        checkBannerAdLoad(false, chapter)


        /**
         * 章节内容, 如果需要图书信息, 则插入到最前方
         */
        val contentListing = arrayListOf<ReaderPagerItem>()
        // 添加头部
        if (isPre || !readingEngine.isFromAttribution() || !readingSetting.isScrollModel() || (chapterId != null && chapter.chapterNo != 1)) {
            if (!((readingEngine?.isFromDefaultAttr == true) && ABCommonDeployManager.defaultAttrIsNewFlow())) {
                // The header is added only on the very first append of a non-attribution book
                // opened at chapter 1 or with no chapter given. It is skipped for
                // default-attribution engines when the new flow is deployed.
                if (!isPre && appendContentLiveData.value == null && !readingEngine.isFromAttribution()
                    && (chapterId == null || chapter.chapterNo == 1)
                ) {
                    // 如果 isPre 为 true, 为向上加载章节, 不用追加图书信息到内容首位
                    val informationIfNecessary = ReaderPagerItem.Information(currentBook)
                    contentListing.add(informationIfNecessary)
                    onChapterInfoUpdate(informationIfNecessary)
                }
            }
        } else {
            contentListing.add(
                ReaderPagerItem.ReadingAttrContent
            )
        }

        // 添加正文
        if (readingSetting.isScrollModel()) {
            contentListing.add(ReaderPagerItem.ReadingContent(chapter))
            if (!isAutoUnlock) {
                val chapterDao = AppDatabase.db.chapterDao()
                val bookId = currentBook.bookId
                val chapterId = chapter.chapterId
                val needChapterNoContentIds =
                    chapterDao.getAfterChapterNoContentIds(bookId, chapterId, 5)
                if (needChapterNoContentIds.isNotEmpty()) {
                    val multiChapterContent = repository.obtainMultiChapterContent(
                        bookId,
                        chapterId,
                        needChapterNoContentIds
                    )
                    if (multiChapterContent != null) {
                        for (content in multiChapterContent) {
                            contentListing.add(ReaderPagerItem.ReadingContent(content))
                        }
                    }
                }
            }

        } else {
            logE(">>> 【加载章节】开始分页内容处理 --- ", "衔接页耗时测试")
            // 非滚动模式下未解锁的章节不进行分页处理
            if (chapter.needUnlock && !chapter.vipFree) {
                contentListing.add(ReaderPagerItem.ReadingContent(chapter))
            } else {
                // Same precondition as chapterPrevious: the measured content size and a live
                // TextView must already be in readerContext, or these lines throw.
                val validContentWidth = readerContext.validContentWidth!!
                val validContentHeight = readerContext.validContentHeight!!
                val validContentTextView = readerContext.validContentTextView!!.get()!! as TextView
                val isChapterEnd = chapter.chapterNo == readerContext.totalChapterSize
                val hasEndRecommend = readerContext.currentChapterEndRecommend != null
                val couldShowAd = readerContext.couldShowAd()
                val contentItemList = repository.parseContent(
                    chapter,
                    readerContext.totalChapterSize,
                    validContentWidth,
                    validContentHeight,
                    validContentTextView,
                    isChapterEnd,
                    isEndingRec = hasEndRecommend,
                    isShowNative = couldShowAd,
                    isAttributionBook = readingEngine.isFromAttribution()
                )
                if (contentItemList.isNotEmpty()) {
                    contentListing.addAll(contentItemList)
                }
                logE(">>> 【加载章节】分页内容处理完成☑️ --- ", "衔接页耗时测试")
            }
        }

        // The book check happens after all the suspending requests above, so results for a book
        // the user has already left are dropped. SUCCESS is still emitted.
        if (isPre) {
            if (readerContext.currentBook.bookId == currentBook.bookId) {
                logE(">>> (1)开始通知界面开始渲染 --- ", "衔接页耗时测试")
                defaultAttrChangeResult.postValue(contentListing)
            }
        } else {
            logE(">>> (2)开始通知界面开始渲染 --- ", "衔接页耗时测试")
            appendContentLiveData.postValue(contentListing)
        }

        // 最后发出加载成功
        readerStateFlow.emit(ReaderState.SUCCESS)
    }

    /**
     * Stores the outgoing chapter number as text, for example chapter 7 gives "7", and a null
     * chapter gives "0".
     */
    fun updatePreviousChapterNo(currentChapter: BookChapter?) {
        readerContext.previousChapterNo = currentChapter?.chapterNo?.toString() ?: "0"
    }

    /**
     * 加载指定章节
     * @param targetChapter         指定章节
     * @param currentBook           变化后对应的书籍信息
     */
    suspend fun internalSubSuccessChapter(targetChapter: BookChapter, currentBook: BookDetail, debounceLoadChapter: Boolean) {
        // 请求指定章节
        val chapter = repository.getChapterWithCheckUnlock(
            book = currentBook,
            chapterId = targetChapter.chapterId,
            userInputUnlock = debounceLoadChapter,
            totalChapterSize = readerContext.totalChapterSize
        )

        if (chapter != null) {
            readerContext.currentBook = currentBook
            updatePreviousChapterNo(readerContext.currentChapter)
            readerContext.currentChapter = chapter
            refreshSubPaging(chapter, false)
        }

        // 推送加载结果
        val emitState = when (chapter) {
            null -> {
                ReaderState.Error
            }
            else -> {
                ReaderState.SUCCESS
            }
        }
        readerStateFlow.emit(emitState)
    }

    /**
     * Emitting SUCCESS is how the screen is told to close its loading view.
     */
    fun finishLoading() {
        viewModelScope.launch {
            // 通知界面关闭 Loading
            readerStateFlow.emit(ReaderState.SUCCESS)
        }
    }

    /**
     * Chapter the pending ad flow is about; loadChapterAd assigns it and unlockBTypeChapter reads
     * it.
     */
    @Volatile
    lateinit var adChapter: BookChapter

    @Volatile
    lateinit var adCurrentBook: BookDetail

    /**
     * Starts loading, remembers the chapter, the current book and the load type for a later
     * unlockBTypeChapter, and sends the unlock tracking events. It then appends the chapter
     * through chapterAppend on IO. NEXT_CHAPTER uses the "interstitial_config" position;
     * PREV_CHAPTER, CATALOG_CLICK and any other type use "interstitial_special".
     */
    fun loadChapterAd(activity: Activity, chapterLoadType: ChapterLoadType, adChapter: BookChapter) {
        startLoading()

        // Assigned before the tracking calls and the launch so both of them, and a later
        // unlockBTypeChapter, see this chapter and book.
        this.adChapter = adChapter
        this.adCurrentBook = readerContext.currentBook
        this.chapterLoadType = chapterLoadType

        val adPositionId = when (chapterLoadType) {
            ChapterLoadType.NEXT_CHAPTER -> {
                "interstitial_config"
            }
            else -> {
                "interstitial_special"
            }
        }
        readerUnlockTotalTrack(readerContext.currentBook, this.adChapter, adPositionId, false)
        readerUnlockTrack(adCurrentBook, this.adChapter, adPositionId)

        viewModelScope.launch2Io {
            chapterAppend(this@ReadingViewModel.adChapter.chapterId, adCurrentBook, false)
        }
    }


    /**
     * Same object as chapterStateFlow, so an emit through either name reaches the same collectors.
     */
    val readerStateFlow: MutableStateFlow<ReaderState> = chapterStateFlow
    /**
     * Read-only view of chapterStateFlow; readerStateFlow is the same flow.
     */
    val uiState: StateFlow<ReaderState> get() = chapterStateFlow
    /**
     * Receives Unit from every onChapterInfoUpdate call through the private bookPageUpdateLiveData
     * alias.
     */
    val chapterChangeLiveData: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Output of refreshWithPaging when it is not opening a new book; bookItemsRefreshLiveData
     * returns this object.
     */
    val bookDetailLiveData: MutableLiveData<List<ReaderPagerItem>> = MutableLiveData()
    val bookItemsRefreshLiveData get() = bookDetailLiveData
    @Suppress("PropertyName")
    val bookItemsPreviousLiveData get() = bookItemsPrevious
    val bookItemsChapterAppendLiveData get() = appendContentLiveData
    /**
     * loadBookEndingPage posts the ending page here; bookItemAppendLiveData is an alias.
     */
    val bookEndingLiveData: MutableLiveData<ReaderPagerItem> = MutableLiveData()
    /**
     * Same object as defaultAttrChangeResult, not a copy.
     */
    val defaultAttrChangeResultLiveData = defaultAttrChangeResult
    private val skuListResult: MutableLiveData<Unit> = MutableLiveData()
    val skuListResultLiveData get() = skuListResult
    /**
     * Set with .value by refreshSuspendUserInfo when notification is asked for, which works
     * because refreshUserInfo runs it on the main dispatcher.
     */
    private val userInfoResult: MutableLiveData<Unit> = MutableLiveData()
    val userInfoResultLiveData get() = userInfoResult
    val endingScrollState: StateFlow<Boolean> get() = endingScrollStateFlow
    /**
     * True while the ending page was scrolled within the last 500 ms; onBookEndingScrollChange
     * maintains it.
     */
    private val endingScrollStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val readerBookRemoved: MutableLiveData<Unit> = MutableLiveData()
    val readerBookRemovedLiveData get() = readerBookRemoved
    /**
     * Output of refreshWithPaging when it opens a new book: the success flag it was given, paired
     * with the built items.
     */
    private val readerAutoUnlockSuccess: MutableLiveData<Pair<Boolean, List<ReaderPagerItem>>> = MutableLiveData()
    val readerAutoUnlockSuccessLiveData get() = readerAutoUnlockSuccess
    private val illustrationsResult: MutableLiveData<Long> = MutableLiveData()
    val illustrationsResultLivedata get() = illustrationsResult
    /**
     * Always false in scroll mode; in page mode it mirrors isScrollModel, that is, whether the
     * last reported item was a NativeInformation page.
     */
    val nativeHolder get() = if (readingSetting.isScrollModel) false else isScrollModel
    /**
     * prepareBookOrAttrRec posts true when an attribution request returns no usable data and the
     * reader should close.
     */
    private val readAttrBookIsNull: MutableLiveData<Boolean> = MutableLiveData()
    val readAttrBookIsNullLiveData get() = readAttrBookIsNull
    val clearAdapterData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * unlockChapters result for scroll mode (chapter and position) or null on failure.
     */
    val chapterSingleUnlockResult: MutableLiveData<UnlockPassData?> = MutableLiveData()
    /**
     * unlockChapters result for page mode: the position, the rebuilt pages and the chapter.
     */
    val chapterListSingleUnlockResult: MutableLiveData<UnlockListPassData?> = MutableLiveData()
    /**
     * Output of refreshSubPaging when it is not in open mode.
     */
    val refreshReadSubPage = MutableLiveData<List<ReaderPagerItem>>()
    val refreshReadSubPageLiveData get() = refreshReadSubPage
    /**
     * Receives true once when checkBannerAdLoad allows the banner.
     */
    private val bannerLiveData = MutableLiveData<Boolean>()
    val reduceBBannerLiveData get() = bannerLiveData
    val localRefreshChapters = MutableLiveData<Boolean>()
    /**
     * onBatchUnlockChapters posts true after a successful batch unlock and false when the
     * repository returns null.
     */
    val moreAdBatchAdUnlockState = MutableLiveData<Boolean>()
    val moreAdBatchAdUnlockStateLiveData get() = moreAdBatchAdUnlockState

    internal val chapterBUserMoreAdUnlock = MutableLiveData<Boolean>()
    val chapterBUserMoreAdUnlockLiveData get() = chapterBUserMoreAdUnlock

    /**
     * A getter, so it always returns the current readingEngine, including one replaced by
     * requestOtherBook.
     */
    val mOriginalReadingEngine get() = readingEngine

    /**
     * Reads the locally stored chapter list on IO. When isOpenBook is false and the list is
     * non-empty, readerContext.lastChapter and totalChapterSize are updated; for example 120
     * chapters gives size 120 and the 120th entry as last. isOpenBook true, or an empty list,
     * leaves readerContext untouched. The list is returned in every case.
     */
    suspend fun refreshChapterList(bookId: Long, isOpenBook: Boolean): List<BookChapter> {
        val chapterList = withContext(Dispatchers.IO) { readLocalChapterList(bookId) }
        if (!isOpenBook && chapterList.isNotEmpty()) {
            readerContext.lastChapter = chapterList.last()
            readerContext.totalChapterSize = chapterList.size
        }
        return chapterList
    }

    fun hasReadingContent() : Boolean {
        // Returns whether the last visible item was chapter content (see isLoadingChapter), not
        // whether a load is running.
        return isLoadingChapter
    }

    //刷新章节子页面
    suspend fun refreshSubPaging(chapter: BookChapter, open: Boolean) {
        val itemList = if (readingSetting.isScrollModel) {
            arrayListOf<ReaderPagerItem>().apply {
                //书籍归因过来
                if (chapter.chapterNo == 1 && readingEngine.isFromAttribution()) {
                    add(ReaderPagerItem.ReadingAttrContent)
                }
                add(ReaderPagerItem.ReadingContent(chapter))
            }
        } else {
            if (chapter.needUnlock && !chapter.vipFree) {
                arrayListOf(ReaderPagerItem.ReadingContent(chapter))    //子页面加锁
            } else {
                withContext(Dispatchers.Default) { refreshSubPagingList(chapter) }
            }
        }
        if (itemList.isNotEmpty() && !open) {
            refreshReadSubPage.postValue(itemList)
        }
    }
    /**
     * isValidData here is true when there is nothing to divert to: no attribution data, an engine
     * not from attribution, or a book id that is missing, -1 or 0. Otherwise, app buyers get true
     * when the attributed book differs from the book being read. Example: attributed book 42 while
     * reading 42 gives false, and while reading 77 gives true. It reads originalEngine, which
     * prepareBookOrAttrRec sets, not readingEngine.
     */
    fun isShowDiversionBook() : Boolean{
        val isValidData = attributionBook == null || !originalEngine.isFromAttribution() || attributionBook?.bookDetail == null || attributionBook?.bookDetail?.bookId == -1L || attributionBook?.bookDetail?.bookId == 0L
        return if (isValidData) {
            false

        } else if (userAttributionInfo?.isAppBuyer() == true) {
            !(attributionBook?.bookDetail?.bookId == readerContext.currentBook.bookId)
        } else {
            false
        }
    }

    //章节刷新请求
    suspend fun refreshWithPaging(chapter: BookChapter, openNewBook: Boolean, isSuccess : Boolean) {
        val itemList = if (readingSetting.isScrollModel) {
            arrayListOf<ReaderPagerItem>().apply {
                if (chapter.chapterNo == 1 && readingEngine.isFromAttribution()) {
                    add(ReaderPagerItem.ReadingAttrContent)
                }
                add(ReaderPagerItem.ReadingContent(chapter))
            }
        } else {
            if (chapter.needUnlock && !chapter.vipFree) {
                arrayListOf(ReaderPagerItem.ReadingContent(chapter))
            } else {
                withContext(Dispatchers.Default) { refreshWithPagingList(chapter) }
            }
        }
        if (itemList.isNotEmpty()) {
            if (openNewBook) {  //新书第一次打开
                readerAutoUnlockSuccess.postValue(Pair(isSuccess,itemList))
            } else {
                bookDetailLiveData.postValue(itemList)
            }
        }
    }

    suspend fun requestEndingRecommend(bookId: Long) {
        // Urge data is parsed before the "book_end" recommendations are requested. A null result
        // keeps whatever bookEndingRecommends already held.
        UrgeManager.parseUrgeData()
        val recommends = repository.requestRecommendPlaceList(bookId, "book_end")
        if (recommends != null) {
            readerContext.bookEndingRecommends = recommends
        }
    }

    /**
     * Stores the "read_exit" recommendations and warms the Glide cache with their covers using the
     * current top activity, so the exit dialog can show covers without waiting on the network.
     */
    suspend fun requestExitRecommendBook(bookId: Long) {
        val resultRemote = repository.requestRecommendPlaceList(bookId, "read_exit")
        val list = resultRemote?.list
        if (resultRemote != null) {
            readerContext.exitReadingRecommendPlaceBooks = resultRemote
            if (list != null) {
                val activity = ActivityUtils.getTopActivity()
                for (cover in list) {
                    // Preloading stops as soon as the top activity is no longer usable (or there is
                    // none), and covers already in the Glide cache are skipped.
                    if (activity == null || activity.isInvalid()) break
                    if (!cover.cover.isGlideCached()) Glide.with(activity).load(cover.cover).preload()
                }
            }
        }
    }

    suspend fun loadBookEndingPage() {
        // LoadMore is emitted first. When recommendations exist the ending page is posted and the
        // state is left at LoadMore; without them it becomes Error.
        readerStateFlow.emit(ReaderState.LoadMore)
        if (readerContext.bookEndingRecommends != null) {
            bookEndingLiveData.postValue(ReaderPagerItem.ReadingBookEnding)
        } else {
            readerStateFlow.emit(ReaderState.Error)
        }
    }


    /**
     * 加载更多章节
     */
    fun loadMoreChapter(content: Activity) {
        // 已订阅或C端不走广告流程
        if (isChapterUserTypeB() && !Ad.isSubUser()) {
            viewModelScope.launch2Io {
                val readerContext = this@ReadingViewModel.readerContext
                val currentChapter = readerContext.currentChapter
                if (currentChapter == null) {
                    readerStateFlow.emit(ReaderState.Error)
                    return@launch2Io
                }

                // 当前为书籍描述页或推荐页时 从第一章开始加载
                var nextChapter =
                    if (currentChapter.isInformationPaging || currentChapter.isAttrRecommendPages) {
                        AppDatabase.db.chapterDao().getFirstChapter(readerContext.currentBook.bookId)
                    } else {
                        AppDatabase.db.chapterDao()
                            .getNextChapter(readerContext.currentBook.bookId, currentChapter.chapterId)
                    }

                if (nextChapter != null) {
                    val userAllInformation = userAllInformation
                    // 金币余额充足且 自动解锁开关开启 或 章节无需解锁 则 免广告加载下一章
                    if ((isBalance(userAllInformation, nextChapter) && isAutoUnlock)
                        || !nextChapter.needUnlock
                    ) {
                        // Free chapters, or a sufficient balance with auto-unlock on, skip the ad
                        // and append straight away.
                        chapterAppend(nextChapter.chapterId, readerContext.currentBook, false)
                    } else {
                        ToastUtils.showLong(appString(R.string.toast_ad_more_read))
                        loadChapterAd(content, ChapterLoadType.NEXT_CHAPTER, nextChapter)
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
            viewModelScope.launch2Io {
                // The chapter after the current one; from the description or recommendation page a
                // null id, which chapterAppend takes as the first chapter.
                val current = readerContext.currentChapter
                val nextId = current?.takeUnless { it.isInformationPaging || it.isAttrRecommendPages }
                    ?.let { AppDatabase.db.chapterDao().getNextChapterId(readerContext.currentBook.bookId, it.chapterId) }
                // When the current chapter is null, nextId is null too, so chapterAppend gets a
                // null id and the repository picks the chapter.
                if (current != null && nextId == null && current.chapterNo == readerContext.totalChapterSize) loadBookEndingPage()
                else chapterAppend(nextId, readerContext.currentBook, false)
            }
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

                val preChapter = if (currentChapter.isEndingPaging) {
                    AppDatabase.db.chapterDao().getLastChapter(readerContext.currentBook.bookId)
                } else {
                    AppDatabase.db.chapterDao()
                        .getPreviousChapter(readerContext.currentBook.bookId, currentChapter.chapterId)
                }

                if (preChapter != null) {
                    val userAllInformation = userAllInformation
                    // 金币余额充足且 自动解锁开关开启 或 章节无需解锁 则 免广告加载上一章
                    if ((isBalance(userAllInformation, preChapter) && isAutoUnlock)
                        || !preChapter.needUnlock
                    ) {
                        logD(
                            "=========== 金币解锁<加载上一章> ===========",
                            "阅读页-章节解锁<插屏>"
                        )
                        // Previous content goes through chapterPrevious, which posts to
                        // bookItemsPrevious so the items are placed in front of the current
                        // content.
                        chapterPrevious(preChapter.chapterId, readerContext.currentBook)
                    } else {
                        logD(
                            "=========== 广告解锁<加载上一章> ===========",
                            "阅读页-章节解锁<插屏>"
                        )
                        loadChapterAd(content, ChapterLoadType.PREV_CHAPTER, preChapter)
                    }
                } else {
                    // 第一章 则加载 书籍描述页
                    if (currentChapter.chapterNo == 1 && !mOriginalReadingEngine.isFromAttribution()) {
                        val bookDescPage = ReaderPagerItem.Information(readerContext.currentBook)
                        onChapterInfoUpdate(bookDescPage)
                        bookItemsPreviousLiveData.postValue(listOf(bookDescPage))
                        readerStateFlow.emit(ReaderState.SUCCESS)
                    } else if (mOriginalReadingEngine.isFromAttribution() && readingSetting.isScrollModel() && currentChapter.chapterNo == 1) {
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
            viewModelScope.launch2Io { loadPreviousChapterContent() }
        }
    }

    /**
     * isOnlyRefreshCache is passed as isOpenBook, so true reloads the list without updating
     * readerContext.
     */
    fun localRefreshChapterList(bookId: Long, isOnlyRefreshCache : Boolean) {
        viewModelScope.launch2Io {
            refreshChapterList(bookId, isOnlyRefreshCache)
        }
    }


    /**
     * Private alias of chapterChangeLiveData, used by onChapterInfoUpdate.
     */
    private val bookPageUpdateLiveData: MutableLiveData<Unit> get() = chapterChangeLiveData

    /**
     * Private alias of endingScrollStateFlow, used by onBookEndingScrollChange.
     */
    private val bookEndingVisibleFlow: MutableStateFlow<Boolean> get() = endingScrollStateFlow

    /**
     * The pending reset that onBookEndingScrollChange replaces on each call.
     */
    private var bookEndingResetRunnable: Runnable? = null

    /**
     * Unlocks a batch of chapters starting at currentChapter with the "batch_unlock" way. A
     * missing book or chapter shows the common error and sends no request. On success the unlock
     * is tracked and the chapter list reloaded before true is posted, so observers that reload
     * content see the new unlock flags.
     */
    fun onBatchUnlockChapters(
        currentBook: BookDetail?,
        currentChapter: BookChapter?,
        unlockRevenue: Double
    ) {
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
                refreshChapterList(currentChapter.bookId, false)
                moreAdBatchAdUnlockStateLiveData.postValue(true)
            } ?: run {
                moreAdBatchAdUnlockStateLiveData.postValue(false)
            }
        }
    }

    /**
     * Debounced visibility flag: each call cancels the pending reset, sets the flag, and schedules
     * a reset 500 ms later. Example: calls at 0 ms and 300 ms keep it true until 800 ms.
     */
    fun onBookEndingScrollChange() {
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
                    item.bookChapter.isFree() -> {
                        bannerDisplayStateLiveData.postValue(false)
                    }

                    item.bookChapter.unLocked || item.bookChapter.advertUnLocked -> {
                        bannerDisplayStateLiveData.postValue(false)
                    }

                    // Locked chapters that are neither VIP-free nor ad extra pages show the
                    // banner. A chapter matching none of these branches posts nothing, so the
                    // banner keeps its previous state.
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
                if (!readingSetting.isScrollModel) {
                    bannerDisplayStateLiveData.postValue(false)
                }
            }

            else -> {}
        }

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
            requestFollowForLongRead(readerContext)
        }

        readerContext.currentChapter?.let { bookChapter -> // 阅读记录上传接口
            viewModelScope.launch {
                // The comparison and the update both happen inside the launched coroutine, after
                // the request returns, so bookId only changes once a record has been sent.
                if (this@ReadingViewModel.bookId != bookChapter.chapterId) {
                    repository.requestUpdateReadingRecord(
                        readerContext.currentBook.bookId, bookChapter.chapterId
                    )
                    this@ReadingViewModel.bookId = bookChapter.chapterId
                }
            }
        }
    }

    /**
     * Scroll mode only: reports the item at firstItemPosition when it differs from the current
     * chapter. The synthetic pages are reported only when the current chapter is not already that
     * kind of page, which keeps repeated scroll callbacks from re-tracking. SubInformation is
     * reported every time. Precondition: firstItemPosition must be a valid index, and any item of
     * another type must be a ReadingContent, or the cast throws ClassCastException.
     */
    fun onChapterScrolling(
        firstItemPosition: Int, secondItemPosition: Int,
        chapters: List<ReaderPagerItem>
    ) {
        if (!readingSetting.isScrollModel || chapters.isEmpty()) {
            return
        }
        val item = chapters[firstItemPosition]
        when (item) {
            is ReaderPagerItem.ReadingAttrContent -> {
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
                onChapterInfoUpdate(item)
            }

            else -> {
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
        val currentChapter = readerContext.currentChapter ?: return
        viewModelScope.launch2Io {
            val historyDao = AppDatabase.db.historyDao()
            val storedHistory = historyDao.getEntity(readerContext.currentBook.bookId)
            val index = storedHistory?.maxChapterIndex?.takeIf {
                it >= currentChapter.chapterNo
            } ?: currentChapter.chapterNo
            val windowSize = if (storedHistory == null) {
                1
            } else {
                (abs(distanceFromTop) / (ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() /5 )).takeIf { it != 0 } ?: 1
            }
            val record = ReadingHistory(
                currentChapter.bookId,
                readerContext.currentBook.bookName,
                currentChapter.chapterId,
                chapterIndex = currentChapter.chapterNo,
                coverImg = readerContext.currentBook.cover,
                maxChapterIndex = index,
                chapterOffset =  if (currentChapter.isEndingPaging) 0 else abs(distanceFromTop),
                chapterHeight =  if (currentChapter.isEndingPaging) 0 else viewHeight ,
                page = windowSize
            )
            storedHistory?.let {
                historyDao.updateContent(record)
            } ?: kotlin.run {
                historyDao.insert(record)
            }
        }
    }


    /**
     * Same as selectChapter with its defaults.
     */
    fun oneMoreAdUnlock(chapter: BookChapter) {
        selectChapter(chapter)
    }

    /**
     * Same as selectChapter with its defaults.
     */
    fun pageUnLockAd(chapter: BookChapter) {
        selectChapter(chapter)
    }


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

            // Assigned before any mOriginalReadingEngine.isFromAttribution() call so those checks
            // see this engine.
            setMOriginalReadingEngine(original)

            if (!readerContext.isBookInformationInit) {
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

                val targetChapterIndex = original.chapterIndex
                val targetChapterId =
                    if (!original.isIgnoreHistory) {
                        // 按阅读历史定位章节
                        val entity = AppDatabase.db.historyDao().getEntity(bookId)
                        // A first open without history shows the shimmer, unless the isBookEnding
                        // one-shot flag is set, in which case the flag is consumed instead.
                        if (entity == null && !mOriginalReadingEngine.isFromAttribution()) {
                            if (!isBookEnding) {
                                readerStateFlow.emit(ReaderState.ShowShimmer)
                            } else {
                                isBookEnding = false
                            }
                        }
                        
                        // History wins over the engine's target: a finished book reopens at its
                        // last chapter, otherwise at the stored chapter id.
                        if (entity != null) {
                            if (entity.isTargetEnding()) {
                                chapters.last().chapterId
                            } else entity.chapterId
                        } else {
                            // 从章节列表中选择章节
                            if (targetChapterIndex != null) chapters[targetChapterIndex - 1].chapterId
                            else original.chapterId
                        }
                    } else {
                        // 不管历史记录
                        if (!mOriginalReadingEngine.isFromAttribution()) {
                            if (!isBookEnding) {
                                readerStateFlow.emit(ReaderState.ShowShimmer)
                            } else {
                                isBookEnding = false
                            }
                        }
                        // chapterIndex is 1-based: 3 picks chapters[2]. A value outside
                        // 1..chapters.size throws IndexOutOfBoundsException. Without it, the
                        // engine's own chapterId is used, and it may be null.
                        if (targetChapterIndex != null) chapters[targetChapterIndex - 1].chapterId
                        else original.chapterId
                    }

                // 请求章节结尾推荐
                readerContext.currentChapterEndRecommend =
                    repository.requestChapterEndingRec(bookId)
                // 开始拿目标章节
                chapterAppend(targetChapterId, readerContext.currentBook, false)

            }
            requestExitRecommendBook(readerContext.currentBook.bookId)
            requestEndingRecommend(readerContext.currentBook.bookId)
        }
    }



    /**
     * Resolves the book to read before any content loads, posting it to bookDetailRefreshLiveData.
     * An attribution engine with bookId 0 takes the first entry of the default attribution
     * recommendations; one with a bookId requests that precise recommendation; every other engine
     * fetches plain book details. Because the launched coroutine suspends at its first request,
     * the SKU refresh, user info refresh and auto-follow below start without waiting for it.
     */
    fun prepareBookOrAttrRec(original: ReadingEngine) {
        logE(">>> 开始解析衔接页数据接口 <<<<", "衔接页耗时测试")
        this.viewModelScope.launch {
            // Both engine fields are set before any check in this coroutine, so attribution tests
            // here and in later loads see this engine.
            setMOriginalReadingEngine(original)
            setOriginalEngine(original)
            defaultAttrEnter = original.isFromDefaultAttr
            readerContext.currentBookEnterFrom = original.enterFrom

            if (original.isFromAttribution()) {
                var isResultNull = true
                var currentBook: BookDetail? = null
                if (original.bookId == 0L) {
                    // 此时 bookId 为空 说明是从默认联接页跳进来的状态,需要更新书籍信息
                    hasInitChapterFailed = true
                    hasEnterAttrBook = true
                    firstLoadAttrStyle1 = false
                    trackPromotePage("2", "loading")
                    uploadPromotePopLoading("more")
                    readerStateFlow.emit(ReaderState.ShowAttrFullShimmerStyle2)
                    isBookEnding = true
                    enterPromotePopTrack("2")
                    // 模拟默认归因页的情况 调用默认联接页数据接口
                    val preciseAttrDefaultListBean = repository.requestDefaultAttrRecommends()
                    // Null or empty list counts as no data, which closes the reader below.
                    isResultNull = preciseAttrDefaultListBean.isNullOrEmpty()
                    // 默认联接页数据缓存
                    preciseAttrDefaultListBean?.let {
                        readerContext.defaultAttrRecLists = it
                        // 在这里更新当前的 book 信息
                        val currentBookForDefaultBook = preciseAttrDefaultListBean.firstOrNull()

                        currentBookForDefaultBook?.bookDetail?.let {
                            readerContext.currentBook = it
                        }

                    }
                    currentBook =
                        preciseAttrDefaultListBean?.firstOrNull()?.bookDetail


                } else {
                    // 此时书籍 ID 不为空,说明归因页跳进来的联接页场景
                    firstLoadAttrStyle1 = true
                    trackPromotePage("1", "loading")
                    uploadPromotePopLoading("one")
                    readerStateFlow.emit(ReaderState.ShowAttrFullShimmerStyle1)
                    isBookEnding = true
                    enterPromotePopTrack("1", if (isRemoveAttrView()) "book" else "page")
                    hasLoadAttrBook = true
                    // 请求精准归因页面接口
                    val preciseAttrSingleBean =
                        repository.requestPreciseAttrRecommend(original.bookId)
                    // A recommendation without a bookDetail counts as no data as well.
                    isResultNull = preciseAttrSingleBean?.bookDetail == null
                    preciseAttrSingleBean?.bookDetail?.let {
                        // 保存精准联接页接口数据
                        readerContext.preciseAttrRecBook = preciseAttrSingleBean
                        readerContext.currentBook = it
                        enterPromoteReadTrack("1", it)
                    }
                    currentBook = preciseAttrSingleBean?.bookDetail

                }

                if (isResultNull) {
                    // 获取不到数据直接退出阅读页
                    logE(
                        ">>> 不存在衔接页数据,直接退出阅读页 --- ",
                        "客户端业务日志"
                    )
                    readAttrBookIsNullLiveData.postValue(true)
                    return@launch
                } else {
                    logE(">>> 买量书籍\uFE0F信息返回☑\uFE0F；通知业务开始执行 --- ", "客户端业务日志")
                    currentBook?.let {
                        bookDetailRefreshLiveData.postValue(currentBook)
                        uploadReadBookTrack(original)
                    }

                    // Reached when the default list is non-empty but its first entry has no
                    // bookDetail: nothing was posted above, so the state becomes
                    // AttrBookDetailNULL.
                    if (currentBook == null) {
                        // 追踪 currentBook 空异常情况
                        trackReadException("parseAttrReading", null)
                        readerStateFlow.emit(ReaderState.AttrBookDetailNULL)
                    }

                }

            } else {
                var isRecommendBook = false
                // A non-buyer engine that already carries a book id is treated as a recommended
                // book and gets the promote tracking; the details request then confirms it.
                if (original.isNotAttrBuyerBook && original.bookId != 0L) {
                    // 非买量书籍且已有书籍 ID
                    firstLoadAttrStyle1 = true
                    trackPromotePage("1", "loading")
                    uploadPromotePopLoading("one")
                    enterPromotePopTrack("1", "page")
                    isRecommendBook = true
                }
                isBookEnding = false
                val bookDetail =
                    internalBookInformation(original.bookId)
                bookDetail?.let {
                    readerContext.currentBook = it
                    if (isRecommendBook) {
                        // 走到这里表示确实是智能推荐书籍
                        hasLoadAttrBook = true
                        enterPromoteReadTrack("1", it)
                    }
                    bookDetailRefreshLiveData.postValue(it)
                } ?: bookDetailRefreshLiveData.postValue(null)


                uploadReadBookTrack(original)
            }
        }

        refreshReaderSkuList()


        refreshUserInfo(true)
        // Attribution and non-buyer engines that name a book also add it to the user's followed
        // books, marked BUYER_BOOK_AUTO.
        if (original.isFromAttribution() || original.isNotAttrBuyerBook) {
            // 传递归因参数
            if (original.bookId != 0L) {
                this.viewModelScope.launch2Io { uploadFollowBooks(original.bookId, true, ReaderCollectedFrom.BUYER_BOOK_AUTO) }
            }
        }
    }


    fun refreshReaderSkuList(canNotify: Boolean = false, needLoading: Boolean = false) {
        this.viewModelScope.launch { refreshReaderSkuListBody(needLoading, canNotify) }
    }


    /**
     * Replaces readerContext.readerSkuList only when the request returns a non-empty list; a null
     * or empty result keeps the old list. The first SKU is handed to updateMoreAdSku before the
     * list is refilled.
     */
    suspend fun refreshSuspendReaderSkuList() {
        val skuListBean = skuRepository.requestSkuList(SkuLocation.SKU_ALL.location)
        val skuList = skuListBean?.list
        if (skuList.isNullOrEmpty().not()) {
            skuList?.let { list ->
                readerContext.readerSkuList.apply {
                    if (isNotEmpty()) {
                        clear()
                    }
                    updateMoreAdSku("SHOW_READ_PAGE", list.firstOrNull())
                    addAll(elements = list)
                }
            }
        }
    }


    /**
     * A null user info result changes nothing and sends no notification. userInfoResult is set
     * with .value, so callers must be on the main thread; refreshUserInfo is.
     */
    suspend fun refreshSuspendUserInfo(canNotify: Boolean = false) {
        userRepository.requestUserInfo()?.let {
            // 保存至内存
            userAllInformation = it
            if (canNotify) {
                userInfoResult.value = Unit
            }
        }
    }

    fun refreshUserInfo(canNotify: Boolean = false) {
        this.viewModelScope.launch {
            refreshSuspendUserInfo(canNotify)
        }
    }




    /**
     * 请求书籍详细信息
     */
    fun requestBookDetails(bookId: Long) {
        // The result is posted even when it is null, so observers also learn about a failed
        // request.
        viewModelScope.launch {
            val bookDetail = internalBookInformation(bookId)
            bookDetail?.let { readerContext.currentBook = it }
            bookDetailRefreshLiveData.postValue(bookDetail)
        }
    }

    /**
     * Loads content for the book that the default attribution flow has just made current. isPre
     * true routes the items to defaultAttrChangeResult and leaves out the Information page. Both
     * recommendation lists are requested even when the chapter list is empty.
     */
    fun requestDefaultChangeDetail() {
        viewModelScope.launch2Io {
            val bookId = readerContext.currentBook.bookId
            val chapters = refreshChapterList(bookId, false)
            // 章节列表为空时跳过尾页推荐和内容加载
            if (chapters.isNotEmpty()) {
                readerContext.currentChapterEndRecommend = repository.requestChapterEndingRec(bookId)
                chapterAppend(null, readerContext.currentBook, true)
            }
            requestExitRecommendBook(
                readerContext.currentBook.bookId
            )
            requestEndingRecommend(
                readerContext.currentBook.bookId
            )
        }
    }

    /**
     * 请求下一本小说的详细信息
     */
    fun requestOtherBook(data: ReadingEngine, isRefreshUserInfo: Boolean) {
        // Fetches the next book's details and, on success, switches readerContext to it and loads
        // it through requestSuspendOtherBook. A failed request emits Error. The read-book upload
        // runs in both cases.
        viewModelScope.launch {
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
            // The book id comes from the user's attribution info, and the result is kept both here
            // and in the shared cacheAttrBook. A null response keeps earlier values.
            val bookId = userAttributionInfo?.bookId
            // 没有有效的归因书籍时不请求
            if (bookId == null || bookId == 0L || bookId == -1L) return@launch
            val attribution = repository.requestPreciseAttrRecommend(bookId)
            attribution?.let { attr ->
                attributionBook = attr
                cacheAttrBook = attr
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
                refreshChapterList(currentBook.bookId, false)
                result.invoke(true)
                submitMaxReadTrack(currentChapter)
            }
        }
    }

    /**
     * Runs the follow or unfollow upload on IO without waiting for it.
     */
    fun requestUploadFollowBooks(bookId: Long, isFollow: Boolean, from: ReaderCollectedFrom) {
        viewModelScope.launch2Io {
            uploadFollowBooks(bookId, isFollow, from)
        }
    }



    /**
     * Engine kept by prepareBookOrAttrRec for isShowDiversionBook; requestOtherBook does not
     * replace it.
     */
    private var originalEngine: ReadingEngine? = null

    /**
     * 手动催更
     */
    fun requestUrgeUpdateBook(bookId: Long) {
        // Sends the manual update request on IO without reporting a result.
        viewModelScope.launch2Io {
            repository.onUrgeUpdateBook(bookId)
        }
    }

    /**
     * 选择章节
     */
    fun selectChapter(chapter: BookChapter, bookDetail: BookDetail = readerContext.currentBook, userInputUnlock: Boolean = false) {
        viewModelScope.launch2Io {
            selectChapterWithAd(chapter, bookDetail, userInputUnlock)
        }
    }

    /**
     * Despite the M prefix, this assigns readingEngine, the field every content method reads.
     */
    fun setMOriginalReadingEngine(engine: ReadingEngine?) {
        readingEngine = engine
    }

    fun setOriginalEngine(engine: ReadingEngine?) {
        originalEngine = engine
    }

    /**
     * 阅读页初始化错误，显示重试
     */
    fun showRetry() {
        viewModelScope.launch {
            // InitError lets the screen show its retry view.
            readerStateFlow.emit(ReaderState.InitError)
        }
    }

    /**
     * 阅读页loading
     */
    fun startLoading() {
        // Emits BookLoading through the shared state flow.
        viewModelScope.launch {
            startSuspendLoading()
        }
    }

    /**
     * 阅读页loading
     */
    fun stopLoading() {
        // Emits Error, which observers treat as the end of loading.
        viewModelScope.launch {
            stopSuspendLoading()
        }
    }

    /**
     * reload the chapter list and the content of the given chapter
     * @param chapter chapter to load
     */
    fun subSuccessUpdateChapter(chapter: BookChapter) {
        // The chapter list is reloaded first so totalChapterSize is current before the chapter is
        // fetched.
        viewModelScope.launch2Io {
            readerStateFlow.emit(ReaderState.BookLoading)
            refreshChapterList(chapter.bookId, false)
            internalSubSuccessChapter(chapter, readerContext.currentBook, false)
        }
    }

    /**
     * ad unlock
     */
    fun unlockChapters(
        passData: UnlockPassData?,
        currentBook: BookDetail?,
        currentChapter: BookChapter?,
        unlockRevenue: Double,
        lockWayMoreAd: String? = null
    ) {
        if (passData == null) {
            showCommonError()
            return
        }
        logD("[广告解锁章节] 开始触发接口解锁 ", "客户端业务日志")
        val defaultWay = if (passData.isSpecialUnLockState)
            "reward_special" else "reward_config"
        viewModelScope.launch {
            startSuspendLoading()
            val content = repository.batchAdUnlockChapters(
                passData.chapter.bookId,
                passData.chapter.chapterId,
                passData.isSpecialUnLockState,
                currentBook, currentChapter, lockWayMoreAd?.takeIf { it.isNotEmpty() }
                    ?: defaultWay, unlockRevenue
            )
            // A failed unlock reports null and returns before any tracking or list refresh.
            if (content == null) {
                chapterSingleUnlockResult.value = null
                return@launch
            }
            logD("[广告解锁章节] 解锁成功 ", "客户端业务日志")
            val chapter = withContext(Dispatchers.IO) {
                fetchUnlockChapterResult(passData.chapter)
            }
            if (readingSetting.isScrollModel()) {
                chapterSingleUnlockResult.value =
                    UnlockPassData(passData.position, chapter)
            } else {
                val pages = withContext(Dispatchers.Default) {
                    buildUnlockChapterList(chapter)
                }
                if (pages.isNotEmpty()) {
                    chapterListSingleUnlockResult.value = UnlockListPassData(
                        passData.position,
                        pages, chapter
                    )
                } else {
                    chapterSingleUnlockResult.value = null
                }
            }
            logE("[解锁卡章样式] 解锁成功埋点 ", "客户端业务日志")
            readerUnlockSuccessTrack(
                readerContext.currentBook,
                passData.chapter,
                lockWayMoreAd?.takeIf { it.isNotEmpty() }
                    ?: defaultWay,
                readerContext.totalChapterSize,
                content.coinsConsume, content.bonusConsume,
                unlockRevenue.toString()
            )
            // Reloaded last so the stored chapter list carries the new unlock flag.
            refreshChapterList(passData.chapter.bookId, false)
        }
    }


    /**
     * Chapter last pushed to the current-read widget by updateHistory, used to skip repeat
     * updates.
     */
    private var lastReadChapter: BookChapter? = null



    /**
     * Saves the current chapter's position, merged with any stored history. maxChapterIndex is the
     * larger of the stored value and the current chapter number. For chapters other than the
     * details page, arguments left at their defaults (offset 0, height 0, page 1, total 0) take
     * the stored values. Offset can be applied relative to the stored one, and subtracting clamps
     * at 0: stored 900 minus 300 gives 600, minus 1200 gives 0. An offset of 0 always saves page
     * 1.
     */
    fun updateHistory(
        isSubtractChapterOffset: Boolean = false,
        isAddChapterOffset: Boolean = false,
        chapterOffset: Int = 0, chapterHeight: Int = 0, page: Int = 1, totalPage: Int = 0
    ) {
        viewModelScope.launch2Io {
            val book = readerContext.currentBook
            var chapterOffset = chapterOffset
            var chapterHeight = chapterHeight
            var page = page
            var totalPage = totalPage
            readerContext.currentChapter?.let { chapter ->
                val history = AppDatabase.db.historyDao().getEntity(book.bookId)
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
                if (!chapter.isInformationPaging && history != null) {
                    if (chapterOffset == 0) {
                        if (history.chapterOffset != chapterOffset) {
                            chapterOffset = history.chapterOffset
                        }
                    }
                    if (isAddChapterOffset) {
                        chapterOffset += history.chapterOffset
                    }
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

                    if (page == 1) {
                        if (history.page != page) {
                            page = history.page
                        }
                    }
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

                // The current-read widget is updated only when the chapter name changes, or on the
                // first call.
                if (lastReadChapter != null) {
                    if (lastReadChapter?.chapterName != chapter.chapterName) {
                        getUserCurrentReadChapterInfo().updateInfo(
                            book.bookId, book.bookName, book.cover, chapter.chapterName
                        )
                        lastReadChapter = chapter
                    }
                } else {
                    getUserCurrentReadChapterInfo().updateInfo(
                        book.bookId, book.bookName, book.cover, chapter.chapterName
                    )
                    lastReadChapter = chapter
                }

                // No stored row means insert; otherwise the row is updated in place.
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

    /**
     * Public overload for a BookDetail and a source label; runs on IO and does not wait for the
     * result.
     */
    fun uploadReadBookTrack(targetBook: BookDetail, from: String) {
        viewModelScope.launch2Io {
            uploadReadBookTrackFrom(targetBook, from)
        }
    }

    /**
     * Overload for a known BookDetail: readingEngine is replaced with a new READING-enter engine,
     * so later attribution checks see a non-attribution entry, and currentBook is set before the
     * suspended load starts. Unlike the engine overload, it does not fetch the book's details
     * again.
     */
    fun requestOtherBook(other: BookDetail, isRefreshUserInfo: Boolean) {
        this.readingEngine = ReadingEngine(
            "requestOtherBook", other.bookId, AttributionEnter.READING
        )
        this.readerContext.currentBook = other
        viewModelScope.launch {
            requestSuspendOtherBook(other, isRefreshUserInfo)
        }
    }
}
