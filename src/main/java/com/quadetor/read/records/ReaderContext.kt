package com.quadetor.read.records

import android.widget.TextView
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.isReleasePackageName
import com.quadetor.business.keepdata.AppRecommendPlaceBooks
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.keepdata.recommended.RecommendBookData
import com.quadetor.business.server_config.base.ServerConfigSupplier
import java.lang.ref.WeakReference

/**
 * ReaderContext
 *
 * @property currentChapter BookChapter?
 * @property validContentWidth Int?
 * @property validContentHeight Int?
 * @property validContentTextView WeakReference<TextView>?
 * @property totalChapterSize Int
 * @property bookEndingRecommends AppRecommendPlaceBooks?
 * @property exitReadingRecommendPlaceBooks AppRecommendPlaceBooks?
 * @property currentBook BookDetail
 * @property lastChapter BookChapter
 * @property currentEndRecommendBook BookDetail?
 * @property currentChapterEndRecommend RecommendBookData?
 * @property preciseAttrRecBook AttributionBook?
 * @property defaultAttrRecLists List<AttributionBook>?
 * @property currentBookEnterFrom String?
 * @property strongGoBookId Long?
 * @property previousChapterNo String
 * @property currentReadingMode PagerModeType
 * @property readerSkuList MutableList<Sku>
 * @property isBookInformationInit Boolean
 */
data class ReaderContext(
    @Volatile
    var currentChapter: BookChapter? = null,
    @Volatile
    var validContentWidth: Int? = null,
    @Volatile
    var validContentHeight: Int? = null,
    @Volatile
    var validContentTextView: WeakReference<TextView>? = null,
    @Volatile
    var totalChapterSize: Int = 0,
    @Volatile
    var bookEndingRecommends: AppRecommendPlaceBooks? = null,
    @Volatile
    var exitReadingRecommendPlaceBooks: AppRecommendPlaceBooks? = null,
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so check
     * isBookInformationInit first. It is declared in the body, so data class equals, hashCode and
     * copy() ignore it.
     */
    @Volatile
    lateinit var currentBook: BookDetail

    /**
     * Reading this before it is assigned also throws, and no isInitialized check exists for it
     * here.
     */
    @Volatile
    lateinit var lastChapter: BookChapter

    @Volatile
    var currentEndRecommendBook: BookDetail? = null

    @Volatile
    var currentChapterEndRecommend: RecommendBookData? = null

    var preciseAttrRecBook: AttributionBook? = null

    var defaultAttrRecLists: List<AttributionBook>? = null

    var currentBookEnterFrom: String? = null

    var strongGoBookId: Long? = null

    /**
     * Starts as the string "0", not null, until a chapter number is stored.
     */
    var previousChapterNo: String = "0"

    var currentReadingMode: PagerModeType = PagerModeType.SHIFT

    /**
     * The list reference never changes, so callers edit its contents in place. Like the other body
     * properties, it is left out of copy().
     */
    val readerSkuList: MutableList<Sku> = arrayListOf()

    // 是否很要展示广告
    fun couldShowAd(): Boolean {
        if (currentBook.batchFree) {
            return isReleasePackageName()
        }
        return false
    }

    /**
     * 阅读器内部有一些分支判断，检查书籍信息是否完成是前提条件之一
     * 所谓的书籍的信息，等同于 currentBook
     */
    val isBookInformationInit: Boolean
        get() = ::currentBook.isInitialized

    /**
     * Computed on first access, then cached for the life of this context.
     */
    val chapterEndRecommendPersonNumber: Int by lazy { ServerConfigSupplier(18)() as Int }
}
