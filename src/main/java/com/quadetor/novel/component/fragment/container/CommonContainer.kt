/*
 * Shows one classification as a card: a title, a scrolling book list, and a view-more button once
 * there are more than six books. init and requestRefresh both fill bookList, and the adapter, the
 * view-more button and the book click handler all read from it. Touch dispatch stops the parent
 * from intercepting horizontal drags. Clicks send tracking events through the proxy's page name,
 * then open the discover screen or the reader.
 */
package com.quadetor.novel.component.fragment.container

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.component.ui.CommonDiscoverActivity
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.listener.OnClickColumnListener
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.track.app.uploadFirstPageClick
import com.quadetor.business.track.app.uploadViewMore
import com.quadetor.novel.R
import com.quadetor.novel.databinding.LayoutCommonContainerBinding
import com.quadetor.novel.listener.IRefreshResultWidgetListener
import com.quadetor.novel.listener.ITabFragmentProxy
import com.quadetor.read.components.read.ReaderActivity
import kotlin.math.abs

class CommonContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    View.OnClickListener,
    OnClickColumnListener,
    IRefreshResultWidgetListener {
    companion object {
        /** Position the column list scrolls back to whenever its items change. */
        const val INITIAL_INDEX = 0
    }

    var proxy: ITabFragmentProxy? = null
    /**
     * Set at the end of init. init does not check it, so a second call would append to bookList
     * again and register another observer.
     */
    var isHasInit = false

    /**
     * Inflated into this view the first time it is accessed.
     */
    val mBinding: LayoutCommonContainerBinding by lazy {
        LayoutCommonContainerBinding.inflate(LayoutInflater.from(context), this)
    }

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var rect = RectF()
    var classification: ClassificationsInfo? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                // Blocking interception on down lets the first move reach this view before the
                // parent can claim the gesture.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // The parent may intercept only while the drag is mostly vertical. For example, dx
                // 30 and dy 10 keeps blocking it, while dx 5 and dy 20 releases it.
                val off = abs(ev.x - touchDownX) > abs(ev.y - touchDownY)
                parent.requestDisallowInterceptTouchEvent(off)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    var random = false
    val bookList: ArrayList<BookDetail> = arrayListOf()
    fun init(classification: ClassificationsInfo, proxy: ITabFragmentProxy) {
        this.proxy = proxy
        this.random = classification.isRandom == 1

        this.classification = classification
        // Null bookDetails adds nothing, and earlier entries are kept rather than cleared.
        bookList.addAll(classification.bookDetails ?: emptyList())
        isHasInit = true

        setBackgroundResource(R.drawable.bg_ffffff_crn10)

        this.classification?.apply {
            mBinding.columnTitle.text = classificationName
        }

        // If columnRv has no adapter yet, the listener, the data and the observer below are all
        // skipped.
        mBinding.columnRv.adapter?.apply {
            setOnClickColumnListener(this@CommonContainer)
            refreshData(bookList, null)
        }

        // Seven or more books show the button; with six or fewer, the layout's default visibility
        // stays.
        if (bookList.size > 6) {
            mBinding.viewMoreColumn.visibility = VISIBLE
        }
        mBinding.viewMoreColumn.setOnClickListener(this@CommonContainer)

        // Any insert or removal scrolls the list back to its first item.
        mBinding.columnRv.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                mBinding.columnRv.layoutManager?.scrollToPosition(INITIAL_INDEX)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                mBinding.columnRv.layoutManager?.scrollToPosition(INITIAL_INDEX)
            }
        })
    }

    override fun onClick(view: View) {
        val dataTitle = mBinding.columnTitle.text.toString()
        val data = bookList
        this@CommonContainer.proxy?.apply {
            uploadViewMore(mBinding.columnTitle.text.toString(), currentPageName)
        }
        CommonDiscoverActivity.start(dataTitle, data, random, this@CommonContainer.proxy?.currentPageName)
    }

    override fun requestRefresh(refreshResult: ClassificationsInfo?) {
        this.classification = refreshResult
        // A null refreshResult throws here, after classification has already been set to null.
        mBinding.columnTitle.text = refreshResult!!.classificationName
        this.random = refreshResult.isRandom == 1

        // The cast throws when bookDetails is null.
        val dataList = refreshResult.bookDetails as MutableList<BookDetail>
        // An empty list leaves the old books, button and adapter as they were. Otherwise the
        // button is shown and then hidden again for six or fewer books, so 6 hides it and 7 keeps
        // it.
        if (!SecurityUtils.isEmpty(dataList)) {
            mBinding.viewMoreColumn.visibility = VISIBLE
            bookList.clear()
            bookList.addAll(dataList)

            if (dataList.size <= 6) {
                mBinding.viewMoreColumn.visibility = GONE
            }
            mBinding.columnRv.adapter?.refreshData(bookList, null)
        }
    }

    override fun onClick(position: Int, bookBaseDetail: BookDetail) {
        // Joins the page name and the classification name: "Home" and "Hot" give "Home_Hot". A
        // missing proxy or classification appears as null.
        val pageSource = "${this@CommonContainer.proxy?.currentPageName}_${this@CommonContainer.classification?.classificationName}"

        // The book comes from bookList at this position, not from the bookBaseDetail argument.
        val link = bookList[position]

        proxy?.apply {
            uploadFirstPageClick(link, mBinding.columnTitle.text.toString(), currentPageName,"first_page")
        }
        ReaderActivity.launchReadActivity(context, pageSource, link.bookId)
    }
}
