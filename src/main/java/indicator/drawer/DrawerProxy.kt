// Stands in for the missing DrawerProxy of the vendored indicator library (zhpan viewpager indicator under a new
// name), written from the app's callers.
package indicator.drawer

import android.graphics.Canvas
import indicator.option.IndicatorOptions

/**
 * Description: hands measuring and drawing to the drawer of the options' indicator style.
 */
class DrawerProxy(indicatorOptions: IndicatorOptions) {

    private var mIDrawer: BaseDrawer = createDrawer(indicatorOptions)

    private fun createDrawer(indicatorOptions: IndicatorOptions): BaseDrawer =
        if (indicatorOptions.indicatorStyle == 0) CircleDrawer(indicatorOptions) else RectDrawer(indicatorOptions)

    fun setIndicatorOptions(indicatorOptions: IndicatorOptions) {
        mIDrawer = createDrawer(indicatorOptions)
    }

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): BaseDrawer.MeasureResult =
        mIDrawer.onMeasure(widthMeasureSpec, heightMeasureSpec)

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mIDrawer.onLayout(changed, left, top, right, bottom)
    }

    fun onDraw(canvas: Canvas) {
        mIDrawer.onDraw(canvas)
    }
}
