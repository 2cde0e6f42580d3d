// Stands in for the missing IndicatorOptions of the vendored indicator library (zhpan viewpager indicator under
// a new name), written from the app's callers.
package indicator.option

/**
 * Description: what an indicator draws. Widths, gap and height are in px.
 */
class IndicatorOptions {

    /** 0 horizontal; IndicatorView turns 1 by 90° and 3 by 180°. */
    var orientation = 0

    /** 0 circles; 2 (dash) and 4 (round rect) draw rects sliderHeight high. */
    var indicatorStyle = 0

    /** 0: the checked slider jumps to the new page; otherwise it slides along with the page scroll. */
    var slideMode = 0

    var normalSliderColor = 0

    var checkedSliderColor = 0

    var normalSliderWidth = 0f

    var checkedSliderWidth = 0f

    var sliderGap = 0f

    var sliderHeight = 0f

    /** Index of the checked page. */
    var currentPosition = 0

    /** How far, from 0 to 1, the checked slider has moved towards the next page. */
    var slideProgress = 0f

    private var mPageSize = 0

    fun getPageSize(): Int = mPageSize

    fun setPageSize(pageSize: Int) {
        mPageSize = pageSize
    }

    fun setSliderColor(normalColor: Int, checkedColor: Int) {
        normalSliderColor = normalColor
        checkedSliderColor = checkedColor
    }

    fun setSliderWidth(normalWidth: Float, checkedWidth: Float) {
        normalSliderWidth = normalWidth
        checkedSliderWidth = checkedWidth
    }
}
