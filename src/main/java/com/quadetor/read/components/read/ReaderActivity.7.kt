package com.quadetor.read.components.read

import androidx.lifecycle.lifecycleScope
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.component.ui.login.LoginEngine
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.manager.read.BuyerManager
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.visible
import com.quadetor.business.track.read.uploadCollectBook
import com.quadetor.business.user.isRemoveFirstAdRead
import com.quadetor.business.utils.ToastUtils
import com.quadetor.read.R
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.constant.ReaderCollectedFrom
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.databinding.LayoutReaderEndingContinueBinding
import com.quadetor.read.keepdata.UnlockListPassData
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.readingSetting
import com.quadetor.read.track.submitMaxReadTrack
import com.quadetor.read.viewmodel.read.ReadingEngine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReaderActivity : BaseActivity<ActivityBookTokReaderBinding>(),
    SettingPanelListener,
    HorizontalModelView.HorizontalCallback,
    PaymentResultListener,
    LoginListener {

    //是否在切换阅读模式
    private var isChangingPagingMode = false

    //重新加载阅读页
    private var isReloadReaderContainer = false

    private var mReaderEndingContinueNextBinding: LayoutReaderEndingContinueBinding? = null

    lateinit var mReadingOriginal: ReadingEngine

    //是否等待容器数据初始化
    private var isWaitingContainer = false

    private lateinit var engine: LoginEngine

    private fun onReaderItemsLoaded(activity: ReaderActivity, items: MutableList<ReaderPagerItem>) {
        //判断书籍阅读模式
        if (readingSetting.isScrollModel()) {//滑动模式
            // Scroll mode drops the item at position 1 before appending the new batch.
            activity.mReaderAdapter.removeItem(1) //移除数据
            activity.mReaderAdapter.addReaderItems(items)
        } else { //翻页模式
            // Page-flip mode only: removes the first item from the caller's list and casts it.
            // This throws if the list is empty or the first item is not ReadingContent. The rest
            // of the list is appended without it.
            val firstItem = items.removeAt(0) as ReaderPagerItem.ReadingContent
            activity.mReaderAdapter.addReaderItems(items)
            // Posted so that finishAttrChange runs after the container has handled the items just
            // added.
            activity.binding.readingContainer.post { finishAttrChangeForContent(activity, firstItem) }
        }
        activity.binding.settingPanel.setChapterLoadingState(false)
        logE(">>> (1)界面渲染完成☑️ --- ", "衔接页耗时测试")
    }

    private fun finishAttrChangeForContent(
        activity: ReaderActivity,
        content: ReaderPagerItem.ReadingContent
    ) {
        activity.mReaderAdapter.finishAttrChange(content.bookChapter)
    }

    private fun onReaderItemAppended(activity: ReaderActivity, item: ReaderPagerItem) {
        if (activity.binding.readerSmartRefresh.isLoading) activity.binding.readerSmartRefresh.finishLoadMore()
        // A book ending is appended at most once. If the adapter already ends with one, the method
        // returns here and skips every step below.
        if (item is ReaderPagerItem.ReadingBookEnding) {
            // last() throws if the adapter holds no items.
            val lastItem = activity.mReaderAdapter.data.last()
            if (lastItem is ReaderPagerItem.ReadingBookEnding) return
            // Nothing can follow the ending, so pull-up loading is switched off.
            activity.binding.readerSmartRefresh.setEnableLoadMore(false)
        }
        activity.mReaderAdapter.addReaderItem(item)
        activity.checkScrollHistory()
        activity.checkSmartStateEnable()
        activity.bookEndingScrollStateChange(true)
        activity.binding.adReadBanner.gone()
    }

    private fun onReaderItemReset(activity: ReaderActivity, item: ReaderPagerItem) {
        activity.mReaderAdapter.resetItem(item)
        // The mode-switch flag is consumed by the first reset after it is set. Later resets take
        // the else branch, which updates reading history.
        if (activity.isChangingPagingMode) {
            activity.isChangingPagingMode = false
            activity.checkScrollHistory(true)
        } else {
            activity.binding.readingContainer.post(activity.readingContainerRunnable(activity.binding.readingContainer))
            activity.mReaderViewModel.updateHistory()
        }
        activity.checkSmartStateEnable()
        activity.bookEndingScrollStateChange(true)
    }

    private fun onSettingPanelVisibilityChanged(activity: ReaderActivity, isVisible: Boolean) {
        activity.binding.settingPanel.invokeVisibility()
        activity.lifecycleScope.launch {
            activity.loadSettingPanelData()
        }
    }

    private fun onCollectStateChanged(
        activity: ReaderActivity,
        pair: Pair<ReaderCollectedFrom, Boolean?>
    ) {
        val from = pair.first

        // The collect button becomes clickable again whatever the outcome, including a null state.
        activity.mReaderEndingContinueNextBinding?.flCollect?.isClickable = true
        val isNeedSetCollect = pair.second
        // A null state means only refresh what is shown. There is no upload and no toast.
        if (isNeedSetCollect != null) {
            if (from == ReaderCollectedFrom.SETTING) {
                activity.lifecycleScope.launch { activity.syncCollectState(isNeedSetCollect) }
            } else if (from == ReaderCollectedFrom.ENDING) {
                activity.readerContext.currentEndRecommendBook?.let { item ->
                    item.setFollow(isNeedSetCollect)
                    activity.refreshEndingRecCollectedState(item.isFollowed)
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
                // Buyer auto-collect is uploaded only once book information is initialised;
                // otherwise the toast still shows but nothing is uploaded.
                if (activity.readerContext.isBookInformationInit()) {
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
                activity.lifecycleScope.launch { activity.syncCollectRecommend() }
            } else if (from == ReaderCollectedFrom.ENDING) {
                activity.readerContext.currentEndRecommendBook?.let { item ->
                    activity.refreshEndingRecCollectedState(item.isFollowed)
                }
            }
        }

    }

    private fun onChapterRecommendRefresh(activity: ReaderActivity, chapter: BookChapter) {
        activity.mReaderAdapter.notifyAllItemsChanged("REFRESH_RECOMMEND_FIRST_CHAPTER")
    }

    private fun refreshChapterIllustration(activity: ReaderActivity, chapterId: Long?) {
        // Collects the adapter positions of content items for this chapter. A null chapterId
        // matches nothing.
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
                    // Notifies from the first match for as many items as matched, e.g. matches at
                    // 4 and 5 refresh positions 4–5.
                    activity.mReaderAdapter.notifyItemRangeChanged(
                        it.first(),
                        it.size,
                        "REFRESH_CHAPTER_ILLUSTRATION"
                    )
                }
            }
        }
    }

    private fun onChapterListChanged(activity: ReaderActivity, unit: Unit) {
        //滑动模式下控制上滑加载下章节
        if (readingSetting.isScrollModel()) {
            // An empty adapter always allows loading more. Otherwise loading is allowed only when
            // the last item is the current chapter's content.
            if (activity.mReaderAdapter.itemCount > 0) {
                activity.readerContext.currentChapter?.let { item ->
                    activity.binding.chapterBarFl.onBindData(item.chapterName)
                    val itemAdapter = activity.mReaderAdapter.data.last()
                    // On an ending chapter the load-more state is left as it is.
                    if (!item.isEndingPaging()) {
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

    private fun onAdBannerVisibilityChanged(activity: ReaderActivity, isMatching: Boolean) {
        activity.binding.adReadBanner.apply {
            // Subscribed users never see the banner. Others see it only when isMatching is false.
            if (!Ad.isSubUser()) {
                if (isMatching) gone() else visible()
            } else gone()
            if (!isMatching) activity.mReaderAdapter.refreshInformationState()
        }
    }

    private fun onBuyerReaderClose(activity: ReaderActivity, isClose: Boolean) {
        if (isClose) {
            // The home buyer-dialog event is posted only when BuyerManager.showBuyerDialog is
            // false. The screen closes either way.
            if (!BuyerManager.showBuyerDialog) {
                LiveDataBus.postBoolean("HOME_TASK_DIALOG_BUYER", true)
            }
            activity.finish()
        }
    }

    private fun onBookDetailLoaded(activity: ReaderActivity, data: BookDetail?) {
        // Page-flip mode waits for the container to be ready before parsing. Scroll mode parses
        // straight after initBookContainer.
        activity.isWaitingContainer = !readingSetting.isScrollModel()
        // An adapter already set means this is a reload rather than the first load.
        val isContainerInitialized = activity.binding
            .readingContainer.adapter != null
        if (data != null) {
            // The banner load is checked unless first-read ad removal applies in page-flip mode.
            if ((!isRemoveFirstAdRead() || readingSetting.isScrollModel()))
                activity.mReaderViewModel.checkBannerAdLoad(true)
            if (isContainerInitialized) {
                activity.isReloadReaderContainer = true
                // Marks the reload as a mode change, so the next item reset consumes it and checks
                // scroll history.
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
                    // Page-flip mode re-measures items for the screen. Scroll mode reloads the
                    // current book instead.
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

    private fun onReadBannerLoad(activity: ReaderActivity, unit: Boolean) {
        activity.mReaderAdViewModel.loadReadBanner(activity)
    }

    private fun onLocalRefreshChapterList(activity: ReaderActivity, unit: Boolean) {
        activity.mReaderViewModel.localRefreshChapterList(activity.mReadingOriginal.bookId)
    }

    private fun onSkuRefreshSimple(activity: ReaderActivity, unit: Unit) {
        activity.mReaderAdapter.refreshReaderSku()
    }

    private fun onUnlockPassResult(activity: ReaderActivity, data: UnlockListPassData?) {
        // Null data shows a common error but still finishes the item replacement.
        if (data == null) showCommonError().also { activity.subReplaceItemFinish() }
        else runCatching {
            submitMaxReadTrack(data.chapter)
            // Posted so that the unlock task runs on the container's message queue after pending
            // layout.
            activity.binding.readingContainer.post(ReaderTaskRunnable(activity, data, 0))
            activity.subReplaceItemFinish()
        }
    }

}
