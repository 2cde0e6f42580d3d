package com.quadetor.read.components.read

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.base.MultiListenerProxy
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.manager.read.BuyerManager
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.server_config.abtest.ABCommonDeployManager
import com.quadetor.business.tools.fastToastGuide
import com.quadetor.business.track.events.uploadFirstReadChapterEnd
import com.quadetor.novel.component.AttributionResultObserver
import com.quadetor.read.components.dialog.BookPullOffShelvesDialog
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.readingSetting
import com.quadetor.read.track.trackReadException
import com.quadetor.read.viewmodel.read.ReadingEngine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity<ActivityBookTokReaderBinding>(),
    SettingPanelListener, PaymentResultListener, LoginListener, HorizontalModelView.HorizontalCallback {


    lateinit var mReadingOriginal: ReadingEngine

    /** 从书籍自动填充章节 */
    private var recordChapterFillChapterId = 0L

    /** 从书籍自动填充前一页章节 */
    private var recordPreviousChapterId = 0L

    /** 更新设置项 */
    private var readSetupUpdate = false

    /** 切换了滚动方式*/
    private var isChangingPagingMode = false

    /** 首次进入属性书时是否已展示引导 */
    private var showAttrGuide = false


    private fun observeSettingPanel() {
        LiveDataBus.observeString("SETTING_PANEL_REMIND_BOOK_SET", this, AttributionResultObserver(2))
        supportFragmentManager.setFragmentResultListener("DIALOG_CONFORM", this, MultiListenerProxy(4))
    }

    private fun observeSmartRefresh() {
        binding.readerSmartRefresh.apply {
            //下拉显示上一页
            setOnRefreshListener {
                // Any exception closes the refresh indicator so it does not stay open, and is
                // tracked with the "OnRefresh" tag.
                try{
                    mReaderViewModel.loadPreviousChapter(this@ReaderActivity)
                }catch (e:Exception){
                    endSmartRefresh()
                    trackReadException("OnRefresh", e.message)
                }

            }
            //上拉显示下一页
            setOnLoadMoreListener {
                // Same handling for load-more, tracked with the "OnLoadMore" tag.
                try {
                    // The first-chapter-end event is sent only on first entry into an attribution
                    // book while chapter 1 is current.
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
            // The default-attribute action runs 1000 ms after it arrives.
            delayExe({ it.invoke(this) }, 1000)
        }
        //通用列表追加数据
        mReaderViewModel.bookItemAppendLiveData.observe(this) { mReaderAdapter.addReaderItems(it) }
        //通用刷新数据
        mReaderViewModel.bookItemRefreshLiveData.observe(this) {
            mReaderAdapter.resetItems(it)
        }

        mReaderViewModel.clearAdapterData.observe(this) {
            mReaderAdapter.clearAll()
        }

        //收藏成功
        mReaderViewModel.bookCollectedResultLiveData.observe(this) { bookEndingStateRefresh() }

        //完结页第一次可见回调
        mReaderViewModel.bookEndingRecFirstChapterLiveData.observe(this, ::bookEndingFirstShow)

        //完结页滚动状态
        lifecycleScope.launch {
            mReaderViewModel.endingScrollState.collect { state ->
                when (state) {
                    ENDING_BOOK_IDLE -> {
                        bookEndingVipFastLogicInit()
                    }

                    else -> {}
                }
            }
        }

        mReaderViewModel.illustrationsResultLivedata.observe(this) { exe -> exe.invoke(this) }
        mReaderViewModel.chapterChangeLiveData.observe(this) { mChapterChangeCallBack(it) }
        //Banner 状态变化
        mReaderViewModel.bannerDisplayStateLiveData.observe(this) { mBannersDisplayState(it) }
        mReaderViewModel.readAttrBookIsNullLiveData.observe(this) { mAttrWithDirty() }
        //书籍详情接口刷新数据
        mReaderViewModel.bookDetailRefreshLiveData.observe(this) { isOnResume = false }

        mReaderViewModel.skuListResultLiveData.observe(this) { skuList ->
            mWaitingPayDialog?.updateSkuList(
                skuList?.skus,
                skuList?.curChapterVipCoin ?: 0L
            )
        }

        mReaderViewModel.reduceBBannerLiveData.observe(this) { exe -> exe.invoke() }

        mReaderViewModel.localRefreshChapters.observe(this) { value ->
            if (value.exeName == "Broadcast") {
                delayExe({
                    val filter = getFilterReadingIndex(
                        mReadingOriginal.bookId,
                        value.broadcastOldItem
                    )
                    // Only positions above 0 are refreshed; 0 and negative results are skipped.
                    if (filter > 0) {
                        mReaderAdapter.notifyItemChanged(filter)
                    }
                }, 1000)
                // Broadcast events only refresh the item after 1000 ms; value.exe is not run for
                // them.
                return@observe
            }
            value.exe?.invoke()
        }


        //用户信息更新，滚读强制刷新
        mReaderViewModel.userInfoResultLiveData.observe(this) { userInfo ->
            userInfo?.let { user ->
                if (ABCommonDeployManager.instance.lazyMode
                    && readingSetting.isScrollModel
                ) {
                    // Forced refresh happens only for a non-null user, with lazyMode on and scroll
                    // mode active.
                    binding.newReadingContainer.forceRefreshScrollMode()
                }
            }
        }

        //单章解锁弹框
        mReaderViewModel.chapterListSingleUnlockResult.observe(this) { bookEndingSingleItem ->
            bookEndingSingleUnlockDialog(bookEndingSingleUnlockReconstruct(bookEndingSingleItem))
        }

        //插入新的item，然后刷新数据ViewModel
        mReaderViewModel.addSubItemLiveData.observe(this) { item ->
            mReaderAdapter.insertReadSubList(mReadingOriginal.bookId, item)
        }

        //刷新全数据（读后推VM）
        mReaderViewModel.refreshReadSubPageLiveData.observe(this) { topBooks ->
            mReaderAdapter.refreshReadSubList(mReadingOriginal.bookId, topBooks)
        }

        /** 章节请求广告 */
        LiveDataBus.observeBoolean("PAGE_CHAPTER_REQUEST_NATIVE_AD", this) { reqList ->
            if (reqList) mReaderAdViewModel.loadNativeAd(
                this,
                lifecycle,
                NativeAdKinds.CHAPTER,
                readSetupUpdate
            )
        }

        //双原生广告展示结果
        mReaderAdViewModel.shoeBothNativeLiveData.observe(this) {
            mAdInsertBoth()
        }
    }


    class BookRemovedListener(private val activity: ReaderActivity) :
        BookPullOffShelvesDialog.Builder.BookRemovedDialogListener {
        /**
         * Opens the mall URL, which is an empty string when details or mallurl are null, then
         * closes the reader. Both buttons finish the activity.
         */
        override fun okClicked() {
            shopUrl(
                activity, Navigator.NavigateParams(
                    shopUrl = activity.mReaderViewModel.getReadingDetail()?.mallurl ?: ""
                )
            )
            activity.finish()
        }

        override fun cancelClicked() {
            activity.finish()
        }

    }

    private var mBookRemovedDialog: BookPullOffShelvesDialog.Builder? = null

    //绝版书籍
    private fun showBookRemovedDialog(unit: Unit) {
        // The builder is kept in mBookRemovedDialog and reused for later removal events.
        val dialog = mBookRemovedDialog
        if (dialog != null) {
            dialog.show()
        } else {
            mBookRemovedDialog = BookPullOffShelvesDialog.Builder(this)
            mBookRemovedDialog?.setBookID(mReadingOriginal.bookId)
            mBookRemovedDialog?.setListener(BookRemovedListener(this))
        }
    }

    //章节下拉补充
    private fun onPreviousChaptersLoaded(list: List<ReaderPagerItem>) {
        list.takeIf {
            it.isNotEmpty()
        }?.first()?.takeIf {
            it is ReaderPagerItem.ReadingContent
        }?.let {
            val readingContent = it as ReaderPagerItem.ReadingContent
            // Duplicate guard for prepends: when the first item is chapter content whose id
            // matches the last prepended chapter, the refresh indicator is closed and the list is
            // dropped. An empty list, or one that starts with another item type, skips the check
            // and is added.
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
            // Posted so the scroll runs after the adapter has laid out the prepended items.
            post {
                if (readingSetting.isScrollModel) {
                    // In scroll mode the view moves up one screen height; in page mode it jumps to
                    // the last prepended item, e.g. 3 items prepended gives position 2, just
                    // before the page shown earlier.
                    scrollBy(0, -ScreenUtils.getScreenHeight())
                } else {
                    scrollToPosition(list.size - 1)
                }
            }
        }

        checkSmartStateEnable()
        bookEndingScrollStateChange(true)
    }

    //章节下拉替换
    private fun onChaptersRefreshed(list: List<ReaderPagerItem>) {
        if (!ABCommonDeployManager.instance.switchFreeChapterIsNewFlow()) {
            // list[0] is read here and again after resetItems, so this handler expects a non-empty
            // list.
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
        // The flag is consumed once: it is cleared before checkScrollHistory(true), so only the
        // first refresh after a paging-mode switch restores history this way.
        if (isChangingPagingMode) {
            isChangingPagingMode = false
            checkScrollHistory(true)
        } else {
            (binding.readingContainer).post { }
            mReaderViewModel.updateHistory()
        }
        checkSmartStateEnable(true)
        bookEndingScrollStateChange(true)
    }

    //章节上拉追加
    private fun onChaptersAppended(list: List<ReaderPagerItem>) {
        list.takeIf {
            it.isNotEmpty()
        }?.first()?.takeIf {
            it is ReaderPagerItem.ReadingContent
        }?.let {
            val readingContent = it as ReaderPagerItem.ReadingContent
            // Same guard for appends, keyed on the last appended chapter id, so one chapter
            // delivered twice is not added twice.
            if (readingContent.bookChapter.chapterId == recordChapterFillChapterId) {
                endSmartRefresh()
                logE("[章节重复] 多章节重复填充拦截", "客户端业务日志")
                return
            } else {
                recordChapterFillChapterId = readingContent.bookChapter.chapterId
            }
        }

        mReadDialogTask.bindCurrentBooks(readerContext.currentBook)

        // showAttrGuide limits the guide to once per activity instance, and the toast is skipped
        // when isNotAttrBuyerBook is set.
        if (mReadingOriginal.firstInEnterAttr && !showAttrGuide) {
            showAttrGuide = true
            if (!mReadingOriginal.isNotAttrBuyerBook) {
                fastToastGuide(isScrollModel = readingSetting.isScrollModel)
            }
        }
        if (!ABCommonDeployManager.instance.switchFreeChapterIsNewFlow()) {
            // Also reads list[0]; appends expect a non-empty list. Ads are parsed only when the
            // new free-chapter flow is off, with true for append and false for refresh.
            val freeChapterAd = mReaderFunViewModel.freeChapterAd(list[0])
            mReaderAdViewModel.parseChapterAd(
                true,
                this@ReaderActivity,
                freeChapterAd,
                readSetupUpdate
            )
        }

        LiveDataBus.postBoolean(
            "SHOW_NEW_USER_ATTR_DIALOG",
            true
        )
        // The buyer task event is posted only when BuyerManager is not showing its buyer dialog.
        if (!BuyerManager.instance.showBuyerDialog) {
            LiveDataBus.postBoolean("HOME_TASK_DIALOG_BUYER", true)
        }

        // finishLoadMore is called only while load-more is active.
        if (binding.readerSmartRefresh.isLoading()) {
            binding.readerSmartRefresh.finishLoadMore()
        }
        //将数据放入Adapter中
        mReaderAdapter.addReaderItems(list)
        mReaderViewModel.onChapterInfoUpdate(list[0])
        checkScrollHistory()
        checkSmartStateEnable()
        bookEndingScrollStateChange(true)

        logE(">>> (2)界面渲染完成☑️ --- ", "衔接页耗时测试")
    }


}
