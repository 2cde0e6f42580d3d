/*
 * Declares one abstract callback that takes a nullable recommendation and the non-null chapter it
 * belongs to.
 */
package com.quadetor.read.adapter

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.recommended.RecommendBookData

interface IReadingRecommend {
    fun onBindChapterEndingRec(endingChapterRec: RecommendBookData?, chapter: BookChapter)
}
