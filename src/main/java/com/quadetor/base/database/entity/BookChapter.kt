/*
 * Defines the Room row and Parcelable model for one chapter of a book, stored in book_chapter_tb
 * with chapterId as the primary key and a unique index on bookId plus chapterId. Fields marked
 * @Ignore are not stored, but they still pass through the constructor, copy(), parceling, equals
 * and hashCode. The companion builds placeholder chapters (details, attribute recommendation and
 * ending) whose only marker is chapterName, which the is…Paging properties then test. The flag
 * methods combine the free and unlock fields into access decisions.
 */
package com.quadetor.base.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "book_chapter_tb",
    indices = [(Index(value = ["bookId", "chapterId"], unique = true))])
data class BookChapter
constructor(
    var advertUnLocked: Boolean = false, // 当章是否看广告解锁
    var batchFree: Boolean = false, // 批量
    var bookId: Long = 0, // 所属书籍id
    @PrimaryKey var chapterId: Long = 0, // 章节id
    var chapterName: String = "", // 章节名
    var chapterNo: Int = 0, // 第几章节
    var classificationFree: Boolean = false, // 分类
    var limitedFree: Boolean = false, // 限时
    var commentCount: Int = 0, // 评论数
    var dayFree: Boolean = false, // 限时
    var free: String = "", // 目录接口：一章是否是免费章 01 表示
    var price: Int = 0, // 一章的代券
    var unLocked: Boolean = false, // 当章付费是否解锁
    var vipFree: Boolean = false, // VIP
    var content: String = "", // 章节内容
    @Ignore
    var contentChar: CharSequence = "",
    @Ignore
    var isChapterRecExtraPage: Boolean = false, // 是否有章节尾书籍推荐加页
    @Ignore
    var isAdExtraPage: Boolean = false, // 是否有广告加页
    @Ignore
    var isAttrRecommendPage: Boolean = false,
    @Ignore
    var paging: Int = 0, // 页码
    @Ignore
    var totalSize: Int = 0 // 总大小
) : Parcelable {

    // Placeholder pages share these constants with the is…Paging checks, so changing a tips string
    // changes both what is built and what is recognised.
    companion object {
        /**
         * 本地章节
         */
        const val FIRST_INFORMATION_INDEX = 0
        /**
         * This is the largest Int, so an ending page's chapterNo exceeds any real chapter number.
         */
        const val BOOK_ENDING_INDEX = Int.MAX_VALUE

        const val INFORMATION_TIPS = "Details"
        const val ENDING_TIPS = "Ending"
        const val ATTR_RECOMMEND_PAGE_TIPS = "Pick Up Your FaceBook Reads"

        /**
         * Builds the details placeholder. chapterId and chapterNo stay at 0, the latter matching
         * FIRST_INFORMATION_INDEX, and unLocked is set so the flag checks treat the page as open.
         */
        fun getDetailsChapter(bookId: Long): BookChapter {
            val chapter = BookChapter()
            chapter.bookId = bookId
            chapter.chapterName = INFORMATION_TIPS
            chapter.unLocked = true
            return chapter
        }

        /**
         * Builds a placeholder like the details page but named with ATTR_RECOMMEND_PAGE_TIPS. Its
         * chapterNo also stays 0, so only the name tells the two apart.
         */
        fun getAttrDetailsChapter(bookId: Long): BookChapter {
            val chapter = BookChapter()
            chapter.bookId = bookId
            chapter.chapterName = ATTR_RECOMMEND_PAGE_TIPS
            chapter.unLocked = true
            return chapter
        }

        /**
         * Builds the ending placeholder. Besides the name, chapterNo is set to BOOK_ENDING_INDEX.
         */
        fun getEndingChapter(bookId: Long): BookChapter {
            val chapter = BookChapter()
            chapter.bookId = bookId
            chapter.chapterName = ENDING_TIPS
            chapter.chapterNo = BOOK_ENDING_INDEX
            chapter.unLocked = true
            return chapter
        }
    }

    // Does a plain substring search for IMG_MARK in the stored content only; contentChar is not
    // checked.
    fun containsImg(): Boolean {
        return content.contains(IMG_MARK)
    }

    // Only the exact string "01" counts as free; an empty string or any other value means not
    // free.
    fun isFree(): Boolean = "01" == free

    /**
     * 如果已经解锁或限时免费、分类免费、批量免费则免费
     */
    fun isUnlockOrFree(): Boolean =
        unLocked || advertUnLocked || limitedFree || classificationFree || batchFree || isFree()

    // Returns true for limited-time or batch free chapters, and isChapterEndRecommendStyle
    // excludes these.
    fun isAdStyle(): Boolean = limitedFree || batchFree

    // This is the exact negation of isUnlockOrFree. For example, free = "01" with every flag false
    // gives isUnlockOrFree true and needUnlock false. Neither vipFree nor dayFree takes part in
    // either check.
    val needUnlock: Boolean get() {
        return !unLocked && !advertUnLocked && !limitedFree && !classificationFree && !batchFree && !isFree()
    }


    /**
     * 是否是章节尾推荐样式
     * 限时、批量免费的广告章节不显示 章节尾推荐
     */
    fun isChapterEndRecommendStyle(): Boolean = !isAdStyle() && (isFree() || unLocked || vipFree || classificationFree)
    
    // Assumes numbering starts at 1, so the placeholders built above, with chapterNo 0 or
    // Int.MAX_VALUE, never match.
    fun isFirstChapter(): Boolean = chapterNo == 1

    // Detection is by name alone, so any chapter whose chapterName equals one of these constants
    // is reported as that page type.
    val isInformationPaging: Boolean get() = chapterName == INFORMATION_TIPS

    val isEndingPaging: Boolean get() = chapterName == ENDING_TIPS

    val isAttrRecommendPages: Boolean get() = chapterName == ATTR_RECOMMEND_PAGE_TIPS

    // Compares every constructor property, including the @Ignore ones. Two rows with the same
    // stored columns but a different paging or contentChar are therefore unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BookChapter) {
            return false
        }
        if (advertUnLocked != other.advertUnLocked) {
            return false
        }
        if (batchFree != other.batchFree) {
            return false
        }
        if (bookId != other.bookId) {
            return false
        }
        if (chapterId != other.chapterId) {
            return false
        }
        if (chapterName != other.chapterName) {
            return false
        }
        if (chapterNo != other.chapterNo) {
            return false
        }
        if (classificationFree != other.classificationFree) {
            return false
        }
        if (limitedFree != other.limitedFree) {
            return false
        }
        if (commentCount != other.commentCount) {
            return false
        }
        if (dayFree != other.dayFree) {
            return false
        }
        if (free != other.free) {
            return false
        }
        if (price != other.price) {
            return false
        }
        if (unLocked != other.unLocked) {
            return false
        }
        if (vipFree != other.vipFree) {
            return false
        }
        if (content != other.content) {
            return false
        }
        // contentChar is a CharSequence, so the result depends on the equals of its runtime type.
        if (contentChar != other.contentChar) {
            return false
        }
        if (isChapterRecExtraPage != other.isChapterRecExtraPage) {
            return false
        }
        if (isAdExtraPage != other.isAdExtraPage) {
            return false
        }
        if (isAttrRecommendPage != other.isAttrRecommendPage) {
            return false
        }
        if (paging != other.paging) {
            return false
        }
        if (totalSize != other.totalSize) {
            return false
        }
        return true
    }

    // Mixes the same fields as equals using the 31-multiplier scheme, so equal objects get equal
    // hashes; Int overflow simply wraps around.
    override fun hashCode(): Int {
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        var result = if (advertUnLocked) 1231 else 1237
        result = 31 * result + if (batchFree) 1231 else 1237
        result = 31 * result + bookId.hashCode()
        result = 31 * result + chapterId.hashCode()
        result = 31 * result + chapterName.hashCode()
        result = 31 * result + chapterNo
        result = 31 * result + if (classificationFree) 1231 else 1237
        result = 31 * result + if (limitedFree) 1231 else 1237
        result = 31 * result + commentCount
        result = 31 * result + if (dayFree) 1231 else 1237
        result = 31 * result + free.hashCode()
        result = 31 * result + price
        result = 31 * result + if (unLocked) 1231 else 1237
        result = 31 * result + if (vipFree) 1231 else 1237
        result = 31 * result + content.hashCode()
        result = 31 * result + contentChar.hashCode()
        result = 31 * result + if (isChapterRecExtraPage) 1231 else 1237
        result = 31 * result + if (isAdExtraPage) 1231 else 1237
        result = 31 * result + if (isAttrRecommendPage) 1231 else 1237
        result = 31 * result + paging
        result = 31 * result + totalSize
        return result
    }

    // Includes the full content and contentChar, so the string can be as long as the chapter text.
    override fun toString(): String {
        return "BookChapter(advertUnLocked=$advertUnLocked, batchFree=$batchFree, bookId=$bookId, chapterId=$chapterId, chapterName=$chapterName, chapterNo=$chapterNo, classificationFree=$classificationFree, limitedFree=$limitedFree, commentCount=$commentCount, dayFree=$dayFree, free=$free, price=$price, unLocked=$unLocked, vipFree=$vipFree, content=$content, contentChar=$contentChar, isChapterRecExtraPage=$isChapterRecExtraPage, isAdExtraPage=$isAdExtraPage, isAttrRecommendPage=$isAttrRecommendPage, paging=$paging, totalSize=$totalSize)"
    }
}
