package com.quadetor.read.components.read

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.isFirstInstall
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.base.tool.systembar.isNavigationBarExist
import com.quadetor.business.arouter.appService
import com.quadetor.business.arouter.readerService
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.AdNative
import com.quadetor.business.commercialize.base.MultiListenerProxy
import com.quadetor.business.commercialize.loader.view.ReadUnLockCollapsibleBanner
import com.quadetor.business.commercialize.tool.postAfFirstReadActivity
import com.quadetor.business.component.adapter.gift.GiftsTaskUserUtils
import com.quadetor.business.component.dialog.give_gifts.NewcomerGiftsManager
import com.quadetor.business.component.dialog.read.ExitReadingToRetainDialog
import com.quadetor.business.component.dialog.read.OnExitReadingToRetainListener
import com.quadetor.business.component.dialog.read.ad.OneMoreAdDialog
import com.quadetor.business.component.dialog.read.ad.UnlockSuccessDialog
import com.quadetor.business.component.dialog.read.ad.showUnlockRetryTip
import com.quadetor.business.component.dialog.read.exit.AddShelfDialog
import com.quadetor.business.component.dialog.read.exit.IAddShelfListener
import com.quadetor.business.component.dialog.read.exit.IReadExitRecListener
import com.quadetor.business.component.dialog.read.exit.ReadExitRecDialog
import com.quadetor.business.component.dialog.read.feedback.ErrorChapterFeedBackSuccessDialog
import com.quadetor.business.component.dialog.read.feedback.ErrorCorrectionChapterDialog
import com.quadetor.business.component.dialog.read.feedback.LoginDialog
import com.quadetor.business.component.dialog.read.feedback.UrgedBottomSendDialog
import com.quadetor.business.component.dialog.read.feedback.trackErrorCorrection
import com.quadetor.business.component.dialog.read.feedback.userFirstUrge
import com.quadetor.business.component.dialog.read.new_buyer.BuyerReaderDialog
import com.quadetor.business.component.dialog.read.new_buyer.IBuyerReaderListener
import com.quadetor.business.component.dialog.read.new_buyer.enterAttrBook
import com.quadetor.business.component.dialog.read.task.ReadDialogTask
import com.quadetor.business.component.dialog.read.task.ReadExitTask
import com.quadetor.business.component.dialog.read.task.bookGiftPack
import com.quadetor.business.component.dialog.vips.SubsFailDialog
import com.quadetor.business.component.dialog.vips.SubsSuccessDialog
import com.quadetor.business.component.model.BindResult
import com.quadetor.business.component.model.LoginViewModel
import com.quadetor.business.component.ui.login.LoginChannel
import com.quadetor.business.component.ui.login.LoginEngine
import com.quadetor.business.component.ui.login.LoginEnter
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.component.ui.login.LoginRoute
import com.quadetor.business.component.ui.login.ThirdLoginInfo
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.component.ui.vip.uploadShowSubSku
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.errorChaper.ErrorCorrectionChapterEntity
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.keepdata.read.UrgeManager
import com.quadetor.business.listener.dialog.ISubsSuccessListener
import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.loading.hideLoginLoading
import com.quadetor.business.loading.showLoginLoading
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.manager.notification.LocalSignInManager
import com.quadetor.business.manager.read.BuyerManager
import com.quadetor.business.manager.read.ExitRetentionManager
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.pay.billing.PayResultParams
import com.quadetor.business.pay.billing.PaymentParams
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.server_config.abtest.ABCommonDeployManager
import com.quadetor.business.server_config.abtest.ABReadNativeStayManager
import com.quadetor.business.server_config.abtest.againMoreAdShow
import com.quadetor.business.server_config.abtest.moreAdShowNums
import com.quadetor.business.server_config.abtest.moreAdvertUnlockConfig
import com.quadetor.business.server_config.abtest.unlockSuccessShow
import com.quadetor.business.server_config.user.User
import com.quadetor.business.state.isReadExit
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appDrawable
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.fastToastGuide
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.invisible
import com.quadetor.business.tools.read.ReadExitEntity
import com.quadetor.business.tools.read.isAutoUnlock
import com.quadetor.business.tools.read.setBrightness
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.slideFromBottom
import com.quadetor.business.tools.visible
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.events.bookEndReadEnterTrack
import com.quadetor.business.track.events.enterReadBook
import com.quadetor.business.track.events.readKeepReadingTrack
import com.quadetor.business.track.events.readQuitClickTrack
import com.quadetor.business.track.events.readQuitPopClickTrack
import com.quadetor.business.track.events.readQuitPopCloseTrack
import com.quadetor.business.track.events.readQuitPopTrack
import com.quadetor.business.track.events.readQuitTrack
import com.quadetor.business.track.events.readerUnlockTotalMoreTrack
import com.quadetor.business.track.events.readerUnlockTotalTrack
import com.quadetor.business.track.events.readerUnlockTrack
import com.quadetor.business.track.events.uploadFirstReadChapterEnd
import com.quadetor.business.track.events.uploadReadFlipPage
import com.quadetor.business.track.login.uploadLoginSuccessTrack
import com.quadetor.business.track.login.uploadLoginTrack
import com.quadetor.business.track.read.uploadCollectBook
import com.quadetor.business.track.read.uploadReadQuitRetain
import com.quadetor.business.track.read.uploadReadQuitRetainClick
import com.quadetor.business.user.attrBookRead
import com.quadetor.business.user.hasFromDefaultAttr
import com.quadetor.business.user.hasNotAttrBuyerBook
import com.quadetor.business.user.isRemoveFirstAdRead
import com.quadetor.business.utils.ToastUtils
import com.quadetor.business.widget.gifts.userRecentReadBookId
import com.quadetor.novel.component.AttributionResultObserver
import com.quadetor.read.R
import com.quadetor.read.adapter.ReaderAdapter
import com.quadetor.read.components.dialog.BookPullOffShelvesDialog
import com.quadetor.read.components.dialog.TiredAdsDialog
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.constant.AttributionEnter
import com.quadetor.read.constant.ReaderCollectedFrom
import com.quadetor.read.constant.ReadingTouchOP
import com.quadetor.read.constant.isFromAttribution as isFromAttributionEnter
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.databinding.LayoutReaderBothNativeAdBinding
import com.quadetor.read.databinding.LayoutReaderEndingContinueBinding
import com.quadetor.read.databinding.LayoutReaderLoadErrorBinding
import com.quadetor.read.databinding.LayoutReadingLoadingBinding
import com.quadetor.read.helper.ReadVerticalScrollHelper
import com.quadetor.read.keepdata.ReadPageTurningNativeAreaSubData
import com.quadetor.read.keepdata.ReadSub
import com.quadetor.read.keepdata.ReadSubPassData
import com.quadetor.read.keepdata.ReadTriggerSubData
import com.quadetor.read.keepdata.UnlockListPassData
import com.quadetor.read.keepdata.UnlockPassData
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.PagerModeType
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.isEnableSystemLight
import com.quadetor.read.records.readSetTrack
import com.quadetor.read.records.readingSetting
import com.quadetor.read.sp.updateSubViewHolderVisibilityForNewDay
import com.quadetor.read.track.submitMaxReadTrack
import com.quadetor.read.track.trackReadException
import com.quadetor.read.viewholder.isFromAttribution
import com.quadetor.read.viewmodel.data.BatchUnlockRevenueEntity
import com.quadetor.read.viewmodel.read.ReaderFunViewModel
import com.quadetor.read.viewmodel.read.ReaderTimerViewModel
import com.quadetor.read.viewmodel.read.ReadingAdViewModel
import com.quadetor.read.viewmodel.read.ReadingEngine
import com.quadetor.read.viewmodel.read.ReadingViewModel
import com.quadetor.read.viewmodel.read.requestEndingRecommendFirstChapter
import com.quadetor.read.widgets.read.LinearLayoutManagerImpl
import com.quadetor.read.widgets.read.ReadingTouchContainer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity<ActivityBookTokReaderBinding>(), SettingPanelListener,
    HorizontalModelView.HorizontalCallback, PaymentResultListener, LoginListener {

    companion object {
        /**
         * Extra key for the ReadingEngine parcel. The launch helpers, initView and onNewIntent all
         * spell the literal "READING_DATA" instead of this constant, so the two must stay equal or
         * the screen throws on start.
         */
        private const val READING_DATA = "READING_DATA"
        /**
         * Entry for attribution launches: a missing bookId becomes 0L instead of cancelling the
         * launch, and the enter type is always AttributionEnter.APP. A 0L id later makes initView
         * set isFirstLoadAttrStyle1 to false, which changes the settings panel's first-load style.
         */
        @JvmStatic
        fun launchAttrReadActivity(
            context: Context,
            pageSource: String,
            bookId: Long? = null,
            firstInEnterAttr: Boolean = false
        ) {
            launchReadActivity(
                context = context,
                pageSource = pageSource,
                bookId = bookId ?: 0L,
                enterType = AttributionEnter.APP,
                firstInEnterAttr = firstInEnterAttr
            )
        }

        /**
         * 打开阅读
         * @param bookId 书id
         * @param isIgnoreHistory 是否忽略历史章节
         */
        @JvmStatic
        fun launchReadActivity(
            context: Context,
            pageSource: String?,
            bookId: Long?,
            chapterId: Long? = null,
            chapterNo: Int? = null,
            enterType: AttributionEnter = AttributionEnter.READING,
            isIgnoreHistory: Boolean = false,
            firstInEnterAttr: Boolean = false,
            fromDefaultAttr: Boolean = false,
            isNotAttrBuyerBook: Boolean = false

        ) {
            // A null bookId drops the launch silently, unlike launchAttrReadActivity, which
            // substitutes 0L.
            if (bookId == null) return

            // Every launch argument travels in one ReadingEngine parcel; a null pageSource becomes
            // an empty enterFrom, and chapterNo is stored as chapterIndex.
            val datas = ReadingEngine(
                enterFrom = pageSource.orEmpty(),
                bookId = bookId,
                attributionEnter = enterType,
                isIgnoreHistory = isIgnoreHistory,
                chapterId = chapterId,
                chapterIndex = chapterNo,
                firstInEnterAttr = firstInEnterAttr,
                isFromDefaultAttr = fromDefaultAttr,
                isNotAttrBuyerBook = isNotAttrBuyerBook
            )
            val intent = Intent(context, ReaderActivity::class.java)
            // Starting an activity from a context that is not an Activity, such as the Application
            // or a service, needs FLAG_ACTIVITY_NEW_TASK, otherwise the platform rejects the
            // start.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Must match the key initView and onNewIntent read back with getIntentParcelable.
            intent.putExtra("READING_DATA", datas)
            context.startActivity(intent)
        }

        /**
         * Overload for callers that already hold a ReadingEngine, such as onNewIntent when it
         * relaunches an attribution book from the top activity; it applies the same NEW_TASK rule.
         */
        @JvmStatic
        fun launchReadActivity(context: Context, data: ReadingEngine) {
            val intent = Intent(context, ReaderActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("READING_DATA", data)
            context.startActivity(intent)
        }

        /** "CLICK_READER_MISSION" (the chapter bar's mission icon): opens the gift and task page. */
        @JvmStatic
        fun onAnyEventObject(param: Any?) {
            appService?.launchGift()
        }

        /** "SETTING_PANEL_REMIND_BOOK_SET": nothing posts it in this version, so there is nothing to show. */
        @JvmStatic
        fun observeSettingPanelText(text: String?) = Unit

        /** "DIALOG_CONFORM" (reminder-time dialog): the reader never shows that dialog in this version. */
        @JvmStatic
        fun onSettingPanelResult(result: Bundle, key: String) = Unit

    }

    // ================ 组件 ==============================================================
    @Inject
    lateinit var mReadDialogTask: ReadDialogTask

    /**
     * Bound to this activity in initView. It supplies the book gift pack used by the back chain
     * and retries the freebie book in initData, and onDestroy tears it down.
     */
    @Inject
    lateinit var mReadExitTask: ReadExitTask

    /**
     * Reading state shared by the activity, ReaderAdapter and the ad banner: current book and
     * chapter, sku list, end-of-book recommendation and the content size values. The adapter and
     * banner hold the same object, so writes here are seen by both without being passed again.
     */
    @Inject
    lateinit var readerContext: ReaderContext

    // ================ 原件值 ==============================================================

    private var isWaitingContainer = true
    /**
     * True while a reload comes from a settings change (paging mode or page size);
     * onSettingPanelHide clears it. It is passed to parseChapterAd on every refresh and append, so
     * the ad logic can tell settings reloads from normal reading.
     */
    private var readSetupUpdate: Boolean = false
    /**
     * Raised by startPayWithCoupon when a purchase flow begins.
     */
    private var paymentLoading: Boolean = false
    /**
     * Raised by every success path: the purchase result, the premium member result and the
     * PAY_SUCCESS_CLOSE fragment result.
     */
    private var hasPurchaseSuccess: Boolean = false
    /**
     * Swallows the first updateReadSet call, the one made when initBookContainer applies the
     * stored mode through onPagerMode, so only later mode changes are tracked as reading settings.
     */
    private var initReadViewNotTrack: Boolean = true
    /**
     * True when the launch carried a non-zero book id; handed to the settings panel's
     * setFirstLoadAttrStyle in initView.
     */
    private var isFirstLoadAttrStyle1: Boolean = false
    /**
     * Limits fastToastGuide to one showing per activity for first attribution entries, even though
     * onChaptersAppended runs for every batch.
     */
    private var showAttrGuide: Boolean = false
    /**
     * Set when book details arrive after the container already has an adapter; it makes
     * onReadPageMeasured reopen the current book instead of parsing the launch data again.
     */
    private var isReloadReaderContainer: Boolean = false
    /**
     * Set before any reload that must land on the saved reading position: paging mode switch, page
     * size change, opening another book, details reload. The reset handlers consume it and call
     * checkScrollHistory(true) instead of jumping to the top and updating history.
     */
    private var isChangingPagingMode: Boolean = false
    /**
     * Remembers that an urge comment was asked for while the user was not logged in through a
     * third-party platform, so handleLoginSuccess opens the comment dialog once login completes.
     */
    private var loginSuccessNeedUrgedBottom: Boolean = false
    /**
     * Chapter id that headed the last prepended batch. A batch headed by the same id counts as a
     * repeat and is dropped; 0 means none seen yet.
     */
    private var recordPreviousChapterId: Long = 0
    /**
     * Chapter id that headed the last appended batch, used the same way by onChaptersAppended to
     * drop repeated fills.
     */
    private var recordChapterFillChapterId: Long = 0
    /**
     * When true, showOneMore returns before any prompt.
     */
    private var moreAdTypeUnlockState = false
    /**
     * Set by onLockedSkuA and onLockedSkuB when the sku's source is exactly "content_A" or
     * "content_B" for that handler, cleared for any other source.
     */
    private var isLockedSku = false
    /**
     * The first showOneMore call after creation only clears this flag, so the first unlock of a
     * session never shows the prompt.
     */
    private var isFirstUnlock = true
    /**
     * Sku of the most recent purchase started here; its chapter decides in onPurchaseSuccess
     * whether to refresh one chapter or restart the reader.
     */
    var currentSku: Sku? = null

    /**
     * Used only as the context for login tracking calls, under the "urge" source, for both the
     * facebook and google channels.
     */
    private val engine = LoginEngine("urge", LoginEnter.DefaultRoutine, needCheckBindDistinctAccount = false)

    /**
     * Cleared from payment callbacks that may run before their work moves to the main thread, as
     * onPurchaseFailed does, hence the volatile write.
     */
    @Volatile
    private var hasSubLoading = false


    /**
     * Shows or hides the "continue to next book" bar at the end of a book. Any scrolling state
     * hides it; on idle the bar slides up only when the first visible row is ReadingBookEnding.
     * Most list updates call this with true to hide the bar until the next idle scroll decides
     * again.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun bookEndingScrollStateChange(isScrolling: Boolean) {
        if (isScrolling) {
            mReaderEndingContinueNextBinding?.root?.gone()
            return
        }

        // Only the first visible row is checked, so the bar appears once the ending page reaches
        // the top of the viewport.
        val firstVisiblePosition = mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
        val endItem = mReaderAdapter.getItem(firstVisiblePosition)
        if (endItem is ReaderPagerItem.ReadingBookEnding) {
            // A ViewStub can be inflated only once, so the binding is built and wired on first
            // need and kept in the field; later calls go straight to the slide.
            if (mReaderEndingContinueNextBinding == null) {
                val mReaderEndingContinueNextBinding =
                    LayoutReaderEndingContinueBinding.bind(binding.bookEndingContinueNextVs.inflate())
                // Consume touches so they don't reach the reader underneath
                mReaderEndingContinueNextBinding.root.setOnTouchListener { _, _ -> true }
                mReaderEndingContinueNextBinding.tvNextChapter.setOnClickListener {
                    // Clicks do nothing until readerContext holds an end recommendation.
                    val book = readerContext.currentEndRecommendBook ?: return@setOnClickListener
                    bookEndReadEnterTrack(readerContext.currentBook, book, "btn")
                    // The source is set before readOtherBook so the next book's requests and
                    // tracking see "book_end_pop".
                    readerContext.currentBookEnterFrom = "book_end_pop"
                    readOtherBook(book)
                    mReaderViewModel.uploadReadBookTrack(book, "book_end_pop")
                }
                mReaderEndingContinueNextBinding.flCollect.setOnClickListener {
                    val book = readerContext.currentEndRecommendBook ?: return@setOnClickListener

                    // Blocks repeat taps until onCollectStateChanged makes the button clickable
                    // again when the follow request answers.
                    mReaderEndingContinueNextBinding.flCollect.isClickable = false


                    // The icon flips before the request goes out; if the result comes back with no
                    // state, onCollectStateChanged redraws it from the book's real follow flag.
                    refreshEndingRecCollectedState(!book.isFollowed())
                    mReaderViewModel.requestUploadFollowBooks(
                        book.bookId, !book.isFollowed(), ReaderCollectedFrom.ENDING
                    )
                }
                // The field is assigned before the refresh helpers run, because they read the
                // field and would do nothing while it is null.
                this.mReaderEndingContinueNextBinding = mReaderEndingContinueNextBinding
                refreshEndingContinueBackground()
                readerContext.currentEndRecommendBook?.let {
                    refreshEndingRecCollectedState(it.isFollowed())
                }

                // In scroll mode the adapter rows are told to refresh the recommended first
                // chapter once the bar exists.
                if (readingSetting.isScrollModel) {
                    mReaderAdapter.notifyAllItemsChanged("REFRESH_RECOMMEND_FIRST_CHAPTER")
                }
            }
            // Not null here: either the binding existed already or the branch above just stored
            // it.
            mReaderEndingContinueNextBinding!!.root.slideFromBottom(true)
        }
    }

    /**
     * Always stops the shimmer; passing true leaves the book loading overlay in place and skips
     * hideBookLoading.
     */
    internal fun cancelShimmerLoading(isHideBookLoading: Boolean = false) {
        handleShimmerLoading(false)
        if (isHideBookLoading) {
            return
        }
        binding.root.hideBookLoading()
    }

    /**
     * Kept after the first showing so a later removal notice reuses the same builder instead of
     * creating another.
     */
    private var mBookRemovedDialog: BookPullOffShelvesDialog.Builder? = null
    /**
     * One touch receiver shared by readingContainer and ReaderAdapter; built in initBookGesture.
     */
    private var mEmptyReadingOperation: ReadingTouchContainer.EmptyReadingOperation? = null
    private var mReadUnLockCollapsibleBanner: ReadUnLockCollapsibleBanner? = null
    private var mShimmerLoadingBinding: LayoutReadingLoadingBinding? = null
    private var mReaderBothNativeAdBinding: LayoutReaderBothNativeAdBinding? = null
    private var mReaderEndingContinueNextBinding: LayoutReaderEndingContinueBinding? = null
    internal var mReaderErrorBinding: LayoutReaderLoadErrorBinding? = null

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

    /**
     * 检查是否滚动到历史章节
     * @param isFocusHistory 是否强制遍历搜索
     */
    private fun checkScrollHistory(isFocusHistory: Boolean = false) {
        // Three paths. A launch that ignores history consumes that flag once and marks history
        // handled. The first call, or a forced one, reads the saved position from the database on
        // IO and runs ScrollHistoryCheck on Main. Any other call posts CheckScrollHistoryRunnable
        // to the container.
        try {
            logD("[阅读历史] 检查阅读历史>>>", "客户端业务日志")
            // The flag is cleared so a later forced check, such as after a mode change, does
            // restore history.
            if (mReadingOriginal.isIgnoreHistory) {
                mReadingOriginal.isIgnoreHistory = false
                loadHistoryChapter = true

                return
            }
            // Example: the first appended batch finds loadHistoryChapter false and reads the
            // database; later appends take the runnable path; a mode change passes true and reads
            // the database again.
            if (isFocusHistory || !loadHistoryChapter) {
                loadHistoryChapter = true
                lifecycleScope.launch {
                    //读取上次阅读历史章节页码
                    val id = readerContext.currentBook.bookId
                    logD("[阅读历史] 开始读取阅读历史数据库>>>", "客户端业务日志")
                    // The database read stays off the main thread; ScrollHistoryCheck runs back on
                    // Main because it moves views.
                    val readingHistory = withContext(Dispatchers.IO) {
                        ReadingHistoryFetch(id)()
                    }
                    withContext(Dispatchers.Main) {
                        ScrollHistoryCheck(readingHistory, this@ReaderActivity).run()
                    }
                }
            } else {
                runCatching {
                    //通用处理【滑动阅读 / 翻页阅读】
                    logD("[忽略历史] 通用处理【滑动阅读 / 翻页阅读】", "客户端业务日志")
                    //滚动到历史章节
                    val mBinding = binding
                    // Posted so the scroll runs after the adapter change has been laid out.
                    mBinding.readingContainer.post(
                        CheckScrollHistoryRunnable(mBinding.readingContainer, this)
                    )
                }
            }
        } catch (e: Exception) {
            // Failures are reported through trackReadException instead of ending the activity.
            e.printStackTrace()
            trackReadException("checkScrollHistory", e.message)
        }
    }

    /** 检查进度状态 */
    private fun checkScrollModelChapterState() {
        // Passes the visible range and the full adapter data, so the view model can work out which
        // chapter is current while the user scrolls.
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
        // No-op on an empty list. In page mode both pull gestures are off. In scroll mode
        // pull-down is off when the first row is book information or attribution content, since
        // nothing comes before those. Pull-up is off when the last row is the book ending.
        // Example: [Information, Content] gives refresh off and load-more on.
        if (mReaderAdapter.data.isEmpty()) return
        val isScrollModel = readingSetting.isScrollModel()
        if (!isScrollModel) {
            binding.readerSmartRefresh.setEnableRefresh(false)
            binding.readerSmartRefresh.setEnableLoadMore(false)

            return
        }
        //首段是否为书籍信息
        val isBookInfo = mReaderAdapter.data.firstOrNull() is ReaderPagerItem.Information
        //首段是否为引流信息
        val isBuyerInfo = mReaderAdapter.data.firstOrNull() is ReaderPagerItem.ReadingAttrContent
        if (isBookInfo) {
            binding.readerSmartRefresh.setEnableRefresh(false)
        } else if (isBuyerInfo) {
            binding.readerSmartRefresh.setEnableRefresh(false)
        } else {
            binding.readerSmartRefresh.setEnableRefresh(true)
        }
        // Refresh handlers pass true to leave load-more as the chapter-list logic set it.
        if (isCheckLoadMore) return
        // last() cannot fail here because of the empty check above.
        val isLastPager = (mReaderAdapter.data.last() is ReaderPagerItem.ReadingBookEnding)
        val enableLoadMore = readingSetting.isScrollModel() && !isLastPager
        binding.readerSmartRefresh.setEnableLoadMore(enableLoadMore)
    }

    /** 收集UI状态 */
    private fun collectUIState() {
        // Collected in lifecycleScope without a lifecycle gate, so UI state keeps arriving while
        // the screen is stopped, until it is destroyed.
        lifecycleScope.launch {
            mReaderViewModel.uiState.collect(ReaderStateCollector(this@ReaderActivity))
        }
    }

    /** 结束刷新与加载更多 */
    private fun endSmartRefresh() {
        // Used when a load is rejected or fails, so the refresh header or load footer does not
        // stay spinning.
        if (binding.readerSmartRefresh.isRefreshing) {
            binding.readerSmartRefresh.finishRefresh()
        }
        if (binding.readerSmartRefresh.isLoading) {
            binding.readerSmartRefresh.finishLoadMore()
        }
    }

    /** 退出阅读埋点 */
    private fun exitReadTrack() {
        // Reading time is tracked only once book information exists, so a screen closed before
        // loading reports nothing.
        if (readerContext.isBookInformationInit) {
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
        // Prefers the first visible position; when the layout reports none (-1) it falls back to
        // unlockResult.position. The result is null outside 0 until itemCount. Example: first
        // visible -1, position 7, 5 items gives null, and observeUnlockList goes to
        // handleInvalidIndex.
        logD("[翻页解锁]index: $index (mLinearLayoutManagerImpl)", "客户端业务日志")
        if (index < 0) {
            index = unlockResult.position
            logD("[翻页解锁]index: $index (unlockResult.position)", "客户端业务日志")
        }
        return index.takeIf { it in 0..<mReaderAdapter.itemCount }
    }

    /** 处理退出广告后关闭阅读页 */
    private fun finishCheckCacheExitAd() {
        // 检查缓存
        mReaderAdViewModel.parseExitAd {
            //正在退出
            isReadExit = true
            // Runs inside parseExitAd's callback, so the screen closes only after the cached exit
            // ad has been handled. Attribution launches raise enterAttrBook before closing so the
            // attribution-book popup check can run elsewhere afterwards.
            if (mReadingOriginal.firstInEnterAttr || mReadingOriginal.isNotAttrBuyerBook) {
                enterAttrBook = true
                logE("通知检查引流买量弹窗:$enterAttrBook", "阅读页二次归因书籍")
            }
            this.finish()
        }
    }

    /** 适配底部状态栏&底部导航栏 */
    private fun fitNavigationBar() {
        // Gestures are set once up front, then the insets listener rechecks navigation bar
        // visibility on every insets change: API 30 and later ask WindowInsets, older versions use
        // isNavigationBarExist. The panel is adjusted only while it is visible.
        val mSettingPanel = binding.settingPanel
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
                // Insets are returned untouched so children still receive them.
                insets
            }
        )
    }

    /**
     * Offered only when the current book is not on the shelf and reading content exists; returning
     * true stops the back chain. Confirm posts READ_EXIT_FOLLOW_BOOK and exits through the exit-ad
     * path. "Not now" moves on to the exit recommendation with addShelfRetain set.
     */
    private fun handleAddShelfDialog(): Boolean {
        if (!readerContext.currentBook.isFollowed()) {
            if (mReaderViewModel.hasReadingContent()) {
                AddShelfDialog().apply {
                    listener = object : IAddShelfListener {
                        override fun confirm() {
                            //加入书架操作
                            if (readerContext.isBookInformationInit) {
                                LiveDataBus.postLong(
                                    "READ_EXIT_FOLLOW_BOOK",
                                    readerContext.currentBook.bookId
                                )
                            }
                            finishCheckCacheExitAd()
                        }

                        override fun notNow() {
                            //关闭弹窗,继续后面的打开'推荐弹窗'操作
                            handleReadExitRecDialog(addShelfRetain = true)
                        }
                    }
                }.simpleShow(this)
                return true
            }
        }
        return false
    }

    /**
     * Does not consume the back press; it only asks the home screen to handle the buyer popup when
     * it has not been shown.
     */
    private fun handleBuyerDialog() {
        if (!BuyerManager.showBuyerDialog) {
            //通知首页处理买量弹窗
            LiveDataBus.postBoolean("HOME_TASK_DIALOG_BUYER", true)
        }
    }

    /**
     * A true result means the settings panel handled the back press, so the screen stays open.
     */
    private fun handleChapterPanel(): Boolean {
        return binding.settingPanel.checkChapterPanel()
    }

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
            exitRetentionManager.enterTheReadingPageForTheFirstTime = false

            // 获取当前章节信息
            val currentChapter = readerContext.currentChapter
            // 上报阅读退出挽留日志
            uploadReadQuitRetain(
                chapterNo = currentChapter?.chapterNo,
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
                            chapterNo = readerContext.currentChapter?.chapterNo,
                            book = readerContext.currentBook,
                            option = "close"
                        )

                        // 检查并处理缓存退出广告
                        finishCheckCacheExitAd()
                    }

                    // 继续阅读按钮点击事件
                    override fun onContinueReading() {
                        // 上报阅读退出挽留相关日志-领取
                        uploadReadQuitRetainClick(
                            chapterNo = readerContext.currentChapter?.chapterNo,
                            book = readerContext.currentBook,
                            option = "claim"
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
                pullAttributionBook(mReaderViewModel.attributionBook)
                // 设置导流书对话框监听器
                this.setListener(object : IBuyerReaderListener {
                    // Closing the attribution dialog closes the reader without the exit ad.
                    override fun onClose() {
                        // 关闭阅读页面
                        this@ReaderActivity.finish()
                    }

                    // The reader closes first; a new reading page opens only for an id that is not
                    // null, -1 or 0.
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
                // The gift pack flow takes over the exit; its close and free-read choices arrive
                // later as READ_FINISH_EVENT and are handled by onReadExitEvent.
                return true
            }
        }
        return false
    }

    /**
     * 作用：处理触摸操作的回调方法
     * 功能：根据不同的触摸类型执行相应的操作
     * @param type 触摸操作的类型
     */
    private fun handleGesture(type: ReadingTouchOP) {
        // Scroll mode: left and right taps toggle the settings panel. Page mode: left turns back,
        // right turns forward. Middle turns forward when the view model holds a native ad,
        // otherwise toggles the panel. MIDDLE is matched by type with is, LEFT and RIGHT by
        // equality.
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
            // With the chapter known, the unlock is still requested by chapter, and the one-more
            // prompt check follows.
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
                // After the first dialog this stays true, so later logins open the comment dialog
                // only when loginSuccessNeedUrgedBottom was set.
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
        // From the back chain, an information page exits at once; coming from the add-to-shelf
        // "not now" choice skips this shortcut and still offers recommendations.
        if (!addShelfRetain && currentChapter != null && currentChapter.isInformationPaging) {
            // 不是加入书架挽留，且当前章节为书籍信息页面，则直接完成退出操作
            finishCheckCacheExitAd()
            return
        }
        // 检查ExitReadingRecommendPlaceBooks是否为空
        val exitReadingRecommendPlaceBooks = readerContext.exitReadingRecommendPlaceBooks
        if (exitReadingRecommendPlaceBooks != null) {
            // 检查ExitReadingRecommendPlaceBooks中的书籍列表是否为空
            val exitReadingBooks = exitReadingRecommendPlaceBooks.list
            if (exitReadingBooks != null) {
                if (exitReadingBooks.isNotEmpty()) {
                    // Shown only when the recommendation list exists and is non-empty; any null or
                    // empty level falls through to a direct exit.
                    val dialog = ReadExitRecDialog().apply {
                        // 设置退出推荐数据
                        this.pullReadExitData(exitReadingRecommendPlaceBooks)
                        // 设置退出推荐对话框监听器
                        this.setReadExitRecListener(object : IReadExitRecListener {
                            // Picking a book closes this reader and opens that book with source
                            // "read_quit_pop", without the exit ad.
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

                            // Only tracked; nothing closes the reader on this choice.
                            override fun keepReading() {
                                // 继续阅读
                                readKeepReadingTrack(
                                    readerContext.currentBook,
                                    readerContext.currentChapter
                                )
                            }

                            // Quitting from the dialog goes through the exit-ad path like the
                            // other exits.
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
                    // After the dialog shows, the settings panel is closed and the popup is
                    // tracked.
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
    internal fun handleReplaceResult(
        unlockResult: UnlockListPassData,
        isChapterLockThroughChange: Boolean
    ) {
        // 判断替换是否成功
        if (isChapterLockThroughChange) {
            // A replaced list without a chapter cannot be unlocked, so a generic error shows.
            if (unlockResult.chapter != null) {
                // 替换成功且有选择章节，则对该章节执行翻页广告解锁
                mReaderViewModel.pageUnLockAd(unlockResult.chapter)
                showOneMore(false)
            } else {
                // 替换成功但没有选择章节，则显示通用错误信息
                showCommonError()
            }
        } else {
            // When nothing was replaced there is no unlock, but the one-more prompt check still
            // runs.
            showOneMore(false)
        }
    }

    /**
     * 作用：处理阅读页闪烁加载的回调方法
     * 功能：显示或隐藏阅读页闪烁加载效果，并设置背景图片
     * @param showLoading 是否显示加载效果
     * @param loadingBackgroundDrawableId 加载背景图片资源ID
     */
    internal fun handleShimmerLoading(
        showLoading: Boolean,
        @DrawableRes loadingBackgroundDrawableId: Int? = R.drawable.read_bg_loading_bright
    ) {
        // 初始化mShimmerLoadingBinding
        if (mShimmerLoadingBinding == null) {
            // The ViewStub is inflated on the first call, even when that call only hides the
            // shimmer.
            mShimmerLoadingBinding =
                LayoutReadingLoadingBinding.bind(binding.shimmerReadLoading.inflate())
        }

        // 根据showLoading的值显示或隐藏加载效果
        if (showLoading) {
            // 判断是否需要更新加载背景图片
            if (loadingBackgroundDrawableId != null) {
                // With showLoading true and a null drawable id nothing happens: the animation does
                // not start.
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
        if (!readerContext.isBookInformationInit) {
            // A back press before book information exists closes the screen directly, skipping
            // every dialog and the exit ad.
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
                // A direct urge tap by a third-party logged-in user records the urge; the comment
                // dialog is only for the comment route.
                handleUrgeFun()
            }
            // 如果不是直接催更，显示底部反馈的弹框
            if (!clickUrgeButton) {
                // Comment route for a logged-in user: the dialog opens right away without the
                // first-urge flag.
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
                // Comment route without that login: the request is remembered so
                // handleLoginSuccess can open the comment dialog after the login dialog succeeds.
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
        // Clears the pending subscription flag set during payment.
        hasSubLoading = false
        // 检查是否自动解锁章节
        if (isAutoUnlock) {
            // 如果自动解锁章节，重新加载当前章节
            readerContext.currentChapter?.let {
                // With auto-unlock on, the current chapter is fetched again into an emptied
                // adapter so newly bought content replaces the locked page; with no current
                // chapter nothing reloads.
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
                // User info and the reader sku list refresh only for VIP purchases:
                // onPurchaseSuccessEvent passes true, PAY_SUCCESS_CLOSE uses the default false.
                mReaderViewModel.refreshUserInfo()
                mReaderViewModel.refreshReaderSkuList(false)
            }
        } else {
            // 协程处理
            lifecycleScope.launch {
                // Without auto-unlock the chapter is left as it is; only the VIP refresh runs.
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
        // Reached when the premium member screen returns result code 8. Without a current chapter
        // only this flag changes.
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
        // Layout manager and adapter go in first, then the stored mode is applied through
        // onPagerMode, whose first updateReadSet call is swallowed by initReadViewNotTrack.
        with(binding.readingContainer) {
            layoutManager = mLinearLayoutManagerImpl
            adapter = mReaderAdapter
            onPagerMode(readingSetting.pagerMode)

            // In page mode the items are measured first; onReadPageMeasured, observing
            // FINISH_READ_MEASURE_SIZE, loads content while isWaitingContainer is true.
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
                // Synthetic touches go straight to the page transition view, without the native-ad
                // intercept check that real touches pass.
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
                // Tap zones are routed through handleGesture.
                handleGesture(type)
            }

            /**
             * 作用：处理触摸事件
             * 功能：处理触摸事件，判断是否需要拦截触摸事件
             * @param event 触摸事件
             */
            override fun onTouchEvent(event: MotionEvent) {
                // While a native ad is intercepting, real touches are dropped so the page does not
                // turn over the ad.
                if (ABReadNativeStayManager.instance.isNativeIntercepting) {
                    logD(
                        "[原生广告拦截] 触发拦截 onTouchEvent",
                        "客户端业务日志"
                    )
                    return
                }
                // The transition view receives the first visible position so it can animate from
                // the current page.
                binding.pagerTransition.onTouchEvent(
                    event,
                    binding.readingContainer,
                    mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
                )
            }
        }
        // The same receiver is installed on the container and the adapter, so touches arriving
        // through either path behave the same.
        binding.readingContainer.emptyReadingOperation = mEmptyReadingOperation
        // 设置监听器
        mReaderAdapter.readerTouchOperationListener = mEmptyReadingOperation
    }


    /**
     * Lazy because readerContext is field-injected and not available when the activity object is
     * constructed.
     */
    internal val mReaderAdapter by lazy { ReaderAdapter(readerContext, this, this) }
    /**
     * Vertical and not reversed; onPagerMode toggles isScrollVerticallyEnabled so that in page
     * mode only scrollToPosition moves the list.
     */
    internal val mLinearLayoutManagerImpl by lazy {
        LinearLayoutManagerImpl(this, RecyclerView.VERTICAL, false)
    }

    /*-----------------------------------------------------------------------------------------------*/
    //                                     阅读模式 滑动管理
    /*-----------------------------------------------------------------------------------------------*/

    // 阅读滑动帮助类 || 但也是辅助类
    private lateinit var mVerticalScrollHelper: ReadVerticalScrollHelper

    /**
     * Builds the vertical scroll helper and the scroll listener on the reading container; called
     * from initBookContainer.
     */
    private fun initNovelScrollListener() {
        logD("小说阅读器初始化【滑动管理配置初始化】", "阅读页功能栈[滑动管理]")
        // 先获取 RecyclerView
        val recyclerView = binding.readingContainer
        // 1. 初始化 VerticalScrollHelper
        logD("【滑动配置】开始构建垂直滑动帮助类...", "阅读页功能栈[滑动管理]")
        mVerticalScrollHelper = ReadVerticalScrollHelper(recyclerView)
        // 2. 注册 RecyclerView 滚动监听器
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var lastScrollY = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // With no rows there is no position or chapter to work out.
                if (mReaderAdapter.data.isEmpty()) {
                    return
                }
                val firstVisiblePosition = mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
                // Every scroll state change rechecks the current chapter, not only idle.
                checkScrollModelChapterState()
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.settingPanel.setUserScrollState(ReadScroll.SCROLL_STATE_DRAGGING)
                }
                // On idle the top row's offset and height are saved as reading progress. Example:
                // a row scrolled 300 px off the top reports topOffset -300 with its full height.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.settingPanel.setUserScrollState(ReadScroll.SCROLL_STATE_IDLE)
                    // 当前页面最顶部的view
                    val view = mLinearLayoutManagerImpl.findViewByPosition(firstVisiblePosition)
                    view?.let {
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
                lastScrollY = dy
            }
        })
    }

    /*-----------------------------------------------------------------------------------------------*/
    //                                       阅读时间统计
    /*-----------------------------------------------------------------------------------------------*/

    private var isTimerRunning = false

    /**
     * isTimerRunning stops a second launch. repeatOnLifecycle starts readerCountDownLoop on every
     * return to STARTED and cancels it when the screen stops.
     */
    private fun initReaderCountDown() {
        if (isTimerRunning) {
            return
        }
        isTimerRunning = true

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                readerCountDownLoop(this, this@ReaderActivity)
            }
        }
    }
    /*-----------------------------------------------------------------------------------------------*/
    //                                     监听解锁推广回调以及单广告回调
    /*-----------------------------------------------------------------------------------------------*/

    // 待解锁章节的广告信息
    @Volatile
    private var unlockChapterAd: UnlockPassData? = null

    /**
     * Wires the ad view model: banner sources, single and batch reward unlocks, their results and
     * the one-more prompt.
     */
    private fun observeAdVm() {
        mReaderAdViewModel.bannerLiveData.observe(this) { bannerArea ->
            if (Ad.instance.isSubUser()) {
                // Subscribers never get a banner bound, whichever banner source fires.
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
            // Uses the unlock data onUnlockPassEvent saved before the ad played, with the revenue
            // from the reward.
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
            // The batch reward arrives over the bus; the one-more dialog is hidden before
            // unlocking.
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
                // Failure: a retry tip shows and the ad view model enters the fail-retry state, so
                // the next unlock tap in onUnlockPassEvent retries with the saved data instead of
                // playing a new ad. isOneMore then suppresses the one-more prompt.
                if (unlockPassData == null) {
                    showUnlockRetryTip()
                    mReaderAdViewModel.updateUnlockState(true)
                    isOneMore = true
                } else {
                    mReaderAdViewModel.unlockSuccessCleanRevenue()
                    // 成功状态
                    val readingContainer = binding.readingContainer
                    // Posted so UnlockSuccessRunnable runs against the laid-out list.
                    readingContainer.post {
                        UnlockSuccessRunnable(readingContainer, this, unlockPassData).run()
                    }
                }
                // Loading ends on both outcomes before the prompt check.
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
            // The continuation unlock has already been requested; this only decides whether the
            // success dialog appears.
            if (unlockSuccessShow) {
                return@observe
            }
            UnlockSuccessDialog.showUnlockSuccessDialog(this)
        }
        // The prompt's batch flag follows the current mode: true in scroll mode.
        mReaderViewModel.chapterBUserMoreAdUnlockLiveData.observe(this) {
            showOneMore(readingSetting.isScrollModel)
        }
    }

    /**
     * Registers every bus channel and fragment result this screen answers; each is tied to this
     * activity as lifecycle owner, so delivery stops when it is destroyed.
     */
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

        supportFragmentManager.setFragmentResultListener("PAY_SUCCESS_CLOSE", this, ReaderListenerAdapter(this, 1))
        supportFragmentManager.setFragmentResultListener("PREPARE_PAYMENT_LOADING", this, ReaderListenerAdapter(this, 2))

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
            // The result returns through mVipLauncher, where only code 8 counts as a subscription.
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
        supportFragmentManager.setFragmentResultListener("SEND_CONTENT_END", this, ReaderListenerAdapter(this, 3))
        LiveDataBus.observeBoolean("VH_BOOK_END_USER_URGE_FOR_UPDATES_KEY", this, ReaderLiveDataObserver(this,13))
        // 评论事件
        LiveDataBus.observeBoolean("VH_BOOK_END_COMMENT_KEY", this, ReaderLiveDataObserver(this,14))

        supportFragmentManager.setFragmentResultListener("DIALOG_ENTER_LOGIN", this, ReaderListenerAdapter(this, 4))
        supportFragmentManager.setFragmentResultListener("SEND_URGED_BOTTOM", this, ReaderListenerAdapter(this, 5))
        // Google sign-in reports through LoginViewModel, while the facebook path reports through
        // the LoginListener callbacks.
        mLoginViewModel.bindResultLiveData.observe(this) { onGoogleBindResult(this, it) }
    }
    /**
     * 开通 vip
     */
    private val mVipLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 8) {
            // Any other result code, including a cancel, leaves the reader unchanged.
            handlerSubVipSuccess()
        }
    }
    /**
     * The page-turn source wins over the slide source. Example: pageTurn.from "content" is used
     * even when slideSub also has a source. An empty source shows an error instead of opening the
     * member page.
     */
    fun onPremiumSubEvent(activity: ReaderActivity, readSub: ReadSub?) {
        readSub?.let { sub ->
            val slideFrom = sub.slideSub?.from ?: ""
            val from = sub.pageTurn?.from ?: slideFrom
            if (from.isNotEmpty()) {
                val openIntent = PremiumMemberActivity.buildPremiumMemberIntent(
                    activity,
                    from,
                    true,
                    activity.readerContext.currentBook,
                    activity.readerContext.currentChapter
                )
                activity.mVipLauncher.launch(openIntent)
            } else {
                showCommonError()
            }
        }
    }

    /**
     * Payment always goes through startPayWithCoupon and its guards.
     */
    fun onSkuPayEvent(activity: ReaderActivity, sku: Sku) {
        activity.startPayWithCoupon(sku)
    }

    /**
     * Takes the first sku in the reader list, stamps it with the current chapter and the trigger
     * source, starts payment and tracks the shown sku; an empty list shows an error.
     */
    fun onTriggerSubPay(activity: ReaderActivity, data: ReadTriggerSubData) {
        if (activity.readerContext.readerSkuList.isNotEmpty()) {
            val sku = activity.readerContext.readerSkuList.first()
            sku.chapter = activity.readerContext.currentChapter
            sku.from = data.from
            activity.startPayWithCoupon(sku)
            uploadShowSubSku(
                data.from,
                activity.readerContext.currentBook,
                activity.readerContext.currentChapter,
                sku.skuId
            )
        } else {
            showCommonError()
        }
    }

    /**
     * Opens the gift and task page through the app service, when one is available.
     */
    private fun onGiftLaunch(event: Any?) {
        appService?.launchGift()
    }

    /**
     * The unlock type is "reward_special" for special unlock state, otherwise "reward_config".
     */
    fun onUnlockPassEvent(activity: ReaderActivity, unlockPass: UnlockPassData) {
        val unlockType =
            if (unlockPass.isSpecialUnLockState)
                "reward_special" else "reward_config"
        // Retry path after a failed unlock: the saved data and revenue are reused with no new ad,
        // and the fail state is cleared first.
        if (activity.mReaderAdViewModel.getUnlockFailRetryState()) {
            // 上次解锁失败，直接用已保存的解锁数据重试
            activity.mReaderAdViewModel.updateUnlockState(false)
            readerUnlockTotalTrack(
                activity.readerContext.currentBook,
                activity.readerContext.currentChapter,
                unlockType,
                true
            )
            activity.mReaderViewModel.startLoading()
            activity.mReaderViewModel.unlockChapters(
                activity.unlockChapterAd,
                activity.readerContext.currentBook,
                activity.readerContext.currentChapter,
                activity.mReaderAdViewModel.getUnlockRevenue()
            )
        } else {
            // Saved for the reward callback, which reads it when userAChapterAdLiveData fires.
            activity.unlockChapterAd = unlockPass
            readerUnlockTotalTrack(
                activity.readerContext.currentBook,
                unlockPass.chapter,
                unlockType,
                false
            )
            readerUnlockTrack(
                activity.readerContext.currentBook,
                unlockPass.chapter,
                unlockType
            )
            // Starts the ad flow whose reward returns through userAChapterAdLiveData.
            activity.mReaderAdViewModel.parseAdChapterLock(activity)
        }
    }

    fun onPurchaseSuccessEvent(activity: ReaderActivity, response: Any?) {
        activity.handlerPurchaseSuccess(true)
    }

    /**
     * Exact match only: a source of "content_B" here clears the flag.
     */
    fun onLockedSkuA(activity: ReaderActivity, sku: Sku) {
        if (sku.from == "content_A") {
            activity.isLockedSku = true
        } else {
            activity.isLockedSku = false
        }
        activity.startPayWithCoupon(sku)
    }

    /**
     * Mirror of onLockedSkuA for "content_B".
     */
    fun onLockedSkuB(activity: ReaderActivity, sku: Sku) {
        if (sku.from == "content_B") {
            activity.isLockedSku = true
        } else {
            activity.isLockedSku = false
        }
        activity.startPayWithCoupon(sku)
    }

    /**
     * Tracked against the last chapter, while the dialog falls back to the current book and
     * chapter when the entity leaves its ids null.
     */
    fun onErrorCorrectionEvent(
        activity: ReaderActivity,
        entity: ErrorCorrectionChapterEntity
    ) {
        trackErrorCorrection(
            "display",
            activity.readerContext.currentBook,
            activity.readerContext.lastChapter
        )
        val bookId = entity.bookId ?: activity.readerContext.currentBook.bookId
        val chapterId = entity.chapterId ?: activity.readerContext.currentChapter?.chapterId
        ErrorCorrectionChapterDialog.showErrorCorrectionChapterDialog(
            activity,
            "read",
            bookId,
            chapterId
        )
    }

    fun onSendContentEndResult(
        activity: ReaderActivity,
        requestKey: String,
        bundle: Bundle
    ) {
        // Fragment results are keyed; anything but "SEND_CONTENT_END" is ignored.
        if (requestKey == "SEND_CONTENT_END") {
            trackErrorCorrection(
                "send",
                activity.readerContext.currentBook,
                activity.readerContext.lastChapter
            )
            ErrorChapterFeedBackSuccessDialog.showErrorChapterFeedBackSuccessDialog(activity)
        }
    }

    /**
     * The pending flag is cleared first; handleUserFirstUrge(true) never sets it again.
     */
    fun onLoginUrgeTrue(activity: ReaderActivity, id: Boolean?) {
        activity.loginSuccessNeedUrgedBottom = false
        activity.handleUserFirstUrge(true)
    }

    /**
     * Cleared first, then set again by handleUserFirstUrge(false) if a login is still needed.
     */
    fun onLoginUrgeFalse(activity: ReaderActivity, id: Boolean?) {
        activity.loginSuccessNeedUrgedBottom = false
        activity.handleUserFirstUrge(false)
    }

    /**
     * The channel comes from "DIALOG_LOGIN_INFO": "facebook" goes through LoginRoute, "google"
     * through LoginViewModel behind a loading overlay, and anything else shows an error.
     */
    fun onEnterLoginResult(activity: ReaderActivity, requestKey: String, bundle: Bundle) {
        if (requestKey == "DIALOG_ENTER_LOGIN") {
            LoginDialog.hideLoginDialog(activity)
            val loginChannel = bundle.getString("DIALOG_LOGIN_INFO")
            if (loginChannel == "facebook") {
                uploadLoginTrack(activity.engine, "facebook")
                activity.responseEntryLogin(LoginChannel.FACEBOOK)
            } else if (loginChannel == "google") {
                activity.binding.root.showLoginLoading()
                activity.mLoginViewModel.startGoogleSignIn(
                    false,
                    false,
                    activity
                )
                uploadLoginTrack(activity.engine, "google")
            } else {
                showCommonError()
            }
        }
    }

    fun onSendUrgedBottomResult(
        activity: ReaderActivity,
        requestKey: String,
        bundle: Bundle
    ) {
        if (requestKey == "SEND_URGED_BOTTOM") {
            activity.handleUrgeFun()
        }
    }

    /**
     * The loading overlay is hidden before any outcome. Success tracks, toasts, finishes the login
     * task and calls handleLoginSuccess; a failure with no message shows the generic error, one
     * with a message the failed-login toast; a rejected bind shows the generic error.
     */
    private fun onGoogleBindResult(activity: ReaderActivity, bindResult: BindResult) {
        logE("谷歌登录 : Google登录业务回调 ", "客户端业务日志")
        activity.binding.root.hideLoginLoading()
        when (bindResult) {
            is BindResult.BindSuccess -> {
                logE("谷歌登录 : Google登录业务回调 => 登录成功", "客户端业务日志")
                bindResult.data.run {
                    uploadLoginSuccessTrack(activity.engine, platform.toString())
                }
                ToastUtils.showLong(appString(com.quadetor.business.R.string.toast_log_in_successfully))
                GiftsTaskUserUtils.setLoginTaskFinish()

                activity.handleLoginSuccess()
            }

            is BindResult.BindFailed -> {
                logE("谷歌登录 : Google登录业务回调 => 登录失败", "客户端业务日志")
                if (bindResult.message == null) {
                    showCommonError()
                } else {
                    ToastUtils.showLong(appString(com.quadetor.business.R.string.toast_log_in_failed))
                }
            }

            BindResult.BindReject -> {
                logE(
                    "谷歌登录 : Google登录业务回调 => 登录过其他账户，导致登录异常",
                    "客户端业务日志"
                )
                showCommonError()
            }
        }
    }

    /**
     * All three known sources close the reader; a null entity or unknown source does nothing.
     */
    fun onReadExitEvent(activity: ReaderActivity, readExitEntity: ReadExitEntity?) {
        readExitEntity?.run {
            when (readFinishFrom) {
                "exit_read" -> {
                    activity.finish()
                }

                "book_gift_pack_close" -> {
                    activity.finish()
                }

                "book_gift_pack_free_read" -> {
                    activity.finish()
                    // After closing, the gift book opens only for a non-null, non-zero id.
                    bookId?.toLong()?.takeIf { it != 0L }?.let {
                        readerService?.startReadPage(it, readExitEntity.from)
                    }
                }
            }
        }
    }

    fun onFinishEvent(activity: ReaderActivity, event: Boolean) {
        activity.finish()
    }

    fun onPreciseAttrRecEvent(activity: ReaderActivity, event: Boolean) {
        activity.mReaderViewModel.requestPreciseAttrRecommend()
    }

    /**
     * The first-entry attribution check runs with the launch flag, then queued dialog tasks are
     * sent.
     */
    fun onFirstEnterAttrEvent(activity: ReaderActivity, response: Boolean) {
        activity.mReadDialogTask.checkFirstEnterAttrRead(activity.mReadingOriginal.firstInEnterAttr)
        activity.mReadDialogTask.sendPriorityTask()
    }

    fun onEndingRecFirstChapter(activity: ReaderActivity, bookDetail: BookDetail) {
        activity.mReaderViewModel.requestEndingRecommendFirstChapter(bookDetail)
    }

    /**
     * Closes and reopens the current book with the original entry source; an id of -1 only closes.
     */
    fun onBackToReadEvent(activity: ReaderActivity, event: Any?) {
        activity.finish()
        if (activity.readerContext.currentBook.bookId != -1L) {
            readerService?.startReadPage(
                activity.readerContext.currentBook.bookId,
                activity.mReadingOriginal.enterFrom
            )
        }
    }

    fun onEndingRecFollowEvent(activity: ReaderActivity, empty: Any?) {
        activity.readerContext.currentEndRecommendBook?.run {
            activity.refreshEndingRecCollectedState(isFollowed())
        }
    }

    /**
     * currentBook is read before readOtherBook so the enter track records the book being left.
     */
    fun onEndingRecUploadEvent(activity: ReaderActivity, empty: Any?) {
        val currentBook = activity.readerContext.currentBook
        activity.readOtherBook(activity.readerContext.currentEndRecommendBook!!)
        activity.mReaderViewModel.uploadReadBookTrack(
            activity.readerContext.currentEndRecommendBook!!,
            "book_end_pop"
        )
        bookEndReadEnterTrack(
            currentBook,
            activity.readerContext.currentEndRecommendBook!!,
            "book_page"
        )
    }

    fun onFinishEvent2(activity: ReaderActivity, empty: Any?) {
        activity.finish()
    }

    /**
     * Posted so the book detail is applied after the current layout pass.
     */
    fun onDetailPostEvent(activity: ReaderActivity, response: BookDetail) {
        val readingContainer = activity.binding.readingContainer
        readingContainer.post(
            BookDetailRunnable(
                readingContainer,
                activity,
                response
            )
        )
    }

    fun onPayCloseResult(activity: ReaderActivity, requestKey: String, bundle: Bundle) {
        // Only "PAY_SUCCESS_CLOSE" counts; it reloads without refreshing VIP state.
        if (requestKey == "PAY_SUCCESS_CLOSE") {
            activity.handlerPurchaseSuccess()
        }
    }

    fun onPreparePaymentResult(
        activity: ReaderActivity,
        requestKey: String,
        bundle: Bundle
    ) {
        if (requestKey == "PREPARE_PAYMENT_LOADING") {
            activity.showPayLoadingDialog(activity)
        }
    }

    fun onAutoUnlockRefresh(activity: ReaderActivity, bookDetail: Any?) {
        activity.mReaderAdapter.refreshAutoUnlock()
    }

    /**
     * Measurement finishes asynchronously; this event is what lets page mode load content after
     * measureItem.
     */
    private fun observeReadPageEvent() {
        LiveDataBus.observeUnit(
            "FINISH_READ_MEASURE_SIZE",
            this
        ) { onReadPageMeasured(this, it) }
    }

    /**
     * While waiting for the container, the adapter is emptied, then either the current book
     * reopens (details reloaded after the container existed) or the launch data is parsed.
     * Otherwise the current chapter is selected again so it repaginates at the new size; a current
     * chapter must exist then.
     */
    private fun onReadPageMeasured(activity: ReaderActivity, event: Any?) {
        if (activity.isWaitingContainer) {
            activity.mReaderAdapter.clearItems()
            if (activity.isReloadReaderContainer) {
                activity.readOtherBook(activity.readerContext.currentBook)
            } else {
                activity.mReaderViewModel.parseReadingOriginal(activity.mReadingOriginal)
            }
        } else {
            val currentChapter = activity.mReaderViewModel.readerContext.currentChapter!!
            activity.mReaderViewModel.selectChapter(currentChapter)
        }
    }
    private fun observeSettingPanel() {
        LiveDataBus.observeString("SETTING_PANEL_REMIND_BOOK_SET", this, AttributionResultObserver(2))
        supportFragmentManager.setFragmentResultListener("DIALOG_CONFORM", this, MultiListenerProxy(4))
    }

    /**
     * Pull-down loads the previous chapter and pull-up the next; any exception closes the spinner
     * and is tracked.
     */
    private fun observeSmartRefresh() {
        binding.readerSmartRefresh.apply {
            //下拉显示上一页
            setOnRefreshListener {
                try{
                    mReaderViewModel.loadPreviousChapter(this@ReaderActivity)
                }catch (e:Exception){
                    endSmartRefresh()
                    trackReadException("OnRefresh", e.message)
                }

            }
            //上拉显示下一页
            setOnLoadMoreListener {
                try {
                    // For a first attribution entry, leaving chapter 1 by pull-up is tracked as
                    // the end of the first chapter before loading more.
                    if (mReadingOriginal.firstInEnterAttr && readerContext.currentChapter?.chapterNo == 1) {
                        uploadFirstReadChapterEnd()
                    }
                    mReaderViewModel.loadMoreChapter(this@ReaderActivity)
                }catch (e:Exception){
                    endSmartRefresh()
                    trackReadException("OnLoadMore", e.message)
                }
            }
        }
    }

    /**
     * Registers the ad observers first, then every reading data channel of ReadingViewModel.
     */
    private fun observeVM() {
        observeAdVm()
        //书籍移除回调
        mReaderViewModel.readerBookRemovedLiveData.observe(this, ::showBookRemovedDialog)
        //加载上一章节
        mReaderViewModel.bookItemsPreviousLiveData.observe(this, ::onPreviousChaptersLoaded)
        //加载后续页（包含刷新）不包含追加
        mReaderViewModel.bookItemsRefreshLiveData.observe(this, ::onChaptersRefreshed)
        //加载内容和追加
        mReaderViewModel.bookItemsChapterAppendLiveData.observe(this, ::onChaptersAppended)
        // 是否有默认阅读属性
        mReaderViewModel.defaultAttrChangeResultLiveData.observe(this) {
            // Items from a default attribution change are placed after a 1000 ms delay.
            binding.readingContainer.postDelayed({ onReaderItemsLoaded(this, it.toMutableList()) }, 1000)
        }
        //通用列表追加数据
        mReaderViewModel.bookItemAppendLiveData.observe(this) { onReaderItemAppended(this, it) }
        //通用刷新数据
        mReaderViewModel.bookItemRefreshLiveData.observe(this) {
            onReaderItemReset(this, it)
        }

        mReaderViewModel.clearAdapterData.observe(this) {
            mReaderAdapter.clearItems()
        }

        //收藏成功
        mReaderViewModel.bookCollectedResultLiveData.observe(this) { onCollectStateChanged(this, it) }

        //完结页第一次可见回调
        mReaderViewModel.bookEndingRecFirstChapterLiveData.observe(this) { onChapterRecommendRefresh(this, it) }

        //完结页滚动状态
        lifecycleScope.launch {
            // Ending scroll state is collected for the activity's lifetime, like UI state.
            mReaderViewModel.endingScrollState.collect(BookEndingScrollCollector(this@ReaderActivity))
        }

        mReaderViewModel.illustrationsResultLivedata.observe(this) { refreshChapterIllustration(this, it) }
        mReaderViewModel.chapterChangeLiveData.observe(this) { onChapterListChanged(this, it) }
        //Banner 状态变化
        mReaderViewModel.bannerDisplayStateLiveData.observe(this) { onAdBannerVisibilityChanged(this, it) }
        mReaderViewModel.readAttrBookIsNullLiveData.observe(this) { onBuyerReaderClose(this, it) }
        //书籍详情接口刷新数据
        mReaderViewModel.bookDetailRefreshLiveData.observe(this) { onBookDetailLoaded(this, it) }

        mReaderViewModel.skuListResultLiveData.observe(this) { onSkuRefresh(this, it) }

        mReaderViewModel.reduceBBannerLiveData.observe(this) { onReadBannerLoad(this, it) }

        mReaderViewModel.localRefreshChapters.observe(this) { onLocalRefreshChapterList(this, it) }


        //用户信息更新，滚读强制刷新
        mReaderViewModel.userInfoResultLiveData.observe(this) { onSkuRefreshSimple(this, it) }

        //单章解锁弹框
        mReaderViewModel.chapterListSingleUnlockResult.observe(this) { onUnlockPassResult(this, it) }

        //插入新的item，然后刷新数据ViewModel
        mReaderViewModel.addSubItemLiveData.observe(this) { item ->
            observeReaderItemsAdded(item)
        }

        //刷新全数据（读后推VM）
        mReaderViewModel.refreshReadSubPageLiveData.observe(this) { topBooks ->
            observeReaderItemsReset(topBooks)
        }

        /** 章节请求广告 */
        LiveDataBus.observeBoolean("PAGE_CHAPTER_REQUEST_NATIVE_AD", this) { reqList ->
            if (reqList) observeNativeAdRequest(reqList)
        }

        //双原生广告展示结果
        mReaderAdViewModel.shoeBothNativeLiveData.observe(this) {
            observeBothNativeAd(it)
        }
    }


    //绝版书籍
    private fun showBookRemovedDialog(unit: Unit) {
        // The builder is created once with the launch book id and reused afterwards.
        val dialog = mBookRemovedDialog
        if (dialog != null) {
            dialog.show()
        } else {
            mBookRemovedDialog = BookPullOffShelvesDialog.Builder(this)
            mBookRemovedDialog?.setBookID(mReadingOriginal.bookId)
            mBookRemovedDialog?.setListener(BookRemovalListener(this))
            mBookRemovedDialog?.show()
        }
    }

    //章节下拉补充
    private fun onPreviousChaptersLoaded(list: List<ReaderPagerItem>) {
        // Drops a batch whose first content chapter matches the last prepended one and closes the
        // spinner. Example: two deliveries headed by chapter 42, the second is ignored. An empty
        // list or one not headed by content skips the check.
        list.takeIf {
            it.isNotEmpty()
        }?.first()?.takeIf {
            it is ReaderPagerItem.ReadingContent
        }?.let {
            val readingContent = it as ReaderPagerItem.ReadingContent
            if (readingContent.bookChapter.chapterId == recordPreviousChapterId) {
                endSmartRefresh()
                return
            } else {
                recordPreviousChapterId = readingContent.bookChapter.chapterId
            }
        }

        logE("[章节重复] 添加章节数据", "客户端业务日志")
        mReaderAdapter.addPreviousReaderItems(list)

        if (binding.readerSmartRefresh.isRefreshing()) {
            binding.readerSmartRefresh.finishRefresh()
        }

        //滚动到原来的位置
        binding.readingContainer.apply {
            post {
                if (readingSetting.isScrollModel) {
                    // Scroll mode moves the view up one screen height; page mode lands on the last
                    // page of the prepended chapter. Example: 12 prepended pages give position 11.
                    scrollBy(0, -ScreenUtils.getScreenHeight())
                } else {
                    scrollToPosition(list.size - 1)
                }
            }
        }

        // Load-more is rechecked too, then the ending bar is hidden.
        checkSmartStateEnable()
        bookEndingScrollStateChange(true)
    }

    //章节下拉替换
    private fun onChaptersRefreshed(list: List<ReaderPagerItem>) {
        // With the new free-chapter flow off, the chapter ad is parsed from the first item. The
        // list must be non-empty because list[0] is read here and below.
        if (!ABCommonDeployManager.instance.switchFreeChapterIsNewFlow()) {
            val freeChapterAd = mReaderFunViewModel.freeChapterAd(list[0])
            mReaderAdViewModel.parseChapterAd(
                false,
                this@ReaderActivity,
                freeChapterAd,
                readSetupUpdate
            )
        }
        mReaderAdapter.resetItems(list)
        mReaderViewModel.onChapterInfoUpdate(list[0])
        // A pending mode change restores the saved position; otherwise the current place is
        // written to history.
        if (isChangingPagingMode) {
            isChangingPagingMode = false
            checkScrollHistory(true)
        } else {
            (binding.readingContainer).post { }
            mReaderViewModel.updateHistory()
        }
        // True leaves load-more as the chapter logic set it.
        checkSmartStateEnable(true)
        bookEndingScrollStateChange(true)
    }

    //章节上拉追加
    private fun onChaptersAppended(list: List<ReaderPagerItem>) {
        // Same repeat check as the prepend path, keyed on the last appended chapter id.
        list.takeIf {
            it.isNotEmpty()
        }?.first()?.takeIf {
            it is ReaderPagerItem.ReadingContent
        }?.let {
            val readingContent = it as ReaderPagerItem.ReadingContent
            if (readingContent.bookChapter.chapterId == recordChapterFillChapterId) {
                endSmartRefresh()
                logE("[章节重复] 多章节重复填充拦截", "客户端业务日志")
                return
            } else {
                recordChapterFillChapterId = readingContent.bookChapter.chapterId
            }
        }

        // The dialog task learns the current book before any dialog it may queue.
        mReadDialogTask.bindCurrentBooks(readerContext.currentBook)

        // First attribution entry: the guide toast shows once, and not at all for books outside
        // attribution buyers.
        if (mReadingOriginal.firstInEnterAttr && !showAttrGuide) {
            showAttrGuide = true
            if (!mReadingOriginal.isNotAttrBuyerBook) {
                fastToastGuide(readingSetting.isScrollModel)
            }
        }
        if (!ABCommonDeployManager.instance.switchFreeChapterIsNewFlow()) {
            val freeChapterAd = mReaderFunViewModel.freeChapterAd(list[0])
            mReaderAdViewModel.parseChapterAd(
                true,
                this@ReaderActivity,
                freeChapterAd,
                readSetupUpdate
            )
        }

        // Every accepted batch posts this event, which this activity also observes.
        LiveDataBus.postBoolean(
            "SHOW_NEW_USER_ATTR_DIALOG",
            true
        )
        // Posted only while the buyer popup has not been shown.
        if (!BuyerManager.instance.showBuyerDialog) {
            LiveDataBus.postBoolean("HOME_TASK_DIALOG_BUYER", true)
        }

        if (binding.readerSmartRefresh.isLoading()) {
            binding.readerSmartRefresh.finishLoadMore()
        }
        //将数据放入Adapter中
        mReaderAdapter.addReaderItems(list)
        // Chapter info and history are checked after the rows exist, so the history scroll finds
        // them.
        mReaderViewModel.onChapterInfoUpdate(list[0])
        checkScrollHistory()
        checkSmartStateEnable()
        bookEndingScrollStateChange(true)

        logE(">>> (2)界面渲染完成☑️ --- ", "衔接页耗时测试")
    }

    /**
     * Scroll mode removes the row at index 1 and appends the new rows. Page mode requires the
     * first item to be ReadingContent: it is taken out, the rest appended, and it is passed to
     * finishAttrChange after the next layout.
     */
    private fun onReaderItemsLoaded(activity: ReaderActivity, items: MutableList<ReaderPagerItem>) {
        //判断书籍阅读模式
        if (readingSetting.isScrollModel()) {//滑动模式
            activity.mReaderAdapter.removeItem(1) //移除数据
            activity.mReaderAdapter.addReaderItems(items)
        } else { //翻页模式
            val firstItem = items.removeAt(0) as ReaderPagerItem.ReadingContent
            activity.mReaderAdapter.addReaderItems(items)
            activity.binding.readingContainer.post { finishAttrChangeForContent(activity, firstItem) }
        }
        // Marks the chapter load done for the settings panel.
        activity.binding.settingPanel.isChapterLoadingState = false
        logE(">>> (1)界面渲染完成☑️ --- ", "衔接页耗时测试")
    }

    private fun finishAttrChangeForContent(
        activity: ReaderActivity,
        content: ReaderPagerItem.ReadingContent
    ) {
        activity.mReaderAdapter.finishAttrChange(content.bookChapter)
    }

    /**
     * A second ending row is ignored; the first disables load-more. Any accepted append hides the
     * banner.
     */
    private fun onReaderItemAppended(activity: ReaderActivity, item: ReaderPagerItem) {
        if (activity.binding.readerSmartRefresh.isLoading) activity.binding.readerSmartRefresh.finishLoadMore()
        if (item is ReaderPagerItem.ReadingBookEnding) {
            val lastItem = activity.mReaderAdapter.data.last()
            if (lastItem is ReaderPagerItem.ReadingBookEnding) return
            activity.binding.readerSmartRefresh.setEnableLoadMore(false)
        }
        activity.mReaderAdapter.addReaderItem(item)
        activity.checkScrollHistory()
        activity.checkSmartStateEnable()
        activity.bookEndingScrollStateChange(true)
        activity.binding.adReadBanner.gone()
    }

    /**
     * Mirrors onChaptersRefreshed for a single item; without a pending mode change it scrolls to
     * the top and updates history.
     */
    private fun onReaderItemReset(activity: ReaderActivity, item: ReaderPagerItem) {
        activity.mReaderAdapter.resetItem(item)
        if (activity.isChangingPagingMode) {
            activity.isChangingPagingMode = false
            activity.checkScrollHistory(true)
        } else {
            activity.binding.readingContainer.post(ScrollToTopRunnable2(activity.binding.readingContainer))
            activity.mReaderViewModel.updateHistory()
        }
        activity.checkSmartStateEnable()
        activity.bookEndingScrollStateChange(true)
    }

    /**
     * Re-enables the ending collect button for every result. A non-null state is the new follow
     * state: SETTING updates after a delay, ENDING updates the recommended book, icon and
     * tracking, AUTO and BUYER_BOOK_AUTO only track, and a toast follows. A null state reverts the
     * UI.
     */
    private fun onCollectStateChanged(
        activity: ReaderActivity,
        pair: Pair<ReaderCollectedFrom, Boolean?>
    ) {
        val from = pair.first

        activity.mReaderEndingContinueNextBinding?.flCollect?.isClickable = true
        val isNeedSetCollect = pair.second
        if (isNeedSetCollect != null) {
            if (from == ReaderCollectedFrom.SETTING) {
                activity.lifecycleScope.launch { activity.collectBookAfterDelay(isNeedSetCollect) }
            } else if (from == ReaderCollectedFrom.ENDING) {
                activity.readerContext.currentEndRecommendBook?.let { item ->
                    item.setFollow(isNeedSetCollect)
                    activity.refreshEndingRecCollectedState(item.isFollowed())
                    uploadCollectBook(
                        activity.mReadingOriginal.enterFrom,
                        isNeedSetCollect,
                        activity.readerContext.currentBook,
                        "book_end_collect",
                        activity.readerContext.currentChapter?.chapterNo
                    )
                }
            } else if (from == ReaderCollectedFrom.AUTO) {
                uploadCollectBook(
                    activity.mReadingOriginal.enterFrom,
                    isNeedSetCollect,
                    activity.readerContext.currentBook,
                    "auto_collect",
                    activity.readerContext.currentChapter?.chapterNo
                )
            } else if (from == ReaderCollectedFrom.BUYER_BOOK_AUTO) {
                // The buyer-book auto collect is tracked only once book information exists.
                if (activity.readerContext.isBookInformationInit) {
                    uploadCollectBook(
                        activity.mReadingOriginal.enterFrom,
                        isNeedSetCollect,
                        activity.readerContext.currentBook,
                        "buyer_book_auto_collect",
                        activity.readerContext.currentChapter?.chapterNo
                    )
                }
            }

            //根据是否收藏状态进行提示
            val msg = if (isNeedSetCollect) {
                activity.getString(R.string.toast_collect_book)
            } else {
                activity.getString(R.string.toast_un_collect_book)
            }
            ToastUtils.showLong(msg)
        }else{
            if (from == ReaderCollectedFrom.SETTING) {
                activity.lifecycleScope.launch { activity.resetCollectBookAfterDelay() }
            } else if (from == ReaderCollectedFrom.ENDING) {
                activity.readerContext.currentEndRecommendBook?.let { item ->
                    activity.refreshEndingRecCollectedState(item.isFollowed())
                }
            }
        }

    }

    /**
     * The chapter argument is not needed; every row is refreshed with the same payload.
     */
    private fun onChapterRecommendRefresh(activity: ReaderActivity, chapter: BookChapter) {
        activity.mReaderAdapter.notifyAllItemsChanged("REFRESH_RECOMMEND_FIRST_CHAPTER")
    }

    /**
     * Collects adapter indices of content rows for the chapter. One index refreshes one row;
     * several refresh a range starting at the first index. Example: indices 4, 5, 6 refresh 3 rows
     * from 4. A null id refreshes nothing.
     */
    private fun refreshChapterIllustration(activity: ReaderActivity, chapterId: Long?) {
        activity.mReaderAdapter.data.mapIndexedNotNull { index, item ->
            if (item is ReaderPagerItem.ReadingContent && chapterId != null) {
                val data = item.bookChapter
                if (data.chapterId == chapterId) {
                    index
                } else null
            } else null
        }.let {
            if (it.isNotEmpty()) {
                if (it.size == 1) {
                    activity.mReaderAdapter.notifyItemChanged(
                        it.first(),
                        "REFRESH_CHAPTER_ILLUSTRATION"
                    )
                } else {
                    activity.mReaderAdapter.notifyItemRangeChanged(
                        it.first(),
                        it.size,
                        "REFRESH_CHAPTER_ILLUSTRATION"
                    )
                }
            }
        }
    }

    /**
     * Scroll mode only. An empty adapter turns load-more on. Otherwise the chapter bar shows the
     * name, and for a chapter that is not the ending, load-more stays on only when the last row is
     * content of that same chapter; a last SubInformation row leaves it unchanged.
     */
    private fun onChapterListChanged(activity: ReaderActivity, unit: Unit) {
        //滑动模式下控制上滑加载下章节
        if (readingSetting.isScrollModel()) {
            if (activity.mReaderAdapter.itemCount > 0) {
                activity.readerContext.currentChapter?.let { item ->
                    activity.binding.chapterBarFl.onBindData(item.chapterName)
                    val itemAdapter = activity.mReaderAdapter.data.last()
                    if (!item.isEndingPaging) {
                        //最后一项与当前章节相同则开启上滑加载下章
                        if (itemAdapter is ReaderPagerItem.ReadingContent && item.chapterId == itemAdapter.bookChapter.chapterId) {
                            activity.binding.readerSmartRefresh.setEnableLoadMore(true)
                        } else if (itemAdapter is ReaderPagerItem.SubInformation) return@let
                        else {
                            // 不相同关闭上滑加载下章
                            activity.binding.readerSmartRefresh.setEnableLoadMore(false)
                        }
                    }
                }
            } else {
                activity.binding.readerSmartRefresh.setEnableLoadMore(true)
            }
        }
    }

    /**
     * Non-subscribers see the banner only when isMatching is false; subscribers never see it. A
     * non-matching state also refreshes information rows.
     */
    private fun onAdBannerVisibilityChanged(activity: ReaderActivity, isMatching: Boolean) {
        activity.binding.adReadBanner.apply {
            if (!Ad.isSubUser()) {
                if (isMatching) gone() else visible()
            } else gone()
            if (!isMatching) activity.mReaderAdapter.refreshInformationState()
        }
    }

    /**
     * Before closing, the home screen is asked to show the buyer popup if it has not appeared.
     */
    private fun onBuyerReaderClose(activity: ReaderActivity, isClose: Boolean) {
        if (isClose) {
            if (!BuyerManager.showBuyerDialog) {
                LiveDataBus.postBoolean("HOME_TASK_DIALOG_BUYER", true)
            }
            activity.finish()
        }
    }

    /**
     * isWaitingContainer is true in page mode. With details and an existing adapter, the book
     * reloads: page mode measures first, scroll mode reopens now. With details and no adapter, the
     * container is built and scroll mode parses the launch data at once. Without details, a
     * missing container shows retry and an existing one just ends loading.
     */
    private fun onBookDetailLoaded(activity: ReaderActivity, data: BookDetail?) {
        activity.isWaitingContainer = !readingSetting.isScrollModel()
        val isContainerInitialized = activity.binding
            .readingContainer.adapter != null
        if (data != null) {
            // The banner is checked unless the first read is ad-free, and always in scroll mode.
            if ((!isRemoveFirstAdRead() || readingSetting.isScrollModel()))
                activity.mReaderViewModel.checkBannerAdLoad(true)
            if (isContainerInitialized) {
                activity.isReloadReaderContainer = true
                activity.isChangingPagingMode = true
                if (!readingSetting.isScrollModel()) {
                    logE(
                        ">>> 翻页模式 <<<",
                        "衔接页耗时测试"
                    )
                    activity.mReaderViewModel.startLoading()
                    logE(
                        ">>> [应用屏幕测量] 开始 --- ",
                        "衔接页耗时测试"
                    )
                    activity.mReaderAdapter.measureItem()
                } else {
                    logE(
                        ">>> 滑动模式 <<<",
                        "衔接页耗时测试"
                    )
                    activity.readOtherBook(activity.readerContext.currentBook)
                }
            } else {
                activity.initBookContainer()
                if (!activity.isWaitingContainer) {
                    activity.mReaderViewModel.parseReadingOriginal(activity.mReadingOriginal)
                }
            }
        } else if (!isContainerInitialized) {
            activity.mReaderViewModel.showRetry()
        } else {
            activity.mReaderViewModel.finishLoading()
        }
    }

    /**
     * Refreshes sku rows and hands the banner readerContext again.
     */
    private fun onSkuRefresh(activity: ReaderActivity, unit: Unit) {
        logE(
            msg =
                "[SKU刷新-挽留订阅触发] 监听Sku列表刷新"
            ,
            tag =
                "客户端业务日志"
        )
        activity.mReaderAdapter.refreshReaderSku()
        activity.binding.adReadBanner.updateReaderContext(activity.readerContext)

    }

    /**
     * Loads the read banner through the ad view model.
     */
    private fun onReadBannerLoad(activity: ReaderActivity, unit: Boolean) {
        activity.mReaderAdViewModel.loadReadBanner(activity)
    }

    /**
     * Refreshes the chapter list of the launch book with a false flag.
     */
    private fun onLocalRefreshChapterList(activity: ReaderActivity, unit: Boolean) {
        activity.mReaderViewModel.localRefreshChapterList(activity.mReadingOriginal.bookId, false)
    }

    /**
     * Refreshes only sku rows, without touching the banner.
     */
    private fun onSkuRefreshSimple(activity: ReaderActivity, unit: Unit) {
        activity.mReaderAdapter.refreshReaderSku()
    }

    private fun onUnlockPassResult(activity: ReaderActivity, data: UnlockListPassData?) {
        // Loading ends and the banner returns on both outcomes; success tracks the chapter and
        // posts ReaderTaskRunnable after layout.
        if (data == null) showCommonError().also { activity.subReplaceItemFinish() }
        else runCatching {
            submitMaxReadTrack(data.chapter)
            activity.binding.readingContainer.post(ReaderTaskRunnable(activity, data, 0))
            activity.subReplaceItemFinish()
        }
    }
    /**
     * A valid index replaces the unlocked chapters in a main-thread coroutine, and return skips
     * handleInvalidIndex.
     */
    fun observeUnlockList(data: UnlockListPassData) {
        findValidIndex(data)
            ?.let { validIndex ->
                lifecycleScope.launch(Dispatchers.Main) {
                    replaceUnlockedChapters(validIndex, data)
                }
                return
            }
        handleInvalidIndex(data)
    }

    /**
     * Append path for new rows: history check, both spinners closed, gestures rechecked, ending
     * bar hidden. items must be non-empty because items[0] is read.
     */
    private fun observeReaderItemsAdded(items: List<ReaderPagerItem>) {
        mReaderAdapter.addReaderItems(items)
        mReaderViewModel.onChapterInfoUpdate(items[0])
        checkScrollHistory()
        if (binding.readerSmartRefresh.isRefreshing) {
            binding.readerSmartRefresh.finishRefresh()
        }
        if (binding.readerSmartRefresh.isLoading) {
            binding.readerSmartRefresh.finishLoadMore()
        }
        checkSmartStateEnable()
        bookEndingScrollStateChange(true)
    }

    /**
     * Replaces all rows. A pending mode change restores the saved position; otherwise the list
     * scrolls to the top and history updates.
     */
    private fun observeReaderItemsReset(items: List<ReaderPagerItem>) {
        mReaderAdapter.resetItems(items)
        mReaderViewModel.onChapterInfoUpdate(items[0])
        if (binding.readerSmartRefresh.isRefreshing) {
            binding.readerSmartRefresh.finishRefresh()
        }
        if (binding.readerSmartRefresh.isLoading) {
            binding.readerSmartRefresh.finishLoadMore()
        }
        if (isChangingPagingMode) {
            isChangingPagingMode = false
            checkScrollHistory(isFocusHistory = true)
        } else {
            binding.readingContainer.post(ScrollToTopRunnable3(binding.readingContainer))
            mReaderViewModel.updateHistory()
        }
        checkSmartStateEnable()
        bookEndingScrollStateChange(true)
    }

    /**
     * Requests the native ads; the flag value does not change the request.
     */
    private fun observeNativeAdRequest(openFlag:Boolean){
        // 双原生广告 - 原生请求
        mReaderAdViewModel.getNativeAd()
    }

    /**
     * The ViewStub is inflated on the first showing, later showings make it visible again. Colors
     * follow the reading theme. Each placeholder hides only when the ad view model has a pair with
     * a view to place in that slot.
     */
    private fun observeBothNativeAd(openFlag:Boolean){
        if(this.mReaderBothNativeAdBinding == null){
            this.mReaderBothNativeAdBinding = LayoutReaderBothNativeAdBinding.bind(binding.vsBothNative.inflate())
        }else{
            this.mReaderBothNativeAdBinding?.run {
                root.visible()
            }
        }
        // 双原生广告
        mReaderBothNativeAdBinding ?.let { binding ->
            binding.chapterBarFl.onBindData(readerContext.currentBook.bookName)

            binding.root.setBackgroundColor(appColor(readingSetting.readerBackground))
            binding.tvBottomTip.setTextColor(appColor(readingSetting.readerBookChapterEndBookNameColor))
            binding.chapterBarFl.refreshBackground()
            // 双原生布局点击
            binding.root.setOnClickListener { onBothNativeAdHideClick() }
            //--------广告--------
            binding.nativePlaceholderTop.visible()
            binding.nativePlaceholderBottom.visible()
            binding.llAdParent.setOnClickListener { onSlideNativeAreaClick(it) }
            mReaderAdViewModel.getBothNativeAd()?.let { bothNativeAd ->
                binding.nativePlaceholderTop.invisible()
                bothNativeAd.second?.let { adView ->
                    binding.flTopNative.removeAllViews()
                    binding.flTopNative.addView(adView as View)
                    logD("[双原生广告] 双原生广告 - 顶部填充成功", "客户端业务日志")
                }
            }
            //-------
            mReaderAdViewModel.getBothNativeAd()?.let { bothNativeAd ->
                binding.nativePlaceholderBottom.invisible()
                bothNativeAd.second?.let { adView ->
                    binding.flBottomNative.removeAllViews()
                    binding.flBottomNative.addView(adView as View)
                    logD("[双原生广告] 双原生广告 - 底部填充成功", "客户端业务日志")
                }
            }
        }
    }

    /**
     * 双原生广告点击隐藏
     */
    private fun ReaderActivity.onBothNativeAdHideClick() {
        // Hides the whole overlay; the ad views stay in it.
        mReaderBothNativeAdBinding?.root?.gone()
    }

    // 双原生广告区域点击 发送进入订阅事件
    private fun onSlideNativeAreaClick(v: View) {
        // Posts the same bus channel observeEvent listens to, with a page-turn source of
        // "content".
        LiveDataBus.postObject("SLIDE_NATIVE_AREA_SUB_ENTER_PM",
            ReadSub::class.java,
            ReadSub(pageTurn = ReadPageTurningNativeAreaSubData("content")))
    }

    // 主动返回退出
    private fun onBackActivity() {
        // Ordered back chain: each handler that returns true ends the press. Uninitialized book,
        // then settings panel, then buyer post (never ends), then attribution dialog, then gift
        // pack, then exit retention, then add-to-shelf; after those, tracking and the exit
        // recommendation. Changing the order changes which dialog users meet first.
        NewcomerGiftsManager.updateReadExit()
        if (handleUninitializedBook()) {
            return
        }
        if (handleChapterPanel()) {
            return
        }
        handleBuyerDialog()
        if (handleDiversionBook()) {
            return
        }
        if (handleFirstInstallUser()) {
            return
        }
        if (handleChapterUnlock()) {
            return
        }
        if (handleAddShelfDialog()) {
            return
        }
        handleReadQuitTrack()
        handleReadExitRecDialog()
    }

    /**
     * 切换阅读其他书籍
     */
    private fun readOtherBook(
        readingEngine: ReadingEngine,
        isRefreshUserInfo: Boolean = false
    ) {
        // The next list reset must restore the saved position for the new book.
        isChangingPagingMode = true
        mReaderViewModel.requestOtherBook(readingEngine, isRefreshUserInfo)
    }

    /**
     * 刷新章节结尾 继续阅读 背景
     */
    private fun refreshEndingContinueBackground() {
        // Repaints the ending bar with the theme background and divider color; nothing happens
        // before it is inflated.
        mReaderEndingContinueNextBinding?.let { binding ->
            binding.root.setBackgroundResource(readingSetting.readerBackground)
            binding.viewLine.setBackgroundColor(appColor(readingSetting.readerDivisionColor))
        }
    }

    /**
     * 刷新结尾推荐用户收藏数据
     */
    private fun refreshEndingRecCollectedState(isFollowed: Boolean) {
        // Selected and unselected icon and background for the follow state.
        mReaderEndingContinueNextBinding?.let { binding ->
            binding.imgCollect.setImageResource(
                if (isFollowed) { R.drawable.read_ic_end_collect }
                else { R.drawable.read_ic_end_collect_default }
            )
            binding.flCollect.setBackgroundResource(
                if (isFollowed) { R.drawable.shape_collect_bg_d1eeff_select }
                else { R.drawable.shape_collect_bg_e7e9ec_unselect }
            )
        }
    }

    /**
     * Facebook login; the result returns through the LoginListener callbacks, which hide the
     * overlay.
     */
    private fun responseEntryLogin(channel: LoginChannel) {
        binding.root.showLoginLoading()
        lifecycleScope.launch {
            LoginRoute.instance.execute(this@ReaderActivity, channel, false, this@ReaderActivity)
        }
    }
    /**
     * 再看一个广告
     */
    private fun showOneMore(isScroll: Boolean = false, isUnlockFail: Boolean = false) {
        // Gates run in order and each logs its reason: unlock failure, AB flow off, user chose no
        // more today, first unlock, full-screen or folded ad unlock, missing config, no shows
        // left. Example: with 2 shows left the dialog appears and 1 remains; with 0 it is blocked.
        if (isUnlockFail) {
            logE("[再看一个广告] 翻页解锁失败 拦截 ", "客户端业务日志")
            return
        }
        if (!ABCommonDeployManager.moreAdIsNewFlow()) {
            logE("[再看一个广告] 全局AB测试未配置允许开启 拦截 ", "客户端业务日志")
            return
        }
        if (againMoreAdShow) {
            logE("[再看一个广告] 当天用户点击了不再提示 拦截 ", "客户端业务日志")
            return
        }
        if (isFirstUnlock) {
            isFirstUnlock = false
            logE("[再看一个广告] 首次解锁不触发 拦截 ", "客户端业务日志")
            return
        }
        if (moreAdTypeUnlockState) {
            // 是全屏原生 / 折叠Banner广告解锁章节不触发
            logE("[再看一个广告] 是全屏原生 / 折叠Banner广告解锁章节不触发 拦截 ", "客户端业务日志")
            return
        }
        if (moreAdvertUnlockConfig == null) {
            logE("[再看一个广告] 无配置/配置数据null/默认配置 拦截 ", "客户端业务日志")
            return
        }
        // 配置中的展示次数用完则拦截
        if (moreAdShowNums <= 0) {
            logE("[再看一个广告] 展示次数已经用完 拦截 ", "客户端业务日志")
            return
        }
        moreAdShowNums -= 1
        OneMoreAdDialog.showOneMoreAdDialog(this)

        // Listeners are registered on every showing; a new listener replaces the old one for the
        // same key, so the latest isScroll value is used.
        supportFragmentManager.setFragmentResultListener("DIALOG_WANT_NO_ADS",
            this,
            ) { requestKey, bundle ->
            onOneMoreShowTiredAds(requestKey, bundle)
        }
        supportFragmentManager.setFragmentResultListener("DIALOG_KEEP_AD_MAGIC",
            this,
            ) { requestKey, bundle ->
            onOneMoreUnlockByAd(isScroll, requestKey, bundle)
        }
    }
    /**
     * Setup order matters: the intent data is read first, window and brightness applied,
     * mReadingOriginal stored, then the view model, panel, dialog tasks, back callback and timer
     * are started.
     */
    override fun initView() {
        val data = intent.getIntentParcelable("READING_DATA", ReadingEngine::class.java)
        if (data == null) {
            // Only the launch helpers put the parcel in; any other start ends here.
            throw RuntimeException("Please use launchReadActivity method to jump to the reading page!!")
        }

        // Block screenshots outside debug builds
        if (!isDebugModel()) {
            // Outside debug builds the window is marked secure, which blocks screenshots and
            // recording.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        fullScreen(window)

        // With system light on, the current system brightness becomes the stored reading light;
        // otherwise the stored value is applied.
        if (isEnableSystemLight) {
            val brightness = BrightnessUtils.getBrightness().toFloat()
            readingSetting.lightValue = brightness
            setBrightness(brightness)
        } else {
            setBrightness(readingSetting.lightValue)
        }

        // Stored before anything reads it; the view model preparation and later handlers depend on
        // it.
        mReadingOriginal = data
        attrBookRead = data.firstInEnterAttr
        hasNotAttrBuyerBook = data.isNotAttrBuyerBook
        hasFromDefaultAttr = data.isFromDefaultAttr
        ABCommonDeployManager.instance.setReadIsNewFlow()

        updateBannerLoadStyle()
        // The banner's remove-ad reads the reader's skus, which fill this context in place.
        binding.adReadBanner.updateReaderContext(readerContext)

        mReaderViewModel.prepareBookOrAttrRec(data)

        enterReadBook(data.enterFrom, data.bookId)

        // A zero id, as attribution launches without a book produce, selects the other first-load
        // style.
        isFirstLoadAttrStyle1 =  data.bookId != 0L

        isFromAttribution = data.isFromAttributionEnter()

        onThemeChange()

        collectUIState()

        initBookGesture()

        binding.settingPanel.run {
            settingPanelListener = this@ReaderActivity
            setFirstLoadAttrStyle(
                fromAttribution = isFromAttribution,
                style = isFirstLoadAttrStyle1
            )
        }

        // The dialog task treats non-attribution buyer books and default attribution launches as
        // first entries.
        val isFirst = data.isNotAttrBuyerBook || data.isFromDefaultAttr
        mReadDialogTask.bindContext(this, data.enterFrom, isFirst)

        mReadExitTask.bindContext(this)

        fitNavigationBar()

        postAfFirstReadActivity()

        // Back presses from the dispatcher and onBackPress both run onBackActivity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackActivity()
            }
        })

        updateSubViewHolderVisibilityForNewDay()

        // Started once here; isTimerRunning blocks any second start.
        initReaderCountDown()

        ABReadNativeStayManager.instance.startReadingTimer()

        LocalSignInManager.instance.isBookTopMainAct = false
    }


    /**
     * Observers are registered after initView has stored the launch data, since several handlers
     * read mReadingOriginal.
     */
    override fun initData() {
        observeVM()
        observeEvent()
        observeSmartRefresh()
        observeSettingPanel()
        mReadExitTask.retryFreebieBook()
    }

    /**
     * Turning system light on applies system brightness; turning it off applies the stored value.
     */
    override fun enableSystemLight(enable: Boolean) {
        if (enable) {
            val brightness = BrightnessUtils.getBrightness().toFloat()
            setBrightness(brightness)
        } else {
            setBrightness(readingSetting.lightValue)
        }
    }


    override fun chapterSelected(itemClick: BookChapter) {
        // Choosing the chapter already shown does nothing; another chapter destroys the native ad
        // before loading.
        readerContext.currentChapter.run {
            if (this == null || this.chapterId != itemClick.chapterId) {
                mReaderAdViewModel.onChapterSelectDestroyNative()
                mReaderViewModel.chapterCatalogClickAd(this@ReaderActivity, itemClick)
            }
        }
    }

    // Result handler of the "one more" prompt: offers the sku dialog when skus are available
    fun onOneMoreShowTiredAds(requestKey: String, bundle: Bundle) {
        // The sku dialog needs book information and at least one sku; otherwise an error shows.
        if (!readerContext.isBookInformationInit) {
            showCommonError()
        } else if (readerContext.readerSkuList.isNotEmpty()) {
            val dialog = TiredAdsDialog()
            dialog.updateSkuList(readerContext)
            dialog.simpleShow(this)
        } else {
            showCommonError()
        }
    }

    // Result handler of the "one more" prompt: unlocks further chapters by ad
    fun onOneMoreUnlockByAd(batchUnlock: Boolean, requestKey: String, bundle: Bundle) {
        // Tracks a more-ad unlock, then lets the ad view model run the batch unlock with the
        // scroll flag as batch.
        readerUnlockTotalMoreTrack(readerContext.currentBook, readerContext.currentChapter, "unlock_more_ad", false)
        readerUnlockTrack(readerContext.currentBook, readerContext.currentChapter, "unlock_more_ad")
        mReaderAdViewModel.parseMoreAdBatchUnlock(this, batchUnlock)
    }


    /**
     * Needs book information and a sku with a non-zero amount. The sku is remembered, the loading
     * dialog shows, and payment starts with this activity as listener; the sku's own chapter wins
     * over the current one.
     */
    private fun startPayWithCoupon (sku: Sku) {
        if (!readerContext.isBookInformationInit) {
            showCommonError()
            return
        }

        if (sku.amount.toInt() == 0) {
            showCommonError()
            return
        }
        currentSku = sku
        paymentLoading = true
        lifecycleScope.launch {
            showPayLoadingDialog(this@ReaderActivity)

            val paymentParams = PaymentParams.newBuilder {
                from = sku.from
                skuConfig = sku
                book = readerContext.currentBook
                chapter = if (sku.chapter != null) sku.chapter else readerContext.currentChapter
            }
            GooglePayment.instance.startPayWithCoupon(this@ReaderActivity, paymentParams, this@ReaderActivity)
        }
    }

    /**
     * Ends loading and shows the banner again for non-subscribers.
     */
    private fun subReplaceItemFinish() {
        mReaderViewModel.finishLoading()
        if (!Ad.instance.isSubUser()) {
            binding.adReadBanner.visible()
        }
    }

    /**
     * After a subscription the banner and the reading ads are destroyed.
     */
    private fun subSuccessCloseAd() {
        binding.adReadBanner.onDestroy()
        mReaderAdViewModel.onDestroyReadAd()
    }


    /**
     * Only a VIP purchase or a subscriber destroys the banner; anyone else keeps it.
     */
    private fun updateBannerLoadStyle(isVip: Boolean = false) {
        if (!isVip && !Ad.instance.isSubUser())
            return
        binding.adReadBanner.onDestroy()
    }

    /**
     * The first call is skipped; later calls track the page turning mode.
     */
    private fun updateReadSet() {
        if (initReadViewNotTrack) {
            initReadViewNotTrack = false
            return
        }
        readerContext.let {
            readSetTrack(
                it.currentBook,
                it.currentChapter,
                Pair("page_turning_mode", readingSetting.pagerMode.toString())
            )
        }
    }

    /**
     * Login results are handled in a coroutine after the framework call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launch {
            handleLoginResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPress() {
        onBackActivity()
    }

    /**
     * Tracking and teardown run before super.onDestroy: timer stop, exit tracking, ads, payment,
     * exit task, urge data and processed chapters.
     */
    override fun onDestroy() {
        mReaderTimerViewModel.backReader()
        exitReadTrack()
        binding.adReadBanner.onDestroy()
        mReaderAdViewModel.onDestroyReadAd()
        AdNative.instance.updateFullNativeRevenue()
        GooglePayment.instance.onDestroy()
        mReadExitTask.onDestroyReadExitTask()
        UrgeManager.saveUrgeData()
        ABReadNativeStayManager.instance.clearProcessedChapters()

        // Marks that the main screen is again the top screen for local sign-in.
        LocalSignInManager.instance.isBookTopMainAct = true
        super.onDestroy()
    }


    /**
     * The overlay hides on the main thread through lifecycleScope; the toast follows.
     */
    override fun onFailed(error: String) {
        lifecycleScope.launch {
            binding.root.hideLoginLoading()
        }
        ToastUtils.showLong(appString(com.quadetor.business.R.string.toast_log_in_failed))
    }

    /**
     * Ends the pending subscription state and the pay loading.
     */
    override fun onFinishReplenishment() {
        hasSubLoading = false
        hidePayLoadingDialog()
    }

    /**
     * Ignored until book information exists, and the intent is then not replaced. A visible
     * settings panel is closed first.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (readerContext.isBookInformationInit) {
            setIntent(intent)
        } else {
            return
        }
        if (binding.settingPanel.visibility == View.VISIBLE) {
            binding.settingPanel.invokeVisibility()
        }
        val readingEngine = intent.getIntentParcelable("READING_DATA", ReadingEngine::class.java)
        readingEngine ?: return

        // An attribution buyer book is not opened here: a fresh reader starts from the top
        // activity and this one closes. Without a top activity an error shows and is tracked.
        if(readingEngine.isNotAttrBuyerBook && readingEngine.firstInEnterAttr){

            val readingEngineWithAttrFlag = ReadingEngine(
                enterFrom = readingEngine.enterFrom,
                bookId = readingEngine.bookId ,// 书籍ID
                firstInEnterAttr = readingEngine.firstInEnterAttr,
                isNotAttrBuyerBook = readingEngine.isNotAttrBuyerBook
            )
            val topActivity = ActivityUtils.getTopActivity()
            if(topActivity != null){
                Companion.launchReadActivity(topActivity, readingEngineWithAttrFlag)

            }else{
                showCommonError()
                ThinkingManager.track("enter_attr_book_error", null)
            }
            finish()
            return
        }
        // A different book is opened in place and remembered as the forced target; the same book
        // leaves the screen as it is.
        if (readingEngine.bookId != readerContext.currentBook.bookId) {
            readerContext.strongGoBookId = readingEngine.bookId
            readOtherBook(readingEngine)
        }
    }

    /**
     * A cancelled turn moves back the other way.
     */
    override fun onPageCancel(isNext: Boolean) {
        onPageTurn(!isNext)
    }

    /**
     * Ignored while attribution content loads. Forward moves to the next row unless at the last
     * index; backward moves to the previous row unless at index 0. At either end a chapter load
     * starts instead.
     */
    override fun onPageTurn(isNext: Boolean) {
        if (mReaderAdapter.attrLoadingState) {
            return
        } else {
            if (isNext) {
                binding.readingContainer.run {
                    // In page mode the first visible row is the current page.
                    var target = mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
                    if (target != mReaderAdapter.data.lastIndex) {
                        target++
                        scrollToPosition(target)
                        val item = mReaderAdapter.data[target]
                        mReaderViewModel.onChapterInfoUpdate(item)
                        if (item is ReaderPagerItem.ReadingContent) {
                            // Page height is validContentWidth when known, else the height of the
                            // page just left. Example: null value, previous page 1800 px,
                            // totalSize 12 gives updateHistory(false, true, 1800, 21600, paging,
                            // 12).
                            val currentItemHeight = mLinearLayoutManagerImpl.findViewByPosition(target - 1)?.height ?: 0
                            val minViewHeight = readerContext.validContentWidth ?: currentItemHeight
                            mReaderViewModel.updateHistory(
                                false, true, minViewHeight,
                                minViewHeight * item.bookChapter.totalSize,
                                item.bookChapter.paging, item.bookChapter.totalSize
                            )
                            uploadReadFlipPage(
                                readerContext.currentBook,
                                item.bookChapter,
                            )
                            // Content pages count towards content shows; native pages use their
                            // own counter below.
                            mReaderAdViewModel.updatePageHContentShowNumber(item)
                        }
                        if (item is ReaderPagerItem.NativeInformation) {
                            val currentItemHeight = mLinearLayoutManagerImpl.findViewByPosition(target - 1)?.height ?: 0
                            val minViewHeight = readerContext.validContentWidth ?: currentItemHeight
                            mReaderViewModel.updateHistory(
                                false, true, minViewHeight,
                                minViewHeight * item.bookChapter.totalSize,
                                item.bookChapter.paging, item.bookChapter.totalSize
                            )
                            uploadReadFlipPage(
                                readerContext.currentBook,
                                item.bookChapter,
                            )
                            mReaderAdViewModel.updatePageHNativeShowNumber(item)
                        }
                        if (item is ReaderPagerItem.SubInformation) {
                            val currentItemHeight = mLinearLayoutManagerImpl.findViewByPosition(target - 1)?.height ?: 0
                            val minViewHeight = readerContext.validContentWidth ?: currentItemHeight
                            mReaderViewModel.updateHistory(
                                false, true, minViewHeight,
                                minViewHeight * item.bookChapter.totalSize,
                                item.bookChapter.paging, item.bookChapter.totalSize
                            )
                            uploadReadFlipPage(
                                readerContext.currentBook,
                                item.bookChapter,
                            )
                        }

                    } else {
                        // At the last row: a non-ending chapter before the final one loads the
                        // next chapter; the final chapter loads the ending page; anything else
                        // does nothing.
                        readerContext.currentChapter?.run {
                            if (!isEndingPaging && chapterNo < readerContext.totalChapterSize) {
                                mReaderViewModel.startLoading()
                                mReaderViewModel.loadMoreChapter(this@ReaderActivity)
                            } else if (chapterNo == readerContext.totalChapterSize) {
                                lifecycleScope.launch {
                                    mReaderViewModel.loadBookEndingPage()
                                }
                            }
                        }
                    }
                }
            } else {
                binding.readingContainer.run {
                    val target = mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
                    // Backward history passes true, false and measures the page being left, at
                    // target.
                    if (target > 0) {
                        bookEndingScrollStateChange(true)
                        scrollToPosition(target - 1)
                        val item = mReaderAdapter.data[target - 1]
                        mReaderViewModel.onChapterInfoUpdate(item)
                        if (item is ReaderPagerItem.ReadingContent) {
                            val currentItemHeight = mLinearLayoutManagerImpl.findViewByPosition(target)?.height ?: 0
                            val minViewHeight = readerContext.validContentWidth ?: currentItemHeight
                            mReaderViewModel.updateHistory(
                                true, false, minViewHeight,
                                minViewHeight * item.bookChapter.totalSize,
                                item.bookChapter.paging, item.bookChapter.totalSize
                            )
                            uploadReadFlipPage(
                                readerContext.currentBook,
                                item.bookChapter,
                            )
                        }
                        if (item is ReaderPagerItem.NativeInformation) {
                            val currentItemHeight = mLinearLayoutManagerImpl.findViewByPosition(target)?.height ?: 0
                            val minViewHeight = readerContext.validContentWidth ?: currentItemHeight
                            mReaderViewModel.updateHistory(
                                true, false, minViewHeight,
                                minViewHeight * item.bookChapter.totalSize,
                                item.bookChapter.paging, item.bookChapter.totalSize
                            )
                            uploadReadFlipPage(
                                readerContext.currentBook,
                                item.bookChapter,
                            )
                        }
                        if (item is ReaderPagerItem.SubInformation) {
                            val currentItemHeight = mLinearLayoutManagerImpl.findViewByPosition(target)?.height ?: 0
                            val minViewHeight = readerContext.validContentWidth ?: currentItemHeight
                            mReaderViewModel.updateHistory(
                                true, false, minViewHeight,
                                minViewHeight * item.bookChapter.totalSize,
                                item.bookChapter.paging, item.bookChapter.totalSize
                            )
                            uploadReadFlipPage(
                                readerContext.currentBook,
                                item.bookChapter,
                            )
                        }
                    } else {
                        // At the first row a previous chapter loads for non-information chapters
                        // numbered 1 or more, or for the ending page.
                        readerContext.currentChapter?.run {
                            if (!isInformationPaging && chapterNo >= 1) {
                                bookEndingScrollStateChange(true)
                                mReaderViewModel.startLoading()
                                mReaderViewModel.loadPreviousChapter(this@ReaderActivity)
                            } else if (isEndingPaging) {
                                bookEndingScrollStateChange(true)
                                mReaderViewModel.startLoading()
                                mReaderViewModel.loadPreviousChapter(this@ReaderActivity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a paging mode: destroys mode ads, hides the ending bar, stores the mode and locks
     * vertical scrolling outside scroll mode. Pull gestures follow the mode and are off for the
     * ending page in page mode.
     */
    override fun onPagerMode(type: PagerModeType, init: Boolean) {
        mReaderAdViewModel.onPagerModeChangeDestroyReadAd()
        bookEndingScrollStateChange(true)
        readerContext.currentReadingMode = type
        val before = readingSetting.isScrollModel
        readingSetting.pagerMode = type
        binding.chapterBarFl.isVisible = readingSetting.isScrollModel
        // Only a switch between scroll and page families counts as a change; two page styles do
        // not.
        isChangingPagingMode = before != readingSetting.isScrollModel
        mLinearLayoutManagerImpl.isScrollVerticallyEnabled = readingSetting.isScrollModel
        binding.pagerTransition.gone()
        binding.readerSmartRefresh.apply {
            setEnableRefresh(readingSetting.isScrollModel)
            setEnableLoadMore(readingSetting.isScrollModel)

            val chapter = readerContext.currentChapter
            if (chapter?.isEndingPaging == true && !readingSetting.isScrollModel) {
                setEnableRefresh(false)
                setEnableLoadMore(false)
            }
        }
        if (!readingSetting.isScrollModel) binding.pagerTransition.updatePageModel()
        if (isChangingPagingMode) {
            readerContext.currentChapter?.let { chapter ->
                readSetupUpdate = true
                binding.readingContainer.run {
                    when {
                        // 悲观考虑校验器值不存在，在此消费掉一次布局测量
                        ((!readingSetting.isScrollModel) && (readerContext.validContentWidth == null || readerContext.validContentHeight == null)) -> {
                            mReaderViewModel.startLoading()
                            mReaderAdapter.measureItem()
                        }
                        else -> mReaderViewModel.selectChapter(chapter)
                    }
                }
            }
        }
        updateReadSet()
    }

    /**
     * Any size change reloads the current chapter and restores the saved position.
     */
    override fun onPagerSizeChange() {
        isChangingPagingMode = true
        readerContext.currentChapter?.run {
            readSetupUpdate = true
            mReaderViewModel.selectChapter(this)
        }
    }

    /**
     * The book id is remembered for the home widget, and time recording stops before super.
     */
    override fun onPause() {
        if (readerContext.isBookInformationInit) userRecentReadBookId = readerContext.currentBook.bookId
        mReaderTimerViewModel.onStopRecord()
        super.onPause()
    }

    /**
     * Hides the pay loading and shows the subscription failure dialog, on the main thread: GooglePayment reports from
     * its background coroutines.
     */
    override fun onPurchaseFailed(errorCode: Int?) {
        // The flag is cleared on the calling thread before the switch to Main.
        hasSubLoading = false
        lifecycleScope.launch(Dispatchers.Main) {
            hidePayLoadingDialog()
            try {
                SubsFailDialog.Builder(this@ReaderActivity).updateCancel()
                    .setListener(FeedbackSubsFailListener(this@ReaderActivity)).show()
            } catch (e: Exception) {
                trackReadException("onPurchaseFailed_read", e.message)
            }
        }
    }
    /**
     * View binding for the reader layout.
     */
    override fun getBinding(inflater: LayoutInflater) = ActivityBookTokReaderBinding.inflate(inflater)

    //最开始一进来要不要 自动全屏判断
    override fun needAutoFullScreen() = false
    /**
     * The screen manages insets itself through fitNavigationBar.
     */
    override fun needSetFitsSystemWindows() = false

    /**
     * 阅读其他书
     */
    private fun readOtherBook(otherBook: BookDetail, isRefreshUserInfo: Boolean = false) {
        // Same as the ReadingEngine overload for a BookDetail source.
        isChangingPagingMode = true

        mReaderViewModel.requestOtherBook(otherBook, isRefreshUserInfo)
    }

    /**
     * Settings reload state ends with the panel, and the transition view hides.
     */
    override fun onSettingPanelHide() {
        readSetupUpdate = false
        binding.pagerTransition.gone()

    }

    // On the main thread, as onPurchaseFailed: GooglePayment reports from its background coroutines.
    override fun onPurchaseSuccess(resultParams: PayResultParams) {
        // Banner destroyed, panel toggled, loading hidden and user info refreshed before the
        // success dialog; the ads close right after it shows.
        lifecycleScope.launch(Dispatchers.Main) {
            updateBannerLoadStyle(true)
            hasPurchaseSuccess = true
            binding.settingPanel.invokeVisibility()
            hidePayLoadingDialog()
            mReaderViewModel.refreshUserInfo()
            SubsSuccessDialog.Builder(this@ReaderActivity)
                .setListener(object : ISubsSuccessListener {
                    override fun onClose() {
                        // With a sku chapter, that chapter is refreshed; otherwise the reader
                        // restarts on the current book with source "sub".
                        currentSku?.chapter?.let {
                            mReaderViewModel.subSuccessUpdateChapter(it)
                        } ?: run {
                            finish()
                            readerService?.startReadPage(
                                readerContext.currentBook.bookId,
                                "sub"
                            )
                        }
                    }
                })
                .show()
            subSuccessCloseAd()
        }
    }

    /**
     * Refreshes user info state and newcomer points, hides the overlay on Main, tracks, toasts,
     * finishes the login task and runs handleLoginSuccess.
     */
    override fun onSuccess(info: ThirdLoginInfo?) {
        User.setUserInfoRefreshState(true)
        mReaderAdViewModel.newcomerGiftPoints()
        lifecycleScope.launch { binding.root.hideLoginLoading() }
        uploadLoginSuccessTrack(engine, info?.platform.toString())
        ToastUtils.showLong(appString(com.quadetor.business.R.string.toast_log_in_successfully))
        GiftsTaskUserUtils.setLoginTaskFinish()
        handleLoginSuccess()
    }

    /**
     * Called from initView before book information exists; the guard keeps that call from being
     * tracked.
     */
    override fun onThemeChange() {
        mReaderAdapter.notifyAllItemsChanged("REFRESH_BACKGROUND")
        binding.root.setBackgroundColor(appColor(readingSetting.readerBackground))
        refreshEndingContinueBackground()
        if (readingSetting.isScrollModel) {
            binding.chapterBarFl.refreshBackground()
        }
        if (readerContext.isBookInformationInit) {
            readSetTrack(
                readerContext.currentBook, readerContext.currentChapter,
                Pair("page_background", readingSetting.themeColor.toString())
            )
        }
    }

    /**
     * Opens the theme setting on the settings panel.
     */
    override fun updateThemeSetting() {
        binding.settingPanel.invoke()
    }

    /**
     * When focus returns, full screen is applied again unless the settings panel is visible.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            binding.settingPanel.run {
                if (visibility != View.VISIBLE) {
                    fullScreen(window)
                }
                onWindowFocus()
            }
        }
    }
}
