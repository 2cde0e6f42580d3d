/*
 * Custom layout that shows an icon and a title from LayoutAdWatchVideoViewBinding, both read from
 * the ad_title and ad_icon XML attributes. updateTitle replaces the title later and ignores null.
 */
package com.quadetor.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutAdWatchVideoViewBinding
import com.quadetor.business.tools.appString

class AdWatchVideoView : RelativeLayout {

    private lateinit var binding: LayoutAdWatchVideoViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun updateTitle(title: String?) {
        title?.let {
            binding.tvFun.text = title
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AdWatchVideoView)
        var title = a.getString(R.styleable.AdWatchVideoView_ad_title)
        // Only an explicitly empty title falls back to the dialog_video_time string. A missing
        // attribute yields null, which does not equal the empty string and is set as it is.
        if (title == "") {
            title = appString(R.string.dialog_video_time)
        }
        val ad_icon = a.getDrawable(R.styleable.AdWatchVideoView_ad_icon)
        a.recycle()
        binding = LayoutAdWatchVideoViewBinding.inflate(LayoutInflater.from(context), this)
        binding.tvFun.text = title
        binding.icon.setImageDrawable(ad_icon)
    }

}
