package com.quadetor.read.components.read.flip

import android.graphics.Canvas
import android.view.View

/**
 * 无动画翻页：拖动时仍显示当前页，松手即切到目标页。
 */
class NonePageAnim(
    screenWidth: Int,
    screenHeight: Int,
    view: View,
    listener: OnPageChangeListener,
) : HorizonPageAnim(screenWidth, screenHeight, view, listener) {

    override fun draw(canvas: Canvas) {
        if (isMoving && !isRunning) canvas.drawBitmap(curBitmap, 0f, 0f, null)
    }

    override fun startAnim() {
        // No slide: the turn completes (or is undone) as soon as the finger lifts.
        isRunning = true
        scrollAnim()
    }
}
