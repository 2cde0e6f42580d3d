/*
 * A text view that loads the font asset named by the oleo_script_regular string resource and uses
 * it as its typeface from construction onward.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class OleoScriptRegularTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val cp = resources.getString(R.string.oleo_script_regular)
        val font =  createTypefaceFromAsset(cp, context)
        // No font loaded means the earlier typeface remains in use.
        if (font != null)
            typeface = font
    }
}
