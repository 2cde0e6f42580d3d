/*
 * Builds analytics events for the reader and sends each one through ThinkingManager.track as a
 * JSONObject of properties, mostly book fields from BookDetail, chapter fields from BookChapter
 * and the current language. Two flags, firstRead and firstAttrLoadMore, are read from MMKVs when
 * the file loads. The setters change both the in-memory copy and the stored copy. lastChapterNo
 * and lastChapterBookId are shared by every chapterChangeTrack call and stop the same chapter of
 * the same book from being reported twice in a row. readBookTrack reads firstRead before it clears
 * it, and both quit events query the history table inside launchIo before they track.
 */
package com.quadetor.business.track.events

import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.TimeUtils
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.launchIo
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.RecentReadInfo
import com.quadetor.business.tools.read.chapterLockState
import com.quadetor.business.tools.read.getChapterState
import com.quadetor.business.tools.read.isAutoUnlock
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.timestampToFormattedDate
import org.json.JSONObject

/**
 * 是否是首次阅读
 */
private var firstRead = MMKVs.getBoolean("IS_FIRST_READ_BOOK", true)


/**
 * 是否是首次阅读全量信息
 */
private var firstAttrLoadMore = MMKVs.getBoolean("IS_FIRST_READ_ATTR", true)


/**
 * 上次上报的章节号，相同章节不重复上报
 */
private var lastChapterNo = -1

/**
 * 上次上报章节所属的书籍 id
 */
private var lastChapterBookId = -1L

/**
 * 章节末
 */
fun bookEndReadEnterTrack(baseDetails: BookDetail, continueBookBaseDetail: BookDetail, from: String?) {
	// Reports the current book together with the book offered for further reading. book_chapter
	// comes from baseDetails, not from the continue book. With org.json, putting a null value
	// removes the key, so a null from leaves "from" out of the event.
	val json = JSONObject().apply {
		put("from", from)
		put("book_name", baseDetails.bookName)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails.versionName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)

		put("continue_read_book_name", continueBookBaseDetail.bookName)
		put("continue_read_book_id", continueBookBaseDetail.bookId)
		put("continue_read_book_version", continueBookBaseDetail.versionName)
		put("continue_read_book_pub", continueBookBaseDetail.bookSource)
		put("continue_read_book_sub", continueBookBaseDetail.bookSubSource)
		put("book_chapter", baseDetails.chapterNumber)
	}
	ThinkingManager.track("book_end_read_enter", json)
}

/**
 * 章节末-跳转继续阅读
 */
fun bookEndReadTrack(baseDetails: BookDetail, continueBookBaseDetail: BookDetail) {
	// Sends the same properties as bookEndReadEnterTrack without "from", under the book_end_read
	// event.
	val json = JSONObject().apply {
		put("book_name", baseDetails.bookName)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails.versionName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)

		put("continue_read_book_name", continueBookBaseDetail.bookName)
		put("continue_read_book_id", continueBookBaseDetail.bookId)
		put("continue_read_book_version", continueBookBaseDetail.versionName)
		put("continue_read_book_pub", continueBookBaseDetail.bookSource)
		put("continue_read_book_sub", continueBookBaseDetail.bookSubSource)
		put("book_chapter", baseDetails.chapterNumber)
	}
	ThinkingManager.track("book_end_read", json)
}

/**
 * Called by chapterChangeTrack when the chapter is an ending page, so reaching the end page sends
 * book_end instead of a chapter event.
 */
