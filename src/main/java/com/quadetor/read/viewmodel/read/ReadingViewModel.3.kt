package com.quadetor.read.viewmodel.read

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logE
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.network.repo.SkuRepository
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.server_config.abtest.ABCommonDeployManager
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.read.isAutoUnlock
import com.quadetor.business.track.events.readerUnlockTotalTrack
import com.quadetor.business.track.events.readerUnlockTrack
import com.quadetor.read.constant.ReaderCollectedFrom
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.repo.ReadingRepository
import com.quadetor.read.track.submitMaxReadTrack
import com.quadetor.read.viewmodel.ChapterLoadType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReadingViewModel @Inject constructor(
    val repository: ReadingRepository,
    val skuRepository: SkuRepository,
    val userRepository: UserRepository
) : ViewModel() {

    var readingEngine: ReadingEngine? = null
    var attrBook: AttributionBook? = null
    /**
     * Once true, a null initial chapter is reported as Error instead of InitChapterNull.
     */
    var hasInitChapterFailed = false
    lateinit var readerContext: ReaderContext

    lateinit var readerStateFlow: MutableStateFlow<ReaderState>
    lateinit var chapterStateFlow: MutableStateFlow<Any?>

    val bookDetailRefreshLiveData2 = MutableLiveData<List<ReaderPagerItem>>()

    val appendContentLiveData = MutableLiveData<List<ReaderPagerItem>>()

    val bookItemAppendLiveData = MutableLiveData<ReaderPagerItem>()

    val bookItemRefreshLiveData = MutableLiveData<ReaderPagerItem>()

    val bookDetailLiveData = MutableLiveData<BookDetail>()
    val bannerDisplayStateLiveData = MutableLiveData<Boolean>()
    val bookCollectedResultLiveData = MutableLiveData<Pair<ReaderCollectedFrom, Boolean>>()
    val bookEndingRecFirstChapterLiveData = MutableLiveData<BookChapter>()

    val bookEndingRecFirstChapterCache = HashMap<Long, BookChapter>()

    val bookDetailRefreshLiveData = MutableLiveData<BookDetail>()
    val addSubItemLiveData = MutableLiveData<List<ReaderPagerItem>>()
    var chapterLoadType: ChapterLoadType? = null

    suspend fun chapterAppend(chapterId: Long?, currentBook: BookDetail, isPre: Boolean) {
        logE(">>> 【加载章节】开始请求加载章节接口 --- ", "衔接页耗时测试")
        // 请求章节
        val chapter = repository.getChapterWithCheckUnlock(
            bookDetail = currentBook,
            chapterId = chapterId,
            totalChapterNum = readerContext.totalChapterSize,
            isAttr = readingEngine.isFromAttribution()
        )

        logE(">>> 【加载章节】加载章节接口数据返回☑️ --- ", "衔接页耗时测试")
        // A null chapter returns before readerContext is touched. The first failed initial load
        // (chapterId null) reports InitChapterNull; any later or targeted failure shows the error
        // and reports Error.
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

        // Must run before currentChapter is overwritten, because it records the outgoing chapter's
        // number as the previous one.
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
            if (!((readingEngine?.isFromDefaultAttr() == true) && ABCommonDeployManager.defaultAttrIsNewFlow())) {
                // The book information header is added only on the first forward append, when
                // appendContentLiveData has never been set. It is also skipped for attribution
                // entries, and is added only for the initial chapter or chapter 1.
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
            // Reached only for a forward attribution load in scroll mode that starts at the
            // initial chapter or chapter 1; that load opens with the attribution item instead of
            // the book header.
            contentListing.add(
                ReaderPagerItem.ReadingAttrContent
            )
        }

        // 添加正文
        if (readingSetting.isScrollModel()) {
            contentListing.add(ReaderPagerItem.ReadingContent(chapter))
            // Without auto unlock, content for chapters after this one that the chapter DAO
            // returns (the call passes 5) is fetched in one request and appended. A null result or
            // no ids appends nothing.
            if (!isAutoUnlock()) {
                val chapterDao = AppDatabase.db.chapterDao()
                val bookId = currentBook.bookId
                // Shadows the chapterId parameter with the loaded chapter's id.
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
                // Paging needs the measured content area and TextView already stored in
                // readerContext; if any is missing, this throws.
                val validContentWidth = readerContext.validContentWidth!!
                val validContentHeight = readerContext.validContentHeight!!
                val validContentTextView = readerContext.validContentTextView!!.get()!! as TextView
                // True only for the final chapter, e.g. chapter 120 of totalChapterSize 120.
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
                    hasChapterEndRecommend = hasEndRecommend,
                    couldShowAd = couldShowAd,
                    isAttr = readingEngine.isFromAttribution()
                )
                if (contentItemList.isNotEmpty()) {
                    contentListing.addAll(contentItemList)
                }
                logE(">>> 【加载章节】分页内容处理完成☑️ --- ", "衔接页耗时测试")
            }
        }

        if (isPre) {
            // The book may have changed while the chapter was being fetched, so a backward result
            // for a different book is dropped. SUCCESS is still emitted.
            if (readerContext.currentBook.bookId == currentBook.bookId) {
                logE(">>> (1)开始通知界面开始渲染 --- ", "衔接页耗时测试")
                bookDetailRefreshLiveData2.postValue(contentListing)
            }
        } else {
            logE(">>> (2)开始通知界面开始渲染 --- ", "衔接页耗时测试")
            appendContentLiveData.postValue(contentListing)
        }

        // 最后发出加载成功
        readerStateFlow.emit(ReaderState.SUCCESS)
    }

    fun updatePreviousChapterNo(currentChapter: BookChapter?) {
        // "0" stands in when there is no current chapter yet.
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
            bookDetail = currentBook,
            chapterId = targetChapter.chapterId,
            scroll2Next = debounceLoadChapter,
            totalChapterNum = readerContext.totalChapterSize
        )

        // readerContext keeps its old book and chapter when the fetch fails; only the Error state
        // is emitted.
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

    fun finishLoading() {
        viewModelScope.launch {
            // 通知界面关闭 Loading
            readerStateFlow.emit(ReaderState.SUCCESS)
        }
    }

    /**
     * Volatile because the IO coroutine launched in loadChapterAd reads this field off the main
     * thread.
     */
    @Volatile
    lateinit var adChapter: BookChapter

    @Volatile
    lateinit var adCurrentBook: BookDetail

    fun loadChapterAd(activity: Activity, chapterLoadType: ChapterLoadType, adChapter: BookChapter) {
        startLoading()

        this.adChapter = adChapter
        this.adCurrentBook = readerContext.currentBook
        this.chapterLoadType = chapterLoadType

        // Next-chapter loads use one interstitial position id; every other load type uses the
        // special one.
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

        launch2Io(viewModelScope) {
            // Reads the volatile field rather than the parameter, so it loads whichever chapter
            // the latest loadChapterAd call stored by the time this IO coroutine runs.
            loadChapter(this@ReadingViewModel.adChapter.chapterId, false)
        }
    }

}
