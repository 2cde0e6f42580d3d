/*
 * A text view that reads the playfair_display_black font file name from string resources and sets
 * that asset as its typeface during construction.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class PlayfairDisplayBlackTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.playfair_display_black)
        val font = createTypefaceFromAsset(cp, context)
        // On a null result, the typeface from the attributes is kept.
        if (font != null)
            typeface = font
    }
}
