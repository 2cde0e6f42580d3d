package com.quadetor.base.tool.systembar

import android.view.Window

/**
 * Same as [Window.fullScreen], for callers that pass the window.
 */
fun fullScreen(window: Window) = window.fullScreen()
