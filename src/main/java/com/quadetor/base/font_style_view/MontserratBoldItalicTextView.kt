/*
 * A text view that reads the montserrat_bold_italic font file name from string resources and sets
 * that asset as its typeface during construction.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class MontserratBoldItalicTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.montserrat_bold_italic)
        val font = createTypefaceFromAsset(cp, context)
        // If loading yields null, the current typeface is simply kept.
        if (font != null)
            typeface = font
    }
}
