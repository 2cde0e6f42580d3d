@file:JvmName("LanguageChangeActivityKt")

package com.quadetor.business.component.ui.language

import com.quadetor.business.manager.currentLocalTmpLanguage
import java.util.Locale

// Without a stored language, the system language is used if it is Spanish, else English.
fun getCurrentLocalLanguageOrSystem(): String {
    val systemLanguage = Locale.getDefault().language
    val tmpLanguage = currentLocalTmpLanguage
    // Empty means no language has been stored; for example, system "fr" gives "en".
    if (tmpLanguage.isEmpty()) {
        return if(systemLanguage == "es") systemLanguage else "en"
    }
    return tmpLanguage
}
