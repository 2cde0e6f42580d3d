/*
 * Drives the reader's RecyclerView. getItemViewType maps each ReaderPagerItem to an integer view
 * type, using the chapter's lock flags, image content and the current scroll-mode setting.
 * onCreateViewHolder inflates the matching holder, and the two onBindViewHolder overloads either
 * fully bind an item or apply string payloads that the public refresh methods broadcast to every
 * item. Two native-ad flows from ReadingAdViewModel are collected for the adapter's lifetime and
 * turned into REFRESH_H_NATIVE and REFRESH_V_NATIVE broadcasts. A shared listener handed to the
 * vertical and H-native holders requests ads and caps vertical fills at a count the loader
 * supplies.
 */
package com.quadetor.read.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logE
import com.quadetor.read.databinding.LayoutReaderAttributionViewBinding
import com.quadetor.read.databinding.LayoutReaderLockedImgItemBinding
import com.quadetor.read.databinding.LayoutReaderLockedItemBinding
import com.quadetor.read.databinding.LayoutReadingAttrLoadingItemBinding
import com.quadetor.read.databinding.LayoutReadingBookEndItemBaseBinding
import com.quadetor.read.databinding.LayoutReadingBookEndItemBinding
import com.quadetor.read.databinding.LayoutReadingBookInformationItemBinding
import com.quadetor.read.databinding.LayoutReadingHorizontalItemBinding
import com.quadetor.read.databinding.LayoutReadingHorizontalItemNativeBinding
import com.quadetor.read.databinding.LayoutReadingHvSubscribeItemBinding
import com.quadetor.read.databinding.LayoutReadingVerticalItemBinding
import com.quadetor.read.loader.IReadLoaderProxyListener
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.viewholder.InformationViewHolder
import com.quadetor.read.viewholder.MeasureViewHolder
import com.quadetor.read.viewholder.reader.attr.AttrLoadingViewHolder
import com.quadetor.read.viewholder.reader.attr.ReaderAttrViewHolder
import com.quadetor.read.viewholder.reader.end.BookEndHorizontalViewHolder
import com.quadetor.read.viewholder.reader.end.BookEndVerticalViewHolder
import com.quadetor.read.viewholder.reader.item.HNativeViewHolder
import com.quadetor.read.viewholder.reader.item.HorizontalViewHolder
import com.quadetor.read.viewholder.reader.item.SubscribeViewHolder
import com.quadetor.read.viewholder.reader.item.VerticalViewHolder
import com.quadetor.read.viewholder.reader.unlock.ImgLockedViewHolder
import com.quadetor.read.viewholder.reader.unlock.LockedViewHolder
import com.quadetor.read.viewmodel.read.ReadingAdViewModel
import com.quadetor.read.widgets.read.ReadingTouchContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * readActivity must implement ViewModelStoreOwner, because the cast below throws a
 * ClassCastException otherwise. The adapter then shares the activity-scoped ReadingAdViewModel
 * with anything else that holds it.
 */
