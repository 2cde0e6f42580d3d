/*
 * Runtime-visible class annotation holding dialog window settings, defaulting to a named
 * bottom-sheet style and centered gravity.
 */
package com.quadetor.base.base

import android.view.Gravity

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BottomWindowParam(
    val styleName: String = "BaseBottomSheetStyle",
    val outSideCanceled: Boolean = true,
    val gravity: Int = Gravity.CENTER,
    val animRes: Int = -1,
    val canceled: Boolean = true,
    val dimAmount: Float = -1f,
)
