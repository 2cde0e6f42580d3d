/*
 * A text view that reads the din_alternate_bold font file name from string resources and applies
 * that asset as its typeface while being built.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class DINAlternateBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.din_alternate_bold)
        val font = createTypefaceFromAsset(cp, context)
        // A null result leaves the attribute-defined typeface in place.
        if (font != null)
            typeface = font
    }
}