fun bookEndTrack(bookDetail: BookDetail) {
	val json = JSONObject().apply {
		put("book_name", bookDetail.bookName)
		put("book_id", bookDetail.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", bookDetail.versionName)
		put("book_pub", bookDetail.bookSource)
		put("book_sub", bookDetail.bookSubSource)
		put("book_chapter", bookDetail.chapterNumber)
	}
	ThinkingManager.track("book_end", json)
}


fun chapterChangeTrack(
	bookDetail: BookDetail,
	chapter: BookChapter,
	totalChapterSize:Int,
	targetMaxIsLock:Boolean
) {
	// Ending pages are not counted as chapters, and they leave the dedupe state untouched.
	if (!chapter.isEndingPaging) {
		// Chapter number 0 is reported as 1. This means chapters 0 and 1 dedupe against each
		// other: showing 0 and then 1 of the same book sends only one event.
		val chapterNo = if (chapter.chapterNo == 0) 1 else chapter.chapterNo
		// lastChapterNo is kept together with the book id it belongs to, so opening another
		// book at the same chapter number still sends a chapter event.
		if (chapterNo == lastChapterNo && bookDetail.bookId == lastChapterBookId) return
		// The dedupe state is updated before the event is built, and it is never reset on an
		// ending page. Returning from the end page to the same chapter therefore does not send
		// again.
		lastChapterNo = chapterNo
		lastChapterBookId = bookDetail.bookId
		val json = JSONObject().apply {
			put("book_id", bookDetail.bookId)
			put("book_lang", getCurrentLocalLanguageOrSystem())
			put("book_name", bookDetail.bookName)
			put("book_pub", bookDetail.bookSource)
			put("book_sub", bookDetail.bookSubSource)
			put("book_version", bookDetail.versionName)
			put("book_chapter", chapterNo)
			// These flags use the raw chapter.chapterNo, not the normalized chapterNo. For
			// example, chapter 6 of 6 gives is_latest true and is_over5 true, while chapter 5
			// gives is_over5 false.
			put("is_latest", chapter.chapterNo == totalChapterSize)
			put("is_over5", chapter.chapterNo > 5)
			put("unlock_state", getChapterState(chapter))
			// is_firstpay is true only on the chapter whose number equals the book's
			// payChapterStartOrder.
			put("is_firstpay", chapter.chapterNo == bookDetail.payChapterStartOrder)
			put("chapter_max_islock", targetMaxIsLock)
		}
		ThinkingManager.track("chapter", json)
	}else{
		bookEndTrack(bookDetail)
	}
}


/**
 * Every argument except url may be null, and each null value drops its key. book_id is taken from
 * the chapter, not from the book.
 */
fun chapterPicClick(book: BookDetail?, chapter: BookChapter?, url: String) {
	val json = JSONObject().apply {
		put("url", url)
		put("unlock_state", chapter?.chapterLockState)
		put("book_id", chapter?.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", book?.versionName)
		put("book_name", book?.bookName)
		put("book_chapter", chapter?.chapterNo)
		put("book_pub", book?.bookSource)
		put("book_sub", book?.bookSubSource)
	}
	ThinkingManager.track("chapter_pic_click", json)
}

/**
 * Same properties as chapterPicClick, but the chapter is required here, so book_id, book_chapter
 * and unlock_state are always taken from it.
 */
fun chapterPicShow(book: BookDetail?, chapter: BookChapter, url: String) {
	val json = JSONObject().apply {
		put("url", url)
		put("unlock_state", chapter.chapterLockState)
		put("book_id", chapter.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", book?.versionName)
		put("book_name", book?.bookName)
		put("book_chapter", chapter.chapterNo)
		put("book_pub", book?.bookSource)
		put("book_sub", book?.bookSubSource)
	}
	ThinkingManager.track("chapter_pic_show", json)
}

/**
 * popType defaults to "page". Callers showing a dialog pass "pop".
 */
fun enterPromotePopTrack(style: String,popType:String="page") {
	val json = JSONObject().apply {
		put("pop_style", style)
		put("pop_type", popType)  //Pop结构 page（页面）和pop（弹窗）两种
	}
	ThinkingManager.track("promote_pop", json)
}

/**
 * Sends promote_read with pop_type fixed to "page". enterPromoteReadTrackDialog sends the same
 * event name with "pop" and an extra click_option.
 */
fun enterPromoteReadTrack(style: String, bookDetail: BookDetail?) {
	val json = JSONObject().apply {
		put("pop_style", style)
		put("book_id", bookDetail?.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_pub", bookDetail?.bookSource)
		put("book_sub", bookDetail?.bookSubSource)
		put("book_version", bookDetail?.versionName)
		put("pop_type", "page") //Pop结构 page（页面）和pop（弹窗）两种
	}
	ThinkingManager.track("promote_read", json)
}

/**
 * Dialog variant of promote_read. click_option records which option was pressed, and a null
 * bookDetail drops all book keys.
 */
fun enterPromoteReadTrackDialog(style: String, bookDetail: BookDetail?,clickOption:String) {
	val json = JSONObject().apply {
		put("pop_style", style)
		put("book_id", bookDetail?.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_pub", bookDetail?.bookSource)
		put("book_sub", bookDetail?.bookSubSource)
		put("book_version", bookDetail?.versionName)
		put("pop_type", "pop") //Pop结构 page（页面）和pop（弹窗）两种
		put("click_option", clickOption)
	}
	ThinkingManager.track("promote_read", json)
}


/**
 * The key here is "bookId" in camel case, unlike the "book_id" used by every other event in this
 * file.
 */
fun enterReadBook(from: String?, bookId: Long?) {
	val json = JSONObject().apply {
		put("from", from)
		put("bookId", bookId)
	}
	ThinkingManager.track("enter_read_book", json)
}

/**
 * Returns the in-memory flag, which is seeded from MMKVs at load and changed only by
 * setFirstAttrLoadMore.
 */
fun isFirstAttrLoadMore(): Boolean {
	return firstAttrLoadMore
}

/**
 * Returns the in-memory flag, which is seeded from MMKVs and cleared by readBookTrack through
 * setFirstRead.
 */
fun isFirstRead() = firstRead



@WorkerThread
suspend fun readBookTrack(from: String, bookDetail: BookDetail, chapterNo: Int?) {
	val json = JSONObject()
	// Queries the reading-history row for this book. A null entity means the book has no history
	// yet, which is what first_read_this reports.
	val entity = AppDatabase.db.historyDao().getEntity(bookDetail.bookId)
	json.apply {
		put("from", from)
		put("first_read", isFirstRead())
		put("book_id", bookDetail.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_name", bookDetail.bookName)
		put("book_pub", bookDetail.bookSource)
		put("book_sub", bookDetail.bookSubSource)
		put("book_version", bookDetail.versionName)
		put("first_read_this", entity == null)
		// content_max is added only when a history row exists and its maxChapterIndex is non-null,
		// and it is converted to Int.
		entity?.maxChapterIndex?.let {
			put("content_max", it.toInt())
		}
		// Here book_chapter is sent as a string, and it is omitted when chapterNo is null.
		chapterNo?.toString()?.let {
			put("book_chapter", it)
		}
	}
	ThinkingManager.apply {
		track("read_book", json)
		// chapterNo.toString() on a null Int yields the text "null". The recent-read record then
		// carries that text as its chapter.
		updateUserSet("recent_read", RecentReadInfo(bookDetail.bookName, chapterNo.toString(), TimeUtils.millis2String(System.currentTimeMillis())).toString())
		// One timestamp is read and reused, so the raw and the formatted first-read times describe
		// the same instant.
		val currentTimeMillis = System.currentTimeMillis()
		updateUserSetOnce("first_read_time", currentTimeMillis)
		updateUserSetOnce("first_read_time_new", currentTimeMillis.timestampToFormattedDate())
		updateUserUniqAppend("viewed_list", bookDetail.bookName)
		// Runs after track, so the event that is sent carries first_read true on the very first
		// read. The false value is then stored and survives a restart.
		setFirstRead(false)
	}


}

fun readKeepReadingTrack(baseDetails: BookDetail, chapter: BookChapter?) {
	val json = JSONObject().apply {
		put("book_name", baseDetails.bookName)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails.versionName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)
		put("book_chapter", chapter?.chapterNo)
	}
	ThinkingManager.track("read_quit_keep_reading", json)
}

fun readQuitClickTrack(baseDetails: BookDetail, chapter: BookChapter?,readTime:Long) {
	// The history lookup and the track call run inside launchIo, so this function returns before
	// the event is sent. readTime and chapter are captured by the lambda.
	launchIo {
		val entity = AppDatabase.db.historyDao().getEntity(baseDetails.bookId)
		val json = JSONObject().apply {
			put("book_name", baseDetails.bookName)
			put("book_id", baseDetails.bookId)
			put("book_lang", getCurrentLocalLanguageOrSystem())
			put("book_version", baseDetails.versionName)
			put("book_pub", baseDetails.bookSource)
			put("book_sub", baseDetails.bookSubSource)
			put("book_chapter", chapter?.chapterNo)
			// chapter_max is the raw maxChapterIndex. A missing history row or a null index drops
			// the key.
			put("chapter_max", entity?.maxChapterIndex)
			put("read_time",readTime)
		}
		ThinkingManager.track("read_quit_click", json)
	}

}

/**
 * Sent when the quit dialog's continue-reading option is used. It carries both the current book
 * and the suggested book.
 */
fun readQuitPopClickTrack(baseDetails: BookDetail, continueBookBaseDetail: BookDetail, chapter: BookChapter?) {
	val json = JSONObject().apply {
		put("book_name", baseDetails.bookName)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails.versionName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)

		put("continue_read_book_name", continueBookBaseDetail.bookName)
		put("continue_read_book_id", continueBookBaseDetail.bookId)
		put("continue_read_book_version", continueBookBaseDetail.versionName)
		put("continue_read_book_pub", continueBookBaseDetail.bookSource)
		put("continue_read_book_sub", continueBookBaseDetail.bookSubSource)
		put("book_chapter", chapter?.chapterNo)
	}
	ThinkingManager.track("read_quit_pop_click", json)
}

fun readQuitPopCloseTrack(baseDetails: BookDetail, chapter: BookChapter?) {
	val json = JSONObject().apply {
		put("book_name", baseDetails.bookName)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails.versionName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)
		put("book_chapter", chapter?.chapterNo)
	}
	ThinkingManager.track("read_quit_pop_close", json)
}


fun readQuitPopTrack(baseDetails: BookDetail, chapter: BookChapter?) {
	val json = JSONObject().apply {
		put("book_name", baseDetails.bookName)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails.versionName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)
		put("book_chapter", chapter?.chapterNo)
	}
	ThinkingManager.track("read_quit_pop", json)
}

/**
 * Same lookup and properties as readQuitClickTrack, sent under read_quit.
 */
fun readQuitTrack(baseDetails: BookDetail, chapter: BookChapter?,readTime:Long) {
	launchIo {
		val entity = AppDatabase.db.historyDao().getEntity(baseDetails.bookId)
		val json = JSONObject().apply {
			put("book_name", baseDetails.bookName)
			put("book_id", baseDetails.bookId)
			put("book_lang", getCurrentLocalLanguageOrSystem())
			put("book_version", baseDetails.versionName)
			put("book_pub", baseDetails.bookSource)
			put("book_sub", baseDetails.bookSubSource)
			put("book_chapter", chapter?.chapterNo)
			put("chapter_max", entity?.maxChapterIndex)
			put("read_time",readTime)
		}
		ThinkingManager.track("read_quit", json)
	 }
}


/**
 * is_auto reads the imported isAutoUnlock value at call time. adReward defaults to "0", and an
 * explicit null drops ad_reward from the event.
 */
fun readerUnlockSuccessTrack(baseDetails: BookDetail, chapter: BookChapter?, unlockWay: String,totalChapterSize:Int,goldmark :Long,timint:Long,adReward:String?="0"
) {
	val json = JSONObject().apply {
		put("book_name", baseDetails.bookName)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails.versionName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)
		put("book_chapter", chapter?.chapterNo)
		put("unlock_way", unlockWay)
		put("is_auto", isAutoUnlock)
		// is_latest is false whenever the chapter is null. Otherwise it compares the chapter
		// number with totalChapterSize, for example 120 of 120 gives true.
		put("is_latest", chapter != null && chapter.chapterNo == totalChapterSize)
		put("goldmark_consume", goldmark)
		put("timint_consume", timint)
		put("ad_reward", adReward)
	}
	ThinkingManager.track("unlock_success", json)
}


/**
 * Unlike readerUnlockTotalTrack, the book may be null here, and type is "chapter_unlock_more_ad".
 * Both send the unlock_total event name.
 */
fun readerUnlockTotalMoreTrack(baseDetails: BookDetail?, chapter: BookChapter?, unlockWay: String ,retry :Boolean =false
) {
	val json = JSONObject().apply {
		put("book_name", baseDetails?.bookName)
		put("book_id", baseDetails?.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails?.versionName)
		put("book_pub", baseDetails?.bookSource)
		put("book_sub", baseDetails?.bookSubSource)
		put("book_chapter", chapter?.chapterNo)
		put("unlock_way", unlockWay)
		put("retry", retry)
		put("type","chapter_unlock_more_ad")
	}
	ThinkingManager.track("unlock_total", json)
}

/**
 * retry defaults to false. type "chapter_unlock" separates this from the more-ad variant under the
 * same event name.
 */
fun readerUnlockTotalTrack(baseDetails: BookDetail, chapter: BookChapter?, unlockWay: String  ,retry :Boolean =false
) {
	val json = JSONObject().apply {
		put("book_name", baseDetails.bookName)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails.versionName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)
		put("book_chapter", chapter?.chapterNo)
		put("unlock_way", unlockWay)
		put("retry", retry)
		put("type","chapter_unlock")
	}
	ThinkingManager.track("unlock_total", json)
}

