/*
 * A horizontal book strip that creates and owns its own DiscoverSingleAdapter, taking data through
 * refreshData and a click listener through setOnClickListener. Any insert into or removal from the
 * adapter scrolls the strip back to the first item. Touch handling keeps a parent scroller from
 * taking horizontal drags: a down inside the view's bounds blocks parent interception, and each
 * later move blocks it again only while the horizontal distance exceeds the vertical one.
 */
package com.quadetor.business.rv

import android.content.Context
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.listener.DiscoverBookOnClickListener
import kotlin.math.abs

class DiscoverSingleRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    /**
     * Assigned in init, so it is always set before refreshData or setOnClickListener can run.
     */
    private lateinit var mDiscoverSingleAdapter: DiscoverSingleAdapter

    /**
     * Stays empty until the posted runnable runs, and while it is empty contains() is false, so an
     * early ACTION_DOWN does not block the parent; it is set once from the current width and
     * height.
     */
    private val hitRect = RectF()

    init {
        layoutManager = WrapContentLinearLayoutManager(context, HORIZONTAL, false)
        mDiscoverSingleAdapter = DiscoverSingleAdapter()
        adapter = mDiscoverSingleAdapter
        adapter?.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // A new submitted list that adds or drops items lands here, so the strip always
                // shows its first book after a change in size.
                layoutManager?.scrollToPosition(0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                layoutManager?.scrollToPosition(0)
            }
        })
        post {
            hitRect.set(0f, 0f, width.toFloat(), height.toFloat())
        }
        if (scrollState == SCROLL_STATE_SETTLING) {
            val cancelEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL,
                0f,
                0f,
                0
            )
            dispatchTouchEvent(cancelEvent)
        }
    }

    private var downX = 0f
    private var downY = 0f

    // 横向滑动时禁止父布局拦截触摸事件
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                if (hitRect.contains(ev.x, ev.y)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            // Distances are measured from the down point, not from the last move: dx 30 with dy 10
            // keeps the parent blocked, while dx 5 with dy 20 lets the parent intercept a vertical
            // scroll.
            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(
                    abs(
                        ev.x - downX
                    ) > abs(ev.y - downY)
                )
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun refreshData(list: List<BookDetail>) {
        // toMutableList makes a new list, so later changes to the caller's list do not alter what
        // was submitted.
        mDiscoverSingleAdapter.submitList(list.toMutableList())
    }

    fun setOnClickListener(listener: DiscoverBookOnClickListener<BookDetail>) =
        mDiscoverSingleAdapter.setOnClickListener(listener)
}
