package com.quadetor.read.components.read

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.component.dialog.read.ad.OneMoreAdDialog
import com.quadetor.business.component.dialog.read.ad.UnlockSuccessDialog
import com.quadetor.business.component.dialog.read.ad.showUnlockRetryTip
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.errorChaper.ErrorCorrectionChapterEntity
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.server_config.abtest.unlockSuccessShow
import com.quadetor.business.tools.read.ReadExitEntity
import com.quadetor.novel.component.AttributionResultObserver
import com.quadetor.read.adapter.ReaderAdapter
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.helper.ReadVerticalScrollHelper
import com.quadetor.read.keepdata.ReadSub
import com.quadetor.read.keepdata.ReadSubPassData
import com.quadetor.read.keepdata.ReadTriggerSubData
import com.quadetor.read.keepdata.UnlockPassData
import com.quadetor.read.records.readingSetting
import com.quadetor.read.viewmodel.data.BatchUnlockRevenueEntity
import com.quadetor.read.viewmodel.read.ReadingEngine
import com.quadetor.read.widgets.read.LinearLayoutManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReaderActivity :
    BaseBookTokActivity<ActivityBookTokReaderBinding>(),
    SettingPanelListener,
    HorizontalModelView.HorizontalCallback,
    PaymentResultListener,
    LoginListener {

    private val mReaderAdapter by lazy { ReaderAdapter(readerContext, this, this) }
    private val mLinearLayoutManagerImpl by lazy {
        LinearLayoutManagerImpl(this, RecyclerView.VERTICAL, false)
    }

    /*-----------------------------------------------------------------------------------------------*/
    //                                     阅读模式 滑动管理
    /*-----------------------------------------------------------------------------------------------*/

    // 阅读滑动帮助类 || 但也是辅助类
    private lateinit var mVerticalScrollHelper: ReadVerticalScrollHelper

    private fun initNovelScrollListener() {
        logD("小说阅读器初始化【滑动管理配置初始化】", "阅读页功能栈[滑动管理]")
        // 先获取 RecyclerView
        val recyclerView = binding.readingContainer
        // 1. 初始化 VerticalScrollHelper
        logD("【滑动配置】开始构建垂直滑动帮助类...", "阅读页功能栈[滑动管理]")
        // Must run before anything reads mVerticalScrollHelper; reading a lateinit before
        // assignment throws UninitializedPropertyAccessException.
        mVerticalScrollHelper = ReadVerticalScrollHelper(recyclerView)
        // 2. 注册 RecyclerView 滚动监听器
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var lastScrollY = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // With no chapters loaded there is nothing to measure, so chapter checks, panel
                // state and ending-page updates are all skipped.
                if (mReaderAdapter.data.isEmpty()) {
                    return
                }
                // Read before the state checks. When no item is laid out this is
                // RecyclerView.NO_POSITION (-1), findViewByPosition then returns null, and no
                // progress is recorded.
                val firstVisiblePosition = mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
                // Runs on every state change, including the start of a drag, not only at idle.
                checkScrollModelChapterState()
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.settingPanel.setUserScrollState(ReadScroll.SCROLL_STATE_DRAGGING)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.settingPanel.setUserScrollState(ReadScroll.SCROLL_STATE_IDLE)
                    // 当前页面最顶部的view
                    val view = mLinearLayoutManagerImpl.findViewByPosition(firstVisiblePosition)
                    view?.let {
                        // Progress is recorded only when scrolling stops, not on every frame. The
                        // top is zero or negative while the item is partly above the viewport,
                        // e.g. -300 for an item of height 1200 scrolled a quarter out.
                        val topOffset = it.getTop()
                        val pageHeight = it.getHeight()
                        mReaderViewModel.onReaderProgressRecord(topOffset,pageHeight)
                    }
                }
                // 需要加上一个 最后一页结束页，
                bookEndingScrollStateChange(newState != RecyclerView.SCROLL_STATE_IDLE)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Holds only the latest frame's delta, not an accumulated offset.
                lastScrollY = dy
            }
        })
    }

    /*-----------------------------------------------------------------------------------------------*/
    //                                       阅读时间统计
    /*-----------------------------------------------------------------------------------------------*/

    private var isTimerRunning = false

    private fun initReaderCountDown() {
        // Guards against launching a second collector. repeatOnLifecycle restarts
        // collectReaderCountDown each time the activity reaches STARTED and cancels it on stop, so
        // one launch covers every foreground period.
        if (isTimerRunning) {
            return
        }
        isTimerRunning = true

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectReaderCountDown()
            }
        }
    }
    /*-----------------------------------------------------------------------------------------------*/
    //                                     监听解锁推广回调以及单广告回调
    /*-----------------------------------------------------------------------------------------------*/

    // 待解锁章节的广告信息
    @Volatile
    private var unlockChapterAd: UnlockPassData? = null

    private fun observeAdVm() {
        mReaderAdViewModel.bannerLiveData.observe(this) { bannerArea ->
            if (Ad.instance.isSubUser()) {
                return@observe
            }
            binding.adReadBanner.bindBannerAd(bannerArea, this)
        } // 广告 banner 设置回调
        mReaderAdViewModel.bannerTopLiveData.observe(this) { bannerArea ->
            if (Ad.instance.isSubUser()) {
                return@observe
            }
            binding.adReadBanner.bindBannerAd(bannerArea, this)
        } // 广告 banner 设置回调
        mReaderAdViewModel.bannerBottomLiveData.observe(this) { bannerAreaFold ->
            if (Ad.instance.isSubUser()) {
                return@observe
            }
            binding.adReadBanner.bindBannerAdFold(bannerAreaFold, this)
        } // 广告 banner 设置回调
        // 单章节广告解锁
        mReaderAdViewModel.userAChapterAdLiveData.observe(this) { entity ->
            val context = readerContext
            mReaderViewModel.unlockChapters(
                unlockChapterAd,
                context.currentBook,
                context.currentChapter,
                entity.unlockRevenue,
            )
        }
        // 批量广告解锁
        LiveDataBus.observeObject("INFORM_ONE_MORE_AD_UNLOCK", this, BatchUnlockRevenueEntity::class.java) { entity ->
            OneMoreAdDialog.hideOneMoreAdDialog(this)
            val context = readerContext
            mReaderViewModel.onBatchUnlockChapters(
                context.currentBook,
                context.currentChapter,
                entity.unlockRevenue,
            )
        }
        // 单章节解锁结果
        mReaderViewModel.chapterSingleUnlockResult.observe(this) { unlockPassData ->
            try {
                // 解锁失败
                var isOneMore = false
                // A null result is the failure case; isOneMore becomes true only here.
                if (unlockPassData == null) {
                    showUnlockRetryTip()
                    mReaderAdViewModel.updateUnlockState(true)
                    isOneMore = true
                } else {
                    mReaderAdViewModel.unlockSuccessCleanRevenue()
                    // 成功状态
                    val readingContainer = binding.readingContainer
                    // Deferred to the view's message queue, so the success handling runs after
                    // this observer has returned.
                    readingContainer.post {
                        unlockPostRunnable(readingContainer, this, unlockPassData)
                    }
                }
                // Loading is finished on both success and failure.
                mReaderViewModel.finishLoading()
                // 触发更多广告
                showOneMore(true, isOneMore)
            } catch (e: Throwable) {
            }
        }
        // 批量广告解锁状态
        mReaderViewModel.moreAdBatchAdUnlockStateLiveData.observe(this) {
            // 停止 loading
            mReaderViewModel.stopLoading()
            // 调用续播
            readerContext.currentChapter?.let { chapter ->
                mReaderViewModel.oneMoreAdUnlock(chapter)
            }
            // The follow-up chapter unlock above still runs when unlockSuccessShow is set; only
            // the success dialog is skipped.
            if (unlockSuccessShow) {
                return@observe
            }
            UnlockSuccessDialog.showUnlockSuccessDialog(this)
        }
        mReaderViewModel.chapterBUserMoreAdUnlockLiveData.observe(this) {
            showOneMore(readingSetting.isScrollModel)
        }
    }

    private fun observeEvent() {
        observeReadPageEvent()
        // 退出相关
        LiveDataBus.observeObject("READ_FINISH_EVENT", this, ReadExitEntity::class.java, ReaderLiveDataObserver(this, 1))
        LiveDataBus.observeBoolean("ON_NEW_INTENT_READ_FINISH", this, ReaderLiveDataObserver(this, 9))
        // attr 和 sdk 执行结束事件
        LiveDataBus.observeBoolean("SDK_ATTR_BOOK_INFO_LOAD", this, ReaderLiveDataObserver(this, 15))
        // 显示新用户归因弹窗
        LiveDataBus.observeBoolean("SHOW_NEW_USER_ATTR_DIALOG", this, ReaderLiveDataObserver(this, 16))
        // 章节结束页推荐刷新
        LiveDataBus.observeObject("BOOK_ENDING_RECOMMEND_CHANGE", this, BookDetail::class.java, ReaderLiveDataObserver(this, 17))
        // 订阅事件回调
        LiveDataBus.observeUnit("REMOVE_AD_DIALOG_SUB_SUCCESS", this, ReaderLiveDataObserver(this, 18))
        // 章节结束页推荐书籍
        LiveDataBus.observeUnit("BOOK_ENDING_RECOMMEND_BOOK_STATE", this, ReaderLiveDataObserver(this, 19))
        LiveDataBus.observeUnit("SELECTED_ENDING_RECOMMEND_TO_READ", this, ReaderLiveDataObserver(this, 20))
        LiveDataBus.observeUnit("CURRENT_CHAPTER_END_RECOMMEND", this, ReaderLiveDataObserver(this, 21))
        // attr 默认书变更
        LiveDataBus.observeObject("ATTR_DEFAULT_CHANGE", this, BookDetail::class.java, ReaderLiveDataObserver(this, 22))

        // Owner-scoped fragment result listeners deliver only while STARTED and are removed on
        // destroy. Registering the same key again replaces the earlier listener.
        supportFragmentManager.setFragmentResultListener("PAY_SUCCESS_CLOSE", this, ReaderFragmentResultListener(this, 1))
        supportFragmentManager.setFragmentResultListener("PREPARE_PAYMENT_LOADING", this, ReaderFragmentResultListener(this, 2))

        LiveDataBus.observeUnit("CLICK_READER_AUTO_UNLOCK", this, ReaderLiveDataObserver(this, 2))
        // 点击会员订阅，打开会员页
        LiveDataBus.observeObject(
            "CLICK_PREMIUM_MEMBER",
            this,
            ReadSubPassData::class.java,
        ) { data ->
            val premiumMemberIntent = PremiumMemberActivity.buildPremiumMemberIntent(
                this,
                data.from,
                true,
                readerContext.currentBook,
                data.chapter,
            )
            mVipLauncher.launch(premiumMemberIntent)
        }
        LiveDataBus.observeObject(
            "SLIDE_NATIVE_AREA_SUB_ENTER_PM",
            this,
            ReadSub::class.java,
            ReaderLiveDataObserver(this,4),
        )
        LiveDataBus.observeObject("SUBS_DETERRENCE", this, Sku::class.java, ReaderLiveDataObserver(this,5))
        // 触发订阅回调
        LiveDataBus.observeObject("TRIGGER_SUB", this, ReadTriggerSubData::class.java, ReaderLiveDataObserver(this,6))
        LiveDataBus.observeUnit("CLICK_READER_MISSION", this,AttributionResultObserver(1))
        // 视频解锁点击回调
        LiveDataBus.observeObject("CLICK_READER_AD_TO_UNLOCK", this, UnlockPassData::class.java, ReaderLiveDataObserver(this,7))
        // 任务奖励回调
        LiveDataBus.observeUnit("FINISH_MISSION_SUCCESS", this, ReaderLiveDataObserver(this,8))
        LiveDataBus.observeObject("ON_CLICK_SKU", this, Sku::class.java, ReaderLiveDataObserver(this,10))
        LiveDataBus.observeObject("READ_CLICK_PREMIUM_MEMBER_SUB", this, Sku::class.java, ReaderLiveDataObserver(this,11))
        // 章节错误矫正弹窗点击
        LiveDataBus.observeObject("VH_ERROR_CORRECTION_CHAPTER_KEY", this, ErrorCorrectionChapterEntity::class.java, ReaderLiveDataObserver(this,12))
        supportFragmentManager.setFragmentResultListener("SEND_CONTENT_END", this, ReaderFragmentResultListener(this, 3))
        LiveDataBus.observeBoolean("VH_BOOK_END_USER_URGE_FOR_UPDATES_KEY", this, ReaderLiveDataObserver(this,13))
        // 评论事件
        LiveDataBus.observeBoolean("VH_BOOK_END_COMMENT_KEY", this, ReaderLiveDataObserver(this,14))

        supportFragmentManager.setFragmentResultListener("DIALOG_ENTER_LOGIN", this, ReaderFragmentResultListener(this, 4))
        supportFragmentManager.setFragmentResultListener("SEND_URGED_BOTTOM", this, ReaderFragmentResultListener(this, 5))
        mLoginViewModel.bindResultLiveData.observe(this, ReaderActivityInvoker(this, 26))
    }
    /**
     * 开通 vip
     */
    private val mVipLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 8) {
            handlerSubVipSuccess()
        }
    }

    companion object {
        @JvmStatic
        fun launchReadActivity(context: Context, data: ReadingEngine) {
            logD("开启阅读器页面", "阅读页功能栈[跳转携参]")
            val intent = Intent(context, ReaderActivity::class.java)
            // putExtra accepts this only through its Parcelable or Serializable overloads, so
            // ReadingEngine must remain one of them.
            intent.putExtra(BOOK_INFO_KEY, data)
            // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK,
            // because there is no existing task to join. An Activity context keeps the default and
            // opens the reader in the caller's task.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
