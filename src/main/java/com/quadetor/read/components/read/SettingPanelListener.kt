/*
 * Callbacks through which ReaderSettingPanel hands mode, layout, theme, navigation, chapter and
 * brightness changes to its host. The panel never passes init.
 */
package com.quadetor.read.components.read

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.read.records.PagerModeType

interface SettingPanelListener {
    fun onPagerMode(type: PagerModeType, init: Boolean = false)
    fun onThemeChange()
    fun onPagerSizeChange()
    fun updateThemeSetting()
    fun onBackPress()
    fun onSettingPanelHide()
    fun chapterSelected(itemClick: BookChapter)
    fun enableSystemLight(enable: Boolean)
}
