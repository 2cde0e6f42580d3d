/*
 * Normalises chapter text by trimming lines, dropping blank ones, separating text lines with a
 * blank line and joining image lines directly onto what precedes them.
 */
package com.quadetor.read.records

import com.quadetor.read.keepdata.BookChapterContent
import com.quadetor.read.tools.isContainImg

object ReadTool {
    val instance: ReadTool get() = this

    /**
     * Trims each line and removes every empty line, then writes the result back into the same object
     * and returns it.
     */
    fun checkDownloadContent(bookChapterContent: BookChapterContent): BookChapterContent {
        // Either line ending splits here, and the later trim removes any stray carriage return.
        val contentList: List<String> =
            bookChapterContent.chapterContent.split("\n", "\r\n")
        val result = StringBuilder()
        contentList.asSequence().map {
            it.trim()
        }.filter {
            it.isNotEmpty()
        }.forEach {
            val isImg = it.isContainImg()
            when {
                // Lines "a", "<img>", "b" become "a<img>\n\nb": an image line gets no separator,
                // but the following text line does.
                result.isNotEmpty() && !isImg -> {
                    result.append("\n")
                    result.append("\n")
                    result.append(it)
                }
                result.isNotEmpty() && isImg -> {
                    result.append(it)
                }
                else -> {
                    result.append(it)
                }
            }
        }

        // Mutates and returns the same object, so any caller holding it sees the new content.
        return bookChapterContent.apply {
            chapterContent = result.toString()
        }
    }
}
