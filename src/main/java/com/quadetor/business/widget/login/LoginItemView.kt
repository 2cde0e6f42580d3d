/*
 * Builds one login option row from XML attributes: background drawable, channel name and its
 * colour, leading and trailing icons, and whether the top tip area shows. Everything is read once
 * in init, and the binding stays a local value there, so none of these can be changed after
 * construction through this class.
 */
package com.quadetor.business.widget.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutItemLoginViewBinding
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

class LoginItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    init {
        val binding = LayoutItemLoginViewBinding.inflate(
            LayoutInflater.from(context), this
        )
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LoginItemView
        )
        val itemBgColor = typedArray.getDrawable(R.styleable.LoginItemView_item_bg_color)
        val channelName = typedArray.getString(R.styleable.LoginItemView_login_channel_name)
        // Without the colour attribute, the label falls back to the shared base text colour.
        val channelColor = typedArray.getColor(
            R.styleable.LoginItemView_login_channel_name_color,
            appColor(com.quadetor.base.R.color.color_242424)
        )
        val startIcon = typedArray.getDrawable(R.styleable.LoginItemView_start_icon)
        val endIcon = typedArray.getDrawable(R.styleable.LoginItemView_end_icon)
        val showTopTip = typedArray.getBoolean(R.styleable.LoginItemView_show_top_tip, false)
        binding.llLoginParent.background = itemBgColor
        // A missing name attribute gives null, which is shown as empty text.
        binding.tvPlatform.text = channelName ?: ""
        binding.tvPlatform.setTextColor(channelColor)
        binding.icLoginPlatform.setImageDrawable(startIcon)
        binding.imgIn.setImageDrawable(endIcon)
        if (showTopTip) {
            binding.llBtnTopLayout.visible()
        } else {
            binding.llBtnTopLayout.gone()
        }
        // Recycled only after every attribute has been read, because a recycled TypedArray must
        // not be read again.
        typedArray.recycle()
    }
}
