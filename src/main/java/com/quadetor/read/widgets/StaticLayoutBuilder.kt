/*
 * Builds a left-aligned StaticLayout with no extra line spacing, and lays out a truncated text
 * again when a line cap is exceeded.
 */
package com.quadetor.read.widgets

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

class StaticLayoutBuilder {

    fun build(text: CharSequence, paint: TextPaint, width: Int, maxLines: Int): StaticLayout {
        val layout = build(text, paint, width)
        if (layout.lineCount > maxLines) {
            // Cuts at the end of line index maxLines - 1, so maxLines must be positive.
            return build(text.subSequence(0, layout.getLineEnd(maxLines - 1)), paint, width)
        }
        return layout
    }

    private fun build(text: CharSequence, paint: TextPaint, width: Int): StaticLayout {
        return StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
    }
}
