/*
 * A text view that takes the montserrat_bold string resource as a font file name and applies that
 * asset as its typeface while being built.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class MontserratBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.montserrat_bold)
        val font = createTypefaceFromAsset(cp, context)
        // A null font keeps whatever typeface the attributes had set.
        if (font != null)
            typeface = font
    }
}
