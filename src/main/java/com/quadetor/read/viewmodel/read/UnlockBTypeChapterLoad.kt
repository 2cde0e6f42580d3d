/*
 * Appends the chapter kept in adChapter for adCurrentBook, passing false to chapterAppend.
 */
package com.quadetor.read.viewmodel.read

internal suspend fun ReadingViewModel.unlockBTypeChapterLoad(){
    val chapterId = adChapter.chapterId
    chapterAppend(chapterId,adCurrentBook,false)
}
