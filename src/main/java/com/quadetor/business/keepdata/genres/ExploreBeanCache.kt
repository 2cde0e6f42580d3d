/*
 * Keeps a growing list of ExploreBean pages plus paging state; the constructor seeds it,
 * addCacheBooks appends, reAddCacheBooks replaces.
 */
package com.quadetor.business.keepdata.genres

/**
 * @Description: 探索书籍 缓存数据
 */

class ExploreBeanCache(books: List<ExploreBean>?, // 分类书列表
                       var isLastPage: Boolean, // 是否最所有数据
                       var lastId: Long) { // 上一页lastId

    /**
     * 筛选后的列表数据
     */
    private val genresBooksFiltrate: MutableList<ExploreBean> = mutableListOf()

    init {
        // A null books list throws NullPointerException here.
        genresBooksFiltrate.addAll(books!!)
    }

    /*添加缓存内容*/
    fun addCacheBooks(books: List<ExploreBean>?) {
        genresBooksFiltrate.addAll(books!!)
    }

    /*获取缓存中的图书*/
    fun getGenresBooks(): MutableList<ExploreBean> {
        // Returns the live internal list, so caller edits change the cache.
        return genresBooksFiltrate
    }

    /*清空并重新添加缓存内容*/
    fun reAddCacheBooks(books: List<ExploreBean>?) {
        // Clearing first makes the new list replace the cached items rather than extend them.
        genresBooksFiltrate.clear()
        genresBooksFiltrate.addAll(books!!)
    }

}
