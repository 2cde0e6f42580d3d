/*
 * Fetches a book's catalogue, chapter content, unlocks and recommendations through ReadingService,
 * keeps the local chapter table in step with the server, and splits chapter text into reader
 * pages. Every network call except the coin unlock goes through requestData, which turns the
 * Retrofit response into a Result. Callers can then fall back to the database or return null
 * instead of throwing. Downloaded content passes through ReadTool.checkDownloadContent before it
 * is written to the chapter DAO. Unlock calls also attach a server_unlock analytics payload built
 * from ThinkingManager's pre-event map. parseContent is synchronous layout work on a TextView's
 * paint; it returns text pages with native-ad entries between them, numbered at the end.
 */
package com.quadetor.read.repo

import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.TextView
import androidx.annotation.WorkerThread
import com.alibaba.fastjson.JSONObject
import com.quadetor.base.R
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.UpdateContent
import com.quadetor.base.database.entity.copyBookPagerChapter
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logE
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unitIds.chapterUnLockInter
import com.quadetor.business.commercialize.unitIds.chapterUnLockReward
import com.quadetor.business.keepdata.AppRecommendPlaceBooks
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.ChapterEndRecommendCache
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.keepdata.recommended.RecommendBookData
import com.quadetor.business.component.ui.PreviewPictureActivity
import com.quadetor.business.manager.read.ExitRetentionManager
import com.quadetor.business.network.ApiResponse
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.exception.BookDetailResult
import com.quadetor.business.server_config.abtest.moreAdvertUnlockConfig
import com.quadetor.business.server_config.attr.hasRemoveAttrViewHeight
import com.quadetor.business.server_config.tools.chapterConfig
import com.quadetor.business.server_config.tools.isChapterUserTypeB
import com.quadetor.business.tools.appTypeFace
import com.quadetor.business.tools.px
import com.quadetor.business.tools.pxInt
import com.quadetor.business.tools.isNoContent
import com.quadetor.business.tools.read.isAutoUnlock
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.events.chapterPicClick
import com.quadetor.business.track.events.readerUnlockSuccessTrack
import com.quadetor.business.user.isBalance
import com.quadetor.business.user.isRemoveNativeRead
import com.quadetor.business.user.userAllInformation
import com.quadetor.read.keepdata.BatchChapterUnLockRequest
import com.quadetor.read.keepdata.BookChapterContent
import com.quadetor.read.keepdata.ChapterUnlockRequest
import com.quadetor.read.keepdata.MultiChapter
import com.quadetor.read.keepdata.MultiChapterRequest
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.ReadTool
import com.quadetor.read.records.readingSetting
import com.quadetor.read.retrofit.ReadingService
import com.quadetor.read.tools.getLastChapterEndRecommend
import com.quadetor.read.tools.setLastChapterEndRecommend
import com.quadetor.read.tools.toSpanned
import java.net.SocketTimeoutException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.Response

/**
 * Has no fields; each call creates its own ReadingService and uses AppDatabase directly, so
 * instances hold nothing between calls.
 */
class ReadingRepository {

    /**
     * 终章推荐列表
     */
    suspend fun requestChapterEndRecommends(): List<RecommendBookData>? {
        // Any failure, including a body with no data, yields null; requestChapterEndingRec treats
        // that null as "no recommendation".
        return requestData { getChapterEndRecommendService() }.getOrNull()
    }

