/*
 * Copies a chapter with contentChar replaced by one page's text, keeping every other field.
 */
@file:JvmName("BookChapterKt")

package com.quadetor.base.database.entity

const val IMG_MARK = "<img src="

fun BookChapter.copyBookPagerChapter(page: CharSequence): BookChapter {
    val copyBookPagerChapter = this.copy()
    copyBookPagerChapter.contentChar = page
    return copyBookPagerChapter
}
