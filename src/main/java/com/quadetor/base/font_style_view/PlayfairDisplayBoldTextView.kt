/*
 * A text view that loads its bold typeface straight from assets using Typeface.createFromAsset,
 * logging instead of failing when the font cannot be loaded.
 */
package com.quadetor.base.font_style_view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.R
import com.quadetor.base.tool.logE

class PlayfairDisplayBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        // createFromAsset throws when the asset is missing or unreadable, so the catch keeps
        // construction going with the default typeface.
        try {
            val file_name_bold = context.getString(R.string.playfair_display_bold)
            val font = Typeface.createFromAsset(
                context.assets, file_name_bold
            )

            if (font != null) {
                typeface = font
            } else {
                // Only logs here, so the view still shows text in its existing typeface.
                logE("Failed to load typeface = playfair_display_bold.ttf")
            }
        } catch (throwable: Exception) {
            logE("Error loading typeface = playfair_display_bold.ttf")
        }
    }
}
