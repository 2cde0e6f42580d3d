/*
 * A text view that loads the font asset named by the poppins_extra_bold string resource and sets
 * it as its typeface at construction.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class PoppinsExtraBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.poppins_extra_bold)
        val font = createTypefaceFromAsset(cp, context)
        // A null font result keeps the typeface that the attributes had set.
        if (font != null)
            typeface = font
    }
}
