/*
 * A text view that takes a font file name from the dm_serif_display_regular string resource and
 * sets the matching asset as its typeface during construction.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class DMSerifDisplayRegularTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.dm_serif_display_regular)
        val font =  createTypefaceFromAsset(cp, context)
        // If no font comes back, the inherited typeface stays in use.
        if (font != null)
            typeface = font
    }
}
