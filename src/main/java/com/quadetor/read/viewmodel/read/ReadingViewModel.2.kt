package com.quadetor.read.viewmodel.read

import android.app.Activity
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.ReadingHistory
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.server_config.tools.isChapterUserTypeB
import com.quadetor.business.tools.read.isAutoUnlock
import com.quadetor.business.user.isBalance
import com.quadetor.business.user.isRemoveFirstAdRead
import com.quadetor.business.user.userAllInformation
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.repo.ReadingRepository
import com.quadetor.read.viewmodel.ChapterLoadType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class ReadingViewModel @Inject constructor(

    private val repository: ReadingRepository,
    val readerContext: ReaderContext,
    private val readerStateFlow: MutableStateFlow<ReaderState>,
    private val chapterStateFlow: MutableStateFlow<ChapterState>,
    private val bookDetailRefreshLiveData2: MutableLiveData<Unit>,
    private val appendContentLiveData: MutableLiveData<AppendContent>,
    private val mainHandler: Handler,
    val bannerLiveData: MutableLiveData<Boolean?>

) : ViewModel() {

    var readingEngine: ReadingEngine? = null
    private var bannerLoaded: Boolean = false

    /**
     * 广告解锁对应的章节
     */
    @Volatile
    private lateinit var adChapter: BookChapter

    /**
     * 当前书
     */
    @Volatile
    private lateinit var adCurrentBook: BookDetail

    /**
     * 解锁收益
     */
    @Volatile
    private var adUnlockRevenue: Double = 0.0

    //当前章节的加载方式
    var chapterLoadType: ChapterLoadType? = null

    /**
     * 加载另一本书：拉取目录、章末推荐和阅读记录，然后定位到对应章节
     */
    private suspend fun requestSuspendOtherBook(bookDetail: BookDetail, isReload: Boolean) {
        readerStateFlow.emit(ReaderState.BookLoading)
        val chapters = requestChapterList(bookDetail.bookId, false)
        // Stop here on an empty list, because chapters.last() and chapters.first() below would
        // throw.
        if (chapters.isEmpty()) {
            readerStateFlow.emit(ReaderState.Error)
            return
        }
        readerContext.bookEndingRecommends = null
        readerContext.currentChapterEndRecommend = repository.requestChapterEndingRec(bookDetail.bookId)
        val history: ReadingHistory? = withContext(Dispatchers.IO) {
            ReadingHistory.query(bookDetail.bookId)
        }
        //已读到结尾时定位到最后一章，没有记录时从第一章开始
        val index = (if (history != null) {
            // Chapter numbers are 1-based, so a saved chapterIndex of 5 becomes list index 4; when
            // the book was read to the end, the last chapter's number is used instead.
            if (history.isTargetEnding) chapters.last().chapterNo else history.chapterIndex
        } else {
            1
        }) - 1
        // A saved index outside the loaded list, such as a chapter no longer present, falls back
        // to the first chapter.
        selectChapter(if (index >= 0 && index < chapters.size) chapters[index] else chapters.first())
        loadBookExtras(bookDetail.bookId)
        refreshBookStatus(bookDetail.bookId)
    }

    private suspend fun startSuspendLoading() {
        readerStateFlow.emit(ReaderState.BookLoading)
    }

    private suspend fun stopSuspendLoading() {
        readerStateFlow.emit(ReaderState.Error)
    }

    private fun unlockBTypeChapter() {
        // adChapter and adCurrentBook are lateinit, so they must be assigned before this runs. The
        // first flag is true for every load type except NEXT_CHAPTER.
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

    private suspend fun uploadReadBookTrack(engine: ReadingEngine) {
        withContext(Dispatchers.IO) {
            repository.uploadReadBookTrack(engine)
        }
    }

    override fun onCleared() {
        // A null token removes every pending callback and message on this handler, so nothing
        // posted runs after the ViewModel is cleared.
        mainHandler.removeCallbacksAndMessages(null)
    }


    /**
     * 目录点击进行广告处理
     */
    fun chapterCatalogClickAd(content: Activity, chapter: BookChapter) {
        // Only B-type chapter users without a subscription can be shown an ad; everyone else opens
        // the chapter directly.
        if (isChapterUserTypeB() && !Ad.instance.isSubUser()) {
            //余额足够且已开启自动解锁，或章节无需解锁时，直接进入章节
            if ((isBalance(userAllInformation, chapter) && isAutoUnlock()) || !chapter.needUnlock) {
                //直接进入章节
                selectChapter(chapter)
            } else {
                //弹出广告
                showInterstitialAd(content, ChapterLoadType.CATALOG_CLICK, chapter)
            }
        } else {
            selectChapter(chapter)
        }
    }

    /**
     * 阅读界面
     */
    fun checkBannerAdLoad(noDemand: Boolean = false, chapter: BookChapter? = null) {
        // The banner is requested at most once per ViewModel.
        if (bannerLoaded) {
            return
        }
        // These early returns leave bannerLoaded false, so a later call can still load the banner.
        if (noDemand) {
            readingEngine?.let {
                if (it.isNotAttrBuyerBook()) {
                    logE("不展示衔接页。只展示详情页的买量界面 Banner 首次加载拦截", "移除首次阅读页广告配置")
                    return
                }
            }
        }
        if (noDemand) {
            if (readingEngine?.isFromDefaultAttr() == true) {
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

                // Without noDemand, the banner starts only from chapter 2 onward, and only if one
                // of the conditions below holds.
                if (it.chapterNo >= 2) {

                    if (isRemoveFirstAdRead() ||
                        readingEngine?.isNotAttrBuyerBook() == true ||
                        readingEngine?.isFromDefaultAttr() == true
                    ) {
                        bannerLoaded = true
                        logE(">>>(B) 通知加载Banner", "移除首次阅读页广告配置")
                        bannerLiveData.postValue(true)
                    }
                }
            }
        }
    }

}
