/*
 * Defines the page-turn styles, each pairing an integer code with a label from string resources.
 */
package com.quadetor.read.components.read

import com.quadetor.business.tools.appString
import com.quadetor.read.R

/**
 * Labels are resolved once, when the enum is first initialized.
 */
enum class PagerMode(val pagerInt: Int, val desc: String) {//翻页样式
    None(1, appString(R.string.setting_panel_none_selector)),
    Shift(2, appString(R.string.setting_panel_shift_selector)),
    Flip(3, appString(R.string.setting_panel_flip_selector))
}
