// Stands in for the missing BaseIndicatorView of the vendored indicator library (zhpan viewpager indicator
// under a new name), written from the app's callers.
package indicator.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import indicator.IIndicator
import indicator.option.IndicatorOptions

/**
 * Description: keeps the options and follows the pager: a selected page becomes the checked one, and in a
 * sliding mode the scroll offset moves the checked slider between two pages.
 */
open class BaseIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IIndicator {

    protected var mIndicatorOptions: IndicatorOptions = IndicatorOptions()

    override fun setIndicatorOptions(options: IndicatorOptions) {
        mIndicatorOptions = options
    }

    override fun notifyDataChanged() {
        requestLayout()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val pageSize = mIndicatorOptions.getPageSize()
        if (mIndicatorOptions.slideMode != 0 && pageSize > 1) {
            mIndicatorOptions.currentPosition = position
            // From the last page a looping pager goes on to the first, which has no slot to slide to.
            mIndicatorOptions.slideProgress = if (position < pageSize - 1) positionOffset else 0f
            invalidate()
        }
    }

    override fun onPageSelected(position: Int) {
        mIndicatorOptions.currentPosition = position
        mIndicatorOptions.slideProgress = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
