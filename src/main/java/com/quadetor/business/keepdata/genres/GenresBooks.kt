package com.quadetor.business.keepdata.genres

import android.os.Parcelable
import com.quadetor.business.keepdata.BookDetail
import kotlinx.parcelize.Parcelize

/**
 * @Description: 分类下书籍缓存数据
 */

@Parcelize
data class GenresBooks(var cover: String? = "",
                       var end: Boolean = false,
                       var genre: String? = "", // 标签
                       var genreId: Long = 0, // 标签id
                       var lastId: Long = 0, // 上一页最后一个数据id，首页为0
                       var list: List<BookDetail>? = null,
                       var sort: Int = 0): Parcelable
