/*
 * Checks one chapter by delegating to ReadTool.checkDownloadContent and returning whatever object
 * it yields.
 */
package com.quadetor.read.repo

import com.quadetor.read.keepdata.BookChapterContent
import com.quadetor.read.records.ReadTool

/**
 * 校验单个章节内容
 */
suspend fun checkChapterContent(content: BookChapterContent) : BookChapterContent {
    return ReadTool.checkDownloadContent(content)
}
