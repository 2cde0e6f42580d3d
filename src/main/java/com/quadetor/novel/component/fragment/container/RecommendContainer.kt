/*
 * A home-page recommendation panel that shows books in a centred banner with the selected book's
 * details beside it. The caller first calls init, which turns the book list into banner entries
 * with fillBannerItems and then builds the banner with setupBanner. setupBanner and showBookInfo
 * both work from currentBook and the shared bannerItems list. requestRefresh rebuilds that list
 * when a new classification arrives. dispatchTouchEvent decides whether horizontal swipes go to
 * the banner or to the scrolling parent. openCurrentBook logs the click and opens the reader for
 * the entry at currentPosition.
 */
package com.quadetor.novel.component.fragment.container

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.quadetor.business.R
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.HomeRecEntity
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.simplify
import com.quadetor.business.tools.starRating
import com.quadetor.business.track.app.uploadFirstPageClick
import com.quadetor.business.transformer.TranslucentPageTransformer
import com.quadetor.novel.component.adapter.CenterBannerAdapter
import com.quadetor.novel.data.SwitchBgData
import com.quadetor.novel.databinding.LayoutBannerChildBinding
import com.quadetor.novel.databinding.LayoutRecommendContainerBinding
import com.quadetor.novel.listener.IHomeNativeListener
import com.quadetor.novel.listener.IRefreshResultWidgetListener
import com.quadetor.novel.listener.ITabFragmentProxy
import com.quadetor.read.components.read.ReaderActivity
import kotlin.math.abs

class RecommendContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet), IRefreshResultWidgetListener, IHomeNativeListener {

    private val binding =
        LayoutRecommendContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The banner layout is inflated without being attached; setupBanner adds it to flBannerLayout
     * each time it runs.
     */
    private val bannerBinding =
        LayoutBannerChildBinding.inflate(LayoutInflater.from(context), binding.flBannerLayout, false)

    private val extraList = ArrayList<HomeRecEntity>()

    val bannerItems = ArrayList<HomeRecEntity>()

    private var tabProxy: ITabFragmentProxy? = null

    /**
     * The chapters label is resolved once, when the view is built, and then reused for every book.
     */
    private val chaptersText = appString(R.string.txt_read_chapters)

    private var classificationName: String? = ""

    var currentBook: BookDetail? = null

    private var bannerAdapter: CenterBannerAdapter? = null

    var currentPosition = 0

    private var hasInit = false

    // Area in which the banner keeps touch events from the parent
    private val touchArea = RectF()
    private var downX = 0f
    private var downY = 0f

    /**
     * Builds the banner entries. Type 0 wraps a book and type 1 has no book. Example with 7 books,
     * firstIndex 0 and interval 3: B1 B2 B3 X B4 B5 B6 X B7. With firstIndex 2 and interval 3: B1
     * B2 X B3 B4 B5 X B6 B7. A null firstIndex, one outside 1 until lists.size, or firstIndex 0
     * with interval 0 gives only book entries.
     */
    fun fillBannerItems(firstIndex: Int?, lists: List<BookDetail>, interval: Int = 0) {
        bannerItems.clear()
        if (firstIndex == 0 && interval > 0) {
            lists.forEachIndexed { index, bookDetail ->
                val position = index + 1
                bannerItems.add(HomeRecEntity(0, bookDetail))
                if (position % interval == 0) {
                    bannerItems.add(HomeRecEntity(1, null))
                }
            }
        } else if ((firstIndex ?: 0) > 0 && (firstIndex ?: 0) < lists.size) {

            lists.forEachIndexed { index, bookDetail ->
                val position = index + 1
                bannerItems.add(HomeRecEntity(0, bookDetail))
                if (firstIndex != null && position == firstIndex) {
                    bannerItems.add(HomeRecEntity(1, null))
                }
                // Gaps are counted from firstIndex, so with firstIndex 2 and interval 3 the next
                // extra entry comes after position 5.
                if (interval > 0 && position > (firstIndex ?: 0)) {
                    if ((position - (firstIndex ?: 0)) % interval == 0) {
                        bannerItems.add(HomeRecEntity(1, null))
                    }
                }
            }
        } else {
            bannerItems.addAll(lists.map { HomeRecEntity(0, it) })
        }
    }

    fun getMBannerLayout(): LayoutBannerChildBinding {
        return bannerBinding
    }

    /**
     * The blue background set here is replaced by a random one as soon as setupBanner shows a
     * first entry that holds a book.
     */
    fun init(
        list: List<BookDetail>,
        proxy: ITabFragmentProxy?,
        firstIndex: Int? = 0,
        interval: Int = 0,
    ) {
        fillBannerItems(firstIndex, list, interval)
        tabProxy = proxy
        hasInit = true

        setBackgroundResource(com.quadetor.novel.R.drawable.switch_bg_blue)

        binding.clReadNow.setOnClickListener {
            openCurrentBook()
        }

        setupBanner()
    }

