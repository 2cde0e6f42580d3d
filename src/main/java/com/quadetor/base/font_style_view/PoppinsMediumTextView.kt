/*
 * A text view that reads the poppins_medium string resource as a font file name and applies that
 * asset as its typeface during construction.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class PoppinsMediumTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.poppins_medium)
        val font = createTypefaceFromAsset(cp, context)
        // Without a font, the view keeps the typeface it already had.
        if (font != null)
            typeface = font
    }
}
