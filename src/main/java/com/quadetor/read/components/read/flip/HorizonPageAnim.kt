/*
 * Drives a horizontal page turn from touch events. A drag past the touch slop fixes the direction
 * and asks the host to turn, and a tap picks the direction by screen half. Lifting the finger
 * starts a 300 ms scroller run toward a full page width or back to zero. scrollAnim moves touchX
 * along the scroller until it ends. finishNow then reports the outcome, and subclasses draw
 * curBitmap and nextBitmap shifted by offset().
 */
package com.quadetor.read.components.read.flip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 水平翻页：按下时截取当前页，拖动方向决定翻向，松手后滑完或退回。
 * 下一页（或上一页）由宿主在 hasNext/hasPrev 中画进 [nextBitmap]。
 */
abstract class HorizonPageAnim(
    screenWidth: Int,
    screenHeight: Int,
    view: View,
    listener: OnPageChangeListener,
) : PageAnimation(screenWidth, screenHeight, view, listener) {

    /**
     * Both bitmaps are screen-sized ARGB_8888 and allocated once per animation object.
     */
    @JvmField
    var curBitmap: Bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)

    @JvmField
    var nextBitmap: Bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop

    /** 本次拖动是否已确定方向并完成了翻页 **/
    protected var isMoving = false
    protected var isNext = false
    protected var isCancel = false

    /** 没有可翻的页时，本次拖动不再处理 **/
    private var noPage = false

    /** 按下时的纵坐标，松手时据此判断是否为点击 **/
    private var startY = 0f

    /** 截取当前页作为动画的起始画面 **/
    fun setCurrentBitmap(current: View?) {
        // Clearing to transparent first means a null view leaves a blank frame rather than the
        // previous page.
        curBitmap.eraseColor(0)
        current?.draw(Canvas(curBitmap))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops an unfinished animation and reports it at once.
                if (isRunning) finishNow()
                // startX, startY and touchX all restart at the new down point, so offset() is 0
                // until the finger moves.
                startX = x
                startY = event.y
                touchX = x
                isMoving = false
                isCancel = false
                noPage = false
            }

            MotionEvent.ACTION_MOVE -> {
                // After the host refused a turn, the rest of the drag is swallowed.
                if (noPage) return true
                if (!isMoving) {
                    // Nothing is decided until the finger travels touchSlop. For example, with a
                    // slop of 16 px, a move from 100 to 110 is ignored.
                    if (abs(x - startX) < touchSlop) return true
                    isNext = x < startX
                    // Asked with execute true, so the host turns as soon as the direction is fixed
                    // and the animation only shows it.
                    val hasPage = if (isNext) listener.hasNext(true) else listener.hasPrev(true)
                    if (!hasPage) {
                        noPage = true
                        return true
                    }
                    isMoving = true
                }
                // Dragging back past the start point means the turn is being undone.
                isCancel = if (isNext) x > startX else x < startX
                // While dragging, only touchX changes, and subclasses draw from offset().
                touchX = x
                view.invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isMoving) {
                    // A tap (an UP without a move) turns as a drag does: forward in the right half, back in the left.
                    isNext = x > screenWidth / 2
                    // A tap must be an UP rather than a CANCEL, must not follow a refused drag,
                    // and must stay within touchSlop vertically. On a 1080 px screen, an UP at x
                    // 700 turns forward because 700 > 540.
                    val tap = event.actionMasked == MotionEvent.ACTION_UP && !noPage && abs(event.y - startY) < touchSlop
                    if (!tap || !(if (isNext) listener.hasNext(true) else listener.hasPrev(true))) {
                        // No turn happened, so the host hides the animation layer and nothing is
                        // animated.
                        listener.viewCancel()
                        return true
                    }
                }
                // For a tap, touchX still equals startX, so the run starts from offset 0.
                startAnim()
            }
        }
        return true
    }

    /** 松手后滑到终点（或退回起点） **/
    open fun startAnim() {
        isRunning = true
        val dx = offset()
        // For example, on a 1080 px screen a forward turn dragged to -300 scrolls by -780 to
        // -1080, and a cancelled one scrolls +300 back to 0.
        val target = when {
            isCancel -> 0
            isNext -> -screenWidth
            else -> screenWidth
        }
        scroller.startScroll(dx, 0, target - dx, 0, 300)
        view.invalidate()
    }

    override fun scrollAnim() {
        if (!isRunning) return
        if (scroller.computeScrollOffset()) {
            // touchX follows the scroller, so offset() equals the scroller's current x.
            touchX = startX + scroller.currX
            // postInvalidate keeps frames coming until computeScrollOffset reports the end.
            view.postInvalidate()
        } else {
            finishNow()
        }
    }

    private fun finishNow() {
        // abortAnimation jumps the scroller to its end, so a touch during a run still finishes
        // that turn.
        scroller.abortAnimation()
        isRunning = false
        isMoving = false
        // Reports the isNext and isCancel of the run that just ended, before a new touch can
        // change them.
        listener.onPageAnimationEnd(isNext, isCancel)
    }

    /** 当前页相对起点的水平偏移 **/
    protected fun offset(): Int = (touchX - startX).toInt()
}
