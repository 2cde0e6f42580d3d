/*
 * String constants held in the companion for the reader. Some values are snake_case and others
 * equal their names, so each string must be kept exactly as written.
 */
package com.quadetor.read.constant

class ReaderMMKVKey {
    companion object {
        const val READING_SETTING = "reading_setting"

        /* 尝试 */
        const val HAS_TRY_PAY = "has_try_pay"

        const val READING_ENGINE = "reading_engine"

        /**
         * The template only embeds a literal, so this compile-time constant is exactly
         * "guide_display_1".
         */
        const val GUIDE_DISPLAY = "guide_display_${1}"


        const val READING_CHAPTER_IDS = "reading_chapter_ids"

        const val ReadingPageEnterCount = "ReadingPageEnterCount"
        const val ReadingPageRetainCount = "ReadingPageRetainCount"

        const val FilterUserInstalled = "filter_user_installed"
        const val FilterUserInstalledTime = "filter_user_installed_time"

        const val ReadingPageRefresh = "ReadingPageRefresh"

        const val HistoryVersion = "history_version"

    }
}
