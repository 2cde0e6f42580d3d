/*
 * Defines the storage keys for reader settings and the enum of selectable reader fonts with their
 * display names.
 */
package com.quadetor.read.records

import com.quadetor.business.tools.appString
import com.quadetor.read.R

const val READING_SETTING_KEY = "USER_READING_SETTING"
const val SYSTEM_LIGHT_KEY = "READER_SETTING_ENABLE_SYSTEM_LIGHT_KEY"
/**
 * Each typeName is resolved once, when the enum is first initialized.
 */
enum class ReaderTypeface(
    val typeName: String,
) {
    Poppins(
        typeName = appString(R.string.reader_setting_poppins),
    ),
    SourceSansPro(
        typeName = appString(R.string.reader_setting_source_sans_pro),
    ),
    Fenix(
        typeName = appString(R.string.reader_setting_fenix),
    ),
}