    fun isHasInit(): Boolean {
        return hasInit
    }

    fun getMBinging(): LayoutRecommendContainerBinding {
        return binding
    }

    fun setupBanner() {
        val mBannerBinging = bannerBinding
        // If bannerItems is empty, indexing the first entry throws; the catch then shows the
        // common error and the banner is not built.
        try {
            currentBook = bannerItems[0].data

            showBookInfo()
            val mFrameLayout = binding.flBannerLayout
            mFrameLayout.removeAllViews()
            mFrameLayout.addView(mBannerBinging.root)
            // The frame only has real bounds after layout, so the touch area is captured in a
            // posted runnable.
            mFrameLayout.post {
                touchArea.set(
                    mFrameLayout.left.toFloat(),
                    mFrameLayout.top.toFloat(),
                    mFrameLayout.right.toFloat(),
                    mFrameLayout.bottom.toFloat()
                )
            }
            bannerAdapter = CenterBannerAdapter().apply {
                mBannerBinging.bannerView.setAdapter(this)
            }
            // Turns 83dp into pixels with rounding; for example, density 3 gives 249.5 + 0.5 =
            // 250.
            initBannerView((83f * context.resources.displayMetrics.density + 0.5f).toInt())
        } catch (e: Exception) {
            showCommonError()
        }
    }

    fun initBannerView(initialPosition: Int) {
        bannerBinding.bannerView.apply {
            this.setIndicatorVisibility(View.GONE)
            this.setPageMargin(SizeUtils.dp2px(10f))
            this.setScrollDuration(500)
            // The argument is used as the reveal width on both sides of the centred page.
            this.setRevealWidth(initialPosition, initialPosition)
            this.setPageStyle(4, 0.6f)
            this.addPageTransformer(TranslucentPageTransformer())
            // Page clicks and page switches each get their own RecommendPageListener, both bound
            // to this container.
            this.setOnPageClickListener(RecommendPageListener(this@RecommendContainer))
            this.create(bannerItems)
            this.setOnPageSwitch(RecommendPageListener(this@RecommendContainer))
        }
    }

    /**
     * Does nothing when currentBook is null, such as when the first entry has no book.
     */
    fun showBookInfo() {
        if (currentBook != null) {
            binding.apply {
                val mBannerBook = currentBook!!
                this.srMark.isEnabled = false
                // The star grade and the views line both come from readNumber.
                this.srMark.grade = mBannerBook.readNumber.starRating()

                this.recommendBookName.text = mBannerBook.bookName
                this.tvGenre.text = mBannerBook.genre

                this.tvChapters.text = StringBuilder().append(mBannerBook.chapterNumber)
                    .append(" ").append(chaptersText).toString()
                val expValue = mBannerBook.readNumber
                val indexValue = appString(R.string.home_views)
                this.hotNumber.text = expValue.simplify() + " " + indexValue

                this.commentTitle.text = mBannerBook.recommendCommit()

                // A new random background is picked each time book info is shown.
                val bgPairs = SwitchBgData.getRandomBgColor()
                this@RecommendContainer.setBackgroundResource(bgPairs.drawableRes)
            }
        }
    }

    override fun refreshNative(nativeInfo: Pair<Any?, Any?>?) {
        bannerAdapter?.refreshNativeAd(nativeInfo)
    }

    /**
     * Uses interval 0 with firstIndex 0, so the refreshed banner has only book entries. A null
     * book list leaves the current content in place.
     */
    override fun requestRefresh(refreshResult: ClassificationsInfo) {
        if (refreshResult.bookDetails != null) {
            classificationName = refreshResult.classificationName
            fillBannerItems(0, refreshResult.bookDetails)
            setupBanner()
        }
    }

    /**
     * Touches that start inside the banner frame stop the parent from intercepting. During a move,
     * the parent keeps the gesture only when it is more vertical than horizontal. super is always
     * called, so child views still receive every event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                if (touchArea.contains(ev.x, ev.y)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val isLeft = abs(ev.x - downX) > abs(ev.y - downY)
                parent.requestDisallowInterceptTouchEvent(isLeft)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun openCurrentBook() {
        // currentPosition indexes bannerItems, so an out-of-range position or an entry without a
        // book does nothing.
        val bookInfo = bannerItems.getOrNull(currentPosition)?.data
        if (bookInfo != null) {
            // When there is no proxy, toString on the null result gives the text "null".
            val currentTag = tabProxy?.getCurrentPageName().toString()
            uploadFirstPageClick(bookInfo, classificationName ?: "", currentTag, "first_page")
            ReaderActivity.launchReadActivity(
                context,
                "${currentTag}_$classificationName",
                bookInfo.bookId
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
