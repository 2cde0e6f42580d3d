/*
 * Counts reading time while the reader is open and feeds it to a persisted daily total, an
 * analytics counter and several timers. The host calls recordReaderTime once per tick. Each tick
 * raises pendingReadTime and recordTotalCurrentTime and goes through addOneReaderTime into the
 * file-level daily store. Ticks are dropped while invalidRead is set, which happens when a
 * main-looper message fires 60 seconds after the last updateChapterProgress. isCurrentInvalidRead
 * subtracts wall-clock gaps longer than 15 seconds from the daily total. A separate coroutine loop
 * watches a batch-free expiry, and a one-shot flag guards the retention LiveData.
 */
package com.quadetor.read.viewmodel.read

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.logE
import com.quadetor.business.tools.appString
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.utils.ToastUtils
import com.quadetor.read.R
import com.quadetor.read.sealed.ReaderTimeIntent
import com.quadetor.read.sealed.ReaderTimeState
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class ReaderTimerViewModel : ViewModel() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * 阅读时长记录
     */
    private var pendingReadTime = 0L

    @Volatile
    var isPauseTime = false
    /**
     * Session total of accepted ticks; onStopRecord never resets it, unlike pendingReadTime.
     */
    var recordTotalCurrentTime = 0L
        private set

    /**
     * Set by the handler timeout; while true, recordReaderTime ignores ticks until
     * updateChapterProgress clears it.
     */
    private var invalidRead = false

    /**
     * Once set, targetShowRetention does nothing more; the public setter lets callers re-arm it.
     */
    var isLoopedPlan = false

    /**
     * 用户时长请求
     */
    private val intentChannel = Channel<ReaderTimeIntent>(Channel.UNLIMITED)

    /**
     * Default MutableSharedFlow has no replay, so collectors that subscribe late miss states
     * emitted earlier.
     */
    private val mutableReaderTimeFlow = MutableSharedFlow<ReaderTimeState>()
    val readerTimeInfoFlow: SharedFlow<ReaderTimeState> = mutableReaderTimeFlow

    /**
     * 权益失效提示
     */
    val bookBatchFreeExpiredLiveData = MutableLiveData<Unit>()

    /**
     * 靶向保留
     */
    val planCountdownToRetentionLiveData = MutableLiveData<Unit>()

    // 一段时间未翻章则标记为无效阅读
    private val invalidReadHandler by lazy {
        // Uses the main looper so the invalidRead write and the toast run on the main thread.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // The only handled what-code is 8, the code updateChapterProgress posts.
                    8 -> {
                        invalidRead = true
                        ToastUtils.showShort(appString(R.string.toast_invalid_read_time))
                    }
                }
            }
        }
    }

    /**
     * Set at construction, so the first isCurrentInvalidRead measures the gap since this view
     * model was created.
     */
    private var lastCheckTime = System.currentTimeMillis()

    init {
        /**
         * 时长采集
         */
        viewModelScope.launch {
            launch {
                // consumeAsFlow may be collected only once; this single collector lives as long as
                // viewModelScope.
                intentChannel.consumeAsFlow().collect {
                    when (it) {
                        is ReaderTimeIntent.ReaderStartTime -> {
                        }
                        is ReaderTimeIntent.ReaderPauseTime -> {
                            isPauseTime = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the pending 60-second timeout so it cannot mark or toast after the view model is
     * cleared.
     */
    override fun onCleared() {
        invalidReadHandler.removeCallbacksAndMessages(null)
    }

    suspend fun collectReadingTime() {
        supervisorScope {

        }
    }

    fun recordReaderTime() {
        if (!invalidRead) {
            pendingReadTime++
            recordTotalCurrentTime++
            addOneReaderTime()
        }
    }

    /**
     * Example: last check 20 s ago gives diff 20 > 15, so 20 is subtracted from today's total.
     * Integer division drops milliseconds, so a 15.9 s gap becomes 15 and is kept.
     */
    fun isCurrentInvalidRead() {
        val nowTime = System.currentTimeMillis()
        val diffTime = (nowTime - lastCheckTime) / 1000
        if (diffTime > 15L) {//如果时间差大于15秒，则视为休眠不计入时长
            minusStopReadTime(diffTime.toInt())
        }
        lastCheckTime = nowTime
    }

    /**
     * Reports the ticks since the last stop as an additive user property, then zeroes them so the
     * next stop sends only new ticks.
     */
    fun onStopRecord() {
        ThinkingManager.instance.updateUserAdd("read_time", pendingReadTime)
        pendingReadTime = 0L
    }

    /**
     * 写入
     */
    fun sendIntent(intent: ReaderTimeIntent) {
        // The channel is unlimited, so send does not suspend and the launched coroutine finishes
        // at once.
        viewModelScope.launch {
            intentChannel.send(intent)
        }
    }

    /**
     * Expiry is epoch milliseconds. If it is already past, no loop starts. Otherwise the loop
     * wakes each second and posts the LiveData once, on the first wake after expiry, then ends.
     * Each call starts its own loop.
     */
    fun recordBatchFreeTime(batchFreeTimeExpire: Long) {
        var isTimeValid = batchFreeTimeExpire > System.currentTimeMillis()
        if (!isTimeValid) return
        viewModelScope.launch {
            while (isActive && isTimeValid) { // 协程执行中(isActive)
                delay(1000L)
                val nowTime = System.currentTimeMillis()
                isTimeValid = batchFreeTimeExpire >= nowTime
                if (!isTimeValid) {
                    bookBatchFreeExpiredLiveData.value = Unit
                } else {
                    val diffTime = (batchFreeTimeExpire - nowTime) / 1000
                    logE("限时免费计时中：$diffTime")
                }
            }
        }
    }

    /**
     * Restarts the 60-second window: it clears the invalid state and the old timeout before
     * posting a new one, so only the latest chapter change counts.
     */
    fun updateChapterProgress() {
        invalidRead = false
        invalidReadHandler.removeCallbacksAndMessages(null)
        invalidReadHandler.sendEmptyMessageDelayed(8, 60 * 1000L)
    }

    /**
     * Flushes ticks that have not reached a batch of five into the persisted daily total.
     */
    fun backReader() {
        backReadCheckTime()
    }

    /**
     * 保留
     */
    fun targetShowRetention() {
        if (isLoopedPlan) return
        isLoopedPlan = true
        planCountdownToRetentionLiveData.value = Unit
    }

    fun countdownToRetention() {
    }
}
