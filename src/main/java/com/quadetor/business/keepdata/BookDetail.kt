/*
 * Holds one book's detail record as a Parcelable data class, and every constructor field has a
 * default so partial data still builds an instance. The helper methods turn stored codes into
 * flags and text: isComplete and follow are compared against 1, and user-facing strings come from
 * appString resources. Because follow is mutable, setFollow changes the same instance in place.
 * isInformationShowMore is left out of the parcel, so it is false again after unparcelling.
 */
package com.quadetor.business.keepdata

import android.os.Parcelable
import com.quadetor.business.R
import com.quadetor.business.tools.appString
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookDetail(
    val audioCover: String? = "", // 有声封面
    val audioPayChapterStartOrder: Int? = 0,
    val authorName: String = "", // 作者名称
    val baseFollowNumber: Int = 0,
    val baseReadNumber: Int = 0,
    val batchFree: Boolean = false,
    val batchFreePayChapterStartOrder: Int = 0, // 批量付费序号
    val bookId: Long = -1, // 作品id
    val bookName: String = "", // 作品名称
    val bookSource: String = "",
    val bookSubSource: String? = "",

    val chapterNumber: Int = 0, // 总章节数量

    val classificationFree: Boolean = false,

    val comment: String? = "", // 评论
    val cover: String = "", // 封面图
    val createTime: String = "", // 创建时间
    val description: String = "", // 作品简介
    var follow: Int = 0,  // 是否已收藏 1-收藏 2-未收藏
    val followNumber: Long = 0, // 收藏数量
    val genre: String? = "", // 作品分类
    val genreId: Int = 0, // 作品分类Id
    val isComplete: Int = 0, // 是否完结 1-完成
    val urgeUpdateNumber: Int = 0,  // 催更热度
    val payChapterStartOrder: Int = 0, // 免费阅读章节结束位置

    val readNumber: Long = 0, // 阅读/点击数量
    val recommend: String? = "",

    val roleName: String? = "",
    val series: BookDetailSeries? = null, // bookId 所在系列
    val similar: List<BookDetail>? = null,  // 相似书籍
    val sort: Int = 0, // 排序字段
    val status: String = "",
    val tagInfos: List<BookTagInfo>? = listOf(), // 标签
    val tags: List<String>? = listOf(), // 标签列表
    val targetAgeMsg: String = "", // 目标年龄
    val timeRemaining: Int = 0, // 剩余时间
    val version: String? = "",
    val versionName: String = "",
    val versionStatus: Int = 0,
    // 剩余字段不在本类中赋值
    var clientSort: Int = 0,
    var isAddLibraryStyle: Boolean = false
): Parcelable {

    // Expanded state of the reader's information-page description (InformationViewHolder); not parcelled.
    @IgnoredOnParcel
    var isInformationShowMore: Boolean = false

    // When recommend is null or empty, the description is used instead. For example, recommend ""
    // returns description, while recommend "Great" returns "Great".
    fun descFirstRecommend(): String {
        return if (recommend.isNullOrEmpty()) description else recommend
    }

    fun isCompleted(): Boolean {
        return isComplete == 1
    }

    // Shows the completed text only when the code is exactly 1; the default 0 and any other value
    // show the updating text.
    fun isCompletedStr(): String {
        return if (isComplete == 1) {
            appString(R.string.reader_chapter_dialog_completed)
        } else {
            appString(R.string.reader_chapter_dialog_updating)
        }
    }

    fun isFollowed(): Boolean {
        return follow == 1
    }

    // The literal "Recommend" counts as no comment, the same as null or empty, and is replaced by
    // the default_good_comment resource string.
    fun recommendCommit(): String {
        return if (comment.isNullOrEmpty() || comment == "Recommend") {
            appString(R.string.default_good_comment)
        } else {
            comment
        }
    }

    // Writes 2 rather than 0 when unfollowing, which keeps the field's 1/2 codes. isFollowed is
    // false for both 2 and the default 0.
    fun setFollow(isFollowed: Boolean) {
        follow = if (isFollowed) 1 else 2
    }
}
