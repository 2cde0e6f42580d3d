package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class PlayfairDisplayMediumTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        // Reads the playfair_display_medium string resource as a font file name and loads that
        // asset.
        val cp = resources.getString(R.string.playfair_display_medium)
        val font = createTypefaceFromAsset(cp, context)
        // A text view that ends up with the default typeface when the returned font is null.
        if (font != null)
            typeface = font
    }
}
