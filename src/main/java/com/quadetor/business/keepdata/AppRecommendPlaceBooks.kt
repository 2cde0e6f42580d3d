/*
 * Describes a recommended-books slot, such as at a book's end or on leaving the reader, with a
 * style code and an optional book list. Style 1 picks the strong-recommend mode and its title.
 */
package com.quadetor.business.keepdata

import com.quadetor.business.tools.appString

//书籍结束
const val RecommendPlaceBookEnd = "book_end"
//退出阅读器
const val RecommendPlaceReadExit = "read_exit"

/**
 * 通用推荐书籍位
 */
data class AppRecommendPlaceBooks(
    val style: Int,
    val list: MutableList<BookDetail>?
){
    /**
     * Set after construction and left out of the data class's equals and copy.
     */
    var currentBookId: Long? = null

    /**
     * 强推样式
     */
    fun isStrongRecommend(): Boolean{
        return 1 == style
    }

    /**
     * 推荐标题
     */
    fun isStrongRecommendTitle(): String{
        // Style 1 gives the strong-recommend title string, and any other style, such as 0, gives
        // the common title.
        return if (isStrongRecommend()) appString(com.quadetor.business.R.string.strong_recommend_title) else appString(com.quadetor.business.R.string.common_title)
    }
}