    /**
     * 激励广告批量解锁章节
     */
    suspend fun batchAdUnlockChapters(
        bookId: Long,
        chapterId: Long,
        specialUnlocks: Boolean = false,
        currentBook: BookDetail?,
        currentChapter: BookChapter?,
        unlockWay: String = "video",
        chapterBUnlockRevenue: Double? = 0.0,
    ): BookChapterContent? {
        // Builds the analytics payload first: pre-event map entries are copied in, then the book
        // and chapter fields are put on top, so a key present in both keeps the later value.
        val thinkingManager = ThinkingManager.instance
        val eventDto = JSONObject()

        thinkingManager.getPreEventMap()?.let { map ->
            for (key in map.keys()) {
                eventDto.put(key, map[key])
            }
        }
        eventDto.put("book_name", currentBook?.bookName)
        eventDto.put("book_id", bookId)
        eventDto.put("quantity", 1)
        eventDto.put("book_chapter", currentChapter?.chapterNo)

        //AB按钮B类型，奖励几率-插屏，反之-激励
        eventDto.put(
            "ad_reward",
            if (isChapterUserTypeB()) Ad.instance.getAdRevenue(chapterUnLockInter) else Ad.instance.getAdRevenue(
                chapterUnLockReward
            )
        )
        eventDto.put("unlock_way", unlockWay)
        eventDto.put("ad_reward", chapterBUnlockRevenue.toString())

        // eventDto is nested under eventProperties in a wrapper that also carries the distinct id
        // and the event type, and only the wrapper goes into the request.
        val eventProperties = JSONObject()
        eventProperties.put("distinctId", thinkingManager.getDistinctId())
        eventProperties.put("eventProperties", eventDto)
        eventProperties.put("eventType", "server_unlock")
        val chapterids = JSONArray()

        // With specialUnlocks only the requested chapter is sent. Otherwise the size comes from
        // chapterConfig.adUnlockChapterNumber: a value of 3 sends the current id plus up to 2 ids
        // from getNextNChapterIds, and any value below 2 sends just the current id.
        if (specialUnlocks) {
            chapterids.put(chapterId)
        } else {
            chapterids.put(chapterId)
            val unlockSize = chapterConfig.adUnlockChapterNumber
            if (unlockSize >= 2) {
                val chapterIds = AppDatabase.db.chapterDao().getNextNChapterIds(
                    bookId = bookId, chapterId = chapterId, n = unlockSize - 1
                )
                chapterIds.forEach {
                    chapterids.put(it.toLong())
                }
            }
        }

        val unLockRequest =
            BatchChapterUnLockRequest(bookId = bookId, chapterids = chapterids, eventDto = eventProperties)
        // The request_server_unlock event is tracked before the call, so it is recorded whether or
        // not the unlock succeeds.
        ThinkingManager.instance.track("request_server_unlock", null)
        val data: BookChapterContent? = requestData {
            batchAdUnLockChapterService(
                bookId = unLockRequest.bookId,
                chapterids = unLockRequest.chapterids,
                supportImg = unLockRequest.supportImg,
                eventDto = unLockRequest.eventDto
            )
        }.getOrNull()
        // A failed request returns null and writes nothing. On success only the row for chapterId
        // is marked unlocked and given the checked content; other ids in the batch are not updated
        // here. A chapter missing from the cache still gets its content returned.
        return if (data == null) null else withContext(Dispatchers.IO) {
            // 更新本地缓存中已解锁的章节
            val checkedContent = ReadTool.instance.checkDownloadContent(data)
            AppDatabase.db.chapterDao().getEntity(bookId, chapterId)?.let {
                it.unLocked = true
                it.content = checkedContent.chapterContent
                AppDatabase.db.chapterDao().insert(it)
            }
            checkedContent
        }
    }

    /**
     * Resolves which chapter to open and makes sure it has content, unlocking with coins when
     * allowed; the DAO lookups run on whatever thread calls this.
     */
    @WorkerThread
    suspend fun getChapterWithCheckUnlock(
        book: BookDetail,
        chapterId: Long? = null,
        userInputUnlock: Boolean = false,
        totalChapterSize: Int,
        attrState: Boolean = false,
    ): BookChapter? {
        logE("enter >>> getChapterWithCheckUnlock ", "ReadAttrBookManager")
        logE("获取指定章节 : book.bookId = ${book.bookId} ", "ReadAttrBookManager")
        logE("获取指定章节 : chapterId = $chapterId ", "ReadAttrBookManager")
        //需要获取的章节（ 优先级：①chapterId指定的章节 ，②没有指定章节的情况下，获取第一章）
        val chapterGet: BookChapter? = if (chapterId != null && chapterId > 0L) {
            // Only a positive chapterId selects a specific row; null, 0 or a negative id falls
            // back to getFirstChapter.
            AppDatabase.db.chapterDao().getEntity(book.bookId, chapterId)
        } else {
            logE("未指定章节ID，则从第一章开始", "ReadAttrBookManager")
            AppDatabase.db.chapterDao().getFirstChapter(book.bookId)
        }

        //异常逻辑，拿错、拿空
        if (chapterGet == null) {
            // When nothing was cached, a given chapterId of any value is still tried over the
            // network; without one the result is null.
            return if (chapterId == null) null else obtainChapterContent(book.bookId, chapterId)
        } else {
            //阅读逻辑
            return if (chapterGet.vipFree) {
                // Free chapters never take the unlock path: cached content is returned as is, and
                // only empty content triggers a fetch.
                if (chapterGet.content.isEmpty()) obtainChapterContent(book.bookId, chapterGet.chapterId) else chapterGet

            } else {
                // A coin unlock happens only when all three hold: the chapter needs unlocking, the
                // user asked or auto-unlock is on, and isBalance accepts the user's balance for
                // this chapter. Otherwise a chapter with empty content is fetched with attrState
                // passed on, and one with content comes from the cache.
                if (chapterGet.needUnlock && (userInputUnlock || isAutoUnlock) && isBalance(userAllInformation, chapterGet)) {
                    requestUnlockChapterContent(book, chapterGet, totalChapterSize)
                } else if (chapterGet.content.isEmpty()) obtainChapterContent(
                    book.bookId, chapterGet.chapterId, attrState
                ) else chapterGet
            }
        }
    }