/**
 * Sends unlock with only the book fields, the chapter number and the unlock way.
 */
fun readerUnlockTrack(baseDetails: BookDetail, chapter: BookChapter?, unlockWay: String) {
	val json = JSONObject().apply {
		put("book_name", baseDetails.bookName)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_version", baseDetails.versionName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)
		put("book_chapter", chapter?.chapterNo)
		put("unlock_way", unlockWay)
	}
	ThinkingManager.track("unlock", json)
}

/**
 * 设置第一次阅读
 */
fun setFirstRead(value: Boolean) {
	// The memory copy is updated first, so isFirstRead sees the new value immediately. The MMKVs
	// write makes the next process load start from the same value.
	firstRead = value
	MMKVs.putBoolean("IS_FIRST_READ_BOOK", value) // Use the value parameter
}


/**
 * 设置是否首次阅读全量信息
 */
fun setFirstAttrLoadMore(value: Boolean) {
	// Keeps the in-memory flag and the stored key IS_FIRST_READ_ATTR in step, as setFirstRead does
	// for its flag.
	firstAttrLoadMore = value
	MMKVs.putBoolean("IS_FIRST_READ_ATTR", value) // Use the value parameter
}


/**
 * pop 弹窗加载
 */
fun uploadPromotePopLoading(popLoadType:String) {
	// pop_state is always "show_pop_load". Only pop_load_type varies between calls.
	val json = JSONObject().apply {
		put("pop_state", "show_pop_load")
	}
	json.put("pop_load_type", popLoadType)
	ThinkingManager.track("promote_pop_loading", json)
}


fun uploadFirstReadChapterEnd() {
	// Fires promote_pop_finishread, with no properties, only while the persisted flag is true.
	// Clearing the flag right after stops it from firing again, including after a restart.
	if (firstAttrLoadMore){
		ThinkingManager.track("promote_pop_finishread",null)
		setFirstAttrLoadMore(false)
	}
}

fun uploadReadFlipPage(baseDetails:BookDetail,chapter: BookChapter?){
	// page_flip comes from chapter.paging. A null chapter drops both it and book_chapter.
	val json = JSONObject().apply {
		put("page_flip",chapter?.paging)
		put("book_chapter",chapter?.chapterNo)
		put("book_id", baseDetails.bookId)
		put("book_lang", getCurrentLocalLanguageOrSystem())
		put("book_name", baseDetails.bookName)
		put("book_pub", baseDetails.bookSource)
		put("book_sub", baseDetails.bookSubSource)
		put("book_version", baseDetails.versionName)
	}
	ThinkingManager.track("read_page",json)
}
