package com.quadetor.read.components.read

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.business.component.dialog.vips.SubsFailDialog
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.loading.hideLoginLoading
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.events.uploadReadFlipPage
import com.quadetor.business.utils.ToastUtils
import com.quadetor.business.widget.gifts.setUserRecentReadBookId
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.PagerModeType
import com.quadetor.read.records.readingSetting
import com.quadetor.read.track.trackReadException
import com.quadetor.read.viewmodel.read.ReadingEngine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity<ActivityBookTokReaderBinding>(),
    SettingPanelListener, HorizontalModelView.HorizontalCallback, PaymentResultListener, LoginListener {

    /**
     * Set only when a switch crosses between scroll and page-flip layouts, or when the page size
     * changes, so the current chapter is laid out again.
     */
    private var isChangingPagingMode = false
    private var readSetupUpdate = false

    /**
     * Volatile so a write is seen on other threads. Both the finish and the failure callbacks
     * clear it before hiding the pay loading.
     */
    @Volatile
    private var hasSubLoading = false

    override fun onFailed(error: String) {
        // The hide runs in lifecycleScope, so it is dropped if the activity is gone. The toast
        // below does not wait for it.
        lifecycleScope.launch {
            hideLoginLoading(binding.root)
        }
        ToastUtils.showLong(appString(com.quadetor.business.R.string.toast_log_in_failed))
    }

    override fun onFinishReplenishment() {
        hasSubLoading = false
        hidePayLoadingDialog()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Until book information is ready, the new intent is ignored and not even stored with
        // setIntent.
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

        // This book is not opened in place. A fresh reader is started from the top activity with a
        // copy that keeps only these four fields, and this instance finishes either way.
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
        // The same book id is a no-op, so re-sending the current book keeps the reading position.
        if (readingEngine.bookId != readerContext.currentBook.bookId) {
            readerContext.setStrongGoBookId(readingEngine.bookId)
            readOtherBook(readingEngine)
        }
    }

    /**
     * A cancelled flip is undone by turning the opposite way from the one that was attempted.
     */
    override fun onPageCancel(isNext: Boolean) {
        onPageTurn(!isNext)
    }

    override fun onPageTurn(isNext: Boolean) {
        // No page turns while the adapter is in its attr loading state.
        if (mReaderAdapter.attrLoadingState) {
            return
        } else {
            if (isNext) {
                binding.readingContainer.run {
                    // Forward moves one item past the first visible one. On the last item, the
                    // next chapter or the ending page is loaded instead.
                    var target = mLinearLayoutManagerImpl.findFirstVisibleItemPosition()
                    if (target != mReaderAdapter.data.lastIndex) {
                        target++
                        scrollToPosition(target)
                        val item = mReaderAdapter.data[target]
                        mReaderViewModel.onChapterInfoUpdate(item)
                        if (item is ReaderPagerItem.ReadingContent) {
                            // This is the view of the page being left. Its height is the fallback
                            // when validContentWidth is null, and it is 0 if that view is not laid
                            // out. Example: a height of 1800 and totalSize 5 give 9000 as the
                            // chapter total.
                            val vi = mLinearLayoutManagerImpl.findViewByPosition(target - 1)
                            val currentItemHeight = vi?.height ?: 0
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
                            // Only forward turns onto content or native pages bump the ad show
                            // counters. Sub pages and backward turns never do.
                            mReaderAdViewModel.updatePageHContentShowNumber(item)
                        }
                        if (item is ReaderPagerItem.NativeInformation) {
                            val vi = mLinearLayoutManagerImpl.findViewByPosition(target - 1)
                            val currentItemHeight = vi?.height ?: 0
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
                            val vi = mLinearLayoutManagerImpl.findViewByPosition(target - 1)
                            val currentItemHeight = vi?.height ?: 0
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
                        readerContext.currentChapter?.run {
                            // More chapters are loaded only while chapterNo is below the total. At
                            // exactly the last chapter, the ending page is loaded instead.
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
                    // Position 0 has nothing before it, so the previous chapter is loaded.
                    if (target > 0) {
                        bookEndingScrollStateChange(true)
                        scrollToPosition(target - 1)
                        val item = mReaderAdapter.data[target - 1]
                        mReaderViewModel.onChapterInfoUpdate(item)
                        if (item is ReaderPagerItem.ReadingContent) {
                            val vi = mLinearLayoutManagerImpl.findViewByPosition(target)
                            val currentItemHeight = vi?.height ?: 0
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
                            val vi = mLinearLayoutManagerImpl.findViewByPosition(target)
                            val currentItemHeight = vi?.height ?: 0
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
                            val vi = mLinearLayoutManagerImpl.findViewByPosition(target)
                            val currentItemHeight = vi?.height ?: 0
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
                        readerContext.currentChapter?.run {
                            // The previous chapter is also loaded from the ending page, even if it
                            // is information paging.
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

    override fun onPagerMode(type: PagerModeType, init: Boolean) {
        mReaderAdViewModel.onPagerModeChangeDestroyReadAd()
        bookEndingScrollStateChange(true)
        readerContext.setCurrentReadingMode(type)
        val before = readingSetting.isScrollModel
        readingSetting.pagerMode = type
        binding.chapterBarFl.isVisible = readingSetting.isScrollModel
        // A switch between two page-flip types leaves this false, so the chapter is not
        // re-selected.
        isChangingPagingMode = before != readingSetting.isScrollModel
        mLinearLayoutManagerImpl.setScrollVerticallyEnabled(readingSetting.isScrollModel)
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
                    // In page mode without measured content size, a measure pass runs first
                    // instead of selecting the chapter.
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

    override fun onPagerSizeChange() {
        // A size change always re-selects the current chapter, as if the mode had changed.
        isChangingPagingMode = true
        readerContext.currentChapter?.run {
            readSetupUpdate = true
            mReaderViewModel.selectChapter(this)
        }
    }

    override fun onPause() {
        // The recent book id is saved only once book information is set up. The read timer stops
        // before super.onPause.
        if (readerContext.isBookInformationInit) setUserRecentReadBookId(readerContext.currentBook.bookId)
        mReaderTimerViewModel.onStopRecord()
        super.onPause()
    }

    /**
     * Hides the pay loading and shows the subscription failure dialog.
     */
    override fun onPurchaseFailed(errorCode: Int?) {
        hasSubLoading = false
        hidePayLoadingDialog()
        lifecycleScope.launch(Dispatchers.Main) {
            // Showing the dialog can throw, for example after the activity is gone. The exception
            // is tracked rather than crashing the reader.
            try {
                SubsFailDialog.Builder(this@ReaderActivity).updateCancel()
                    .setListener { }.show()
            } catch (e: Exception) {
                trackReadException("onPurchaseFailed_read", e.message)
            }
        }
    }
}
