// Stands in for the missing AttrsController of the vendored indicator library (zhpan viewpager indicator under
// a new name), written from the app's callers.
package indicator.option

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import indicator.utils.IndicatorUtils

/**
 * Description: gives an IndicatorView its starting options. The app declares no indicator styleable, so
 * nothing is read from attrs: every indicator starts with the same defaults.
 */
object AttrsController {

    fun initAttrs(context: Context, attrs: AttributeSet?, options: IndicatorOptions) {
        val size = IndicatorUtils.dp2px(8f).toFloat()
        options.setSliderColor(Color.parseColor("#8C6C6D72"), Color.parseColor("#8C18171C"))
        options.setSliderWidth(size, size)
        options.sliderGap = size
        options.sliderHeight = size / 2
    }
}