    /**
     * 激励广告解锁的情况
     */
    suspend fun moreAdBatchAdUnlockChapters(
        bookId: Long,
        chapterId: Long,
        currentBook: BookDetail?,
        currentChapter: BookChapter?,
        unlockWay: String = "batch_unlock",
        chapterBUnlockRevenue: Double? = 0.0
    ): BookChapterContent? {
        // Builds the same payload shape as batchAdUnlockChapters, but ad_reward is just the
        // caller's revenue as text, so a null revenue is sent as the string "null".
        val thinkingManager = ThinkingManager.instance
        val eventDto = JSONObject()

        thinkingManager.getPreEventMap()?.let { map ->
            for (key in map.keys()) {
                eventDto.put(key, map[key])
            }
        }
        eventDto.put("book_name", currentBook?.bookName)
        eventDto.put("book_id", bookId)
        eventDto.put("quantity", 1)
        eventDto.put("book_chapter", currentChapter?.chapterNo)
        eventDto.put("unlock_way", unlockWay)
        eventDto.put("ad_reward", chapterBUnlockRevenue.toString())

        val eventProperties = JSONObject()
        eventProperties.put("distinctId", thinkingManager.getDistinctId())
        eventProperties.put("eventProperties", eventDto)
        eventProperties.put("eventType", "server_unlock")

        val chapterids = JSONArray()
        // When the config or its count is absent the size defaults to 2, meaning the current
        // chapter plus one following id; a configured 4 asks getNextNChapterIds for 3 more.
        val unlockNum = moreAdvertUnlockConfig?.unlockChapterNums

        //未配置解锁数量时默认解锁2章
        chapterids.put(chapterId)
        AppDatabase.db.chapterDao().getNextNChapterIds(
            bookId = bookId, chapterId = chapterId, n = (unlockNum ?: 2) - 1
        ).forEach { chapterids.put(it.toLong()) }

        val unLockRequest =
            BatchChapterUnLockRequest(bookId = bookId, chapterids = chapterids, eventDto = eventProperties)

        val data: BookChapterContent? = requestData {
            batchAdUnLockChapterService(
                bookId = unLockRequest.bookId,
                chapterids = unLockRequest.chapterids,
                supportImg = unLockRequest.supportImg,
                eventDto = unLockRequest.eventDto
            )
        }.getOrNull()
        // As in batchAdUnlockChapters, only the requested chapter's cached row is marked unlocked,
        // and that write runs on the IO dispatcher.
        return if (data == null) null else
            withContext(Dispatchers.IO) {
                // 更新本地缓存中已解锁的章节
                val checkedContent = ReadTool.instance.checkDownloadContent(data)
                AppDatabase.db.chapterDao().getEntity(bookId, chapterId)?.let {
                    it.unLocked = true
                    it.content = checkedContent.chapterContent
                    AppDatabase.db.chapterDao().insert(it)
                }
                checkedContent
            }
    }

    /**
     * 获取章节目录
     */
    suspend fun obtainBookChapterLists(bookId: Long): List<BookChapter>? {
        // A failed request returns the cached catalogue for the book, which may be empty; on
        // success the network list is stored and returned.
        val chapterData = requestData { getChapterList(bookId) }.getOrNull()

        if (chapterData == null) {
            return AppDatabase.db.chapterDao().getEntityList(bookId)
        } else {
            //① 对比数据库中已缓存的章节目录是否有更新
            val cacheChapter: List<BookChapter> = AppDatabase.db.chapterDao().getEntityList(bookId)
            // The first() calls below run only when both lists have the same size, because a size
            // mismatch short-circuits the check. An empty network list against a non-empty cache
            // therefore goes straight to deleteAll. Same size and same first chapter keeps the
            // rows and only runs insertAll.
            if (cacheChapter.isEmpty()) {
                //Nothing 数据库中目前没有缓存,直接插入
                AppDatabase.db.chapterDao().insertAll(chapterData)
            } else {
                //Notice 更新
                if (cacheChapter.size != chapterData.size ||
                    cacheChapter.first().chapterId != chapterData.first().chapterId ||
                    cacheChapter.first().vipFree != chapterData.first().vipFree
                ) {
                    //逻辑：如果目录数字有差异，或者VIP rule
                    // 有差异则直接把原来的数据删除掉，目录数据直接用最新的
                    AppDatabase.db.chapterDao().deleteAll()
                }
                //插入映射Id与章节目录
                AppDatabase.db.chapterDao().insertAll(chapterData)
            }
            // The network list is returned as received, not re-read from the database.
            return chapterData
        }
    }

