/*
 * Per-frame callback for BezierAnimationUtil. From the animator's 0..1 value it finds the point on
 * the quadratic Bezier curve, then centres, shrinks and fades the flying icon. When trails are on,
 * it drops scaled copies at that point and fades each by its place in the list. It reads and
 * writes the util's trails list and trailCount, which the util resets when the animation stops.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.ViewGroup
import android.widget.ImageView

/** 贝塞尔曲线动画更新回调 */
class BezierTrailUpdateListener(
    private val util: BezierAnimationUtil,
    private val startPoint: PointF,
    private val controlPoint: PointF,
    private val endPoint: PointF
) : ValueAnimator.AnimatorUpdateListener {

    // 计算插值点
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val t = fraction
        val oneMinusT = 1 - t

        // 计算二次贝塞尔曲线坐标
        val x = oneMinusT * oneMinusT * startPoint.x +
                2 * oneMinusT * t * controlPoint.x +
                t * t * endPoint.x
        // B(t) = (1-t)²·P0 + 2(1-t)t·P1 + t²·P2; at t=0.5 with y values 800, 600 and 300 this
        // gives 200+300+75 = 575.
        val y = oneMinusT * oneMinusT * startPoint.y +
                2 * oneMinusT * t * controlPoint.y +
                t * t * endPoint.y
        val current = PointF(x, y)

        // 更新主图标位置
        util.flyingIcon?.apply {
            // 居中计算
            this.x = x - width / 2
            this.y = y - height / 2
        }

        // 动态缩放效果
        // 线性缩放: 从1.0到0.5
        val scale = 1.0f - 0.5f * fraction
        util.flyingIcon?.scaleX = scale
        util.flyingIcon?.scaleY = scale

        // 末段渐变消失: 从0.66到1.0
        if (fraction > 0.66f) {
            // 线性渐变
            val alpha = 1.0f - (fraction - 0.66f) * 3
            util.flyingIcon?.alpha = alpha
        } else {
            // 之前固定透明度
            util.flyingIcon?.alpha = 1.0f
        }

        // 拖尾效果
        if (util.trailEnabled) {
            val trails = util.trails
            // A trail is due once progress passes trailCount*0.2, that is after 0, 0.2, 0.4 and
            // 0.6, so at most four per run.
            val trailInterval = fraction > util.trailCount * 0.2
            val maxTrails = 4
            val needMoreTrails = util.trailCount < maxTrails

            if (trailInterval && needMoreTrails) {
                // 创建残影View
                util.trailCount++
                val trailIcon = ImageView(util.context).apply {
                    setImageResource(util.iconResId)
                    // 缩放残影View
                    val scaleWidth = (util.startView.width * scale).toInt()
                    val scaleHeight = (util.startView.height * scale).toInt()
                    layoutParams = ViewGroup.LayoutParams(scaleWidth, scaleHeight)
                }
                util.attachToWindow(trailIcon, 0, 0)

                trailIcon.post(TaskRunnable(0, trailIcon, current))

                trails.add(trailIcon)
                // 维护残影队列: 只保留 maxTrails 个残影
                if (trails.size > maxTrails) {
                    util.removeFromWindow(trails.first())
                    trails.removeAt(0)
                }
            }

            // 更新残影透明度
            var index = 0
            // Earlier trails get a smaller index and stay more opaque: at fraction 0.5 the first
            // has alpha 1-0.2-0.1 = 0.7 and the fourth 1-0.8-0.1 = 0.1, never below 0.
            trails.forEach { img ->
                img.alpha = (1.0f - ++index * 0.2f - 0.2f * fraction).coerceAtLeast(0.0f)
            }
        }

    }
}
