/*
 * Counts down from nine by posting itself to this view's message queue once a second, updating the
 * label each tick and notifying the listener when the count ends. start() resets the count and
 * schedules the first tick, pause() makes the next tick return without re-posting so the loop ends
 * until start() begins again from nine, and stop() cancels pending ticks and shows zero.
 */
package com.quadetor.business.widget.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.databinding.LayoutItemLoginCountDownViewBinding

/*
 *
 * 倒计时控件
 */
class LoginItemCountdownView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), Runnable {
    private val binding = LayoutItemLoginCountDownViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    // 是否暂停
    private var paused = false
    private var remainingSeconds = 0
    private val totalSeconds = 9
    fun setListener(listener: onLoginCountdownListener) {
        countdownListener = listener
    }

    private var countdownListener: onLoginCountdownListener? = null
    fun start() {
        paused = false
        remainingSeconds = totalSeconds
        removeCallbacks(this)
        post(this)
    }

    fun pause() {
        paused = true
    }

    override fun run() {
        if (paused) return
        // From start, the first tick shows 8s at once and later ticks show 7s down to 1s; the tick
        // after 1s takes this branch, shows 0s and notifies, so the user sees about eight seconds.
        if (remainingSeconds == 1) {
            stop()
            countdownListener?.onCountdownStop()
        } else {
            remainingSeconds--
            binding.tvCountDown.text = "Skip login for now (${remainingSeconds}s)"
            postDelayed(this, 1000)
        }
    }

    fun stop() {
        removeCallbacks(this)
        remainingSeconds = 0
        binding.tvCountDown.text = "Skip login for now (${remainingSeconds}s)"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
    }

    companion object
}
