package com.quadetor.read.components.read

import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.tool.isFirstInstall
import com.quadetor.base.tool.logD
import com.quadetor.business.arouter.readerService
import com.quadetor.business.component.dialog.read.ExitReadingToRetainDialog
import com.quadetor.business.component.dialog.read.OnExitReadingToRetainListener
import com.quadetor.business.component.dialog.read.exit.IReadExitRecListener
import com.quadetor.business.component.dialog.read.exit.ReadExitRecDialog
import com.quadetor.business.component.dialog.read.feedback.LoginDialog
import com.quadetor.business.component.dialog.read.feedback.UrgedBottomSendDialog
import com.quadetor.business.component.dialog.read.feedback.userFirstUrge
import com.quadetor.business.component.dialog.read.new_buyer.BuyerReaderDialog
import com.quadetor.business.component.dialog.read.new_buyer.IBuyerReaderListener
import com.quadetor.business.component.dialog.read.task.ReadExitTask
import com.quadetor.business.component.dialog.read.task.bookGiftPack
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.UrgeManager
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.manager.read.ExitRetentionManager
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.server_config.abtest.ABReadNativeStayManager
import com.quadetor.business.tools.read.isAutoUnlock
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.appDrawable
import com.quadetor.business.track.events.readKeepReadingTrack
import com.quadetor.business.track.events.readQuitClickTrack
import com.quadetor.business.track.events.readQuitPopClickTrack
import com.quadetor.business.track.events.readQuitPopCloseTrack
import com.quadetor.business.track.events.readQuitPopTrack
import com.quadetor.business.track.read.uploadReadQuitRetain
import com.quadetor.business.track.read.uploadReadQuitRetainClick
import com.quadetor.read.R
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.constant.ReadingTouchOP
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.databinding.LayoutReadingLoadingBinding
import com.quadetor.read.keepdata.UnlockListPassData
import com.quadetor.read.records.readingSetting
import com.quadetor.read.widgets.read.ReadingTouchContainer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 阅读Activity
 */
