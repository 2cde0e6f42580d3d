/*
 * Loads bundled asset JSON for a fixed set of book ids and parses it into an attribution page, the
 * first chapter's content and a chapter list, keeping each parsed result in object-wide fields.
 * getLocalAttrPageData is meant to run first, since it sets currentBookId and loadStartTime. The
 * other loaders return null through hasCurrentBooksInfo until currentBookId is non-null. Asset
 * paths are built from a language-based folder prefix and the book id. The chapter list loader
 * records firstChapterId, which hasCacheChapterNo1 later compares against.
 */
package com.quadetor.read.viewmodel.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logE
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.manager.currentLocalTmpLanguage
import com.quadetor.read.keepdata.BookChapterContent
import java.io.IOException
import java.nio.charset.Charset

/**
 * 读取本地json文件生成书籍或章节数据对象
 */
object ReadAttrBookManager {
    /**
     * Assigned on every getLocalAttrPageData call, even for null or unlisted ids, and its being
     * non-null is what unlocks the other loaders.
     */
    var currentBookId: Long? = null
    var firstChapterId: Long? = null //章节列表中chapterNo=1，第一章的id
    /**
     * This and bookChapterContent hold the last successful parse; if reading the asset throws, the
     * previous value is kept.
     */
    var attributionBook: AttributionBook? = null
    var bookChapterContent: BookChapterContent? = null
    var loadStartTime: Long = 0L //开始加载时间

    //本地配置的书籍ID列表
    val bookIds = arrayListOf(1142L, 3616L, 4494L, 5041L, 5044L, 4020L, 4083L)

    fun getLocalLanguageCode(): String { // 根据语言设置加载不同国家的本地json
        // Any setting other than "es" falls back to "en", so "fr" also reads the English folder.
        return if (currentLocalTmpLanguage == "es") "esp" else "en"
    }

    /**
     * Sizes the buffer from available() and decodes it as UTF-8. An IOException from open or read
     * reaches the callers, which catch it.
     */
    fun readAssetText(assetPath: String): String {
        val inputStream = appContext.assets.open(assetPath)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        return String(buffer, Charset.forName("UTF-8"))
    }

    /**
     * For bookId 1142 with language "es", the path is "esp_1142/esp_1142_attrBook.json". Returns
     * null for ids outside bookIds or when the read fails.
     */
    fun getLocalAttrPageData(bookId: Long?): AttributionBook? {
        currentBookId = bookId
        return if (hasCurrentBooksInfo(bookId)) {
            // The chapter content loader logs elapsed time measured from this point.
            loadStartTime = System.currentTimeMillis()
            logE("当前买量书籍ID:$bookId", "ReadAttrBookManager")
            val languageCode = getLocalLanguageCode()
            val localAttrPageJson =
                "${languageCode}_${bookId}/${languageCode}_${bookId}_attrBook.json"
            logE("当前买量书籍【衔接页】本地文件路径:$localAttrPageJson", "ReadAttrBookManager")
            try {
                val jsonString = readAssetText(localAttrPageJson)
                attributionBook = Gson().fromJson(jsonString, AttributionBook::class.java)
                logE(
                    "当前买量书籍衔接页数据是否为NULL:${attributionBook == null}",
                    "ReadAttrBookManager"
                )
                attributionBook
            } catch (e: IOException) {
                logE("当前买量书籍【衔接页】- IOException:$e", "ReadAttrBookManager")
                null
            }
        } else {
            null
        }
    }

    /**
     * The folder uses the mapped code, but the file prefix uses the raw language when it is not
     * English. With "es", book 1142 and chapter 7, the path is
     * "esp_1142/es_7_BookChapterContent.json".
     */
    fun getLocalBookChapterContent(bookId: Long, chapterId: Long): BookChapterContent? {
        logE(
            "当前买量书籍【首章-章节详情】- bookId:$bookId ，chapterId：$chapterId",
            "ReadAttrBookManager"
        )
        return if (hasCurrentBooksInfo(bookId)) {
            val languageCode = getLocalLanguageCode()
            val bookChapterContentJson =
                "${languageCode}_${bookId}/${if (languageCode == "en") "en" else currentLocalTmpLanguage}_${chapterId}_BookChapterContent.json"
            logE("当前买量书籍【首章-章节详情】本地文件路径:$bookChapterContentJson", "ReadAttrBookManager")
            try {
                val jsonString = readAssetText(bookChapterContentJson)
                bookChapterContent = Gson().fromJson(jsonString, BookChapterContent::class.java)
                logE(
                    "实际耗时:${(System.currentTimeMillis() - loadStartTime) / 1000}s",
                    "ReadAttrBookManager"
                )
                bookChapterContent
            } catch (e: IOException) {
                logE(
                    "当前买量书籍【首章-章节详情】- IOException:$e",
                    "ReadAttrBookManager"
                )
                null
            }
        } else
            null
    }

