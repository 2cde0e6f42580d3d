/*
 * Persists whether the reading guide has been shown; the value is read once and written through on
 * every set.
 */
@file:JvmName("ReadingGuideDialogKt")

package com.quadetor.business.component.dialog.read

import com.quadetor.base.storage.MMKVs

var hasReadingGuide: Boolean = MMKVs.getBoolean("IS_FIRST_READING_GUIDE", false)
    set(value) {
        field = value
        MMKVs.putBoolean("IS_FIRST_READING_GUIDE", value)
    }
