/*
 * Renders one rank column as a horizontal grid inside a container that arbitrates touch with its
 * parent. init stores the tab proxy, marks the view initialised, wires the grid and the more
 * button, and then hands the column to requestRefresh, the same entry used for later refreshes.
 * bookList keeps the full column for the "more" page, and the grid is given that same list. Taps
 * split two ways: the more button opens CommonDiscoverActivity's rank page with the stored books,
 * while a book tap is only tracked here.
 */
package com.quadetor.novel.component.fragment.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.component.ui.CommonDiscoverActivity
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.listener.OnClickColumnListener
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.track.app.uploadFirstPageClick
import com.quadetor.business.track.app.uploadViewMore
import com.quadetor.novel.R
import com.quadetor.novel.databinding.LayoutRankContainerBinding
import com.quadetor.novel.listener.IRefreshResultWidgetListener
import com.quadetor.novel.listener.ITabFragmentProxy
import kotlin.math.abs

/**
 * 排行榜栏目(style 2)：三行横向网格，最多九本；"更多"打开 CommonDiscoverActivity 的排行页。
 * Same structure as CommonContainer.
 */
class RankContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    View.OnClickListener,
    OnClickColumnListener,
    IRefreshResultWidgetListener {

    var proxy: ITabFragmentProxy? = null
    var isHasInit = false

    /**
     * The layout is inflated and attached to this view on first access, so the first use of
     * mBinding, normally in init, builds the children.
     */
    val mBinding: LayoutRankContainerBinding by lazy {
        LayoutRankContainerBinding.inflate(LayoutInflater.from(context), this)
    }

    var classification: ClassificationsInfo? = null
    var random = false
    val bookList: ArrayList<BookDetail> = arrayListOf()

    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * A mostly horizontal drag keeps the rank grid scrolling; a vertical one goes to the parent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                // On touch down the parent is told not to intercept, so the first move event still
                // reaches the direction check below.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Recomputed on every move from the down point. With dx 30 and dy 10 the parent
                // stays blocked; with dx 10 and dy 30 it may take the gesture. Equal distances
                // also let the parent intercept.
                parent.requestDisallowInterceptTouchEvent(abs(ev.x - touchDownX) > abs(ev.y - touchDownY))
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releases the parent at the end of the gesture, so the next gesture starts
                // unblocked.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun init(classification: ClassificationsInfo, proxy: ITabFragmentProxy) {
        this.proxy = proxy
        // random is derived from isRandom here and again in requestRefresh, where only the value 1
        // counts as true.
        this.random = classification.isRandom == 1
        isHasInit = true
        setBackgroundResource(R.drawable.bg_ffffff_crn10)
        mBinding.rvRank.adapter.setOnClickColumnListener(this)
        // When proxy.currentPageName is null, the grid gets an empty tab name instead.
        mBinding.rvRank.adapter.setTabName(proxy.currentPageName ?: "")
        mBinding.rlFeatureMore.setOnClickListener(this)
        requestRefresh(classification)
    }

    override fun onClick(view: View) {
        val title = mBinding.itemTitle.text.toString()
        // Tracking only runs when a proxy is set. The rank page opens regardless, with a null page
        // name when there is no proxy.
        proxy?.apply { uploadViewMore(title, currentPageName) }
        CommonDiscoverActivity.startWithRank(title, bookList, random, proxy?.currentPageName)
    }

    /**
     * An empty or missing book list only updates the title and keeps the shown books.
     */
    override fun requestRefresh(refreshResult: ClassificationsInfo?) {
        // A null result returns before anything changes, leaving the title, books and more button
        // as they were.
        refreshResult ?: return
        this.classification = refreshResult
        this.random = refreshResult.isRandom == 1
        mBinding.itemTitle.text = refreshResult.classificationName
        mBinding.rvRank.adapter.setColumnName(refreshResult.classificationName ?: "")
        val dataList = refreshResult.bookDetails
        if (!SecurityUtils.isEmpty(dataList)) {
            bookList.clear()
            bookList.addAll(dataList)
            // "更多" only when there are more books than the grid shows
            mBinding.rlFeatureMore.visibility = if (bookList.size > 9) VISIBLE else GONE
            // The grid receives bookList itself, the same list that is cleared and refilled in
            // place on the next non-empty refresh.
            mBinding.rvRank.adapter.refreshData(bookList, null)
        }
    }

    /** The grid has already opened the reader for this book (source "tab_column"): only the click is tracked here. */
    override fun onClick(position: Int, bookDetail: BookDetail) {
        val title = mBinding.itemTitle.text.toString()
        // Without a proxy, the click is not tracked.
        proxy?.apply { uploadFirstPageClick(bookDetail, title, currentPageName, "first_page") }
    }
}
