// Stands in for the missing BaseDrawer of the vendored indicator library (zhpan viewpager indicator under a new
// name), written from the app's callers.
package indicator.drawer

import android.graphics.Canvas
import android.graphics.Paint
import indicator.option.IndicatorOptions
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Description: lays one slot per page in a row, sliderGap apart, each as wide as the wider slider; draws a
 * normal slider in every slot, then the checked one over the current slot (moved by slideProgress). Nothing is
 * drawn for fewer than two pages.
 */
abstract class BaseDrawer(protected val mIndicatorOptions: IndicatorOptions) {

    class MeasureResult {
        var measureWidth = 0
        var measureHeight = 0
    }

    private val mMeasureResult = MeasureResult()
    protected val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val slotWidth: Float
        get() = max(mIndicatorOptions.normalSliderWidth, mIndicatorOptions.checkedSliderWidth)

    /** Height of the row, in px. */
    protected abstract fun measureHeight(): Float

    /** Draws one slider of the given width centred on (centerX, centerY). */
    protected abstract fun drawSlider(canvas: Canvas, centerX: Float, centerY: Float, width: Float)

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): MeasureResult {
        val pageSize = mIndicatorOptions.getPageSize()
        val width = if (pageSize > 0) pageSize * slotWidth + (pageSize - 1) * mIndicatorOptions.sliderGap else 0f
        mMeasureResult.measureWidth = ceil(width).toInt()
        mMeasureResult.measureHeight = ceil(measureHeight()).toInt()
        return mMeasureResult
    }

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    fun onDraw(canvas: Canvas) {
        val pageSize = mIndicatorOptions.getPageSize()
        if (pageSize <= 1) {
            return
        }
        val centerY = mMeasureResult.measureHeight / 2f
        mPaint.color = mIndicatorOptions.normalSliderColor
        for (i in 0 until pageSize) {
            drawSlider(canvas, slotCenter(i.toFloat()), centerY, mIndicatorOptions.normalSliderWidth)
        }
        val current = min(mIndicatorOptions.currentPosition, pageSize - 1) + mIndicatorOptions.slideProgress
        mPaint.color = mIndicatorOptions.checkedSliderColor
        drawSlider(canvas, slotCenter(current), centerY, mIndicatorOptions.checkedSliderWidth)
    }

    private fun slotCenter(slot: Float): Float = slot * (slotWidth + mIndicatorOptions.sliderGap) + slotWidth / 2
}
