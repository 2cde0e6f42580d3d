/*
 * Runs the same midnight countdown as ReadSkuTimer in its own layout: startTime replaces any
 * running timer with a new one from startDayCountDown whose finish calls startTime again, and
 * stopTimer or detaching cancels it.
 */
package com.quadetor.read.widgets.sub

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quadetor.read.databinding.LayoutVReadSkuTimerBinding

/**
 * 滑动模式付费卡片上的限时倒计时，计时方式同 [ReadSkuTimer]
 */
class VReadSkuTimer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = LayoutVReadSkuTimerBinding.inflate(LayoutInflater.from(context), this)
    private var timer: CountDownTimer? = null

    fun startTime() {
        timer?.cancel()
        timer = startDayCountDown(binding.tvHour, binding.tvMin, binding.tvSecond) { startTime() }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Attaching again needs a new startTime call.
     */
    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }
}