class ReaderAdapter(
    private val readerContext: ReaderContext,
    private val lifecycleOwner: LifecycleOwner,
    private val readActivity: Context
) : BaseReaderAdapter() {

    private val readingAdViewModel =
        ViewModelProvider(readActivity as ViewModelStoreOwner).get(ReadingAdViewModel::class.java)

    /**
     * Both collectors run on the IO coroutine started by launchIo and switch to Main before
     * notifying. RecyclerView adapter notifications must happen on the main thread. The try/catch
     * only guards the two launch calls themselves.
     */
    init {
        // 监听H-Native广告回调
        try {
            lifecycleOwner.launchIo {
                readingAdViewModel.nativeAdResultFlow.collect {
                    withContext(Dispatchers.Main) {
                        notifyAllItemsChanged(REFRESH_H_NATIVE)
                    }
                }
            }
            // 监听V-Native广告回调
            lifecycleOwner.launchIo {
                readingAdViewModel.nativeAdResultFlowSlide.collect {
                    // Once onVRequestNative has found the quota used up, further slide-ad results
                    // trigger no redraw until onVUpdateNativeCount clears nativeFull.
                    if (nativeFull) return@collect // 全部填充后不在接收
                    withContext(Dispatchers.Main) {
                        notifyAllItemsChanged(REFRESH_V_NATIVE)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * This flag is set whenever an InformationViewHolder is created and cleared by
     * refreshInformationState. Its value at creation time is also copied into each
     * VerticalViewHolder.
     */
    private var pendingNativeFill = false // 是否在Information item中填充Native广告

    /**
     * The same instance goes to every VerticalViewHolder and HNativeViewHolder, so all of them
     * share one vertical-fill counter on this adapter.
     */
    private val listenerHNativeLoader: IReadLoaderProxyListener = object : IReadLoaderProxyListener {
        override fun onHRequestNative() {
            readingAdViewModel.getNativeAd()
        }

        // This starts a new vertical quota. For example, a count of 3 allows three fills from
        // here, whatever was filled before.
        override fun onVUpdateNativeCount(nativeCount: Int) {
            this@ReaderAdapter.nativeCount = nativeCount
            this@ReaderAdapter.nativeFilled = 0
            this@ReaderAdapter.nativeFull = false
        }

        // With nativeCount 2, the first two calls fill and raise nativeFilled to 1 and then 2. The
        // third call finds 2 >= 2, sets nativeFull and fills nothing. With a count of 0, the very
        // first call marks the quota full.
        override fun onVRequestNative(view: ViewGroup) {
            if (nativeFilled >= nativeCount) {
                this@ReaderAdapter.nativeFull = true
                return
            }
            this@ReaderAdapter.nativeFilled += 1
            readingAdViewModel.fillSlideManualNative(view)
        }
    }
    private var nativeCount: Int = 0
    private var nativeFilled: Int = 0
    @Volatile
    private var nativeFull: Boolean = false
    var readerTouchOperationListener: ReadingTouchContainer.EmptyReadingOperation? = null
    /**
     * The value reflects only the most recent getItemViewType call. It is true only if the last
     * queried position held an AttrLoading item, not if any such item exists.
     */
    var attrLoadingState = false
        private set

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // The flag is reset on every query, so an earlier AttrLoading lookup does not leave it
        // stuck at true.
        attrLoadingState = false
        val item = getItem(position)
        val type = when (item) {
            is ReaderPagerItem.Information -> ITEM_TYPE_BOOK_INFORMATION
            is ReaderPagerItem.NativeInformation -> ITEM_TYPE_NATIVE_ITEM
            is ReaderPagerItem.SubInformation -> ITEM_TYPE_SUBSCRIBE_ITEM
            is ReaderPagerItem.ReadingContent -> {
                // A chapter is shown locked only if it is not VIP-free, needs unlocking and is not
                // an ad extra page. Any other chapter falls through to the scroll or paged layout.
                if (!item.bookChapter.vipFree && item.bookChapter.needUnlock && !item.bookChapter.isAdExtraPage) {
                    //判断图片
                    var isImageResponse = item.bookChapter.containsImg()
                    if (isImageResponse) {
                        ITEM_TYPE_READING_LOCKED_IMG
                    } else {
                        ITEM_TYPE_READING_LOCKED
                    }
                } else if (readingSetting.isScrollModel) {
                    ITEM_TYPE_VERTICAL_CHAPTER
                } else {
                    ITEM_TYPE_HORIZONTAL_CHAPTER
                }
            }
            is ReaderPagerItem.ReadingBookEnding -> if (readingSetting.isScrollModel) ITEM_TYPE_BOOK_END_V else ITEM_TYPE_BOOK_END
            is ReaderPagerItem.Measure -> ITEM_TYPE_MEASURE_CONTENT
            is ReaderPagerItem.ReadingAttrContent -> ITEM_TYPE_ATTR_RECOMMEND
            is ReaderPagerItem.AttrLoading -> {
                // This is the only branch that sets the flag, after the reset at the top of the
                // method.
                attrLoadingState = true
                ITEM_TYPE_ATTR_LOADING
            }
            else -> {
                // Items not matched here take the base class's type. onCreateViewHolder throws for
                // any type it does not list, so such a type must never reach it.
                super.getItemViewType(position)
            }
        }
        return type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type constant maps to exactly one holder class. onBindViewHolder relies on
        // this when it casts by itemViewType.
        return when (viewType) {
            ITEM_TYPE_MEASURE_CONTENT -> MeasureViewHolder(
                LayoutReadingHorizontalItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), readerContext
            )
            ITEM_TYPE_ATTR_RECOMMEND -> ReaderAttrViewHolder(
                LayoutReaderAttributionViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ITEM_TYPE_BOOK_INFORMATION -> {
                val proxy = LayoutReadingBookInformationItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Creating an information page arms the one-shot FILL_NATIVE_AD broadcast in
                // refreshInformationState.
                pendingNativeFill = true
                InformationViewHolder(proxy, parent.context, readerContext)
            }
            // pendingNativeFill is passed as a Boolean value. The holder keeps whatever it was at
            // creation, and a later reset by refreshInformationState does not reach it.
            ITEM_TYPE_VERTICAL_CHAPTER -> VerticalViewHolder(
                LayoutReadingVerticalItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                parent.context,
                readerContext,
                pendingNativeFill,
                listenerHNativeLoader
            )
            ITEM_TYPE_HORIZONTAL_CHAPTER -> HorizontalViewHolder(
                LayoutReadingHorizontalItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), readerContext
            )
            ITEM_TYPE_BOOK_END_V -> BookEndVerticalViewHolder(
                LayoutReadingBookEndItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                parent.context, readerContext
            )
            ITEM_TYPE_BOOK_END -> BookEndHorizontalViewHolder(
                LayoutReadingBookEndItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                parent.context, readerContext, readerTouchOperationListener
            )
            ITEM_TYPE_READING_LOCKED -> LockedViewHolder(
                LayoutReaderLockedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), readerContext,parent.context
            )
            ITEM_TYPE_READING_LOCKED_IMG -> ImgLockedViewHolder(
                LayoutReaderLockedImgItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), readerContext
            )
            ITEM_TYPE_ATTR_LOADING -> AttrLoadingViewHolder(
                LayoutReadingAttrLoadingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ITEM_TYPE_NATIVE_ITEM -> HNativeViewHolder(
                LayoutReadingHorizontalItemNativeBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), readerContext, listenerHNativeLoader
            )
            ITEM_TYPE_SUBSCRIBE_ITEM -> {
                SubscribeViewHolder(LayoutReadingHvSubscribeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false), readerContext , parent.context)
            }
            else -> throw RuntimeException("Reader未知Item")
        }
    }


    /**
     * This is the full bind. The casts are safe only while the item at this position still matches
     * the view type chosen for it in getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item returns early, so the background and user-info refreshes at the end are
        // skipped as well.
        val item = getItem(position) ?: return
        when (holder.itemViewType) {
            ITEM_TYPE_BOOK_END_V -> {
                val viewHolder = holder as BookEndVerticalViewHolder
                // End-of-book recommendations are bound only once readerContext has them. Until
                // then the holder keeps whatever it last showed.
                readerContext.bookEndingRecommends?.let {
                    viewHolder.onBindRecommends(it, readerContext.currentBook)
                }
            }
            ITEM_TYPE_BOOK_END -> {
                val viewHolder = holder as BookEndHorizontalViewHolder
                readerContext.bookEndingRecommends?.let {
                    viewHolder.onBindRecommends(it, readerContext.currentBook)
                }
            }
            ITEM_TYPE_BOOK_INFORMATION -> {
                (holder as InformationViewHolder).onBindBookInformation(
                    (item as ReaderPagerItem.Information).bookDetail
                )
            }
            ITEM_TYPE_ATTR_RECOMMEND -> {
                (holder as ReaderAttrViewHolder).apply {
                    // A precise recommendation book takes priority. Only when preciseAttrRecBook
                    // is null is the default list, if any, bound as a mutable copy.
                    readerContext.preciseAttrRecBook?.let {
                        bindPreciseRecommend(it)
                    } ?: readerContext.defaultAttrRecLists?.let {
                        bindDefaultRecommend(it.toMutableList())
                    }
                }
            }
            ITEM_TYPE_HORIZONTAL_CHAPTER -> {
                (holder as HorizontalViewHolder).apply {
                    val content = item as ReaderPagerItem.ReadingContent
                    onBindChapter(content.bookChapter)
                    onBindChapterEndingRec(readerContext.currentChapterEndRecommend, content.bookChapter)
                }
            }
            ITEM_TYPE_VERTICAL_CHAPTER -> {
                (holder as VerticalViewHolder).apply {
                    val content = item as ReaderPagerItem.ReadingContent
                    onBindChapter(content.bookChapter)
                    onBindChapterEndingRec(readerContext.currentChapterEndRecommend, content.bookChapter)
                    onBindLoadNative(content.bookChapter)
                }
            }
            ITEM_TYPE_NATIVE_ITEM -> {
                val information = item as ReaderPagerItem.NativeInformation
                (holder as HNativeViewHolder).onBindHorizontalAdItem(information.bookChapter)
            }
            ITEM_TYPE_READING_LOCKED -> {
                (holder as LockedViewHolder).onBindChapter((item as ReaderPagerItem.ReadingContent).bookChapter)
            }
            ITEM_TYPE_READING_LOCKED_IMG -> (holder as ImgLockedViewHolder).onBindChapter((item as ReaderPagerItem.ReadingContent).bookChapter)
            ITEM_TYPE_SUBSCRIBE_ITEM -> {
                val information = item as ReaderPagerItem.SubInformation
                (holder as SubscribeViewHolder).onBindBaseInfo(information.bookChapter)
            }
        }
        // These two refreshes run after every full bind that gets past the null check, whatever
        // the holder type, for holders implementing these interfaces.
        if (holder is ReadingStyleListener) {
            holder.refreshBackground()
        }
        if (holder is IReadingBlocking) {
            holder.refreshUserInfo()
        }
    }

    // region 操作指令

    fun notifyPayload(payload: String) {
        // This guard skips an empty range when there are no items.
        if (itemCount > 0) {
            notifyItemRangeChanged(0, itemCount, payload)
        }
    }

    /**
     * The measure item is bound by MeasureViewHolder, which does its measuring in
     * onViewAttachedToWindow, once the view is attached.
     */
    fun measureItem() {
        resetItem(ReaderPagerItem.Measure)
    }

    /**
     * In scroll mode a separate AttrLoading item is appended. In paged mode the first page shows
     * its own loading state through START_LOADING_ATTR, which only a HorizontalViewHolder reacts
     * to.
     */
    fun requestAttrChange() {
        reserveItem(0)
        if (readingSetting.isScrollModel) {
            addReaderItem(ReaderPagerItem.AttrLoading)
        } else {
            notifyItemChanged(0, START_LOADING_ATTR)
        }
    }

    /**
     * This is meant to follow requestAttrChange. The chapter is swapped in place at position 0
     * only when that item is reading content, while the FINISH_LOADING_ATTR notification is sent
     * either way.
     */
    fun finishAttrChange(bookChapter: BookChapter) {
        val item = getItem(0)
        if (item is ReaderPagerItem.ReadingContent) {
            item.bookChapter = bookChapter
        }
        notifyItemChanged(0, FINISH_LOADING_ATTR)
    }

    /**
     * A content page with chapterNo 3 gives true, and one with chapterNo 1 gives false. The
     * book-ending page always counts as having a previous chapter. Any other item, or none, gives
     * false.
     */
    fun hasPreviousChapter(currentPosition: Int): Boolean {
        val item = getItem(currentPosition)
        return if (item is ReaderPagerItem.ReadingContent) {
            item.bookChapter.chapterNo > 1
        } else {
            item is ReaderPagerItem.ReadingBookEnding
        }
    }

    /**
     * A position outside 0 until data.size returns false without touching the list. Otherwise the
     * item is replaced with fresh reading content, so its view type is worked out again from the
     * chapter's new lock flags.
     */
    fun unlockChapterSuccess(chapterPosition: Int, chapter: BookChapter): Boolean {
        if (chapterPosition < 0 || chapterPosition >= data.size) return false

        refreshItem(chapterPosition, ReaderPagerItem.ReadingContent(chapter))
        return true
    }


    /**
     * The broadcast fires at most once per arming. A second call without a new information holder
     * does nothing.
     */
    fun refreshInformationState() {
        if (pendingNativeFill) {
            pendingNativeFill = false
            notifyAllItemsChanged(FILL_NATIVE_AD)
        }
    }

    fun refreshAutoUnlock() {
        notifyAllItemsChanged(REFRESH_AUTO_UNLOCK)
    }

    fun refreshBookEndUrgedAnim() {
        notifyAllItemsChanged(REFRESH_BOOK_END_URGED_ANIM)
    }

    fun refreshChapterState() {
        notifyAllItemsChanged(REFRESH_CHAPTER_PAYMENT)
    }

    fun refreshChapterNativeStay() {
        notifyAllItemsChanged(REFRESH_CHAPTER_NATIVE_STAY)
    }

    fun refreshSubDeterrence() {
        notifyAllItemsChanged(REFRESH_SUB_DETERRENCE)
    }

    fun refreshReaderSku() {
        notifyAllItemsChanged(REFRESH_READ_PAGE_SKU)
    }
    // endregion

    // region 基类

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView passes an empty list for a full rebind, which falls back to the
        // two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // Payloads are compared as strings and handled in order. Several coalesced payloads each
        // take effect, and unknown ones are ignored.
        for (pl in payloads.map{it.toString()}) {
            when (pl) {
                REFRESH_BACKGROUND -> (holder as? ReadingStyleListener)?.refreshBackground()
                START_LOADING_ATTR -> (holder as? HorizontalViewHolder)?.startLoadingAttr()
                // Because of the safe call, the item cast below is evaluated only when the holder
                // is a HorizontalViewHolder. The same holds for the other cast-in-argument
                // branches.
                FINISH_LOADING_ATTR -> {
                    (holder as? HorizontalViewHolder)?.finishLoadingAttr((getItem(position) as ReaderPagerItem.ReadingContent).bookChapter)
                }
                FILL_NATIVE_AD -> {
                    (holder as? INativeListener)?.onBindNativeAd((getItem(position) as ReaderPagerItem.ReadingContent).bookChapter)
                }
                REFRESH_BOOK_END_URGED_ANIM -> {
                    (holder as? IReaderEndingListener)?.refreshUrgedAnim()
                }
                // Only the two locked holders are rebound, and only when their item is still
                // reading content. All other holders ignore the payment refresh.
                REFRESH_CHAPTER_PAYMENT -> {
                    val item = getItem(position)
                    if (holder is LockedViewHolder) {
                        if (item is ReaderPagerItem.ReadingContent) {
                            holder.onBindChapter(item.bookChapter)
                        }
                    } else if(holder is ImgLockedViewHolder) {
                        if (item is ReaderPagerItem.ReadingContent) {
                            holder.onBindChapter(item.bookChapter)
                        }
                    }

                }
                REFRESH_SUB_DETERRENCE -> {
                    (holder as? ILockedSubsListener)?.refreshSubsPrice()
                }
                REFRESH_RECOMMEND_FIRST_CHAPTER -> {
                    (holder as? IReaderEndingListener)?.refreshRecommendChapter()
                }
                REFRESH_CHAPTER_ILLUSTRATION -> {
                    (holder as? ReadingChapterStyle)?.refreshIllustrations((getItem(position) as ReaderPagerItem.ReadingContent).bookChapter)
                }
                REFRESH_AUTO_UNLOCK -> {
                    (holder as? IReadingBlocking)?.refreshAuto()
                }

                // Every H-native holder receives the same page-turn ad info, read from the view
                // model at bind time.
                REFRESH_H_NATIVE -> {
                    (holder as? IHNativeLoaderProxyListener)?.onBindNativeAd(readingAdViewModel.getNativePageTurnInfo())
                }
                REFRESH_V_NATIVE -> {
                    (holder as? IVNativeLoaderProxyListener)?.onNativeRefresh()
                }
                REFRESH_CHAPTER_NATIVE_STAY -> {
                    (holder as? IHNativeLoaderProxyListener)?.onRefreshNativeStay()
                }
                REFRESH_READ_PAGE_SKU -> {
                    (holder as? IReadingBlocking)?.let {
                        logE("[SKU刷新-挽留订阅触发] 刷新阅读页Sku","客户端业务日志")
                        it.refreshSku()
                    }
                }
                else -> Unit
            }
        }
    }



    /**
     * MeasureViewHolder measures on attach rather than on bind, so its view is in the window when
     * onMeasure runs.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is IReaderViewHolder) {
            holder.onViewAttachedToWindow()
        }
        if (holder is MeasureViewHolder) {
            holder.onMeasure()
        }
    }

    /**
     * Detaching an attribution loading row hides its loading indicator, so a recycled row does not
     * carry it over.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is IReaderViewHolder) {
            holder.onViewDetachedFromWindow()
        }
        if (holder is AttrLoadingViewHolder) {
            holder.hideLoading()
        }
    }
    // endregion

    companion object {
        /**
         * View types must stay distinct, since onCreateViewHolder and onBindViewHolder both
         * dispatch on these values.
         */
        const val ITEM_TYPE_MEASURE_CONTENT = 1
        const val ITEM_TYPE_ATTR_RECOMMEND = 2
        const val ITEM_TYPE_BOOK_INFORMATION = 3
        const val ITEM_TYPE_VERTICAL_CHAPTER = 4
        const val ITEM_TYPE_HORIZONTAL_CHAPTER = 5
        const val ITEM_TYPE_BOOK_END_V = 6
        const val ITEM_TYPE_BOOK_END = 7
        const val ITEM_TYPE_READING_LOCKED = 8
        const val ITEM_TYPE_READING_LOCKED_IMG = 9
        const val ITEM_TYPE_ATTR_LOADING = 10
        const val ITEM_TYPE_NATIVE_ITEM = 11
        const val ITEM_TYPE_SUBSCRIBE_ITEM = 12

        /**
         * Payload values are matched by string equality after toString, so two constants must
         * never share a value.
         */
        const val REFRESH_BACKGROUND = "REFRESH_BACKGROUND"
        const val START_LOADING_ATTR = "START_LOADING_ATTR"
        const val FINISH_LOADING_ATTR = "FINISH_LOADING_ATTR"
        const val FILL_NATIVE_AD = "FILL_NATIVE_AD"
        const val REFRESH_BOOK_END_URGED_ANIM = "REFRESH_BOOK_END_URGED_ANIM"
        const val REFRESH_CHAPTER_PAYMENT = "REFRESH_CHAPTER_PAYMENT"
        const val REFRESH_SUB_DETERRENCE = "REFRESH_SUB_DETERRENCE"
        const val REFRESH_RECOMMEND_FIRST_CHAPTER = "REFRESH_RECOMMEND_FIRST_CHAPTER"
        const val REFRESH_CHAPTER_ILLUSTRATION = "REFRESH_CHAPTER_ILLUSTRATION"
        const val REFRESH_AUTO_UNLOCK = "REFRESH_AUTO_UNLOCK"
        const val REFRESH_H_NATIVE = "REFRESH_H_NATIVE"
        const val REFRESH_V_NATIVE = "REFRESH_V_NATIVE"
        const val REFRESH_CHAPTER_NATIVE_STAY = "REFRESH_CHAPTER_NATIVE_STAY"
        const val REFRESH_READ_PAGE_SKU = "REFRESH_READ_PAGE_SKU"
    }
}
