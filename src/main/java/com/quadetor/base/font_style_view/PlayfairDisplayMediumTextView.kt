package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.AppUtils2
import com.quadetor.base.R

class PlayfairDisplayMediumTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.playfair_display_medium)
        val font = AppUtils2.createTypefaceFromAsset(cp, "getString(...)", context, cp)
        // The typeface is replaced only when a font was produced; otherwise XML or default styling
        // remains.
        if (font != null)
            typeface = font
    }
}
