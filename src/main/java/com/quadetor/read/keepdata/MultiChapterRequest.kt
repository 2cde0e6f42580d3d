/*
 * Bundles several chapter entries into one request, with a flag for image support.
 */
package com.quadetor.read.keepdata

data class MultiChapterRequest(
    val chapterInfos: List<MultiChapter>,
    val supportImg: Boolean
)
