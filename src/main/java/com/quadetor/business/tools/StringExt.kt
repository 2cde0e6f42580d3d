/*
 * Rewrites reader-name wording in text, replacing the current me_user_name translation with the
 * copy cached at file load, and replaceReaderEs also swaps Reader and Lector by language.
 */
package com.quadetor.business.tools

import com.quadetor.business.R
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem

fun String.replaceReader(): String {
    val userName = appString(R.string.me_user_name)
    return replace(userName, userNameReader)
}
private val userNameText = appString(R.string.me_user_name)
val userNameReader: String get() = userNameText

/**
 * 按当前语言在 Reader 与 Lector 之间互换
 * */
fun String.replaceReaderEs(): String {
    val userName = appString(R.string.me_user_name)
    // Language decides first; when a Reader/Lector swap happens, the user-name replacement is
    // skipped.
    return if (getCurrentLocalLanguageOrSystem() == "es" && this.contains("Reader")) {
        replace("Reader", "Lector")
    } else if (getCurrentLocalLanguageOrSystem() != "es" && this.contains("Lector")) {
        replace("Lector", "Reader")
    } else {
        replace(userName, userNameReader)
    }

}
