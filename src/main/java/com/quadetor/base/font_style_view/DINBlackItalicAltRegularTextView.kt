/*
 * A text view that loads the font named by the font_din_blackitalicalt_regular string resource
 * from assets and uses it as its typeface from construction onward.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class DINBlackItalicAltRegularTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.font_din_blackitalicalt_regular)
        val font =  createTypefaceFromAsset(cp, context)
        // A null font means the existing typeface is kept unchanged.
        if (font != null)
            typeface = font
    }
}
