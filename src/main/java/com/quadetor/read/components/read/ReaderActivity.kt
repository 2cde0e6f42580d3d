package com.quadetor.read.components.read

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.quadetor.business.commercialize.loader.view.ReadUnLockCollapsibleBanner
import com.quadetor.business.component.dialog.read.task.ReadDialogTask
import com.quadetor.business.component.dialog.read.task.ReadExitTask
import com.quadetor.business.component.model.LoginViewModel
import com.quadetor.business.component.ui.login.LoginEngine
import com.quadetor.business.component.ui.login.LoginEnter
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.slideFromBottom
import com.quadetor.business.track.events.bookEndReadEnterTrack
import com.quadetor.read.adapter.ReaderAdapter
import com.quadetor.read.components.dialog.BookPullOffShelvesDialog
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.constant.ReaderCollectedFrom
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.databinding.LayoutReaderBothNativeAdBinding
import com.quadetor.read.databinding.LayoutReaderEndingContinueBinding
import com.quadetor.read.databinding.LayoutReaderLoadErrorBinding
import com.quadetor.read.databinding.LayoutReadingLoadingBinding
import com.quadetor.read.helper.ReadVerticalScrollHelper
import com.quadetor.read.keepdata.UnlockPassData
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.viewmodel.read.ReaderFunViewModel
import com.quadetor.read.viewmodel.read.ReaderTimerViewModel
import com.quadetor.read.viewmodel.read.ReadingAdViewModel
import com.quadetor.read.viewmodel.read.ReadingEngine
import com.quadetor.read.viewmodel.read.ReadingViewModel
import com.quadetor.read.widgets.read.ReadingTouchContainer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity<ActivityBookTokReaderBinding>(), SettingPanelListener,
    HorizontalModelView.HorizontalCallback, PaymentResultListener, LoginListener {

    companion object {
        private const val READING_DATA = "READING_DATA"
    }

    // ================ 组件 ==============================================================
    @Inject
    lateinit var mReadDialogTask: ReadDialogTask

    @Inject
    lateinit var mReadExitTask: ReadExitTask

    @Inject
    lateinit var readerContext: ReaderContext

    // ================ 原件值 ==============================================================

    private val mReaderViewModel by viewModels<ReadingViewModel>()
    private val mReaderFunViewModel by viewModels<ReaderFunViewModel>()
    private val mReaderTimerViewModel by viewModels<ReaderTimerViewModel>()
    private val mReaderAdViewModel by viewModels<ReadingAdViewModel>()
    private val mLoginViewModel by viewModels<LoginViewModel>()
    private lateinit var mVerticalScrollHelper: ReadVerticalScrollHelper
    private lateinit var mReadingOriginal: ReadingEngine
    private var isTimerRunning: Boolean = false
    private var mBookRemovedDialog: BookPullOffShelvesDialog.Builder? = null

    private var isWaitingContainer = true
    private var readSetupUpdate: Boolean = false
    private var paymentLoading: Boolean = false
    private var hasPurchaseSuccess: Boolean = false
    private var initReadViewNotTrack: Boolean = true
    private var isFirstLoadAttrStyle1: Boolean = false
    private var showAttrGuide: Boolean = false
    private var isReloadReaderContainer: Boolean = false
    private var isChangingPagingMode: Boolean = false
    private var loadHistoryChapter: Boolean = false
    private var loginSuccessNeedUrgedBottom: Boolean = false
    private var recordPreviousChapterId: Long = 0
    private var recordChapterFillChapterId: Long = 0
    private var moreAdTypeUnlockState = false
    private var isLockedSku = false
    private var isFirstUnlock = true
    var currentSku: Sku? = null

    /**
     * Created on first access, tied to this activity.
     */
    private val mLinearLayoutManagerImpl by lazy { LinearLayoutManagerImpl(this) }
    private val mReaderAdapter by lazy { ReaderAdapter(this) }

    /**
     * Registered while the activity is constructed, because result launchers must be registered
     * before it starts. The empty callback ignores the returned result.
     */
    private val mVipLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val engine = LoginEngine("urge", LoginEnter.DefaultRoutine, needLoading = false)

    @Volatile
    private var hasSubLoading = false

    @Volatile
    private var unlockChapterAd: UnlockPassData? = null


    @SuppressLint("ClickableViewAccessibility")
    private fun bookEndingScrollStateChange(isScrolling: Boolean) {
        // While the list scrolls, the panel is hidden and nothing else runs. It can only slide
        // back in after scrolling stops.
        if (isScrolling) {
            mReaderEndingContinueNextBinding?.root?.gone()
            return
        }

        // The panel is shown only when the item at the first visible position is the book ending.
        // Any other item leaves the panel as it is.
        val lastVisiblePosition = mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
        val endItem = mReaderAdapter.getItem(lastVisiblePosition)
        if (endItem is ReaderPagerItem.ReadingBookEnding) {
            // The panel is inflated once, on first reaching the ending. Later calls reuse the
            // cached binding, so the stub is never inflated twice.
            if (mReaderEndingContinueNextBinding == null) {
                val mReaderEndingContinueNextBinding =
                    LayoutReaderEndingContinueBinding.bind(binding.bookEndingContinueNextVs.inflate())
                // Consume touches so they don't reach the reader underneath
                mReaderEndingContinueNextBinding.root.setOnTouchListener { _, _ -> true }
                mReaderEndingContinueNextBinding.tvNextChapter.setOnClickListener {
                    // With no recommended book, the tap does nothing.
                    val book = readerContext.currentEndRecommendBook ?: return@setOnClickListener
                    bookEndReadEnterTrack(readerContext.currentBook, book, "btn")
                    readerContext.currentBookEnterFrom = "book_end_pop"
                    readOtherBook(book)
                    mReaderViewModel.uploadReadBookTrack(book, "book_end_pop")
                }
                mReaderEndingContinueNextBinding.flCollect.setOnClickListener {
                    val book = readerContext.currentEndRecommendBook ?: return@setOnClickListener

                    // Turning off clicks blocks repeated taps from sending more follow requests
                    // until the button is made clickable again.
                    mReaderEndingContinueNextBinding.flCollect.isClickable = false


                    // The collected state is shown as toggled before the upload is requested, so
                    // the button reacts at once.
                    refreshEndingRecCollectedState(!book.isFollowed)
                    mReaderViewModel.requestUploadFollowBooks(
                        book.bookId, !book.isFollowed, ReaderCollectedFrom.ENDING.value
                    )
                }
                // The field is set before the refresh calls below, so they run with the new
                // binding in place.
                this.mReaderEndingContinueNextBinding = mReaderEndingContinueNextBinding
                refreshEndingContinueBackground()
                readerContext.currentEndRecommendBook?.let {
                    refreshEndingRecCollectedState(it.isFollowed)
                }

                // In scroll mode every item is notified with this payload once the panel first
                // appears.
                if (readingSetting.isScrollModel) {
                    mReaderAdapter.notifyAllItemsChanged("REFRESH_RECOMMEND_FIRST_CHAPTER")
                }
            }
            // Non-null here, because it either existed already or was assigned just above.
            mReaderEndingContinueNextBinding!!.root.slideFromBottom(true)
        }
    }

    /**
     * The shimmer is always cancelled. Passing true skips hideBookLoading, and the default false
     * also hides the book loading.
     */
    private fun cancelShimmerLoading(isHideBookLoading: Boolean = false) {
        handleShimmerLoading(false)
        if (isHideBookLoading) {
            return
        }
        binding.root.hideBookLoading()
    }

    private var mEmptyReadingOperation: ReadingTouchContainer.EmptyReadingOperation? = null
    private var mReadUnLockCollapsibleBanner: ReadUnLockCollapsibleBanner? = null
    private var mShimmerLoadingBinding: LayoutReadingLoadingBinding? = null
    private var mReaderBothNativeAdBinding: LayoutReaderBothNativeAdBinding? = null
    private var mReaderEndingContinueNextBinding: LayoutReaderEndingContinueBinding? = null
    private var mReaderErrorBinding: LayoutReaderLoadErrorBinding? = null
}
