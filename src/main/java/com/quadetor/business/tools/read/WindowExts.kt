/*
 * Sets a window's screen brightness from a 0–255 value; when the Context yields no activity,
 * nothing happens.
 */
package com.quadetor.business.tools.read

import android.content.Context
import android.view.Window
import com.quadetor.business.tools.activity

fun Context.setBrightness(brightness: Float) {
    activity?.window?.setBrightness(brightness)
}

fun Window.setBrightness(brightness: Float) {
    // Reassigning attributes applies the change; for example, 128 becomes about 0.502.
    attributes = attributes.apply {
        screenBrightness = brightness / 255f
    }
}