    /**
     * check章节，并且缓存章节[支持单独获取/解锁]
     */
    suspend fun obtainChapterContent(bookId: Long, chapterId: Long, attrState: Boolean = false): BookChapter? {
        // Downloads one chapter, checks it on the Default dispatcher and writes the result into
        // the chapter's existing cached row.
        logE("enter >> obtainChapterContent", "ReadAttrBookManager")
        //网络请求获取原始数据
        val rawResponse = requestData { getChapterDetail(bookId, chapterId) }
        logE(">> 获取章节内容[网络接口数据] - bookId:$bookId", "ReadAttrBookManager")
        val originData = rawResponse.getOrNull() ?: return null

        //检测处理
        val chapterContent = withContext(Dispatchers.Default) {
            ReadTool.instance.checkDownloadContent(originData)
        }
        //从本地缓存中取出和当前请求的章节(因为有可能是解锁，所以需要更新章节)
        val originChapter = AppDatabase.db.chapterDao().getEntity(bookId, chapterId)
        logE("cacheChapter:${originChapter == null}", "ReadAttrBookManager")
        // Content is stored only on a chapter already in the catalogue table; a missing row
        // discards the download and returns null. The unLocked flag stays as cached.
        if (originChapter == null) return null

        //更新章节
        originChapter.content = chapterContent.chapterContent
        AppDatabase.db.chapterDao().insert(originChapter)
        return originChapter
    }

    /**
     * 给定章节获取批量章节内容信息
     */
    suspend fun obtainMultiChapterContent(
        bookId: Long,
        startChapterId: Long,
        chapterIds: List<Long>,
        supportImg: Boolean = true
    ): List<BookChapter>? {
        //请求组件
        val multiChapters = chapterIds.map {
            // Each requested id becomes a MultiChapter entry, and supportImg is set both on every
            // entry and on the request itself.
            MultiChapter(bookId = bookId, chapterId = it, supportImg = supportImg)
        }
        val multiChapterRequest = MultiChapterRequest(chapterInfos = multiChapters, supportImg = supportImg)

        //获取请求信息
        val rawResponse = requestData { getMultiChapterDetail(multiChapterRequest) }
        // Any failure returns null before the database is touched.
        val originDataList = rawResponse.getOrNull() ?: return null

        //重新转换
        val resultContents: MutableList<UpdateContent> = mutableListOf()
        // Each element is checked on the Default dispatcher, one switch per element. Rows are
        // keyed by the bookId and chapterId in the response, not by request order.
        for (element in originDataList) {
            val chapterContent = withContext(Dispatchers.Default) {
                ReadTool.instance.checkDownloadContent(element)
            }
            resultContents.add(UpdateContent(element.bookId, element.chapterId, chapterContent.chapterContent))
        }

        //批量更新数据
        AppDatabase.db.chapterDao().updateContent(resultContents)
        // The result is read back with getAfterChapter from startChapterId, using the number of
        // ids requested, rather than built from the response.
        return AppDatabase.db.chapterDao().getAfterChapter(bookId, startChapterId, chapterIds.size)
    }

    /**
     * 催更功能
     */
    suspend fun onUrgeUpdateBook(bookId: Long) {
        // The result is discarded, so a failed urge request is silent to the caller.
        requestData { requestUrgeUpdateBook(bookId) }.getOrNull()
    }

