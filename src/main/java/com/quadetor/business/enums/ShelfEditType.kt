package com.quadetor.business.enums

/**
 * 用户书架删除类型
 */
enum class ShelfEditType(val value: String, val explain: String) {
    //用户收藏书籍
    FAVORITES ("Favorites", "用户收藏书籍"),
    //用户阅读历史
    PAST_READS ("Past Reads","用户阅读历史")
}
