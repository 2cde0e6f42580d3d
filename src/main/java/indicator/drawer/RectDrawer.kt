// Stands in for the missing RectDrawer of the vendored indicator library (zhpan viewpager indicator under a new
// name), written from the app's callers.
package indicator.drawer

import android.graphics.Canvas
import indicator.option.IndicatorOptions

/**
 * Description: sliders as rects sliderHeight high, with round ends for the round rect style (4).
 */
class RectDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    override fun measureHeight(): Float = mIndicatorOptions.sliderHeight

    override fun drawSlider(canvas: Canvas, centerX: Float, centerY: Float, width: Float) {
        val height = mIndicatorOptions.sliderHeight
        val radius = if (mIndicatorOptions.indicatorStyle == 4) height / 2 else 0f
        canvas.drawRoundRect(
            centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2,
            radius, radius, mPaint
        )
    }
}
