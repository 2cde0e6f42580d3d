/*
 * Shows a HH:MM:SS countdown of the 198 offer's remaining time, ticking once per second. The timer
 * is built in onFinishInflate from getExpirationDate198, then runs only after startTime. stopTimer
 * and detachment cancel and drop it, so a later startTime does nothing.
 */
package com.quadetor.business.widget.vip.deterrence170

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quadetor.business.databinding.LayoutSubsEnjoyLimitedTimeBinding
import com.quadetor.business.widget.vip.deterrence198.getExpirationDate198

// 计时组件
class SubsEnjoyLimitedTimeView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding by lazy { LayoutSubsEnjoyLimitedTimeBinding.inflate(LayoutInflater.from(context), this) }

    private var countDownTimer: CountDownTimer? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val parseExpirationDate = getExpirationDate198()
        // The 1000 ms interval gives one onTick per second until the remainder runs out, then
        // onFinish.
        countDownTimer = object : CountDownTimer(parseExpirationDate, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks that arrive while the view is off the window leave the text unchanged.
                if (!isAttachedToWindow) {
                    return
                }
                // 将毫秒转换为小时、分钟和秒
                val allSeconds = millisUntilFinished / 1000
                // Example: 1,199,500 ms gives 1199 s, so 0 h, 19 min and 59 s, shown as 00:19:59;
                // hours above 99 print with more digits.
                val hours = allSeconds / 3600
                val minutes = (allSeconds % 3600) / 60
                val seconds = allSeconds % 60

                binding.tvHour.text = String.format("%02d", hours)
                binding.tvMinute.text = String.format("%02d", minutes)
                binding.tvSecond.text = String.format("%02d", seconds)
            }

            override fun onFinish() {
                if (!isAttachedToWindow) {
                    return
                }
                // 计时完成时的操作

                binding.tvHour.text = "00"
                binding.tvMinute.text = "00"
                binding.tvSecond.text = "00"
            }
        }
    }

    fun startTime() {
        countDownTimer?.start()
    }

    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }
}