    /**
     * Builds the path the same way, e.g. "en_5041/en_5041_chapterList.json", and maps each parsed
     * entry to a BookChapter.
     */
    fun getLocalChapterList(bookId: Long): List<BookChapter>? {
        return if (hasCurrentBooksInfo(bookId)) {
            val languageCode = getLocalLanguageCode()
            val chapterListJson =
                "${languageCode}_${bookId}/${if (languageCode == "en") "en" else currentLocalTmpLanguage}_${bookId}_chapterList.json"
            logE("当前买量书籍【章节目录】本地文件路径:$chapterListJson", "ReadAttrBookManager")
            try {
                val jsonString = readAssetText(chapterListJson)
                logE(
                    "当前买量书籍【章节目录】JSON是否读取成功：${jsonString.isNotEmpty()}",
                    "ReadAttrBookManager"
                )
                // TypeToken carries the generic List element type, which a plain class literal
                // cannot express.
                val chapterDetailInfoList: List<ChapterDetailInfoEntity>? =
                    Gson().fromJson(jsonString, object : TypeToken<List<ChapterDetailInfoEntity>>() {}.type)
                logE(
                    "当前买量书籍【章节目录】首章数据信息：${chapterDetailInfoList?.get(0).toString()}",
                    "ReadAttrBookManager"
                )
                val chapters = mutableListOf<BookChapter>()
                chapterDetailInfoList?.forEach {
                    // Copies fields one to one, except contentChar, which always starts empty.
                    val bookChapter = BookChapter(
                        advertUnLocked = it.advertUnLocked,
                        batchFree = it.batchFree,
                        bookId = it.bookId,
                        chapterId = it.chapterId,
                        chapterName = it.chapterName,
                        chapterNo = it.chapterNo,
                        classificationFree = it.classificationFree,
                        limitedFree = it.limitedFree,
                        commentCount = it.commentCount,
                        dayFree = it.dayFree,
                        free = it.free,
                        price = it.price,
                        unLocked = it.unLocked,
                        vipFree = it.vipFree,
                        content = it.content,
                        contentChar = "",
                        isChapterRecExtraPage = it.isChapterRecExtraPage,
                        isAdExtraPage = it.isAdExtraPage,
                        isAttrRecommendPage = it.isAttrRecommendPage,
                        paging = it.paging,
                        totalSize = it.totalSize
                    )
                    // If several entries have chapterNo 1, the last one wins; if none do,
                    // firstChapterId keeps its earlier value.
                    if (bookChapter.chapterNo == 1){
                        firstChapterId = bookChapter.chapterId
                        logE("当前买量书籍【章节目录】- 首章chapterId：$firstChapterId", "ReadAttrBookManager")
                    }
                    chapters.add(bookChapter)
                }
                // Returns a read-only copy of the built list.
                chapters.toList()
            } catch (e: IOException) {
                logE(
                    "当前买量书籍【章节目录】- IOException:$e",
                    "ReadAttrBookManager"
                )
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    /**
     * 是否首章已经缓存了
     */
    fun hasCacheChapterNo1(chapterId: Long?): Boolean {
        // A null chapterId counts as cached, so a null id always gives true.
        return firstChapterId == chapterId || chapterId == null
    }

    fun hasCurrentBooksInfo(bookId: Long?): Boolean {
        // Checks only that some current book is set, not that it equals bookId. For example, with
        // currentBookId 1142, a call with 3616 still returns true.
        return currentBookId != null && bookIds.contains(bookId)
    }
}
