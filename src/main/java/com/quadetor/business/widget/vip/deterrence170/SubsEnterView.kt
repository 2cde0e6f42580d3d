package com.quadetor.business.widget.vip.deterrence170

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadetor.business.databinding.LayoutSubsEnterViewBinding

/**
 * Entry to the subscription ("no ads") offer on the home page.
 */
class SubsEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = LayoutSubsEnterViewBinding.inflate(LayoutInflater.from(context), this)
}
