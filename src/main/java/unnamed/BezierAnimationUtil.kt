/*
 * Flies a copy of an icon from the centre of one view to the centre of another along a quadratic
 * Bezier curve, optionally leaving fading trail copies. A Builder collects the views, icon and
 * trail switch, and start() measures both views on screen. It then adds the flying ImageView to
 * the activity's decor view and runs a ValueAnimator whose BezierTrailUpdateListener moves the
 * icon and manages trails through the shared internal fields. When the animator stops, the icon
 * and all trails are removed and the counter reset before the end listener runs.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

/**
 * 图标飞舞动画工具
 * 支持二次贝塞尔曲线运动及拖尾效果
 */
class BezierAnimationUtil private constructor(
    internal val context: Context,
    internal val startView: View,
    private val endView: View,
    internal val iconResId: Int
) {
    // 动画核心状态
    private var animator: ValueAnimator? = null
    /**
     * Created anew on each start() and read every frame by the update listener; the reference
     * remains after the view is removed.
     */
    internal var flyingIcon: ImageView? = null

    // 拖尾效果开关
    internal var trailEnabled = false

    // 终点动画监听器
    private var endListener: (() -> Unit)? = null

    // 拖尾管理
    internal val trails = ArrayList<ImageView>()
    /**
     * Counts trails created in the current run rather than those still shown; the listener spaces
     * them by 0.2 of progress and stops at 4.
     */
    internal var trailCount = 0


    fun setOnAnimationEndListener(listener: () -> Unit): BezierAnimationUtil {
        this.endListener = listener
        return this
    }

    /** 添加View到全局界面*/
    internal fun attachToWindow(view: ImageView, x: Int, y: Int) {
        // Only an Activity context yields a root; with any other context the view is not added,
        // though its position is still set.
        val root = (context as? Activity)?.window?.decorView as? ViewGroup
        root?.addView(view)
        view.x = x.toFloat()
        view.y = y.toFloat()
    }

    // 从父布局移除View
    internal fun removeFromWindow(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    // 启动动画
    fun start() {
        // 获取全局界面上的坐标
        val startLocation = IntArray(2).also { startView.getLocationOnScreen(it) }
        val endLocation = IntArray(2).also { endView.getLocationOnScreen(it) }

        // 起点和终点的中心点
        val startCenterX = startLocation[0] + startView.width / 2
        val startCenterY = startLocation[1] + startView.height / 2
        val endCenterX = endLocation[0] + endView.width / 2
        val endCenterY = endLocation[1] + endView.height / 2

        // 创建飞行图标: 尺寸与起点一致
        flyingIcon = ImageView(context).apply {
            setImageResource(iconResId)
            layoutParams = ViewGroup.LayoutParams(startView.width, startView.height)
        }
        // The icon's top-left is first placed at the start centre; the update listener later
        // offsets it by half its size.
        attachToWindow(flyingIcon!!, startCenterX, startCenterY)

        // 构建贝塞尔曲线路径点
        val start = PointF(startCenterX.toFloat(), startCenterY.toFloat())
        val end = PointF(endCenterX.toFloat(), endCenterY.toFloat())
        // The control point sits 200 px above start at the midpoint x, so the path arcs upward:
        // start (100,800) and end (500,300) give control (300,600).
        val control = PointF((start.x + end.x) / 2, start.y - 200) // 控制点: 起点上方

        // 设置动画参数
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1800
            interpolator = AccelerateInterpolator() // 加速运动

            addUpdateListener(BezierTrailUpdateListener(this@BezierAnimationUtil, start, control, end))

            // 结束时清理资源
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                // ValueAnimator.cancel() calls onAnimationCancel and then onAnimationEnd, so this
                // cleanup runs twice and the end listener still fires; the second pass finds no
                // parents and an empty list.
                override fun onAnimationCancel(animation: Animator) {
                    // 移除飞行图标
                    removeFromWindow(flyingIcon)
                    // 移除残留的拖尾View
                    trails.forEach { removeFromWindow(it) }
                    trails.clear()
                    trailCount = 0
                }

                override fun onAnimationEnd(animation: Animator) {
                    // 移除飞行图标
                    removeFromWindow(flyingIcon)
                    // 移除残留的拖尾View
                    trails.forEach { removeFromWindow(it) }
                    trails.clear()
                    trailCount = 0
                    // 执行终点动画监听器
                    endListener?.invoke()
                }

            })
        }
        animator?.start()
    }

    // 取消动画
    fun cancel() {
        // Cancelling also triggers the listener cleanup; clearing here covers the case where
        // start() was never called.
        animator?.cancel()
        trails.forEach { removeFromWindow(it) }
        trails.clear()
        trailCount = 0
    }

    /**
     * from() and to() must be called before build(), since reading an unset lateinit view throws
     * UninitializedPropertyAccessException; iconResId defaults to 0.
     */
    class Builder(private val context: Context) {
        private lateinit var startView: View
        private lateinit var endView: View
        private var iconResId: Int = 0
        private var trailEnabled = false

        fun from(startView: View) = apply { this.startView = startView }
        fun to(endView: View) = apply { this.endView = endView }
        fun icon(iconResId: Int) = apply { this.iconResId = iconResId }
        fun enableTrailEffect(enable: Boolean) = apply { trailEnabled = enable }

        fun build(): BezierAnimationUtil {
            return BezierAnimationUtil(context, startView, endView, iconResId).apply {
                this.trailEnabled = this@Builder.trailEnabled
            }
        }
    }

    companion object {
        // 静态工厂方法
        fun with(context: Context) = Builder(context)
    }
}
