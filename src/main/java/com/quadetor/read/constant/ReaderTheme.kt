/*
 * Chooses reader icon drawables. Each picker returns the selected icon when isSelected is true;
 * otherwise it returns a night or day icon, depending on isDarkModel from readingSetting.
 */
package com.quadetor.read.constant

import androidx.annotation.DrawableRes

import com.quadetor.read.R
import com.quadetor.read.records.readingSetting

object ReaderTheme {
    /**
     * Reads readingSetting on every call without caching, so results follow the current setting.
     */
    fun isDarkTheme(): Boolean {
        return readingSetting.isDarkModel()
    }

    @DrawableRes
    fun chapterIconRes(isSelected: Boolean): Int {
        // Selection wins over theme: when isSelected is true the selected icon is returned even in
        // dark mode, and isDarkTheme is not called.
        return if (isSelected) {
            R.drawable.read_ic_chapter_selected
        } else if (isDarkTheme()) {
            R.drawable.read_ic_chapter_night
        } else {
            R.drawable.read_ic_chapter_day
        }
    }

    @DrawableRes
    fun readerLightIconRes(isSelected: Boolean): Int {
        return if (isSelected) {
            R.drawable.read_ic_light_selected
        } else if (isDarkTheme()) {
            R.drawable.read_ic_light_night
        } else {
            R.drawable.read_ic_light_day
        }
    }

    @DrawableRes
    fun readerSettingIconRes(isSelected: Boolean): Int {
        return if (isSelected) {
            R.drawable.read_ic_setting_selected
        } else if (isDarkTheme()) {
            R.drawable.read_ic_setting_night
        } else {
            R.drawable.read_ic_setting_day
        }
    }
}
