/*
 * A text view that, while being built, reads a file name from the montserrat_black_italic string
 * resource and loads that font asset as its typeface.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class MontserratBlackItalicTextView constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.montserrat_black_italic)
        val font = createTypefaceFromAsset(cp, context)
        // Without a loaded font the view falls back to its existing typeface.
        if (font != null)
            typeface = font
    }
}
