/*
 * Checks one chapter from a multi-chapter load by returning ReadTool.checkDownloadContent's result
 * for it.
 */
package com.quadetor.read.repo

import com.quadetor.read.keepdata.BookChapterContent
import com.quadetor.read.records.ReadTool

/**
 * 校验多章节加载中的单个章节内容
 */
suspend fun checkMultiChapterContent(chapter: BookChapterContent) : BookChapterContent {
    return ReadTool.checkDownloadContent(chapter)
}
