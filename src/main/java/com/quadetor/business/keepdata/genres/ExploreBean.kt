package com.quadetor.business.keepdata.genres

import android.os.Parcelable
import com.quadetor.business.keepdata.BookDetail
import kotlinx.parcelize.Parcelize

/**
 * @Description: 探索本地缓存
 */

@Parcelize
data class ExploreBean(var itemStyle: Int = 1,
                       var bookDetail: BookDetail? = null,
                       var genre: String? = "", // 分类名称
                       var list: List<BookDetail>? = null) : Parcelable