    /**
     * 对章节内容进行解析成页面
     */
    fun parseContent(
        chapter: BookChapter,
        totalChapters: Int,
        effectiveWidth: Int,
        effectiveHeight: Int,
        textView: TextView,
        isEndChapter: Boolean,
        book: BookDetail? = null,
        isEndingRec: Boolean = false,          //是否展示末尾推荐
        isShowNative: Boolean = false,
        isAttributionBook: Boolean = false,
    ): List<ReaderPagerItem> {

        val text = chapter.content
        val stringBuilder = SpannableStringBuilder()
        // Page text is the title, a blank line, then the spanned body. toSpanned gets the view
        // width minus horizontal padding and an image click handler that opens the preview and
        // tracks the click. Empty content leaves only the title.
        val content = text.toSpanned(
            context = textView.context,
            book = book,
            chapter = chapter,
            contentWidth = textView.width - textView.paddingLeft - textView.paddingRight,
            onImageClick = { imageUrl ->
                PreviewPictureActivity.launchPreviewPicture(textView.context, imageUrl)
                chapterPicClick(book, chapter, imageUrl)
            },

            )
        stringBuilder
            .append(chapter.chapterName)
            .append("\n\n")
            .append(if (SecurityUtils.isEmpty(text)) "" else content)

        //标题
        val spanReadingTitle: MetricAffectingSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // TypefaceSpan taking a Typeface exists only from API 28, so older devices get a bold
            // StyleSpan for the title instead.
            TypefaceSpan(appTypeFace(R.string.poppins_semi_bold))
        } else {
            StyleSpan(Typeface.BOLD)
        }
        // Both title spans cover indexes 0 until chapterName.length + 1, that is the title plus
        // the first newline.
        val sizeSpan = AbsoluteSizeSpan(20.pxInt)
        // 设置字体
        stringBuilder.setSpan(spanReadingTitle, 0, chapter.chapterName.length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // 设置字体大小（px）
        stringBuilder.setSpan(sizeSpan, 0, chapter.chapterName.length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // The body size and reading typeface are set on the TextView's own paint, so the view
        // keeps them after this call and both layouts below measure with them.
        val pxFontSize = readingSetting.frontSize.px //计算规则时需要的就是px
        val paint = textView.paint.apply {
            textSize = pxFontSize
            typeface = readingSetting.getTypeface()
        }

        //创建文本布局
        var myHeight = effectiveHeight
        // Lays out the whole chapter at effectiveWidth with the reading line spacing and the
        // view's font padding. The Builder path also takes hyphenation, break strategy and, from
        // API 29, justification from the view.
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            StaticLayout.Builder.obtain(stringBuilder, 0, stringBuilder.length, paint, effectiveWidth)
                .setLineSpacing(textView.lineSpacingExtra, readingSetting.lineSpacingMultiplier)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setUseLineSpacingFromFallbacks(true)
                .setIncludePad(textView.includeFontPadding)
                .setHyphenationFrequency(textView.hyphenationFrequency)
                .setBreakStrategy(textView.breakStrategy).run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        setJustificationMode(textView.justificationMode)
                    }
                    build()
                }
        } else {
            StaticLayout(
                stringBuilder,
                paint,
                effectiveWidth,
                Layout.Alignment.ALIGN_NORMAL,
                readingSetting.lineSpacingMultiplier,
                textView.lineSpacingExtra,
                textView.includeFontPadding
            )
        }

        // Pages are subSequences of the laid-out spanned text, so title and image spans carry into
        // each page.
        val staLayoutText = staticLayout.text

        //遍历获取所有经过处理的文字信息 ..............
        val pageSplit = mutableListOf<ReaderPagerItem>()
        // Character offset where the page being filled begins.
        var startIndex = 0
        //行数量
        val lineNumber = staticLayout.lineCount

        //推荐组件高度(正文内末尾)
        val chapterEndingHeight =
            appContext.resources.getDimension(com.quadetor.read.R.dimen.chapter_ending_rec_height_with_padding_2)
        //再次补充高度（非整正文也在末尾加一个推荐组件的）
        val chapterEndingErrorCorrection =
            appContext.resources.getDimension(com.quadetor.read.R.dimen.chapter_ending_error_correction_height_with_padding)
        //原生广告补充高度
        val nativeContentHeight =
            appContext.resources.getDimension(com.quadetor.read.R.dimen.read_native_ad_height_padding)
        //归因页面组件高度
        val attrViewHeight =
            appContext.resources.getDimension(com.quadetor.read.R.dimen.attribution_height).toInt()
        val hasCurrentBookAttributionRemoveStrategy: Boolean =//精准归因页面是否要移除
            hasRemoveAttrViewHeight()
        // Unless hasRemoveAttrViewHeight says otherwise, the first page of chapter 1 of an
        // attribution book loses attrViewHeight: 1600 px with a 400 px component leaves 1200 px,
        // for that page only.
        if (!hasCurrentBookAttributionRemoveStrategy) {
            //高度减去
            logE(">>> 当前需要显示衔接页组件，并计算其占用的高度", "衔接页配置方案")
            if (isAttributionBook && chapter.chapterNo == 1) {
                myHeight = effectiveHeight - attrViewHeight
            }
        }
        // Characters of paged text counted since the last ad slot.
        var readingNativeAdIndex = 0//读内广告穿插计数

        for (index in 0 until lineNumber) {
            if (myHeight < staticLayout.getLineBottom(index)) {
                val pageString: CharSequence = staLayoutText.subSequence(startIndex, staticLayout.getLineStart(index))
                val chapterCopy = chapter.copyBookPagerChapter(pageString)

                // Only the first page produced for chapter 1 of an attribution book is flagged as
                // the attribution page.
                if (isAttributionBook && chapter.chapterNo == 1 && pageSplit.isEmpty()) {
                    chapterCopy.isAttrRecommendPage = true
                }

                //Handle.添加当前页到内容列表
                pageSplit.add(ReaderPagerItem.ReadingContent(chapterCopy))
                startIndex = staticLayout.getLineStart(index)
                myHeight = staticLayout.getLineTop(index) + effectiveHeight

                //AB测试方案：前3章不显示读内广告
                if (isRemoveNativeRead() && chapter.chapterNo < 3) {
                    continue
                }

                //Check.读内广告-是否满足依照字符数量（1800）分段广告
                if (!Ad.instance.isSubUser()) {
                    val newPageChapter = chapter.copyBookPagerChapter(pageString)
                    readingNativeAdIndex += newPageChapter.contentChar.length
                    if (readingNativeAdIndex >= 1800) {
                        pageSplit.add(ReaderPagerItem.NativeInformation(newPageChapter))
                        readingNativeAdIndex = 0
                    }
                }
            }
        }

        //Handle.最后的拆分界面,检查内容..............
        if ((chapter.isUnlockOrFree() || pageSplit.isEmpty() || Ad.instance.isSubUser())) {
            // Runs from startIndex to the end of the last line; for a chapter that fits on one
            // page this is the whole text.
            val pageString: CharSequence = staLayoutText.subSequence(
                startIndex, staticLayout.getLineEnd(staticLayout.lineCount - 1)
            )

            //Test.保证空内容不添加至阅读列表
            if (!pageString.toString().isNoContent()) {
                //最后一页的StaticLayout
                val staticLayoutAdd = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The remainder is laid out again on its own, with the same settings, to
                    // measure its real height.
                    StaticLayout.Builder.obtain(pageString, 0, pageString.length, paint, effectiveWidth)
                        .setLineSpacing(textView.lineSpacingExtra, readingSetting.lineSpacingMultiplier)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setUseLineSpacingFromFallbacks(true)
                        .setIncludePad(textView.includeFontPadding)
                        .setHyphenationFrequency(textView.hyphenationFrequency)
                        .setBreakStrategy(textView.breakStrategy).run {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                setJustificationMode(textView.justificationMode)
                            }
                            build()
                        }
                } else {
                    StaticLayout(
                        pageString,
                        paint,
                        effectiveWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        readingSetting.lineSpacingMultiplier,
                        textView.lineSpacingExtra,
                        textView.includeFontPadding
                    )
                }
                // Ending-recommendation height is added when it is requested and no native ad is
                // shown. When it is not requested, the correction height is added instead.
                // Example: effectiveHeight 1600, remainder 1300 and ending 400 gives 1700, which
                // overflows.
                val totalHeight =
                    if (!isShowNative && isEndingRec) staticLayoutAdd.height + chapterEndingHeight.toInt() else staticLayoutAdd.height
                val lastTotHeight =
                    if (!isEndingRec) totalHeight + chapterEndingErrorCorrection.toInt() else totalHeight
                // On overflow, and not at the end chapter, the text keeps its own page. Unless
                // chapterNo equals totalChapters, an empty page flagged isChapterRecExtraPage
                // follows. Otherwise the flag goes on the text page itself, again skipped when
                // chapterNo equals totalChapters.
                if (lastTotHeight > effectiveHeight && !isEndChapter) {
                    chapter.copyBookPagerChapter(pageString).let {
                        pageSplit.add(ReaderPagerItem.ReadingContent(it))
                    }

                    //最后一章的情况，不进行延伸
                    if (totalChapters != chapter.chapterNo) {
                        chapter.copy(content = "", contentChar = "", isChapterRecExtraPage = true).let {
                            pageSplit.add(ReaderPagerItem.ReadingContent(it))
                        }
                    }
                } else {
                    chapter.copyBookPagerChapter(pageString).apply {
                        if (totalChapters != chapterNo) {
                            isChapterRecExtraPage = true
                        }
                    }.let {
                        pageSplit.add(ReaderPagerItem.ReadingContent(it))
                    }
                }
            }
        }

        //前置/后置校准;设置页面集合信息
        pageSplit.forEachIndexed { index, chapter ->
            when (chapter) {
                is ReaderPagerItem.ReadingContent -> {
                    // paging is the 1-based position among all items and totalSize counts ads too:
                    // with three text pages and an ad after the second, they get 1, 2 and 4 of 4.
                    chapter.bookChapter.run {
                        this.paging = index + 1
                        this.totalSize = pageSplit.size
                    }
                }

                is ReaderPagerItem.NativeInformation -> {
                    // Ad entries take their place in the same numbering.
                    chapter.bookChapter.run {
                        this.paging = index + 1
                        this.totalSize = pageSplit.size
                    }
                }
                else -> {}
            }
        }
        return pageSplit
    }

    /**
     * 获取书籍章节列表<章节目录>
     */
    suspend fun readLocalDataChapterLists(
        attrState: Boolean = false,
        bookId: Long,
        onlyFree: Boolean = false,
    ): List<BookChapter>? {
        // Applies the same sync rules as obtainBookChapterLists: a failed request returns the
        // cache, a matching cache is re-inserted, and any size, first-id or first-vipFree mismatch
        // goes through deleteAll first.
        logE(
            "触发>>> 获取书籍章节列表<章节目录> 业务逻辑", "ReadAttrBookManager"
        )

        //网络请求获取原始数据
        val bookChapters = requestData { getChapterList(bookId) }.getOrNull()
        logE(
            ">> 获取书籍章节列表[网络接口数据] - bookId:$bookId", "ReadAttrBookManager"
        )
        logE("获取书籍章节列表: data:${bookChapters == null}", "ReadAttrBookManager")

        if (bookChapters == null) {
            return AppDatabase.db.chapterDao().getEntityList(bookId);
        } else {
            //① 对比数据库中已缓存的章节目录是否有更新
            val cacheChapter: List<BookChapter> = AppDatabase.db.chapterDao().getEntityList(bookId);
            if (cacheChapter.isEmpty()) {
                //Nothing 数据库中目前没有缓存,直接插入
                logE(
                    "获取书籍章节列表: 数据库中没有缓存的章节，直接插入新目录列表", "ReadAttrBookManager"
                )
                AppDatabase.db.chapterDao().insertAll(bookChapters)//缓存章节目录
            } else {
                //Notice 更新
                if (cacheChapter.size != bookChapters.size || cacheChapter.first().chapterId != bookChapters.first().chapterId || cacheChapter.first().vipFree != bookChapters.first().vipFree) {
                    //逻辑：如果目录数字有差异，或者VIP rule
                    // 有差异则直接把原来的数据删除掉，目录数据直接用最新的
                    AppDatabase.db.chapterDao().deleteAll()
                }
                AppDatabase.db.chapterDao().insertAll(bookChapters);//插入
            }
            return bookChapters;
        }
    }

    /**
     * 获取当前书籍的详情信息
     */
    suspend fun requestBookDetails(bookId: Long): BookDetailResult {
        // REMOVED when the failure is an ApiServiceException that isBookRemovedOrNoPermission
        // accepts; NULL for any other failure, timeouts and empty data included; SUCCESS
        // otherwise.
        val result = requestData { getBookDetailService(bookId) }
        val error = result.exceptionOrNull()
        if (error is ApiServiceException && error.isBookRemovedOrNoPermission()) return BookDetailResult.REMOVED
        val bookDetail = result.getOrNull() ?: return BookDetailResult.NULL
        return BookDetailResult.SUCCESS(bookDetail)
    }

    /**
     * 获取章节末推荐
     */
    suspend fun requestChapterEndingRec(bookId: Long): RecommendBookData? {
        // Null when the recommendation request fails.
        val chapterEndRecList = requestChapterEndRecommends() ?: return null

        //条件过滤
        val targetSize = chapterEndRecList.filter { it.bookId == null || bookId != it.bookId }
        // Entries for the current book are removed while those without a bookId are kept; an empty
        // result returns null and leaves the stored rotation untouched.
        targetSize.let { if (it.isEmpty()) return null }

        //记录上次数据，显示次数累计
        val lastRecommend = getLastChapterEndRecommend()
        // Rotation state is a position in the filtered list plus how often that entry was shown.
        // An entry repeats until its showCount, then the next starts at 1, wrapping to 0. With
        // showCount 3, states (0,1) and (0,2) return entry 0 with counts 2 and 3, and (0,3) moves
        // to (1,1).
        var index = lastRecommend.index          //上次推荐的位置
        val time = lastRecommend.time            //显示次数

        var newTime = 1
        if (index >= 0) {
            if (index < targetSize.size) {
                if (targetSize[index].showCount.toInt() > time) {
                    //情况1：说明还未到累计次数，继续推荐同一本（index不变）
                    newTime = time + 1
                } else {
                    //情况2：累计次数已到，需要切换数据
                    index = if (index + 1 < targetSize.size) index + 1 else 0
                }
            } else {
                // A list that shrank below the stored position restarts the rotation at entry 0
                // with count 1.
                index = 0
            }
        } else {
            // A stored index of -1 with time 0 becomes index 0 with count 1.
            index += 1
            newTime = time + 1
        }
        // The new state is saved before returning, so every call that reaches here advances the
        // rotation.
        setLastChapterEndRecommend(ChapterEndRecommendCache(index, newTime))
        return targetSize[index]
    }

    /**
     * 默认列表
     */
    suspend fun requestDefaultAttrRecommends(): List<AttributionBook>? {
        // Null on any request failure or empty data, as with the other thin wrappers below.
        return requestData { requestAttrRecListService() }.getOrNull()

    }

    /**
     * 精准归因
     */
    suspend fun requestPreciseAttrRecommend(bookId: Long): AttributionBook? {
        return requestData { requestAttrRecBookService(bookId) }.getOrNull()
    }

    /**
     * 请求当前特殊位置推荐(阅读模式，上下滑动热更推荐位)
     */
    suspend fun requestRecommendPlaceList(bookId: Long, position: String): AppRecommendPlaceBooks? {

        return requestData { requestRecommendPlaceService(bookId, position) }.getOrNull()
    }

    /**
     * 获取特殊位置推荐列表
     */
    suspend fun requestRecommendPositionService(bookId: Long, position: String): List<BookDetail>? {
        return requestData { getRecommendPositionService(bookId, position) }.getOrNull()
    }

    /**
     * 请求 解锁后的章节内容
     */
    suspend fun requestUnlockChapterContent(
        book: BookDetail, chapter: BookChapter, totalChapterSize: Int
    ): BookChapter? {
        // Unlike requestData, this reads the body's own code. runCatching turns any exception from
        // creating the service or making the call into null.
        val unlockChapter = RetrofitNetwork.instance.retrofit.create(ReadingService::class.java)
            .runCatching {
                requestUnlockChapterService(
                    ChapterUnlockRequest(
                        bookId = book.bookId, chapterId = chapter.chapterId, eventDto = JSONObject().apply {
                            val thinkingManager = ThinkingManager.instance
                            thinkingManager.getPreEventMap()?.let { map ->
                                for (key in map.keys()) {
                                    put(key, map[key])
                                }
                            }
                            put("book_name", book.bookName)
                            put("book_id", book.bookId)
                            put("quantity", 1)
                            put("book_chapter", chapter.chapterNo)
                            put("ad_reward", Ad.instance.getAdRevenue(chapterUnLockReward))
                            put("unlock_way", "goldmark")
                        }.run {
                            JSONObject().apply {
                                put("distinctId", ThinkingManager.instance.getDistinctId())
                                put("eventProperties", this@run)
                                put("eventType", "server_unlock")
                            }
                        })
                )
            }.getOrNull() ?: return null

        // A non-2xx HTTP response returns null and leaves the chapter unchanged.
        if (!unlockChapter.isSuccessful) return null

        ExitRetentionManager.instance.chapterUnlockExit = true
        val chapterUnlockService = unlockChapter.body()
        // A missing body or a nonzero code returns null before any balance or cache change.
        if (chapterUnlockService == null || chapterUnlockService.code != 0) return null

        // 刷新金币与赠币
        userAllInformation.let { info ->
            chapterUnlockService.data?.let {
                // Coins and bonus in the shared userAllInformation are replaced with the values
                // returned by the unlock.
                info.coins = it.coins
                info.bonus = it.bonus
            }
        }
        chapterUnlockService.data?.let {
            val chapterContent = ReadTool.instance.checkDownloadContent(it)
            // The caller's chapter object itself is marked unlocked, given the checked content and
            // saved; with no data it is returned unchanged and unsaved.
            chapter.run {
                unLocked = true
                content = chapterContent.chapterContent
            }
            AppDatabase.db.chapterDao().insert(chapter)
        }

        // Missing consumption figures are tracked as 0.
        val coinsConsume = chapterUnlockService.data?.coinsConsume ?: 0L
        val bonusConsume = chapterUnlockService.data?.bonusConsume ?: 0L

        // 服务器扣币成功后，打点上报
        readerUnlockSuccessTrack(
            book,
            chapter,
            "goldmark",
            totalChapterSize,
            coinsConsume,
            bonusConsume
        )
        return chapter
    }

    /**
     * 更新阅读记录信息
     */
    suspend fun requestUpdateReadingRecord(bookId: Long, chapterId: Long): Any? {
        return requestData { requestUpdateReadingRecordService(bookId, chapterId) }.getOrNull()
    }

    /**
     * 调用接口并转换为 Result：无响应体或无数据时为失败，请求异常也作为失败返回
     */
    private inline fun <T> requestData(call: ReadingService.() -> Response<ApiResponse<T>>): Result<T> {
        // Creates a new service each call. Data in the body gives success; no data gives
        // ApiServiceException with the body's code; a null body, which Retrofit returns for
        // non-2xx responses, gives UnknownServiceException.
        val service = RetrofitNetwork.instance.retrofit.create(ReadingService::class.java)
        return try {
            val response = service.call().body()
            if (response != null) {
                val data = response.data
                if (data != null) {
                    Result.success(data)
                } else {
                    Result.failure(ApiServiceException(response.code))
                }
            } else {
                Result.failure(UnknownServiceException())
            }
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a failed request; every other exception becomes a failure.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
