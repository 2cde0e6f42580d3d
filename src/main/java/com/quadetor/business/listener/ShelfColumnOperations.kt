package com.quadetor.business.listener

/**
 * 书架专栏操作项
 */
interface ShelfColumnOperations {

    //	  进入阅读历史板块
    fun enterPastReadsSection()

    // 进入收藏板块
    fun enterFavoritesSection()
}
