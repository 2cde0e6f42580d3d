/*
 * Loads the chapter kept in adChapter for adCurrentBook through chapterPrevious.
 */
package com.quadetor.read.viewmodel.read

internal suspend fun ReadingViewModel.unlockBTypeChapterPrevious(){
    val chapterId = adChapter.chapterId
    chapterPrevious(chapterId,adCurrentBook)
}
