package com.quadetor.base.base

import android.view.Gravity

/**
 * Window settings of a BaseDialogFragment subclass, read through reflection in onCreateDialog.
 * styleName and animRes are style resource names; an empty name keeps the default.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class WindowParam(
    val styleName: String = "",
    val outSideCanceled: Boolean = true,
    val gravity: Int = Gravity.CENTER,
    val animRes: String = "",
    val canceled: Boolean = true,
    val dimAmount: Float = -1f,
)

/**
 * The values of a [WindowParam]; the defaults are those of a class without the annotation.
 */
data class WindowParams(
    val gravity: Int = Gravity.CENTER,
    val styleName: String = "",
    val outSideCanceled: Boolean = true,
    val animRes: String = "",
    val canceled: Boolean = true,
    val dimAmount: Float = -1f,
)
