/*
 * Shows one promotion section as a horizontal ViewPager2 carousel of books, with the selected
 * book's name, description and characters below it. init stores the proxy and books, and only on
 * its first call builds the pager with margin and scale transformers and a wide right padding so
 * the following pages peek in. requestRefresh later swaps in new books and keeps the current page
 * index. A page change sets currentBook and calls refreshInfo, while a tap on a page logs the
 * click and opens the reader. dispatchTouchEvent keeps horizontal swipes on the pager away from
 * the scrolling parent.
 */
package com.quadetor.novel.component.fragment.container

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quadetor.business.arouter.readerService
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.track.app.uploadFirstPageClick
import com.quadetor.business.transformer.ScalePageTransformer
import com.quadetor.novel.R
import com.quadetor.novel.component.adapter.PromotionBannerAdapter
import com.quadetor.novel.databinding.LayoutPromotionStyleContainerBinding
import com.quadetor.novel.listener.IRefreshResultWidgetListener
import com.quadetor.novel.listener.ITabFragmentProxy
import kotlin.math.abs

class PromotionStyleContainer(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(
        context, attrs
    ), IRefreshResultWidgetListener {
    /**
     * Kept lazy so the layout is inflated into this view on the first access to mBinding.
     */
    private val bindingLazy = lazy { LayoutPromotionStyleContainerBinding.inflate(LayoutInflater.from(context), this) }
    val mBinding by bindingLazy
    internal var bookList: MutableList<BookDetail> = mutableListOf()
    private var currentBook: BookDetail = BookDetail()
    internal var isRandom = false
    private var bannerAdapter: PromotionBannerAdapter? = null
    private val rectF = RectF()
    private var downX = 0f
    private var downY = 0f
    internal var proxy: ITabFragmentProxy? = null
    private val touchRect: Rect = Rect()

    /**
     * Set by init and read by MultiItemStyleAdapter to choose between init and requestRefresh when
     * the holder is bound again.
     */
    var isHasInit = false
        private set

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                mBinding.vpPromotionStyle.getGlobalVisibleRect(touchRect)
                // A press that starts inside the pager's visible area stops the parent from taking
                // the gesture before the direction is known.
                if (touchRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // The parent may take the gesture back once it turns vertical, e.g. a move of 30
                // px across and 10 px down keeps it here, while 5 px across and 20 px down hands
                // it to the parent.
                val shouldInterceptEvent = abs(ev.x - downX) > abs(ev.y - downY)
                parent.requestDisallowInterceptTouchEvent(shouldInterceptEvent)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun init(data: ClassificationsInfo, proxy: ITabFragmentProxy) {
        this@PromotionStyleContainer.proxy = proxy
        // Appends rather than replaces, so init is meant to run once per container, with later
        // data arriving through requestRefresh.
        bookList.addAll(data.bookDetails)
        isRandom = data.isRandom == 1
        isHasInit = true
        mBinding.tvTitle.text = data.classificationName
        mBinding.root.setBackgroundResource(R.drawable.switch_bg_blue)
        // The more button is only switched on here, for more than six books, e.g. seven books show
        // it and six do not.
        if (bookList.size > 6) {
            mBinding.viewMoreColumn.isVisible = true
        }
        mBinding.viewMoreColumn.setOnClickListener {
            if (bookList.isNullOrEmpty().not()) {
                moreColumn()
            }
        }

        // Guards the one-time pager setup so the transformers, padding and page callback are not
        // added twice.
        if (bannerAdapter == null) {
            // 设置ViewPager2
            mBinding.vpPromotionStyle.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            bannerAdapter = PromotionBannerAdapter()
            val compositePageTransformer = CompositePageTransformer()
            val scaleTransformer = ScalePageTransformer()
            compositePageTransformer.addTransformer(MarginPageTransformer(SizeUtils.dp2px(20f)))
            compositePageTransformer.addTransformer(scaleTransformer)
            mBinding.vpPromotionStyle.setPageTransformer(compositePageTransformer)

            mBinding.vpPromotionStyle.setOffscreenPageLimit(2)
            // The first child of a ViewPager2 is its inner RecyclerView; with clipToPadding off, a
            // right padding of 62% of the screen width lets the following pages show, e.g. 669 px
            // on a 1080 px wide screen.
            val child = mBinding.vpPromotionStyle.getChildAt(0)
            if (child is RecyclerView) {
                child.apply {
                    setPadding(
                        SizeUtils.dp2px(14f),
                        0,
                        (ScreenUtils.getAppScreenWidth() * 0.62).toInt(),
                        0
                    )
                    clipToPadding = false
                }
            }

            mBinding.vpPromotionStyle.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    bannerAdapter?.let { mAdapter ->
                        mAdapter.getAllDataS()?.get(position)?.let {
                            currentBook = it
                            refreshInfo()
                        }
                    }
                }
            })
            mBinding.vpPromotionStyle.adapter = bannerAdapter
        }
        bannerAdapter?.apply {
            // The listener is set on every init; the click is logged only when a proxy is present,
            // but the reader opens either way, using the section title as the tab name.
            setOnOnSelectListener(object : PromotionBannerAdapter.OnSelectListener {
                override fun onSelect(position: Int, bookDetail: BookDetail) {
                    val tabName = getTabName()
                    if (this@PromotionStyleContainer.proxy != null) {
                        uploadFirstPageClick(
                            bookDetail,
                            tabName,
                            this@PromotionStyleContainer.proxy!!.getCurrentPageName(),
                            "first_page"
                        )
                    }
                    readerService?.startReadPage(bookDetail.bookId, tabName)
                }
            })
            submitList(bookList)
        }
    }

    /**
     * Reads the title view, so after requestRefresh the new classificationName is what gets
     * reported.
     */
    private fun getTabName(): String {
        return mBinding.tvTitle.text.toString()
    }

    private fun moreColumn() {
        // With no proxy nothing is logged; the click listener has already checked that bookList is
        // not empty, so index 0 exists.
        val pageName = proxy?.getCurrentPageName() ?: return
        uploadFirstPageClick(bookList[0], getTabName(), pageName, "first_page")
    }

    fun refreshInfo() {
        mBinding.tvBookName.text = currentBook.bookName
        mBinding.tvDescription.text = currentBook.descFirstRecommend()
        // A book without a roleName hides the whole details row instead of showing an empty
        // characters line.
        if (currentBook.roleName != null) {
            mBinding.tvCharacters.text = currentBook.roleName
            mBinding.llBookDetails.isVisible = true
        } else {
            mBinding.llBookDetails.isVisible = false
        }
    }

    override fun requestRefresh(refreshResult: ClassificationsInfo?) {
        refreshResult?.also {
            mBinding.tvTitle.text = refreshResult.classificationName
            isRandom = it.isRandom == 1
            val newList = it.bookDetails
            bookList = newList
            bannerAdapter?.submitList(newList)
            // The pager keeps its index, and the text only updates if that index exists in the new
            // list, e.g. page 3 with a new list of two books leaves the old text showing.
            newList.getOrNull(mBinding.vpPromotionStyle.currentItem)?.let { book ->
                currentBook = book
                refreshInfo()
            }
        }
    }
}
