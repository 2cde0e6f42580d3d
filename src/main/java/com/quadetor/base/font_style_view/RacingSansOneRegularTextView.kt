/*
 * A text view that, on construction, builds a typeface from the asset named by a string resource
 * and applies it when one is returned.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R

class RacingSansOneRegularTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        val target = resources.getString(R.string.racing_sans_one_regular)
        val typeface = createTypefaceFromAsset(target, context)
        // When no typeface comes back, the view keeps whatever typeface its theme and attributes
        // gave it.
        typeface?.let {
            setTypeface(it)
        }
    }
}
