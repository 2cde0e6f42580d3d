/*
 * Moves an ImageView along a quadratic Bezier curve on each animator frame, from the centre of
 * startView to the centre of endView, bending toward controlPoint, then shrinks and fades it late
 * in the run. The animator must supply Float values. startPos and endPos hold x at index 0 and y
 * at index 1, in the same coordinate space as flyImage's x and y.
 */
package com.quadetor.business.utils

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View
import android.widget.ImageView

class FlightAnimationUpdateListener(private val startPos: IntArray, private val startView: View,
                                    private val controlPoint: PointF, private val endPos: IntArray,
                                    private val endView: View, private val flyImage: ImageView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.animatedValue as Float

        // 起点
        val startX = startPos[0].toFloat() + startView.width / 2
        val startY = startPos[1].toFloat() + startView.height / 2

        // 终点
        val endX = endPos[0].toFloat() + endView.width / 2
        val endY = endPos[1].toFloat() + endView.height / 2

        // 二次贝塞尔曲线
        val currentX = (1 - t) * (1 - t) * startX + 2 * t * (1 - t) * controlPoint.x + t * t * endX
        val currentY = (1 - t) * (1 - t) * startY + 2 * t * (1 - t) * controlPoint.y + t * t * endY

        // 设置位置
        flyImage.x = currentX - flyImage.width / 2
        flyImage.y = currentY - flyImage.height / 2

        // 缩放与透明度的变化进度
        var progress: Float
        // Example: t = 0.65 gives progress 0.5, so scale 0.65 and alpha 0.5. From t = 0.8 on, the
        // image stays at scale 0.3 and alpha 0.
        progress = if (t < 0.5f) {
            // 前半段：保持原样
            0f
        } else if (t < 0.8f) {
            // 中段
            (t - 0.5f) / 0.3f
        } else {
            // 后段
            1f
        }
        val scale = 1f - 0.7f * progress
        flyImage.scaleX = scale
        flyImage.scaleY = scale

        // 透明度
        flyImage.alpha = 1f - progress
    }
}
