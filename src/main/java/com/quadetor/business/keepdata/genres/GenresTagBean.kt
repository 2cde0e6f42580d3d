package com.quadetor.business.keepdata.genres

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @Description: 分类标签
 */

@Parcelize
data class GenresTagBean(var cover: String? = "",
                         var genre: String? = "", // 标签
                         var genreId: Long = 0, // 标签id
                         var sort: Int? = 0,
                         var isSelected: Boolean = false
                         ): Parcelable
