// Stands in for the missing IndicatorUtils of the vendored indicator library (zhpan viewpager indicator under a
// new name), written from the app's callers.
package indicator.utils

import android.content.res.Resources

object IndicatorUtils {

    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        return (0.5f + dpValue * Resources.getSystem().displayMetrics.density).toInt()
    }
}
