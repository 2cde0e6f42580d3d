package com.quadetor.read.viewmodel.read

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logE
import com.quadetor.business.component.dialog.read.new_buyer.setHasEnterAttrBook
import com.quadetor.business.component.dialog.read.new_buyer.setHasLoadAttrBook
import com.quadetor.business.component.dialog.vips.ad.updateMoreAdSku
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.network.repo.SkuLocation
import com.quadetor.business.network.repo.SkuRepository
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.server_config.attr.isRemoveAttrView
import com.quadetor.business.track.events.enterPromotePopTrack
import com.quadetor.business.track.events.enterPromoteReadTrack
import com.quadetor.business.track.events.uploadPromotePopLoading
import com.quadetor.business.user.setUserAllInformation
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.constant.isFromAttribution
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.repo.ReadingRepository
import com.quadetor.read.track.trackPromotePage
import com.quadetor.read.track.trackReadException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReadingViewModel @Inject constructor(
    private val repository: ReadingRepository,
    private val skuRepository: SkuRepository,
    private val userRepository: UserRepository,
    val readerContext: ReaderContext,
) : ViewModel() {

    private val readerStateFlow = MutableStateFlow<ReaderState>(ReaderState.Loading)

    private val chapterStateFlow = MutableStateFlow<ChapterState?>(null)

    private val chapterStateFlow2 = MutableStateFlow<ChapterState?>(null)

    // 书籍信息
    val bookDetailLiveData = MutableLiveData<BookDetail>()


    // 解析联接页数据,目前结果只有三种:
    // 1.默认联接页
    // 2.归因联接页且存在书籍
    // 3.归因页联接页且不存在书籍
    var isBookEnding = false

    val userInfoResult = MutableLiveData<Unit>()

    var hasInitChapterFailed = false

    /**
     * Entry point for the reader. It sorts the launch into the default linking page (attribution
     * with bookId 0), a precise attribution book, or a normal book. It also starts the SKU, user
     * and follow refreshes.
     */
    fun prepareBookOrAttrRec(original: ReadingEngine) {
        logE(">>> 开始解析衔接页数据接口 <<<<", "衔接页耗时测试")
        this.viewModelScope.launch {
            mOriginalReadingEngine = original
            setOriginalEngine(original)
            defaultAttrEnter = original.isFromDefaultAttr()
            readerContext.currentBookEnterFrom = original.enterFrom

            if (isFromAttribution(original)) {
                var isResultNull = true
                var currentBook: BookDetail? = null
                // bookId 0 means no target book, so the first book of the default list becomes the
                // current book.
                if (original.bookId == 0L) {
                    // 此时 bookId 为空 说明是从默认联接页跳进来的状态,需要更新书籍信息
                    hasInitChapterFailed = true
                    setHasEnterAttrBook(true)
                    firstLoadAttrStyle1 = false
                    trackPromotePage("2", "loading")
                    uploadPromotePopLoading("more")
                    readerStateFlow.emit(ReaderState.ShowAttrFullShimmerStyle2)
                    isBookEnding = true
                    enterPromotePopTrack("2")
                    // 模拟默认归因页的情况 调用默认联接页数据接口
                    val preciseAttrDefaultListBean = repository.requestDefaultAttrRecommends()
                    // An empty list is treated the same as a failed request.
                    isResultNull = preciseAttrDefaultListBean.isNullOrEmpty()
                    // 默认联接页数据缓存
                    preciseAttrDefaultListBean?.let {
                        // A non-null empty list is still cached here before the exit above.
                        readerContext.defaultAttrRecLists = it
                        // 在这里更新当前的 book 信息
                        val currentBookForDefaultBook = preciseAttrDefaultListBean.firstOrNull()

                        currentBookForDefaultBook?.bookDetail?.let {
                            readerContext.currentBook = it
                        }

                    }
                    currentBook =
                        preciseAttrDefaultListBean?.firstOrNull()?.bookDetail


                } else {
                    // 此时书籍 ID 不为空,说明归因页跳进来的联接页场景
                    firstLoadAttrStyle1 = true
                    trackPromotePage("1", "loading")
                    uploadPromotePopLoading("one")
                    readerStateFlow.emit(ReaderState.ShowAttrFullShimmerStyle1)
                    isBookEnding = true
                    enterPromotePopTrack("1", if (isRemoveAttrView()) "book" else "page")
                    setHasLoadAttrBook(true)
                    // 请求精准归因页面接口
                    val preciseAttrSingleBean =
                        repository.requestPreciseAttrRecommend(original.bookId)
                    isResultNull = preciseAttrSingleBean?.bookDetail == null
                    preciseAttrSingleBean?.bookDetail?.let {
                        // 保存精准联接页接口数据
                        readerContext.preciseAttrRecBook = preciseAttrSingleBean
                        readerContext.currentBook = it
                        enterPromoteReadTrack("1", it)
                    }
                    currentBook = preciseAttrSingleBean?.bookDetail

                }

                // In the default branch an empty list also counts as no data. A non-empty list
                // whose first item has no bookDetail passes this check and ends in
                // AttrBookDetailNULL below.
                if (isResultNull) {
                    // 获取不到数据直接退出阅读页
                    logE(
                        ">>> 不存在衔接页数据,直接退出阅读页 --- ",
                        "客户端业务日志"
                    )
                    readAttrBookIsNullLiveData.postValue(true)
                    return@launch
                } else {
                    logE(">>> 买量书籍\uFE0F信息返回☑\uFE0F；通知业务开始执行 --- ", "客户端业务日志")
                    currentBook?.let {
                        bookDetailRefreshLiveData.postValue(currentBook)
                        uploadReadBookTrack(original)
                    }

                    // Only the default branch can get here, because the precise branch sets
                    // isResultNull exactly when bookDetail is null.
                    if (currentBook == null) {
                        // 追踪 currentBook 空异常情况
                        trackReadException("parseAttrReading", null)
                        readerStateFlow.emit(ReaderState.AttrBookDetailNULL)
                    }

                }

            } else {
                var isRecommendBook = false
                // Both checks are needed. A buyer book or a missing ID takes the plain path
                // without promote tracking.
                if (original.isNotAttrBuyerBook() && original.bookId != 0L) {
                    // 非买量书籍且已有书籍 ID
                    firstLoadAttrStyle1 = true
                    trackPromotePage("1", "loading")
                    uploadPromotePopLoading("one")
                    enterPromotePopTrack("1", "page")
                    isRecommendBook = true
                }
                isBookEnding = false
                val bookDetail =
                    internalBookInformation(original.bookId)
                bookDetail?.let {
                    readerContext.currentBook = it
                    // setHasLoadAttrBook is only set once the recommended book actually resolves.
                    if (isRecommendBook) {
                        // 走到这里表示确实是智能推荐书籍
                        setHasLoadAttrBook(true)
                        enterPromoteReadTrack("1", it)
                    }
                    bookDetailRefreshLiveData.postValue(it)
                } ?: bookDetailRefreshLiveData.postValue(null)


                uploadReadBookTrack(original)
            }
        }

        // This and the calls below do not wait for the parsing coroutine above, so they run
        // alongside the book requests.
        refreshReaderSkuList()


        refreshUserInfo(true)
        // Following needs a real book, so bookId 0 never triggers it.
        if (isFromAttribution(original) || original.isNotAttrBuyerBook()) {
            // 传递归因参数
            if (original.bookId != 0L) {
                this.viewModelScope.launch2Io(followBooksFromBuyer(original))
            }
        }
    }


    fun refreshReaderSkuList(canNotify: Boolean = false, needLoading: Boolean = false) {
        this.viewModelScope.launch(block = refreshReaderSkuListBlock(needLoading, canNotify))
    }


    suspend fun refreshSuspendReaderSkuList() {
        val skuListBean = skuRepository.requestSkuList(SkuLocation.SKU_ALL.location)
        val skuList = skuListBean?.list
        // An empty or failed response keeps the previous SKU list instead of clearing it.
        if (skuList.isNullOrEmpty().not()) {
            skuList?.let { list ->
                readerContext.readerSkuList.apply {
                    if (isNotEmpty()) {
                        clear()
                    }
                    // Only the first SKU of the new list is passed on for the ad slot.
                    updateMoreAdSku("SHOW_READ_PAGE", list.firstOrNull())
                    addAll(elements = list)
                }
            }
        }
    }


    suspend fun refreshSuspendUserInfo(canNotify: Boolean) {
        // A null response leaves the stored user information as it was and sends no notification.
        userRepository.requestUserInfo()?.let {
            // 保存至内存
            setUserAllInformation(it)
            if (canNotify) {
                // The value is set directly, so this must resume on the main thread, because
                // LiveData throws otherwise. refreshUserInfo runs it in viewModelScope for that
                // reason.
                userInfoResult.value = Unit
            }
        }
    }

    fun refreshUserInfo(canNotify: Boolean) {
        this.viewModelScope.launch {
            refreshSuspendUserInfo(canNotify)
        }
    }


}
