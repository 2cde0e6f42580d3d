/*
 * Shows an "expires after HH:MM:SS" countdown that updates once a second. startTime calls
 * visible() and starts a CountDownTimer whose length comes from getExpirationDate198(). Each tick
 * splits the remaining milliseconds into hours, minutes and seconds and writes them zero-padded
 * after the label, and onFinish writes 00:00:00. stopTimer cancels and drops the timer, and
 * detaching the view from its window calls it.
 */
package com.quadetor.business.widget.read

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutExpiresAfterTimeViewBinding
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.vip.deterrence198.getExpirationDate198

class ExpiresAfterTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutExpiresAfterTimeViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * The label is resolved once, when the view is built, and is reused as the prefix of every
     * tick.
     */
    private val expiresLabel = appString(R.string.view_expires_after)
    private var countDownTimer: CountDownTimer? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here keeps the timer from writing to tvExpires after the view has left the
        // window.
        stopTimer()
    }

    fun startTime() {
        visible()
        // The countdown length is read from getExpirationDate198() at each start, in milliseconds.
        countDownTimer = initCountDownTimer(getExpirationDate198()).also {
            it.start()
        }
    }

    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The remaining time is counted in milliseconds, with a tick interval of 1000 ms, so the text
     * changes about once per second until onFinish.
     */
    private fun initCountDownTimer(countDownInternal: Long) =
        object : CountDownTimer(countDownInternal, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val (hou, min, sec) = convertMillisToTime(millisUntilFinished)
                binding.tvExpires.setText("$expiresLabel ${formatTime(hou)}:${formatTime(min)}:${formatTime(sec)}")
            }

            override fun onFinish() {
                binding.tvExpires.setText("$expiresLabel 00:00:00")
            }
        }

    /** Splits a duration in milliseconds into hours, minutes and seconds. */
    private fun convertMillisToTime(millis: Long): Triple<Int, Int, Int> {
        // For example, 3723500 ms gives 3723 s, which is 1 hour, 2 minutes and 3 seconds. Hours
        // are not wrapped at 24, so 90000000 ms shows as 25 hours.
        val seconds = millis / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return Triple(hours.toInt(), minutes.toInt(), secs.toInt())
    }

    /**
     * "%02d" pads to at least two digits: 5 becomes "05", and 125 stays "125".
     */
    private fun formatTime(value: Int): String = String.format("%02d", value)
}
