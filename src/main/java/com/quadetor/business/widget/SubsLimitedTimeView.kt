/*
 * Shows a limited-time countdown from an inflated layout binding and offers a light and a dark
 * colour scheme for it. The timer is created once XML inflation finishes, with
 * getExpirationDate198() read a single time as its length in milliseconds, and it writes each tick
 * straight into the public binding. Callers begin counting with startTime, and the count is
 * cancelled when the view leaves the window. Because CountDownTimer restarts from its full length,
 * calling startTime again counts from that original value rather than resuming.
 */
package com.quadetor.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutSubsLimitedTimeViewBinding
import com.quadetor.business.tools.appColor
import com.quadetor.business.widget.vip.deterrence198.getExpirationDate198

/**
 * Description 订阅页面倒计时控件
 */
class SubsLimitedTimeView : LinearLayout {
    /**
     * The layout is inflated with this view as its parent, so its children end up inside this
     * LinearLayout; it is public so the timer can set the digit texts.
     */
    val binding = LayoutSubsLimitedTimeViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * This stays null until onFinishInflate runs, so startTime and stopTimer do nothing before
     * then.
     */
    private var timer : SubsLimitedCountDownTimer? = null

    /**
     * This is the only constructor, and onFinishInflate, which builds the timer, runs only when
     * the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops ticks from updating the text after the view has left the window;
        // the timer itself is kept for a later startTime.
        stopTimer()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // getExpirationDate198() is passed as the countdown length in milliseconds. Counting begins
        // only when startTime is called.
        timer = SubsLimitedCountDownTimer(this, getExpirationDate198())
    }

    fun startTime() {
        timer?.start()
    }

    fun stopTimer() {
        timer?.cancel()
    }

    /**
     * Light scheme: pale digit backgrounds with dark digits and labels, plus the light mask
     * images. Only appearance changes; the timer is not touched.
     */
    fun updateLimitedBrightTheme() {
        binding.icSubMaskStart.setImageResource(R.drawable.ic_sub_deterrence_mask_group_start)
        binding.icSubMaskEnd.setImageResource(R.drawable.ic_sub_deterrence_mask_group_end)
        binding.tvLimitedTime.setTextColor(appColor(com.quadetor.base.R.color.color_FFFAE2))
        binding.tvHourUnit.setTextColor(appColor(com.quadetor.base.R.color.color_242424))
        binding.tvMinuteUnit.setTextColor(appColor(com.quadetor.base.R.color.color_242424))
        binding.tvHour.apply {
            setTextColor(appColor(com.quadetor.base.R.color.color_242424))
            setBackgroundResource(R.drawable.shape_bg_fffae2_4)
        }
        binding.tvMinute.apply {
            setTextColor(appColor(com.quadetor.base.R.color.color_242424))
            setBackgroundResource(R.drawable.shape_bg_fffae2_4)
        }
        binding.tvSecond.apply {
            setTextColor(appColor(com.quadetor.base.R.color.color_242424))
            setBackgroundResource(R.drawable.shape_bg_fffae2_4)
        }
    }

    /**
     * Dark scheme: the same views as the light scheme get dark digit backgrounds with light
     * digits, dark labels and the black mask images.
     */
    fun updateLimitedDarklyTheme() {
        binding.icSubMaskStart.setImageResource(R.drawable.ic_sub_deterrence_mask_group_start_black)
        binding.icSubMaskEnd.setImageResource(R.drawable.ic_sub_deterrence_mask_group_end_black)
        binding.tvLimitedTime.setTextColor(appColor(com.quadetor.base.R.color.color_242424))
        binding.tvHourUnit.setTextColor(appColor(com.quadetor.base.R.color.color_242424))
        binding.tvMinuteUnit.setTextColor(appColor(com.quadetor.base.R.color.color_242424))
        binding.tvHour.apply {
            setTextColor(appColor(com.quadetor.base.R.color.color_FFFFF5))
            setBackgroundResource(R.drawable.shape_bg_242424_4)
        }
        binding.tvMinute.apply {
            setTextColor(appColor(com.quadetor.base.R.color.color_FFFFF5))
            setBackgroundResource(R.drawable.shape_bg_242424_4)
        }
        binding.tvSecond.apply {
            setTextColor(appColor(com.quadetor.base.R.color.color_FFFFF5))
            setBackgroundResource(R.drawable.shape_bg_242424_4)
        }
    }
}
