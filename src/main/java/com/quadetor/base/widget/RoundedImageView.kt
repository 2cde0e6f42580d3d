/*
 * Clips an image view's drawing to a rounded rectangle whose corner radius is read once from XML
 * attributes; onDraw rebuilds the path from the current width and height on every draw, and draws
 * as a plain image view when the radius is not positive.
 */
package com.quadetor.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.quadetor.base.R

/**
 * 圆角图片：按 image_radius（或 round_radius）裁剪四个角，半径为 0 时与普通 ImageView 相同。
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val bounds = RectF()
    private val radius: Float

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        // image_radius wins, and round_radius is only its fallback default; with neither set the
        // radius is 0, which turns clipping off.
        radius = array.getDimension(
            R.styleable.RoundImageView_image_radius,
            array.getDimension(R.styleable.RoundImageView_round_radius, 0f)
        )
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (radius <= 0f) {
            super.onDraw(canvas)
            return
        }
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // The clip is undone by restoring to this save count, so it only affects this view's own
        // drawing.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
