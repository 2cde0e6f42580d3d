/*
 * Draws five stars in equal cells across the width. Each star is a ten-point path built by
 * buildStar and painted grey first. The same path is then painted gold under a clip that covers
 * the filled fraction of the star from its left edge. Setting grade clamps the value and redraws,
 * and setRating only sets grade.
 */
package com.quadetor.business.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Display-only row of five stars; [grade] fills them, halves included (4.5f = four and a half).
 */
class SimpleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val starCount = 5
    private val starPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val starPath = Path()
    private val starColor = Color.parseColor("#FFB800")
    private val emptyColor = Color.parseColor("#E5E5E5")

    var grade: Float = 0f
        set(value) {
            // Out-of-range values are clamped: 7f becomes 5 and -1f becomes 0.
            field = value.coerceIn(0f, starCount.toFloat())
            invalidate()
        }

    fun setRating(rating: Float) {
        grade = rating
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a size from the layout each star is 12dp with 2dp between them.
        val density = resources.displayMetrics.density
        // resolveSize uses the spec's size when it is exact, caps the 70 dp default by an AT_MOST
        // limit, and keeps the default when the spec is unspecified.
        val width = resolveSize((starCount * 14 * density).toInt(), widthMeasureSpec)
        val height = resolveSize((12 * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width.toFloat() / starCount
        // Each star is as big as the smaller of the cell width and the height, centred in its
        // cell. For a width of 200 and a height of 30, the cell is 40, the size is 30 and the
        // first star starts at x = 5.
        val size = min(cell, height.toFloat())
        for (i in 0 until starCount) {
            val left = i * cell + (cell - size) / 2
            buildStar(left + size / 2, height / 2f, size / 2)
            starPaint.color = emptyColor
            canvas.drawPath(starPath, starPaint)
            // The filled part of this star: 1 for full, 0.5 for half, 0 for none.
            val fill = (grade - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                // The clip shows only the left size × fill part of the gold star, over the grey
                // one.
                canvas.clipRect(left, 0f, left + size * fill, height.toFloat())
                starPaint.color = starColor
                canvas.drawPath(starPath, starPaint)
                canvas.restore()
            }
        }
    }

    private fun buildStar(cx: Float, cy: Float, radius: Float) {
        starPath.reset()
        // The inner notches sit at 0.45 of the outer radius.
        val inner = radius * 0.45f
        for (point in 0 until 10) {
            val r = if (point % 2 == 0) radius else inner
            // The points go in steps of 36° starting at -90°, which is the top. Even points are
            // the outer tips and odd points are the inner notches.
            val angle = Math.toRadians((point * 36 - 90).toDouble())
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }
}
