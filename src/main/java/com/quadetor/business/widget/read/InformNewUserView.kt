/*
 * A top banner that starts hidden. showInform makes it visible, plays the show animation and
 * schedules a hide through a Handler 8 seconds later. Calling it again restarts that 8-second
 * delay. Detaching the view or calling detachedView removes the pending hide.
 */
package com.quadetor.business.widget.read

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.R
import com.quadetor.business.databinding.ViewReadTopInformBinding

class InformNewUserView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val showAnimation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.view_inform_new_show_anim)
    }
    /**
     * Hiding uses GONE, so the banner also gives up its layout space.
     */
    private val hideRunnable = Runnable { visibility = View.GONE }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, and the hide
     * runnable runs on that thread.
     */
    private val handler = Handler()

    init {
        ViewReadTopInformBinding.inflate(LayoutInflater.from(context), this, true)
        // The banner stays hidden until showInform is called.
        visibility = View.GONE
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(hideRunnable)
    }

    fun detachedView() {
        handler.removeCallbacks(hideRunnable)
    }

    fun showInform() {
        visibility = View.VISIBLE
        startAnimation(showAnimation)
        // Removing first leaves only one pending hide, timed from the latest call.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(
            hideRunnable,
            8000L
        )
    }
}
