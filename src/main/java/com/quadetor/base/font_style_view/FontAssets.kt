package com.quadetor.base.font_style_view

import android.content.Context
import android.graphics.Typeface

private val typefaces = HashMap<String, Typeface>()

/**
 * Loads a font from assets once per path; null when the asset is missing or unreadable, so the
 * view keeps its default typeface.
 */
fun createTypefaceFromAsset(path: String, context: Context): Typeface? = synchronized(typefaces) {
    typefaces[path] ?: try {
        Typeface.createFromAsset(context.assets, path).also { typefaces[path] = it }
    } catch (e: RuntimeException) {
        null
    }
}
