/*
 * A text view that reads the poppins_bold font file name from string resources and applies that
 * asset as its typeface while being built.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class PoppinsBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.poppins_bold)
        val font = createTypefaceFromAsset(cp, context)
        // If no font is returned, the current typeface stays unchanged.
        if (font != null)
            typeface = font
    }
}
