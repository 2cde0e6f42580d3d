// Stands in for the missing CircleDrawer of the vendored indicator library (zhpan viewpager indicator under a
// new name), written from the app's callers.
package indicator.drawer

import android.graphics.Canvas
import indicator.option.IndicatorOptions
import kotlin.math.max

/**
 * Description: sliders as circles as wide as the slider.
 */
class CircleDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    override fun measureHeight(): Float =
        max(mIndicatorOptions.normalSliderWidth, mIndicatorOptions.checkedSliderWidth)

    override fun drawSlider(canvas: Canvas, centerX: Float, centerY: Float, width: Float) {
        canvas.drawCircle(centerX, centerY, width / 2, mPaint)
    }
}
