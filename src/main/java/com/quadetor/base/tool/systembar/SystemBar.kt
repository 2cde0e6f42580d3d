package com.quadetor.base.tool.systembar

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides the status and navigation bars; a swipe from the edge shows them for a moment.
 */
fun Window.fullScreen() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowInsetsControllerCompat(this, decorView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * Lays the content under a transparent status bar with dark icons.
 */
fun hideStatusBar(window: Window) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * True when the navigation bar takes screen space, i.e. the real screen is taller (or wider)
 * than the area the app may use.
 */
@Suppress("DEPRECATION")
fun isNavigationBarExist(activity: Activity): Boolean {
    val display = activity.windowManager.defaultDisplay
    val real = Point()
    val usable = Point()
    display.getRealSize(real)
    display.getSize(usable)
    return real.y != usable.y || real.x != usable.x
}
