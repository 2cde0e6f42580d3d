/*
 * Keeps the language tag in MMKV under LOCAL_LANGUAGE, loading it first and saving every
 * assignment.
 */
@file:JvmName("LocaleManagerKt")

package com.quadetor.business.manager

import com.quadetor.base.storage.MMKVs

var currentLocalTmpLanguage: String = MMKVs.getString("LOCAL_LANGUAGE")
    set(value) {
        field = value
        MMKVs.putString("LOCAL_LANGUAGE", value)
    }

var languageTabSelectMe = false
