/*
 * Pairs a book and chapter id with an image-support flag, which has no default here.
 */
package com.quadetor.read.keepdata

data class MultiChapter(
    val bookId: Long,
    val chapterId: Long,
    val supportImg: Boolean
)
