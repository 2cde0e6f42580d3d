/*
 * Counts down to the next local midnight in three text views and starts over at zero. ReadSkuTimer
 * keeps at most one CountDownTimer: startTime cancels the running one before asking
 * startDayCountDown for a new one, and passes itself as the midnight callback, so each finish
 * builds the next day's timer. stopTimer or detaching from the window cancels and drops it, and
 * attaching again does not restart it.
 */
package com.quadetor.read.widgets.sub

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.quadetor.read.databinding.LayoutReadSkuTimerBinding
import java.util.Calendar

/**
 * 限时优惠倒计时：时、分、秒倒数到当天结束，到点后从新的一天重新开始
 */
class ReadSkuTimer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = LayoutReadSkuTimerBinding.inflate(LayoutInflater.from(context), this)
    private var timer: CountDownTimer? = null

    fun startTime() {
        timer?.cancel()
        timer = startDayCountDown(binding.tvHour, binding.tvMin, binding.tvSecond) { startTime() }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }
}

/**
 * Counts down to the next local midnight, writing two-digit hours, minutes and seconds, and calls
 * [restart] at midnight.
 */
internal fun startDayCountDown(
    hour: TextView, minute: TextView, second: TextView, restart: () -> Unit
): CountDownTimer {
    val end = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    fun show(left: Long) {
        val seconds = left / 1000
        hour.text = String.format("%02d", seconds / 3600)
        // Minutes within the hour; e.g. 6270 s left shows 01, 44 and 30.
        minute.text = String.format("%02d", seconds / 60 % 60)
        second.text = String.format("%02d", seconds % 60)
    }
    val left = end - System.currentTimeMillis()
    // Drawn at once because the timer's first tick is delivered later through its handler.
    show(left)
    return object : CountDownTimer(left, 1000) {
        override fun onTick(millisUntilFinished: Long) = show(millisUntilFinished)
        override fun onFinish() = restart()
    }.start()
}
