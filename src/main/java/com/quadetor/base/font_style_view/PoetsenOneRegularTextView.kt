/*
 * A text view that takes the font file name from the poetsen_one_regular string resource and
 * applies that asset as its typeface during construction.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class PoetsenOneRegularTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.poetsen_one_regular)
        val font = createTypefaceFromAsset(cp, context)
        // A null font leaves the typeface from the attributes in place.
        if (font != null)
            typeface = font
    }
}
