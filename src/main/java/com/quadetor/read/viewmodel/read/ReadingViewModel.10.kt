package com.quadetor.read.viewmodel.read

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.events.readerUnlockSuccessTrack
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.keepdata.BookChapterContent
import com.quadetor.read.keepdata.UnlockListPassData
import com.quadetor.read.keepdata.UnlockPassData
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.getReadingSetting
import com.quadetor.read.repo.ReadingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ReadingViewModel @Inject constructor(
    private val repository: ReadingRepository,
    private val userRepository: UserRepository,
    private val readerContext: ReaderContext,
    private val readerStateFlow: MutableStateFlow<ReaderState>,
    private val appendContentLiveData: MutableLiveData<BookChapterContent?>,
    private val bookDetailLiveData: MutableLiveData<BookDetail?>,
) : ViewModel() {

    private var readingEngine: ReadingEngine? = null

    private var originalEngine: ReadingEngine? = null

    /**
     * 手动催更
     */
    fun requestUrgeUpdateBook(bookId: Long) {
        viewModelScope.launch2Io {
            repository.onUrgeUpdateBook(bookId)
        }
    }

    /**
     * 选择章节
     */
    fun selectChapter(chapter: BookChapter, bookDetail: BookDetail, userInputUnlock: Boolean) {
        viewModelScope.launch2Io {
            selectChapterBlock(chapter, this@ReadingViewModel, bookDetail, userInputUnlock)
        }
    }

    /**
     * Assigns readingEngine; originalEngine is set only through setOriginalEngine.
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
            readerStateFlow.emit(ReaderState.InitError)
        }
    }

    /**
     * 阅读页loading
     */
    fun startLoading() {
        viewModelScope.launch {
            startSuspendLoading()
        }
    }

    /**
     * 阅读页loading
     */
    fun stopLoading() {
        viewModelScope.launch {
            stopSuspendLoading()
        }
    }

    /**
     * reload the chapter list and the content of the given chapter
     * @param chapter chapter to load
     */
    fun subSuccessUpdateChapter(chapter: BookChapter) {
        viewModelScope.launch2Io {
            // BookLoading is emitted before the chapter list and the chapter content are reloaded.
            readerStateFlow.emit(ReaderState.BookLoading)
            refreshChapterList(chapter.bookId, false)
            loadSuccessChapter(chapter, readerContext.getCurrentBook(), false)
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
        lockWayMoreAd: String?
    ) {
        // A null passData shows the common error and returns before loading starts, so no request
        // is sent.
        if (passData == null) {
            showCommonError()
            return
        }
        logD("[广告解锁章节] 开始触发接口解锁 ", "客户端业务日志")
        // A non-empty lockWayMoreAd overrides the default way; otherwise special unlock states
        // report "reward_special" and all others "reward_config". The same value goes to the
        // unlock request and to the success tracking.
        val defaultWay = if (passData.isSpecialUnLockState())
            "reward_special" else "reward_config"
        viewModelScope.launch {
            startSuspendLoading()
            val content = repository.batchAdUnlockChapters(
                passData.chapter.bookId,
                passData.chapter.chapterId,
                passData.isSpecialUnLockState(),
                currentBook, currentChapter, lockWayMoreAd?.takeIf { it.isNotEmpty() }
                    ?: defaultWay, unlockRevenue
            )
            // A null result means the unlock failed: observers receive null, and the tracking and
            // chapter list refresh below are skipped.
            if (content == null) {
                chapterSingleUnlockResult.value = null
                return@launch
            }
            logD("[广告解锁章节] 解锁成功 ", "客户端业务日志")
            // The chapter is reloaded on IO after a successful unlock so its content is available.
            val chapter = withContext(Dispatchers.IO) {
                chapterResult(passData.chapter)
            }
            // Scroll mode takes the whole chapter; page mode paginates it on Default first, and an
            // empty page list is reported as null, the same as a failed unlock.
            if (getReadingSetting().isScrollModel()) {
                chapterSingleUnlockResult.value =
                    UnlockPassData(passData.position, chapter)
            } else {
                val pages = withContext(Dispatchers.Default) {
                    unlockChapterList(this@ReadingViewModel, chapter)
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
            // Tracking runs only after a successful unlock, with the revenue passed as text.
            readerUnlockSuccessTrack(
                readerContext.getCurrentBook(),
                passData.chapter,
                lockWayMoreAd?.takeIf { it.isNotEmpty() }
                    ?: defaultWay,
                readerContext.getTotalChapterSize(),
                content.coinsConsume, content.bonusConsume,
                unlockRevenue.toString()
            )
            // Refreshed last, so the chapter list is reloaded after the unlocked content has been
            // published.
            refreshChapterList(passData.chapter.bookId, false)
        }
    }
}
