package com.quadetor.base.tool.window

import android.view.Window

object WindowUtils {

    /**
     * Moves the window [y] pixels from where its gravity puts it (downwards for positive values
     * with top or centre gravity).
     */
    @JvmStatic
    fun moveY(window: Window, y: Int) {
        val params = window.attributes
        params.y = y
        window.attributes = params
    }
}
