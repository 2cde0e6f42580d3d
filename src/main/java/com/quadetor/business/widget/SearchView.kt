package com.quadetor.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadetor.business.databinding.WidgetSearchViewBinding

/**
 * Search entry of the home and shelf pages; the page sets the click that opens the search screen.
 */
class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = WidgetSearchViewBinding.inflate(LayoutInflater.from(context), this)
}
