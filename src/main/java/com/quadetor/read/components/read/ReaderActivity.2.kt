package com.quadetor.read.components.read

import android.os.Build
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.base.tool.systembar.isNavigationBarExist
import com.quadetor.business.component.dialog.read.exit.AddShelfDialog
import com.quadetor.business.component.dialog.read.exit.IAddShelfListener
import com.quadetor.business.component.dialog.read.new_buyer.enterAttrBook
import com.quadetor.business.component.model.LoginViewModel
import com.quadetor.business.component.ui.login.LoginEngine
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.manager.read.BuyerManager
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.state.readExit
import com.quadetor.business.track.events.readQuitTrack
import com.quadetor.read.adapter.ReaderAdapter
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.keepdata.UnlockListPassData
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.getReadingSetting
import com.quadetor.read.track.trackReadException
import com.quadetor.read.viewmodel.read.ReaderFunViewModel
import com.quadetor.read.viewmodel.read.ReaderTimerViewModel
import com.quadetor.read.viewmodel.read.ReadingAdViewModel
import com.quadetor.read.viewmodel.read.ReadingEngine
import com.quadetor.read.viewmodel.read.ReadingViewModel
import com.quadetor.read.widgets.read.LinearLayoutManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity<ActivityBookTokReaderBinding>(),
    SettingPanelListener, HorizontalModelView.HorizontalCallback, PaymentResultListener, LoginListener {
    /** 是否已处理历史章节 */
    private var loadHistoryChapter = false
    /** 统一获取持有器 */
    internal lateinit var mReadingOriginal: ReadingEngine
    /** 阅读ViewModel */
    internal val mReaderViewModel: ReadingViewModel by viewModels()
    /** 阅读功能ViewModel */
    private val mReaderFunViewModel: ReaderFunViewModel by viewModels()
    /** 计时器ViewModel */
    internal val mReaderTimerViewModel: ReaderTimerViewModel by viewModels()
    /** 阅读广告相关ViewModel */
    private val mReaderAdViewModel: ReadingAdViewModel by viewModels()
    /** 登录业务ViewModel */
    private val mLoginViewModel: LoginViewModel by viewModels()
    /** RecyclerView布局管理器 */
    internal val mLinearLayoutManagerImpl: LinearLayoutManagerImpl by lazy {
        object : LinearLayoutManagerImpl(this, LinearLayoutManager.VERTICAL, false) {}
    }
    /** 阅读适配器 */
    internal val mReaderAdapter: ReaderAdapter by lazy {  ReaderAdapter(this) }
    /** 登录处理引擎 */
    private lateinit var engine: LoginEngine

    /**
     * 检查是否滚动到历史章节
     * @param isFocusHistory 是否强制遍历搜索
     */
    private fun checkScrollHistory(isFocusHistory: Boolean = false) {
        try {
            logD("[阅读历史] 检查阅读历史>>>", "客户端业务日志")
            // The ignore flag is one-shot: it is cleared here and history is marked as handled, so
            // the next call takes the scroll branch instead of reading history.
            if (mReadingOriginal.isIgnoreHistory()) {
                mReadingOriginal.setIgnoreHistory(false)
                loadHistoryChapter = true

                return
            }
            if (isFocusHistory || !loadHistoryChapter) {
                // The flag is set before the coroutine starts, so a second call made while the
                // read is still running does not start another read. Passing isFocusHistory = true
                // forces a fresh read anyway.
                loadHistoryChapter = true
                lifecycleScope.launch {
                    //读取上次阅读历史章节页码
                    val id = readerContext.currentBook.bookId
                    logD("[阅读历史] 开始读取阅读历史数据库>>>", "客户端业务日志")
                    // The history read runs on the IO dispatcher, and the restore switches back to
                    // Main because it touches views.
                    val readingHistory = withContext(Dispatchers.IO) {
                        loadReadingHistory(id)
                    }
                    withContext(Dispatchers.Main) {
                        restoreReadingHistory(readingHistory, this@ReaderActivity)
                    }
                }
            } else {
                runCatching {
                    //通用处理【滑动阅读 / 翻页阅读】
                    logD("[忽略历史] 通用处理【滑动阅读 / 翻页阅读】", "客户端业务日志")
                    //滚动到历史章节
                    val mBinding = getBinding()
                    // Posting defers the scroll until the container has been laid out.
                    mBinding.readingContainer.post(
                        ScrollHistoryRunnable(mBinding.readingContainer, this)
                    )
                }
            }
        } catch (e: Exception) {
            // Failures are logged and tracked but never rethrown, so a broken history restore does
            // not close the reader.
            e.printStackTrace()
            trackReadException("checkScrollHistory", e.message)
        }
    }

    /** 检查进度状态 */
    private fun checkScrollModelChapterState() {
        // Either position can be -1 when no item is visible.
        val firstVisibleItemPosition =
            mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            mLinearLayoutManagerImpl.findLastVisibleItemPosition()
        mReaderViewModel.onChapterScrolling(
            firstVisibleItemPosition,
            lastVisibleItemPosition,
            mReaderAdapter.data
        )
    }

    /** 检查下拉刷新与加载更多的可用状态 */
    private fun checkSmartStateEnable(isCheckLoadMore: Boolean = false) {
        // With no data there is nothing to configure. This return also keeps last() below from
        // throwing on an empty list.
        if (mReaderAdapter.data.isEmpty()) return
        val isScrollModel = getReadingSetting().isScrollModel()
        // Page-flip mode turns off both pull-to-refresh and load-more.
        if (!isScrollModel) {
            getBinding().readerSmartRefresh.setEnableRefresh(false)
            getBinding().readerSmartRefresh.setEnableLoadMore(false)

            return
        }
        //首段是否为书籍信息
        val isBookInfo = mReaderAdapter.data.firstOrNull() is ReaderPagerItem.Information
        //首段是否为引流信息
        val isBuyerInfo = mReaderAdapter.data.firstOrNull() is ReaderPagerItem.ReadingAttrContent
        // Refresh is turned off when the first item is book information or ReadingAttrContent.
        if (isBookInfo) {
            getBinding().readerSmartRefresh.setEnableRefresh(false)
        } else if (isBuyerInfo) {
            getBinding().readerSmartRefresh.setEnableRefresh(false)
        } else {
            getBinding().readerSmartRefresh.setEnableRefresh(true)
        }
        // When isCheckLoadMore is true, only the refresh state is updated and load-more is left as
        // it was.
        if (isCheckLoadMore) return
        // Load-more stays off once the last item is the book ending. For example, [...,
        // ReadingBookEnding] turns it off.
        val isLastPager = (mReaderAdapter.data.last() is ReaderPagerItem.ReadingBookEnding)
        val enableLoadMore = getReadingSetting().isScrollModel() && !isLastPager
        getBinding().readerSmartRefresh.setEnableLoadMore(enableLoadMore)
    }

    /** 收集UI状态 */
    private fun collectUIState() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope and is cancelled when the activity is destroyed.
            mReaderViewModel.uiState.collect(uiStateCollector(this@ReaderActivity))
        }
    }

    /** 结束刷新与加载更多 */
    private fun endSmartRefresh() {
        if (getBinding().readerSmartRefresh.isRefreshing) {
            getBinding().readerSmartRefresh.finishRefresh()
        }
        if (getBinding().readerSmartRefresh.isLoading) {
            getBinding().readerSmartRefresh.finishLoadMore()
        }
    }

    /** 退出阅读埋点 */
    private fun exitReadTrack() {
        // currentBook and currentChapter are read only once the book information is initialized.
        if (readerContext.isBookInformationInit()) {
            readQuitTrack(
                readerContext.currentBook,
                readerContext.currentChapter,
                mReaderTimerViewModel.recordTotalCurrentTime
            )
        }
    }

    /** 寻找有效解锁章节 */
    private fun findValidIndex(unlockResult: UnlockListPassData): Int? {
        //寻找当前解锁章节数据
        var index = mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
        logD("[翻页解锁]index: $index (mLinearLayoutManagerImpl)", "客户端业务日志")
        // findFirstVisibleItemPosition returns -1 when no item is visible, so the position carried
        // by the unlock result is used instead.
        if (index < 0) {
            index = unlockResult.position
            logD("[翻页解锁]index: $index (unlockResult.position)", "客户端业务日志")
        }
        // This returns null unless the index is a valid adapter position. With 5 items, only 0
        // through 4 pass.
        return index.takeIf { it in 0..<mReaderAdapter.itemCount }
    }

    /** 处理退出广告后关闭阅读页 */
    private fun finishCheckCacheExitAd() {
        // 检查缓存
        mReaderAdViewModel.parseExitAd {
            //正在退出
            readExit = true
            if (mReadingOriginal.getFirstInEnterAttr() || mReadingOriginal.isNotAttrBuyerBook()) {
                enterAttrBook = true
                logE("通知检查引流买量弹窗:$enterAttrBook", "阅读页二次归因书籍")
            }
            // The activity finishes only inside the parseExitAd callback, after readExit and
            // enterAttrBook have been set.
            this.finish()
        }
    }

    /** 适配底部状态栏&底部导航栏 */
    private fun fitNavigationBar() {
        val mSettingPanel = getBinding().settingPanel
        //解决设置面板手势冲突屏闭
        mSettingPanel.spaceScreenGesture()
        window.decorView.rootView.setOnApplyWindowInsetsListener(
            { _, insets ->
                val visible = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insets.isVisible(WindowInsets.Type.navigationBars())
                } else {
                    isNavigationBarExist(this)
                }
                //解决设置面板手势冲突屏闭
                if (mSettingPanel.isVisible) {
                    mSettingPanel.checkScreenGesture(visible)
                }
                // The insets are returned without being consumed, so other views still receive
                // them.
                insets
            }
        )
    }

    /**
     * This returns true only when the dialog is shown, which happens only for an unfollowed book
     * that has reading content. Confirming posts the book id and goes on to the exit-ad check,
     * while notNow moves on to the recommend dialog.
     */
    private fun handleAddShelfDialog(): Boolean {
        if (!readerContext.currentBook.isFollowed()) {
            if (mReaderViewModel.hasReadingContent()) {
                AddShelfDialog().apply {
                    listener = object : IAddShelfListener {
                        override fun confirm() {
                            //加入书架操作
                            if (readerContext.isBookInformationInit()) {
                                // The book id is posted only after the book information has been
                                // initialized.
                                LiveDataBus.postLong(
                                    "READ_EXIT_FOLLOW_BOOK",
                                    readerContext.currentBook.bookId
                                )
                            }
                            finishCheckCacheExitAd()
                        }

                        override fun notNow() {
                            //关闭弹窗,继续后面的打开'推荐弹窗'操作
                            handleReadExitRecDialog(fromAddShelf = true)
                        }
                    }
                }.simpleShow(this)
                return true
            }
        }
        return false
    }

    private fun handleBuyerDialog() {
        // The home page is notified only when showBuyerDialog is false.
        if (!BuyerManager.showBuyerDialog) {
            //通知首页处理买量弹窗
            LiveDataBus.postBoolean("HOME_TASK_DIALOG_BUYER", true)
        }
    }

    private fun handleChapterPanel(): Boolean {
        return getBinding().settingPanel.checkChapterPanel()
    }

}
