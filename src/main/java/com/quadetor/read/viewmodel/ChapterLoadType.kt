/*
 * Names the three ways a reader chapter load can be triggered.
 */
package com.quadetor.read.viewmodel

enum class ChapterLoadType(val explain : String) {
    //目录点击跳转章节
    CATALOG_CLICK("目录点击跳转章节"),
    //上一章节
    PREV_CHAPTER("上一章节"),
    //下一章节
    NEXT_CHAPTER("下一章节")
}
