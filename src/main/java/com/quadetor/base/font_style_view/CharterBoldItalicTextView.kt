/*
 * A text view that, while being built, reads a font file name from the charter_bold_italic string
 * resource and loads that asset as its typeface.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class CharterBoldItalicTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.charter_bold_italic)
        val font = createTypefaceFromAsset(cp, context)
        // On a null font, the view keeps the typeface its attributes gave it.
        if (font != null)
            typeface = font
    }
}
