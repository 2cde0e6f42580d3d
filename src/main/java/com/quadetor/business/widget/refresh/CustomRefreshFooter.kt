/*
 * A footer with only a centred 28 dp spinner and 10 dp of padding above and below. setNoMoreData
 * hides the spinner completely while the flag is set, and state changes leave it alone then.
 * Otherwise onStateChanged shows the spinner in every state except None, where it is invisible but
 * keeps its space.
 */
package com.quadetor.business.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Load-more footer of the app's lists: a spinner while loading, hidden once there is no more data.
 */
class CustomRefreshFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    private val progress = ProgressBar(context)
    private var noMoreData = false

    init {
        gravity = Gravity.CENTER
        val size = (28 * resources.displayMetrics.density).toInt()
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(progress, RelativeLayout.LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        progress.visibility = if (noMoreData) GONE else VISIBLE
        // Returning true reports that this footer handles the no-more-data state itself.
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // While no more data is flagged, state changes are ignored so that the spinner stays gone.
        if (!noMoreData) {
            // INVISIBLE rather than GONE keeps the footer at the same height.
            progress.visibility = if (newState == RefreshState.None) INVISIBLE else VISIBLE
        }
    }
}
