/*
 * Declares one chapter-based callback whose default body does nothing, so overriding it is
 * optional.
 */
package com.quadetor.read.adapter

import com.quadetor.base.database.entity.BookChapter

interface INativeListener {
    fun onBindNativeAd(chapter: BookChapter) {}
}
