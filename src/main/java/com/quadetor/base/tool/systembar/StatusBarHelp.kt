package com.quadetor.base.tool.systembar

import android.app.Activity
import android.view.View
import android.view.WindowManager

object StatusBarHelp {

    /**
     * Lays the content under the status bar and colours both system bars. [light] selects dark
     * icons for a light background; 0 gives a transparent bar.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, light: Boolean, statusBarColor: Int, navigationBarColor: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (light) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
    }
}