@AndroidEntryPoint
class ReaderActivity : TokBaseActivity<ActivityBookTokReaderBinding>(),
    SettingPanelListener,
    HorizontalModelView.HorizontalCallback, PaymentResultListener, LoginListener {

    /**
     * 作用：标记 VIP 订阅购买是否成功
     */
    private var hasPurchaseSuccess = false

    /**
     * Volatile, so a write from any thread is seen at once by readers on other threads.
     */
    @Volatile
    private var hasSubLoading = false

    /**
     * 作用：标记第三方登录成功后的下一次催更是否需要触发底部评论弹框
     */
    private var loginSuccessNeedUrgedBottom = false

    /**
     * Injected by Hilt when the activity is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mReadExitTask: ReadExitTask

    /**
     * Null until handleShimmerLoading first runs.
     */
    private var mShimmerLoadingBinding: LayoutReadingLoadingBinding? = null

    /**
     * Kept as a field so the container and the adapter share one instance.
     */
    private var mEmptyReadingOperation: ReadingTouchContainer.EmptyReadingOperation? = null


    /**
     * 作用：处理退出阅读挽留相关操作
     * 功能：判断是否需要显示退出挽留对话框，并处理用户点击事件
     * @return Boolean 是否已处理（true表示已显示了退出挽留对话框，false表示未处理）
     */
    private fun handleChapterUnlock(): Boolean {
        // 获取ExitRetentionManager实例，用于判断是否需要显示退出挽留对话框
        val exitRetentionManager = ExitRetentionManager.instance

        // 检查是否满足显示退出挽留的条件，满足则显示对话框并返回true
        if (exitRetentionManager.checkShowExitCondition(readerContext.currentChapter)) {
            // 设置初次进入阅读页面的标记为false
            exitRetentionManager.setEnterTheReadingPageForTheFirstTime(false)

            // 获取当前章节信息
            val currentChapter = readerContext.currentChapter
            // 上报阅读退出挽留日志
            uploadReadQuitRetain(
                chapterId = currentChapter?.chapterNo,
                book = readerContext.currentBook
            )

            // 构建并显示退出挽留对话框
            ExitReadingToRetainDialog.Builder(this)
                .customizeTextView(
                    // 检查与付费章节的距离
                    exitRetentionManager.checkDistancePaidChapter(
                        readerContext.currentChapter,
                        readerContext.currentBook
                    )
                ).setListener(object : OnExitReadingToRetainListener {
                    // 关闭按钮点击事件
                    override fun onClose() {
                        // 上报阅读退出挽留相关日志-关闭
                        uploadReadQuitRetainClick(
                            chapterId = readerContext.currentChapter?.chapterNo,
                            book = readerContext.currentBook,
                            operate = "close"
                        )

                        // 检查并处理缓存退出广告
                        finishCheckCacheExitAd()
                    }

                    // 继续阅读按钮点击事件
                    override fun onContinueReading() {
                        // 上报阅读退出挽留相关日志-领取
                        uploadReadQuitRetainClick(
                            chapterId = readerContext.currentChapter?.chapterNo,
                            book = readerContext.currentBook,
                            operate = "claim"
                        )
                    }
                }).show()

            // 返回true，表示已处理
            return true
        }
        // 不满足显示条件，返回false
        return false
    }

    /**
     * 作用：处理导流书相关操作
     * 功能：判断是否需要显示导流书对话框，并处理用户点击事件
     * @return Boolean 是否已处理导流书（true表示已处理并显示了导流书对话框，false表示未处理）
     */
    private fun handleDiversionBook(): Boolean {
        // 判断是否需要显示导流书
        if (mReaderViewModel.isShowDiversionBook()) {
            // 创建导流书对话框
            BuyerReaderDialog().apply {
                // 设置导流书信息
                pullAttributionBook(mReaderViewModel.attrBook)
                // 设置导流书对话框监听器
                this.setListener(object : IBuyerReaderListener {
                    // Closing the dialog also closes the reader.
                    override fun onClose() {
                        // 关闭阅读页面
                        this@ReaderActivity.finish()
                    }

                    // This page is finished before the id is checked, so a null, -1 or 0 id still
                    // closes the reader without opening another book.
                    override fun onReadNow(bookId: Long?) {
                        // 关闭阅读页面并跳转到指定书籍阅读页
                        this@ReaderActivity.finish()
                        // 确保书籍ID有效
                        if (bookId != null && bookId != -1L && bookId != 0L) {
                            // 调用阅读服务，跳转到指定书籍阅读页
                            readerService?.startReadPage(
                                bookId,
                                "Guess_Reading_ReadNow"
                            )
                        }
                    }

                })
                // 显示导流书对话框
            }.simpleShow(this)

            // 返回true，表示已处理导流书
            return true
        }
        // 不满足导流书显示条件，返回false
        return false
    }

    /**
     * 作用：处理首次安装用户相关操作
     * 功能：判断是否需要处理首次安装用户的书籍礼包
     * @return Boolean 是否已处理首次安装用户（true表示已处理书籍礼包，false表示未处理）
     */
    private fun handleFirstInstallUser(): Boolean {
        // 判断是否是首次安装，并确认是否未处理过书籍礼包
        if (isFirstInstall() && !bookGiftPack) {
            // 获取待赠送的书籍列表
            val deliverBooks = mReadExitTask.deliverBooks
            // 判断待赠送书籍是否为空
            if (deliverBooks != null && deliverBooks.isNotEmpty()) {
                // 调用inner方法处理书籍礼包逻辑
                mReadExitTask.innerBookGiftPack(readerContext.currentChapter?.chapterNo)
                // Returns true only when the gift pack was handed to the exit task. A first
                // install with a null or empty book list returns false.
                return true
            }
        }
        // Also false for users who are not first installs or already received the gift pack.
        return false
    }

    /**
     * 作用：处理触摸操作的回调方法
     * 功能：根据不同的触摸类型执行相应的操作
     * @param type 触摸操作的类型
     */
    private fun handleGesture(type: ReadingTouchOP) {
        // LEFT and RIGHT are compared as values, but MIDDLE is matched by type. In scroll mode,
        // side taps toggle the settings panel instead of turning pages. A middle tap turns forward
        // only while nativeHolder is set.
        when (type) {
            // 左侧触摸
            ReadingTouchOP.LEFT -> {
                // 判断当前阅读模式是否为滑动模式
                if (readingSetting.isScrollModel()) {
                    // 调用binding的settingPanel的invokeVisibility方法显示或隐藏设置面板
                    binding.settingPanel.invokeVisibility()
                } else {
                    // 调用onPageTurn方法处理页面翻转
                    onPageTurn(false)
                }
            }

            // 中间触摸
            is ReadingTouchOP.MIDDLE -> {
                // 判断当前是否为原生广告持有者
                if (mReaderViewModel.nativeHolder) {
                    // 调用onPageTurn方法处理页面翻转
                    onPageTurn(true)
                } else {
                    // 调用binding的settingPanel的invokeVisibility方法显示或隐藏设置面板
                    binding.settingPanel.invokeVisibility()
                }
            }

            // 右侧触摸
            ReadingTouchOP.RIGHT -> {
                // 判断当前阅读模式是否为滑动模式
                if (readingSetting.isScrollModel()) {
                    // 调用binding的settingPanel的invokeVisibility方法显示或隐藏设置面板
                    binding.settingPanel.invokeVisibility()
                } else {
                    // 调用onPageTurn方法处理页面翻转
                    onPageTurn(true)
                }
            }
        }
    }

    /**
     * 作用：处理无效索引的回调方法
     * 功能：当章节索引无效时，处理解锁异常或显示基础错误信息
     * @param unlockResult 解锁结果数据，包含被选择的章节信息
     */
    private fun handleInvalidIndex(unlockResult: UnlockListPassData) {
        // 判断是否有选择章节
        if (unlockResult.chapter != null) {
            // 记录客户端业务日志
            logD("[翻页解锁]跳转章节解锁 - index 无效", "客户端业务日志")
            // 如果有选择章节，则对该章节执行翻页广告解锁
            mReaderViewModel.pageUnLockAd(unlockResult.chapter)
            // An ad unlock, followed by the one-more prompt, happens only for a chosen chapter. A
            // null chapter shows the common error instead.
            showOneMore(false)
        } else {
            // 记录客户端业务日志
            logD("[翻页解锁]解锁异常", "客户端业务日志")
            // 如果没有选择章节，则显示通用错误信息
            showCommonError()
        }
    }

    /**
     * 作用：处理登录成功后的回调方法
     * 功能：根据用户是否首次催更来决定是否显示评论区的底部弹框
     */
    private fun handleLoginSuccess() {
        // 获取用户是否首次催更的标记
        val isUserFirstUrge = userFirstUrge
        // 判断用户是否首次催更或存在等待处理的催更评论区时
        if (!isUserFirstUrge || loginSuccessNeedUrgedBottom) {
            // 清除存在等待处理的催更评论区标记
            loginSuccessNeedUrgedBottom = false
            // 显示催更评论区的底部弹框，传入"read_end"表示从阅读结束页面触发，以及当前书籍的book_id和标记
            UrgedBottomSendDialog.showUrgedBottomSendDialog(
                this,
                "read_end",
                readerContext.currentBook.bookId,
                !isUserFirstUrge
            )
            // 如果用户未首次催更，则将用户首次催更标记设为true
            if (!isUserFirstUrge) {
                // The dialog is shown with the first-urge argument true exactly once, while this
                // flag is still false. After that it appears only when loginSuccessNeedUrgedBottom
                // was left pending.
                userFirstUrge = true
            }
        }
    }

    /**
     * 作用：处理阅读退出推荐相关操作
     * 功能：判断是否需要显示阅读退出推荐对话框，并处理用户点击事件
     * @param addShelfRetain 是否是加入书架挽留（true表示加入书架挽留，false表示不是）
     */
    private fun handleReadExitRecDialog(addShelfRetain: Boolean = false) {
        // 检查当前章节是否为书籍信息页面
        val currentChapter = readerContext.currentChapter
        // The information page skips the recommendation dialog and exits at once. This does not
        // apply to the add-to-shelf retain path, which always goes on to the checks below.
        if (!addShelfRetain && currentChapter != null && currentChapter.isInformationPaging()) {
            // 不是加入书架挽留，且当前章节为书籍信息页面，则直接完成退出操作
            finishCheckCacheExitAd()
            return
        }
        // 检查ExitReadingRecommendPlaceBooks是否为空
        val exitReadingRecommendPlaceBooks = readerContext.exitReadingRecommendPlaceBooks
        // Every branch that shows no dialog ends in finishCheckCacheExitAd. A null holder, a null
        // list and an empty list all exit the same way as a plain quit.
        if (exitReadingRecommendPlaceBooks != null) {
            // 检查ExitReadingRecommendPlaceBooks中的书籍列表是否为空
            val exitReadingBooks = exitReadingRecommendPlaceBooks.list
            if (exitReadingBooks != null) {
                if (exitReadingBooks.isNotEmpty()) {
                    val dialog = ReadExitRecDialog().apply {
                        // 设置退出推荐数据
                        this.pullReadExitData(exitReadingRecommendPlaceBooks)
                        // 设置退出推荐对话框监听器
                        this.setReadExitRecListener(object : IReadExitRecListener {
                            // finish runs before the next book is started, so this reader does not
                            // stay in the back stack under the new one.
                            override fun enterBook(book: BookDetail) {
                                // 点击书籍跳转 阅读埋点上报
                                readQuitPopClickTrack(
                                    readerContext.currentBook,
                                    book,
                                    readerContext.currentChapter
                                )
                                // 关闭当前阅读页面
                                this@ReaderActivity.finish()
                                // 启动书籍阅读页面
                                readerService?.startReadPage(book.bookId, "read_quit_pop")
                            }

                            // Only tracked; the reader stays open.
                            override fun keepReading() {
                                // 继续阅读
                                readKeepReadingTrack(
                                    readerContext.currentBook,
                                    readerContext.currentChapter
                                )
                            }

                            // Tracked first, then the reader exits the same way as the other quit
                            // paths.
                            override fun quit() {
                                // 关闭弹窗 阅读埋点上报
                                readQuitPopCloseTrack(
                                    readerContext.currentBook,
                                    readerContext.currentChapter
                                )
                                // 退出阅读
                                finishCheckCacheExitAd()
                            }
                        })
                        // 显示退出推荐对话框
                    }
                    // The settings panel is closed and the pop-up impression tracked only after
                    // the dialog is shown, so the impression is sent only when the dialog actually
                    // appears.
                    dialog.simpleShow(this)

                    // 关闭设置面板
                    binding.settingPanel.checkExitSettingPanel()
                    // 阅读埋点上报
                    readQuitPopTrack(readerContext.currentBook, readerContext.currentChapter)
                } else {
                    // 书籍列表为空，直接完成退出操作
                    finishCheckCacheExitAd()
                }
            } else {
                // exitReadingBooks为空，直接完成退出操作
                finishCheckCacheExitAd()
            }
       } else {
            // 退出推荐数据为空，直接完成退出操作
            finishCheckCacheExitAd()
        }
    }

    /**
     * 作用：处理阅读退出统计埋点
     * 功能：上报阅读时长
     */
    private fun handleReadQuitTrack() {
        // 阅读时长埋点上报
        readQuitClickTrack(
            readerContext.currentBook,
            readerContext.currentChapter,
            mReaderTimerViewModel.recordTotalCurrentTime
        )
    }

    /**
     * 作用：处理替换结果
     * 功能：根据替换是否成功处理章节解锁后的操作
     * @param unlockResult 解锁结果数据，包含被选择的章节信息
     * @param isChapterLockThroughChange 替换是否成功
     */
    private fun handleReplaceResult(
        unlockResult: UnlockListPassData,
        isChapterLockThroughChange: Boolean
    ) {
        // 判断替换是否成功
        if (isChapterLockThroughChange) {
            if (unlockResult.chapter != null) {
                // 替换成功且有选择章节，则对该章节执行翻页广告解锁
                mReaderViewModel.pageUnLockAd(unlockResult.chapter)
                // After a successful replacement with a chosen chapter, the unlock is started
                // first and the prompt shown after.
                showOneMore(false)
            } else {
                // 替换成功但没有选择章节，则显示通用错误信息
                showCommonError()
            }
        } else {
            // A failed replacement still shows the prompt. Only a success with no chapter shows
            // the error without it.
            showOneMore(false)
        }
    }

    /**
     * 作用：处理阅读页闪烁加载的回调方法
     * 功能：显示或隐藏阅读页闪烁加载效果，并设置背景图片
     * @param showLoading 是否显示加载效果
     * @param loadingBackgroundDrawableId 加载背景图片资源ID
     */
    private fun handleShimmerLoading(
        showLoading: Boolean,
        @DrawableRes loadingBackgroundDrawableId: Int? = R.drawable.read_bg_loading_bright
    ) {
        // 初始化mShimmerLoadingBinding
        if (mShimmerLoadingBinding == null) {
            // The binding is created on first use, even for a hide call, and cached so inflate
            // runs only once.
            mShimmerLoadingBinding =
                LayoutReadingLoadingBinding.bind(binding.shimmerReadLoading.inflate())
        }

        // 根据showLoading的值显示或隐藏加载效果
        if (showLoading) {
            // 判断是否需要更新加载背景图片
            if (loadingBackgroundDrawableId != null) {
                // If showLoading is true and the id is null, nothing happens: the shimmer is not
                // started and the previous background stays.
                val backgroundDrawableId = loadingBackgroundDrawableId
                // 更新背景图片并开始加载动画
                mShimmerLoadingBinding?.run {
                    // 设置背景图片
                    bgShimmer.setImageDrawable(appDrawable(backgroundDrawableId))

                    // 开始加载动画
                    root.startShimmer()
                }
            }
        } else {
            // 清除背景图片并停止加载动画
            mShimmerLoadingBinding?.run {
                // 清除背景图片
                bgShimmer.setImageDrawable(null)
            }

            // 停止加载动画
            mShimmerLoadingBinding?.root?.stopShimmer()
        }
    }

    /**
     * 作用：处理未初始化书籍
     * 功能：当书籍信息未初始化时，处理相关操作
     */
    private fun handleUninitializedBook(): Boolean {
        // 检查书籍信息是否已初始化
        if (!readerContext.isBookInformationInit()) {
            // Finishes and reports handled when book information was never initialised.
            finish()
            return true
        }
        // 返回false表示未处理未初始化书籍
        return false
    }

    /**
     * 作用：处理催更事件
     * 功能：未记录过催更时发起催更请求，并刷新催更动画
     */
    private fun handleUrgeFun() {
        // 获取阅读界面当前书籍
        val bookId = readerContext.currentBook.bookId
        // 未记录过该书的催更时才发起催更请求
        if (!UrgeManager.isRecordUrge(bookId)) {
            // 请求催更
            mReaderViewModel.requestUrgeUpdateBook(bookId)
        }
        // 刷新适配器，更新书籍催更状态动画
        mReaderAdapter.refreshBookEndUrgedAnim()
    }

    /**
     * 作用：处理用户首次催更事件
     * 功能：根据用户是否第三方平台登录以及是否直接催更来决定显示相应的弹框，或记录催更业务
     * @param clickUrgeButton 是否直接催更（true表示是，false表示不是）
     */
    private fun handleUserFirstUrge(clickUrgeButton: Boolean = false) {
        // 获取用户登录信息
        val loginInfo = userLoginInfo
        // 检查用户登录信息是否存在且为第三方平台登录
        if (loginInfo != null && loginInfo.isThirdPlatform()) {
            // 如果直接催更，调用handleUrgeFun记录催更操作
            if (clickUrgeButton) {
                // A third-party login with a direct tap urges without any dialog; otherwise the
                // comment dialog opens. Users with no login info, or without a third-party login,
                // always get the login dialog instead.
                handleUrgeFun()
            }
            // 如果不是直接催更，显示底部反馈的弹框
            if (!clickUrgeButton) {
                logD(
                    "[催更] 来自单纯的催更Comment<底部反馈评论弹窗>",
                    "客户端业务日志"
                )

                // 显示底部反馈的弹框
                UrgedBottomSendDialog.showUrgedBottomSendDialog(
                    this,
                    "read_end",
                    readerContext.currentBook.bookId
                )
            }
        } else {
            // 设置登录成功后需要显示底部评论的标记
            if (!clickUrgeButton) {
                // Only the comment path leaves this pending flag. handleLoginSuccess reads it
                // after login, clears it and opens the bottom dialog. A direct urge tap sets
                // nothing, so it is not repeated after login.
                loginSuccessNeedUrgedBottom = true
            }
            // 记录客户端业务日志,记录处理催更行为的日志
            logD(
                "[催更] 处理催更行为 >> 登陆",
                "客户端业务日志"
            )
            // 显示登录对话框
            LoginDialog.showLoginDialog(this)
        }
    }

    /**
     * 作用：处理购买成功后的回调方法
     * 功能：在购买成功后重新加载当前章节
     * @param isBuyVip 是否需要刷新用户信息（true表示需要，false表示不需要）
     */
    private fun handlerPurchaseSuccess(isBuyVip: Boolean = false) {
        // 设置是否已购买成功
        hasPurchaseSuccess = true
        // Cleared on every completed purchase, VIP or not.
        hasSubLoading = false
        // 检查是否自动解锁章节
        if (isAutoUnlock()) {
            // 如果自动解锁章节，重新加载当前章节
            readerContext.currentChapter?.let {
                // Loading starts and the adapter is emptied before the chapter is fetched again,
                // so pages from before the purchase are not kept.
                mReaderViewModel.startLoading()
                mReaderAdapter.clearItems()
                // 使用 selectChapter 重新拉取当前章节
                mReaderViewModel.selectChapter(
                    it,
                    this.readerContext.currentBook
                )
            }

            // 刷新用户信息
            if (isBuyVip) {
                // VIP purchases refresh user info and the SKU list in both branches. With
                // auto-unlock off there is no chapter reload, only this refresh.
                mReaderViewModel.refreshUserInfo()
                mReaderViewModel.refreshReaderSkuList(false)
            }
        } else {
            // 协程处理
            lifecycleScope.launch {
                // With auto-unlock off, only the VIP refresh runs here and the current chapter is
                // not reloaded.
                if (isBuyVip) {
                    mReaderViewModel.refreshUserInfo()
                    mReaderViewModel.refreshReaderSkuList(false)
                }
            }
        }
    }

    /**
     * 作用：处理VIP订阅成功后的回调方法
     * 功能：在VIP订阅成功后刷新横幅样式并更新当前章节
     */
    private fun handlerSubVipSuccess() {
        // The flag is set even when there is no current chapter; in that case the banner and
        // chapter updates are skipped.
        hasPurchaseSuccess = true

        // 处理章节信息
        readerContext.currentChapter?.let {
            // 按VIP状态更新横幅加载样式
            updateBannerLoadStyle(true)

            // 订阅成功后更新当前章节
            mReaderViewModel.subSuccessUpdateChapter(it)
        }
    }



    /**
     * 作用：初始化章节内容显示容器
     * 功能：初始化RecyclerView（显示阅读内容）
     */
    private fun initBookContainer() {
        // The layout manager and adapter are attached before onPagerMode and measureItem run
        // against this container.
        with(binding.readingContainer) {
            layoutManager = mLinearLayoutManagerImpl
            adapter = mReaderAdapter
            onPagerMode(readingSetting.pagerMode)

            // Items are measured only in page modes, never in scroll mode.
            if (!readingSetting.isScrollModel()) {
                mReaderAdapter.measureItem()
            }
            // 设置滚动监听器
            initNovelScrollListener()
        }
    }

    /**
     * 作用：初始化触摸事件
     * 功能：设置阅读容器的触摸操作回调
     */
    private fun initBookGesture() {
        // 初始化ReadingTouchContainer的触摸事件接收者
        mEmptyReadingOperation = object : ReadingTouchContainer.EmptyReadingOperation {
            /**
             * 作用：处理虚拟触摸事件
             * 功能：将虚拟触摸事件交给翻页视图处理
             * @param event 虚拟触摸事件
             */
            override fun onFakeTouchEvent(event: MotionEvent) {
                // Forwarded with the first visible adapter position, so the transition starts from
                // the page on screen.
                binding.pagerTransition.onTouchEvent(
                    event,
                    binding.readingContainer,
                    mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
                )
            }

            /**
             * 作用：处理触摸操作
             * 功能：根据触摸类型调用相应的处理方法
             * @param type 触摸操作的类型
             */
            override fun onTouch(type: ReadingTouchOP) {
                // Tap zones are resolved in handleGesture, so this object only routes.
                handleGesture(type)
            }

            /**
             * 作用：处理触摸事件
             * 功能：处理触摸事件，判断是否需要拦截触摸事件
             * @param event 触摸事件
             */
            override fun onTouchEvent(event: MotionEvent) {
                // While the native stay check reports intercepting, the real touch event is
                // dropped before it reaches the pager transition, so no drag or page turn starts;
                // onFakeTouchEvent has no such check and still forwards.
                if (ABReadNativeStayManager.instance.isNativeIntercepting()) {
                    logD(
                        "[原生广告拦截] 触发拦截 onTouchEvent",
                        "客户端业务日志"
                    )
                    // The intercepted event is not forwarded at all.
                    return
                }
                // Real events are passed with the same container and first visible position as
                // fake ones.
                binding.pagerTransition.onTouchEvent(
                    event,
                    binding.readingContainer,
                    mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
                )
            }
        }
        // The same operation object is given to both the container and the adapter. Touches on
        // empty areas and on item views then go through one handler.
        binding.readingContainer.setEmptyReadingOperation(mEmptyReadingOperation)
        // 设置监听器
        mReaderAdapter.setReaderTouchOperationListener(mEmptyReadingOperation)
    }
}
