/*
 * Preloads upcoming chapters while the reader is idle and hands them to the UI in batches.
 * onHandlerReadingIdle decides, in order, whether to request the previous chapter, ask for an idle
 * unlock, or, in scroll mode only, run a preload step on an IO coroutine under a mutex. Each
 * preload step either posts the chapters buffered by an earlier step and empties the buffer, or
 * calls autoDownloadChapter to fill preloadSuccessChapters once the reader is within two chapters
 * of the last loaded one. So downloaded chapters reach the UI on a later idle call, not the one
 * that fetched them.
 */
package com.quadetor.read.viewmodel.read

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logE
import com.quadetor.business.tools.requestEmpty
import com.quadetor.business.tools.read.isAutoUnlock
import com.quadetor.business.user.isBalance
import com.quadetor.business.user.userAllInformation
import com.quadetor.read.inters.BookConfig
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.repo.ReadingRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
** @Des ：章节自动服务缓存
 */
@HiltViewModel
class ReadingAutoChapterViewModel @Inject constructor(
    private val readingRepo: ReadingRepository,
    readerContext: ReaderContext
) : ViewModel() {

    //自动下载的结果保存地
    val preloadSuccessChapters: MutableList<BookChapter> = mutableListOf()

    /**
     * Receives a copy of each preloaded batch; the posted list is separate from
     * preloadSuccessChapters, which is emptied right after posting.
     */
    val chapterAutoDownloadLiveData = MutableLiveData<MutableList<BookChapter>>()

    val postLoadingState = MutableLiveData<Boolean>()

    //空闲状态下如果需要解锁章节，发送事件通知
    val requestIdleUnlockChapter = MutableLiveData<Boolean>()

    //标记空闲状态默认是下一章节
    var markPreviousChapterWhileIdle = false

    /**
     * Written on the IO coroutine and readable from other threads, hence volatile; it is true
     * while a download runs and is cleared after the download or after a batch is handed out.
     */
    @Volatile
    var isAutoDownloading = false
        private set
    /**
     * Serializes idle preload steps so a delivery and a download never interleave over
     * preloadSuccessChapters and lastPreloadTime.
     */
    private val loadMutex = Mutex()

    /**
     * Set both when a download starts and when a batch is posted, so either one blocks a new
     * download for the next 2 seconds.
     */
    private var lastPreloadTime = 0L

    private var mCurrentLastChapterId: Long? = null

    /**
     * 预加载接口触发
     */
    fun onHandlerReadingIdle(
        bookId: Long,
        currentChapter: BookChapter?,
        listLastChapterId: Long?
    ) {
        //如果发现需要翻上一页
        if (markPreviousChapterWhileIdle) {
            // Cleared first so the previous-chapter request fires once; it pre-empts both the
            // unlock and the preload for this call.
            markPreviousChapterWhileIdle = false
            currentChapter?.let {
                loadPreviousChapterLivedata.postValue(it.chapterId)
            }
            return
        }

        //闲置状态下解锁章节
        currentChapter?.let {
            // An eligible unlock takes priority, so the preload step is skipped for this idle
            // call.
            if ((isAutoUnlock && it.needUnlock && isBalance(userAllInformation, it))) {
                requestIdleUnlockChapter.postValue(true)
                return
            }
        }

        if (!readingSetting.isScrollModel) return //无预加载

        viewModelScope.launch2Io {
            loadMutex.withLock {
                logE(
                    "OnHandlerReadingIdle：（bookId：$bookId,listLastChapterId：$listLastChapterId）",
                    "NovelAutoChapterViewModel"
                )

                // Without a last loaded chapter id there is nothing to preload after, so the step
                // ends here.
                if (listLastChapterId == null) return@launch2Io
                val lastChapterId = listLastChapterId
                mCurrentLastChapterId = lastChapterId

                //如果已经有自动预下载的
                if (preloadSuccessChapters.isNotEmpty()) {
                    lastPreloadTime = System.currentTimeMillis()
                    val chapters = preloadSuccessChapters.toMutableList()
                    chapterAutoDownloadLiveData.postValue(chapters)
                    preloadSuccessChapters.requestEmpty()
                    isAutoDownloading = false
                    chapters.map { it.chapterName }.forEach {
                        logE("填充章节：$it", "NovelAutoChapterViewModel")
                    }
                    return@launch2Io
                }

                //必须要到最后两章
                if ((currentChapter != null) && lastChapterId - currentChapter.chapterId > 2) {
                    logE("未到达小于两章条件，跳过预加载", "NovelAutoChapterViewModel")
                    return@launch2Io
                }

                //正在自动预下载的
                if (isAutoDownloading) {
                    logE("Waiting AutoDownload", "NovelAutoChapterViewModel")
                    return@launch2Io
                }

                //如果没有自动预加载过
                autoDownloadChapter(bookId, lastChapterId)
            }
        }
    }

    //自动预加载的时候需要下载章节（2秒内只允许请求一次接口）
    private suspend fun autoDownloadChapter(bookId: Long, lastChapterId: Long) {
        val systemTime = System.currentTimeMillis()
        //如果2s内已经有预加载了
        if (systemTime - lastPreloadTime <= 2000L) {
            logE("2s内禁止重复预加载章节", "NovelAutoChapterViewModel")
            return
        }

        //缓存预加载时间
        lastPreloadTime = systemTime

        isAutoDownloading = true

        // Up to 5 chapter ids after lastChapterId, from the DAO query named for chapters without
        // content; these are the ones sent to the repository.
        val systemAfterChapters = AppDatabase.db.chapterDao()
            .getAfterChapterNoContentIds(bookId, lastChapterId, 5)

        logE("预加载章节id：$systemAfterChapters", "NovelAutoChapterViewModel")
        //如果系统预加载无
        if (systemAfterChapters.isEmpty()) {
            // Nothing to fetch, so up to 5 stored chapters after lastChapterId are buffered
            // directly without a repository call.
            val downloadedChapters = AppDatabase.db.chapterDao()
                .getAfterChapter(bookId, lastChapterId, 5).orEmpty()
            if (downloadedChapters.isNotEmpty()) {
                preloadSuccessChapters.addAll(downloadedChapters)
            }
            downloadedChapters.map { it.chapterName }.forEach {
                logE("直接预获取缓存：$it", "NovelAutoChapterViewModel")
            }
            isAutoDownloading = false
            return
        }

        // A null result adds nothing to the buffer, but the flag below is still cleared.
        val atLastChapters =
            readingRepo.obtainMultiChapterContent(bookId, lastChapterId, systemAfterChapters)
        atLastChapters?.forEach {
            logE("预加载章节Success：${it.chapterName}", "NovelAutoChapterViewModel")
        }

        atLastChapters?.let { preloadSuccessChapters.addAll(it) }
        isAutoDownloading = false
    }

    /**
     * Receives the current chapter's id when the idle handler finds the previous-chapter flag set.
     */
    val loadPreviousChapterLivedata = MutableLiveData<Long>()

    fun onResetChapter() {}

    companion object
}
