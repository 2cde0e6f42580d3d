/*
 * A text view that applies the font asset named by the montserrat_black string resource as its
 * typeface as soon as it is constructed.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class MontserratBlackTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.montserrat_black)
        val font = createTypefaceFromAsset(cp, context)
        // A null font leaves the typeface from the attributes unchanged.
        if (font != null)
            typeface = font
    }
}
