package com.quadetor.business.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutCustomTitleBarBinding

/**
 * Title bar of the secondary pages: a back icon on the left and the page title.
 */
class CustomTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCustomTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The page's name from its layout (app:bar_title); a page that sets a title in code replaces it.
        context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar).apply {
            binding.titleBar.text = getString(R.styleable.CustomTitleBar_bar_title)
            recycle()
        }
    }

    val backBtn: ImageView get() = binding.icBack

    fun getLeftView(): ImageView = binding.icBack

    fun setTitle(title: String?) {
        binding.titleBar.text = title
    }

    fun setBackBtn(drawable: Drawable?) {
        binding.icBack.setImageDrawable(drawable)
    }
}
