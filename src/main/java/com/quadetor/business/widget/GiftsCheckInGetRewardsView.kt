package com.quadetor.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadetor.business.databinding.ViewGiftsStateGetRewardsBinding

/**
 * "Get rewards" button of the daily check-in card: label, video icon and a progress spinner.
 */
class GiftsCheckInGetRewardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewGiftsStateGetRewardsBinding.inflate(LayoutInflater.from(context), this)
}
