package com.quadetor.read.components.read.flip

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View

/**
 * 仿真翻页（简化）：当前页随手指揭开，边缘带阴影，下面露出目标页。
 */
class SimulationPageAnim(
    screenWidth: Int,
    screenHeight: Int,
    view: View,
    listener: OnPageChangeListener,
) : HorizonPageAnim(screenWidth, screenHeight, view, listener) {

    private val shadowWidth = 30f
    private val shadowPaint = Paint()

    override fun draw(canvas: Canvas) {
        if (!isMoving && !isRunning) return
        val dx = offset().toFloat()
        if (isNext) {
            // The next page lies underneath; the current page is lifted off to the left.
            canvas.drawBitmap(nextBitmap, 0f, 0f, null)
            canvas.drawBitmap(curBitmap, dx, 0f, null)
            drawShadow(canvas, screenWidth + dx)
        } else {
            // The previous page comes back over the current one from the left.
            canvas.drawBitmap(curBitmap, 0f, 0f, null)
            canvas.drawBitmap(nextBitmap, dx - screenWidth, 0f, null)
            drawShadow(canvas, dx)
        }
    }

    private fun drawShadow(canvas: Canvas, edge: Float) {
        shadowPaint.shader = LinearGradient(
            edge, 0f, edge + shadowWidth, 0f, 0x66000000, 0x00000000, Shader.TileMode.CLAMP
        )
        canvas.drawRect(edge, 0f, edge + shadowWidth, screenHeight.toFloat(), shadowPaint)
    }
}
