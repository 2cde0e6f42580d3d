/*
 * Converts between dp and px using the app context's display density, and shows the common error
 * message through showShort on the top activity.
 */
package com.quadetor.business.tools

import android.util.TypedValue
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.quadetor.base.tool.appContext
import com.quadetor.business.R

/**
 * Int最后加个 .dpToPx()
 * @receiver Int
 * @return Int
 */
fun Int.dpToPx() =
    (this * appContext.resources.displayMetrics.density + 0.5f).toInt()

//扩展属性，dp 转 px
val Float.px: Float
    get() {
        val dm = appContext.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this,
            dm
        )
    }

//扩展属性，dp 转 px 取整
val Float.pxInt: Int
    get() = this.px.toInt()

fun Int.pxToDp(): Int {
    // Rounds half up: 30 px at density 2.0 gives 15 + 0.5 = 15.5, which truncates to 15 dp.
    return (this / appContext.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * 显示通用错误提示
 */
fun showCommonError() {
    showShort(
        StringUtils.getString(R.string.common_error_msg),
        ActivityUtils.getTopActivity()
    )
}

/**
 * Truncates where dpToPx rounds: 3 dp at density 1.5 gives 4.5, so this returns 4 while dpToPx
 * returns 5.
 */
val Int.pxInt: Int
    get() = this.px.toInt()

val Int.px: Float
    get() {
        val dm = appContext.resources.displayMetrics
        return android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
            dm
        )
    }
