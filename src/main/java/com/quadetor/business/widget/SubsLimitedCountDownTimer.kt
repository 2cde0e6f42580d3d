/*
 * Counts down a fixed length in one-second ticks, writing the remaining time into the owner's
 * binding as two-digit hours, minutes and seconds, then shows all zeros when it ends.
 */
package com.quadetor.business.widget

import android.os.CountDownTimer

/**
 * Description 限时订阅倒计时
 */
class SubsLimitedCountDownTimer(private val owner : SubsLimitedTimeView, millisInFuture : Long) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are split by division; 3725000 ms gives 3725 s, which is 1 hour, 2 minutes
        // and 5 seconds.
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val min = (totalSeconds % 3600) / 60
        val second = totalSeconds % 60
        owner.binding.apply {
            tvHour.text = String.format("%02d", hours)
            tvMinute.text = String.format("%02d", min)
            tvSecond.text = String.format("%02d", second)
        }

    }

    override fun onFinish() {
        owner.binding.apply {
            tvHour.text = "00"
            tvMinute.text = "00"
            tvSecond.text = "00"
        }
    }
}
