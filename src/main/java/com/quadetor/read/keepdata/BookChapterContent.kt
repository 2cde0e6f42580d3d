/*
 * Holds one chapter's text together with its free, unlock, price and reward flags, and is
 * Parcelable through generated Parcelize code so it can travel in a Bundle or Intent. Only
 * chapterContent is mutable, so the text can be swapped after construction; userAdCount is
 * parceled with the rest, so its type must also be one Parcelize supports.
 */
package com.quadetor.read.keepdata

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keeps the class and its field names through code shrinking.
 */
@Keep
@Parcelize
data class BookChapterContent(
    /**
     * 是否广告解锁
     */
    val advertUnLocked: Boolean,
    val batchFree: Boolean,
    /**
     * 章节赠送dp
     */
    val bonus: Long,
    /**
     * 单章节赠送bouns
     */
    val bonusConsume: Long,
    /**
     * 书籍id
     */
    val bookId: Long,
    /**
     * 章节内容
     */
    var chapterContent: String,
    /**
     * 章节id
     */
    val chapterId: Long,
    /**
     * 章节名称
     */
    val chapterName: String,
    /**
     * 章节序号
     */
    val chapterNo: Long,
    /**
     * 分类是否免费
     */
    val classificationFree: Boolean,
    /**
     * 章节奖励
     */
    val coins: Long,
    /**
     * 单章节解锁消耗coins
     */
    val coinsConsume: Long,
    /**
     * 章节评论
     */
    val commentCount: Long,
    val dayFree: Boolean,
    /**
     * 章节免费
     */
    val free: String,
    /**
     * 是否图片
     */
    val imgFlag: Boolean,
    val isFreeBoolean: Boolean,
    /**
     * 章节价格
     */
    val price: Long,
    val unLocked: Boolean,
    val vipFree: Boolean,
    val words: Long,
    val userAdCount : UserAdCount
) : Parcelable {

}
