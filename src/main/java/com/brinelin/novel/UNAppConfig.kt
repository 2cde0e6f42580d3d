/*
 * Pairs the Typeface for titles with an optional untyped jsInterface, null by default.
 */
package com.brinelin.novel

import android.graphics.Typeface

data class UNAppConfig(
    val titleTypeFace: Typeface,
    val jsInterface:Any? = null
)
