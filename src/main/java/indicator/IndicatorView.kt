/*
 * Renders a page indicator by handing measure, layout and draw to a DrawerProxy built from the
 * shared indicator options. Attributes are read into the options before the first proxy is
 * created. notifyDataChanged builds a fresh proxy before the base class is notified, so later
 * drawing uses the current options. onDraw rotates the canvas for orientations 1 and 3 before the
 * proxy draws.
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import indicator.base.BaseIndicatorView
import indicator.drawer.BaseDrawer
import indicator.drawer.DrawerProxy
import indicator.option.AttrsController
import indicator.option.IndicatorOptions

class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicatorView(context, attrs, defStyleAttr) {
    private var mDrawerProxy: DrawerProxy

    init {
        AttrsController.initAttrs(context, attrs, mIndicatorOptions)
        mDrawerProxy = DrawerProxy(mIndicatorOptions)
    }

    override fun notifyDataChanged() {
        mDrawerProxy = DrawerProxy(mIndicatorOptions)
        super.notifyDataChanged()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mIndicatorOptions.orientation == 1) {
            // The 90-degree turn pivots on (width/2, width/2), while the 180-degree turn pivots on
            // the true view centre.
            canvas.rotate(90f, width / 2f, width / 2f)
        } else if (mIndicatorOptions.orientation == 3) {
            canvas.rotate(180f, width / 2f, height / 2f)
        }
        mDrawerProxy.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        mDrawerProxy.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureResult: BaseDrawer.MeasureResult = mDrawerProxy.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The drawer's size replaces whatever super.onMeasure set.
        setMeasuredDimension(
            measureResult.measureWidth,
            measureResult.measureHeight
        )
    }

    override fun setIndicatorOptions(options: IndicatorOptions) {
        super.setIndicatorOptions(options)
        mDrawerProxy.setIndicatorOptions(options)
    }

    fun setOrientation(orientation: Int) {
        // Only the option changes here, and onDraw reads it on the next draw.
        mIndicatorOptions.orientation = orientation
    }
}
