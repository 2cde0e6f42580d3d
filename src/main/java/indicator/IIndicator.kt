package indicator

import androidx.annotation.Px
import androidx.viewpager.widget.ViewPager
import indicator.option.IndicatorOptions

/**
 * Description: Indicator规范
 *
 */
interface IIndicator : ViewPager.OnPageChangeListener {
    /**
     * Since this interface extends ViewPager.OnPageChangeListener, an implementation can be added
     * to a ViewPager as its page change listener.
     */
    fun setIndicatorOptions(options: IndicatorOptions)

    /**
     * notify indicator on datasource has changed.
     */
    fun notifyDataChanged()

    /**
     * This method will be invoked when the current page is scrolled
     *
     * @param position             index
     * @param positionOffset       The value is [0,1]
     * @param positionOffsetPixels positionOffset pixel offset
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        @Px positionOffsetPixels: Int
    )

    /**
     * This method will be invoked when a new page becomes selected.
     * Animation is not necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    override fun onPageSelected(position: Int)

    /**
     * state is one of ViewPager's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or
     * SCROLL_STATE_SETTLING constants.
     */
    override fun onPageScrollStateChanged(state: Int)
}
