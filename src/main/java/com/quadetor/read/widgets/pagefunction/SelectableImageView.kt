/*
 * Image view that draws a circular outline over its image while selected. The stroke width and
 * color come from XML attributes, defaulting to 1.px and black, and are fixed once construction
 * ends.
 */
package com.quadetor.read.widgets.pagefunction

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.quadetor.business.tools.px
import com.quadetor.read.R

class SelectableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(
    context,
    attrs,
) {
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidth: Float

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectableImageView)
        strokeWidth = typedArray.getDimension(
            R.styleable.SelectableImageView_selected_stroke_width,
            1.px,
        )
        val strokeColor = typedArray.getColor(
            R.styleable.SelectableImageView_selected_stroke_color,
            Color.BLACK,
        )
        typedArray.recycle()
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelected) {
            val centerX = width / 2
            val centerY = height / 2
            // Inset by half the stroke so the outline fits within the shorter side, e.g. a 100 x
            // 80 view with a 4 px stroke gives center (50, 40) and radius 38. The centers use
            // integer division.
            val radius = centerX.coerceAtMost(centerY) - strokeWidth / 2
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, strokePaint)
        }
    }
}
