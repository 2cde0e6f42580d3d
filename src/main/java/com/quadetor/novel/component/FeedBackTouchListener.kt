/*
 * Lets the feedback text box scroll its own text inside a scrolling layout. While the text
 * overflows, the parent is asked not to intercept touches, and that request is released when the
 * finger lifts.
 */
package com.quadetor.novel.component

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class FeedBackTouchListener(private val activity: FeedBackActivity) : View.OnTouchListener {


    //解决嵌套布局滑动事件冲突的问题的监听事件
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v === activity.binding.feedbackEd) {
            activity.binding.feedbackEd.also {
                val scrollY = it.scrollY
                // The scroll range is the text layout's height minus the visible text area, e.g.
                // 800 - (500 - 20 - 20) gives 340; zero means the text fits and the parent keeps
                // its touches.
                val computeVerticalScrollRange = it.layout.height - (it.height - it.compoundPaddingTop - it.compoundPaddingBottom)
                if (computeVerticalScrollRange != 0) {
                    if ((scrollY > 0) || (scrollY < computeVerticalScrollRange - 1)) {

                        val editText = v as EditText
                        editText.parent.requestDisallowInterceptTouchEvent(true)
                        when (event.action) {
                            MotionEvent.ACTION_UP -> editText.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        // Returning false leaves the event to the text box's own touch handling, so it still
        // scrolls and places the cursor.
        return false
    }
}
