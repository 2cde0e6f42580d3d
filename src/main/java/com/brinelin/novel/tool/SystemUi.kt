/*
 * Draws the window behind a transparent status bar. isLight picks one of two fixed visibility
 * values.
 */
package com.brinelin.novel.tool

import android.graphics.Color
import android.view.Window
import android.view.WindowManager

fun Window.hideStatusBar(isLight: Boolean = true) {
    val vis: Int = if (isLight) 9472 else 1280

    addFlags(
        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
    )
    decorView.systemUiVisibility = vis
    statusBarColor = Color.TRANSPARENT
}
